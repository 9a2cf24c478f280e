/*
 * Holds a numeric type together with a feature object and three template objects; toString prints
 * all five fields, whichever are null.
 */
package com.ellerix.main.dv.bean;

public class WaterFallDetail {
    public Integer type;                // 功能类型
    public FeatureFunctionBean feature; // 功能详情
    public Template template;
    public FaceTemplate face_swap;
    public LipSyncTemplate photo_talk;

    @Override
    public String toString() {
        return "WaterFallDetail{" +
                "type=" + type +
                ", feature=" + feature +
                ", template=" + template +
                ", face_swap=" + face_swap +
                ", photo_talk=" + photo_talk +
                '}';
    }


}
