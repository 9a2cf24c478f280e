/*
 * Wraps a list of ImageTemplateBean entries under one list field, which toString prints whole.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class ListImageTemplateBean {
    public List<ImageTemplateBean> list;

    @Override
    public String toString() {
        return "ListImageTemplateBean{" +
                "list=" + list +
                '}';
    }
}
