/*
 * Wraps a list of ReferVideoBean entries, and the list is null until assigned.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class RefTemplatesRespBean {
    public List<ReferVideoBean> list;

    @Override
    public String toString() {
        return "RefTemplatesRespBean{" +
                "list=" + list +
                '}';
    }
}
