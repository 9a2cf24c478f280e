/*
 * Wraps a list of StyleBean entries, and toString labels that list as styles.
 */
package com.ellerix.main.model;

import java.util.List;

public class StyleListBean {

    public List<StyleBean> list;

    @Override
    public String toString() {
        return "StyleListBean{" +
                "styles=" + list +
                '}';
    }
}
