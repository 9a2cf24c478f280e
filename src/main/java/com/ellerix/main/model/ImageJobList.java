/*
 * Wraps a public list of ImageJobInfo entries, and toString prints each entry through its own
 * toString.
 */
package com.ellerix.main.model;

import java.util.List;

public class ImageJobList {

    public List<ImageJobInfo> list;

    @Override
    public String toString() {
        return "ImageJobList{" +
                "list=" + list +
                '}';
    }
}
