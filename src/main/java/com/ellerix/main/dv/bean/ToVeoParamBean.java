package com.ellerix.main.dv.bean;

import com.alibaba.fastjson.JSON;

/**
 * The param of a template effect sent through generateAll: the template, the uploaded image's key,
 * the effect's prompt, and whether it is a Veo effect.
 */
public class ToVeoParamBean {
    public long template_id;
    public String image;
    public boolean veoFunType;
    public String prompt;

    public String toJSONBeanString() {
        return JSON.toJSONString(this);
    }
}
