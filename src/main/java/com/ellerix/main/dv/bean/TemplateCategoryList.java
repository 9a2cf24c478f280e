/*
 * Wraps a private list of TemplateCategory entries behind a getter and setter that store and
 * return the same reference, and the list is null until set.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class TemplateCategoryList {

    private List<TemplateCategory> list;

    public List<TemplateCategory> getList() {
        return list;
    }

    public void setList(List<TemplateCategory> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "TemplateCategoryList{" +
                "list=" + list +
                '}';
    }
}
