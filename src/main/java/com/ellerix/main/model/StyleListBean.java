package com.ellerix.main.model;

import java.util.List;

public class StyleListBean {

    /**
     * Holds the StyleBean from com.ellerix.main.dv.bean, not the one in this package.
     */
    public List<com.ellerix.main.dv.bean.StyleBean> list;

    @Override
    public String toString() {
        return "StyleListBean{" +
                "styles=" + list +
                '}';
    }
}
