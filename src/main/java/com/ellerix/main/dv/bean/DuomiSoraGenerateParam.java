/*
 * Extends CommonGenerateParam with an aspect ratio and a list of image URLs, both printed by
 * toString alongside the inherited fields.
 */
package com.ellerix.main.dv.bean;

import java.util.Collections;
import java.util.List;

public class DuomiSoraGenerateParam extends CommonGenerateParam{

    @Override
    public String toString() {
        return "DuomiSoraGenerateParam{" +
                "aspect_ratio='" + aspect_ratio + '\'' +
                ", image_urls=" + image_urls +
                ", images=" + images +
                ", model='" + model + '\'' +
                ", prompt='" + prompt + '\'' +
                '}';
    }

    public String aspect_ratio;

    public List<String> image_urls;

    /**
     * Passes an empty list as the first superclass argument, together with model and prompt, then
     * stores aspectRatio and imageList. The list is kept by reference, not copied.
     */
    public DuomiSoraGenerateParam(String model, String prompt,String aspectRatio,List<String>imageList) {
        super(Collections.emptyList(), model, prompt);
        this.aspect_ratio = aspectRatio;
        this.image_urls = imageList;
    }

    /**
     * Leaves aspect_ratio and image_urls null.
     */
    public DuomiSoraGenerateParam() {
    }
}
