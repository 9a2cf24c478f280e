/*
 * Fetches holiday discount info through DreamVidApi, passing a fixed identifier and the current
 * app language, and returns the raw response.
 */
package app.dv.viewmodel

import app.core.LocaleHelper
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.Response
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.HolidaysDiscountInfo

suspend fun holidaysDiscountCoroutine(): Response<HolidaysDiscountInfo> {
    val api = Api.with(DreamVidApi::class.java)
    val language = LocaleHelper.instance.getLanguage()
    return api.getHolidaysDiscountInfo("test11", language)
}
