/*
 * Fetches STS credentials from the API and stores the parsed bean in AppConfig.
 */
package com.ellerix.main.dv.activity

import com.alibaba.fastjson.JSON
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.StsBean

import app.config.AppConfig

suspend fun fetchSts(){
    val api = Api.withOther(DreamVidApi::class.java)
    val response = JSON.parseObject(api.getSTS())
    // The response nests a data string inside the outer data object, and that string goes through
    // getJson before being parsed as StsBean.
    val bodyText = response.getJSONObject("data").getString("data")

    var stsBean = com.alibaba.fastjson.JSON.parseObject(
        StsBean().getJson(bodyText),
        StsBean::class.java
    )
    AppConfig.setStsBean(stsBean)
}
