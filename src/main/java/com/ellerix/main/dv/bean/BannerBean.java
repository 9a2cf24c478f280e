/*
 * Describes one banner item as public fields and can turn itself into a FeatureFunctionBean.
 * Equality and hashing depend only on id. Two banners with the same id but different names or
 * media therefore count as one in a HashSet, as keys of a HashMap, or in List.contains.
 * toFeatureBean copies nine fields across and gives the result a fresh empty banner list. It
 * leaves video, outside_link and subject behind.
 */
package com.ellerix.main.dv.bean;

import java.util.ArrayList;
import java.util.Objects;

public class BannerBean {

    public int id;
    public int category_id;
    public String name;                 // 名称
    public String name_en;
    public String image;                // 图片
    public String video;                // 视频
    public String thumbnail;            // 缩略图
    public int type;
    public int is_new;                  // 是否是新功能
    public int status;                  // 状态
    public String outside_link;
    public String subject;

    /**
     * 只要id一样的，就认为是一样的。
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain BannerBean,
        // even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        BannerBean that = (BannerBean) o;
        // Example: banners with id 5 named A and B are equal; banners with id 5 and id 6 are not,
        // however much else matches.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Hashes id only, the same field that equals compares. No other field affects the hash.
        return Objects.hash(id);
    }

    /**
     * Builds a new object on each call, so changing the returned feature bean never touches this
     * banner.
     */
    public FeatureFunctionBean toFeatureBean() {
        FeatureFunctionBean featureFunctionBean = new FeatureFunctionBean();
        featureFunctionBean.id = this.id;
        featureFunctionBean.category_id = this.category_id;
        featureFunctionBean.thumbnail = this.thumbnail;
        featureFunctionBean.name = this.name;
        featureFunctionBean.name_en = this.name_en;
        featureFunctionBean.image = this.image;
        featureFunctionBean.type = this.type;
        featureFunctionBean.is_new = this.is_new;
        featureFunctionBean.status = this.status;
        // The new list is empty, not null, so code holding the feature bean can iterate banner
        // without a null check.
        featureFunctionBean.banner = new ArrayList<>();

        return featureFunctionBean;
    }

    @Override
    public String toString() {
        // name_en is not part of this text even though it is a field.
        return "BannerBean{" +
                "id=" + id +
                ", category_id=" + category_id +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", video='" + video + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", type=" + type +
                ", is_new=" + is_new +
                ", status=" + status +
                ", outside_link=" + outside_link +
                ", subject=" + subject +
                '}';
    }

}
