/*
 * Wraps a list of FaceTemplate entries; toString prints the list through each element's toString.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class FaceTemplates {
    public List<FaceTemplate> list;

    @Override
    public String toString() {
        return "FaceTemplates{" +
                "list=" + list +
                '}';
    }
}
