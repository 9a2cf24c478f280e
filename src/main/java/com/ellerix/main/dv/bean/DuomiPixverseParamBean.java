/*
 * Extends CommonGenerateParam with an image string and a quality string. toString also prints the
 * inherited prompt, images and model fields.
 */
package com.ellerix.main.dv.bean;

public class DuomiPixverseParamBean extends CommonGenerateParam {

    public String image;
    public String quality;

    @Override
    public String toString() {
        return "DuomiPixverseParamBean{" +
                "image='" + image + '\'' +
                ", prompt='" + prompt + '\'' +
                ", images=" + images +
                ", model='" + model + '\'' +
                ", prompt='" + prompt + '\'' +
                '}';
    }
}
