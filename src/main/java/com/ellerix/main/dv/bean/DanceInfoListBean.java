/*
 * Wraps a list of DanceInfoBean entries; toString prints the list through each element's toString.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class DanceInfoListBean {
    public List<DanceInfoBean> list;

    @Override
    public String toString() {
        return "DanceInfoListBean{" +
                "list=" + list +
                '}';
    }
}
