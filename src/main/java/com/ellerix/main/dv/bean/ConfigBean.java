package com.ellerix.main.dv.bean;

import java.util.List;
import java.util.Objects;

public class ConfigBean {

    public List<FeatureCategoryBean> features_list;
    public List<BannerBean> banners;
    // 定制素材
    public List<CustomMaterial> custom_material;
    // 定制背景素材
    public List<CustomBgMaterial> custom_bg_material;

    /**
     * Indicates whether some other object is "equal to" this one.
     * Only features_list and banners are compared.
     *
     * @param o the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     * argument; {@code false} otherwise.
     * @see #hashCode()
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigBean that = (ConfigBean) o;
        // List equality uses each element's equals, so BannerBean entries match by id alone. Two
        // configs whose banners differ only in image still compare equal.
        return Objects.equals(features_list, that.features_list) && Objects.equals(banners, that.banners);
    }

    /**
     * Returns a hash code built from the same fields that {@link #equals(Object)} compares.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        return Objects.hash(features_list, banners);
    }

    @Override
    public String toString() {
        return "ConfigBean{" +
                "features_list=" + features_list +
                ", banners= " + banners +
                ", custom_material=" + custom_material +
                ", custom_bg_material=" + custom_bg_material +
                '}';
    }
}
