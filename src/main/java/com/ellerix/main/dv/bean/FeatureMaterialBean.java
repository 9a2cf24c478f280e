/*
 * Holds one material's id, image path and local file path, and uses fastjson to parse a JSON array
 * into a list of such beans.
 */
package com.ellerix.main.dv.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FeatureMaterialBean {
    //素材id
    public Integer id;
    //图片地址
    public String path;
    //文件地址
    public String localPath;


    /** The materials of a JSON array answer. */
    public List<FeatureMaterialBean> getList(String json) {
        // Reads no instance state, so any instance, even an empty one, can do the parsing.
        return JSON.parseArray(json, FeatureMaterialBean.class);
    }

    @Override
    public String toString() {
        return "FeatureMaterialBean{" +
                "id=" + id +
                ", path='" + path + '\'' +
                '}';
    }
}
