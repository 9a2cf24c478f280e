/*
 * Wraps a list of OOTDBean entries, which toString prints whole.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class OOTDListBean {
    public List<OOTDBean> list;

    @Override
    public String toString() {
        return "OOTDListBean{" +
                "list=" + list +
                '}';
    }
}
