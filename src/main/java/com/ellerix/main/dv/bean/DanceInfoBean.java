/*
 * Plain public-field holder for a dance entry. equals compares only id, template_id, name and
 * playFlag, so two entries that differ in image, video or prompt still compare equal.
 */
package com.ellerix.main.dv.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DanceInfoBean {
    public String name;

    @Override
    public String toString() {
        return "DanceInfoBean{" +
                "name='" + name +
                "'name_en='" + name_en + '\'' +
                ", image='" + image + '\'' +
                ", video='" + video + '\'' +
                ", models=" + models +
                ", feature_id=" + feature_id +
                ", prompt='" + prompt + '\'' +
                ", templateId='" + template_id + '\'' +
                ", android_current_version='" + android_current_version + '\'' +
                ", playFlag=" + playFlag +
                '}';
    }

    public String name_en;
    public String image;
    public String video;
    public String android_current_version;

    public List<Integer> models;
    public int feature_id;

    /**
     * Starts as an empty string rather than null, so a fresh bean's prompt is non-null until
     * something assigns null.
     */
    public String prompt = "";

    public Integer id;

    public String template_id;

    /**
     * Boxed and defaulted to false. Because equals uses Objects.equals, a null value equals only
     * another null.
     */
    public Boolean playFlag=false;

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a DanceInfoBean, including null, gives false; instanceof also
        // accepts subclasses.
        if(obj instanceof DanceInfoBean){
            DanceInfoBean danceInfoBean = (DanceInfoBean) obj;
            return Objects.equals(id, danceInfoBean.id)
                    && Objects.equals(template_id, danceInfoBean.template_id)
                    && Objects.equals(name, danceInfoBean.name)
                    && Objects.equals(playFlag, danceInfoBean.playFlag);
        }
        return false;
    }

    public String current_version;

    public String thumbnail;

    /**
     * Starts models as an empty list so callers can add to it without a null check.
     */
    public DanceInfoBean() {
        models = new ArrayList<>();
    }
}
