/*
 * Wraps a list of FeatureMaterialBean in a single field and prints it through toString.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class FeatureMaterialList {
    public List<FeatureMaterialBean> list;

    @Override
    public String toString() {
        return "FeatureMaterialList{" +
                "list=" + list +
                '}';
    }
}
