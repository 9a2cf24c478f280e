/*
 * Wraps a list of DemoResourceBean items; toString prints the list through each element's
 * toString.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class DemoResource {
    public List<DemoResourceBean> list;

    @Override
    public String toString() {
        return "DemoResource{" +
                "list=" + list +
                '}';
    }
}
