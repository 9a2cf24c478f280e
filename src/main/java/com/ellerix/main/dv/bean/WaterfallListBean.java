/*
 * Wraps a list of waterfall items; the list may be null if never set.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class WaterfallListBean {
    public List<WaterFallBean> list;

    @Override
    public String toString() {
        return "WaterfallListBean{" +
                "list=" + list +
                '}';
    }
}
