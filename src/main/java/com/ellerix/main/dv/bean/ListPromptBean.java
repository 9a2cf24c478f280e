/*
 * Wraps a list of PromptBean entries. The field is public and is also reachable through a getter
 * and a setter, and the setter stores the reference as given.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class ListPromptBean {
    public List<PromptBean> list;

    public List<PromptBean> getList() {
        return list;
    }

    public void setList(List<PromptBean> list) {
        this.list = list;
    }


    @Override
    public String toString() {
        return "ListPromptBean{" +
                "list=" + list +
                '}';
    }
}
