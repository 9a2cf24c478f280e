/*
 * Wraps a list of ChuZhanStyleBean entries in one field with a getter, a setter and toString; the
 * list is null until it is set.
 */
package com.ellerix.main.model;

import java.util.List;

public class ChuZhanApiBean {

    private List<ChuZhanStyleBean> list;


    public List<ChuZhanStyleBean> getList() {
        return list;
    }

    public void setList(List<ChuZhanStyleBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ChuZhanApiBean{" +
                "list=" + list +
                '}';
    }
}
