package com.ellerix.main.dv.bean;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * STS credentials for the OSS uploads. The sts call answers {"data":{"data":"..."}}, the inner
 * value being this bean's JSON in Base64; getJson gives the JSON back for parsing.
 */
public class StsBean {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String endpoint;
    public String bucket;

    public String getJson(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
