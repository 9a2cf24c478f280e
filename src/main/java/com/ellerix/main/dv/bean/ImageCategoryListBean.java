/*
 * Wraps a list of ImageCategory entries in one field and prints it through toString.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class ImageCategoryListBean {
    public List<ImageCategory> list;

    @Override
    public String toString() {
        return "ImageCategoryListBean{" +
                "list=" + list +
                '}';
    }
}
