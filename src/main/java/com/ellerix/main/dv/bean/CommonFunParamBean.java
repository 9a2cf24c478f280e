/*
 * Groups generation parameters as public mutable fields: feature and generator ids, a type, a
 * model, prompts, a timestamp and a free-form param string. No constructor sets them, so the
 * numbers start at zero and the strings at null until assigned.
 */
package com.ellerix.main.dv.bean;

public class CommonFunParamBean {

    public int type;
    public long timestamp;
    public String enhance_prompt;
    public int feature_id;
    public int generator_id;
    public String model;
    public String prompt;

    public String param;

    @Override
    public String toString() {
        return "VeoParamBean{" +
                "type='" + type + '\'' +
                "feature_id='" + feature_id + '\'' +
                "generator_id='" + generator_id + '\'' +
                "timestamp='" + timestamp + '\'' +
                "enhance_prompt='" + enhance_prompt + '\'' +
                ", model='" + model + '\'' +
                ", prompt='" + prompt + '\'' +
                ", param=" + param +
                '}';
    }
}
