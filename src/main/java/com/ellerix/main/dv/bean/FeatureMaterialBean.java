package com.ellerix.main.dv.bean;

/**
 * localPath is left out of toString.
 */
public class FeatureMaterialBean {
    //素材id
    public Integer id;
    //图片地址
    public String path;
    //文件地址
    public String localPath;


    @Override
    public String toString() {
        return "FeatureMaterialBean{" +
                "id=" + id +
                ", path='" + path + '\'' +
                '}';
    }
}
