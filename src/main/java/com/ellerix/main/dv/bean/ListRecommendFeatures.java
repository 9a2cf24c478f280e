/*
 * Wraps a list of RecommendFeatures entries under one list field, which toString prints.
 */
package com.ellerix.main.dv.bean;

import java.util.List;

public class ListRecommendFeatures{
    public List<RecommendFeatures> list;

    @Override
    public String toString() {
        return "ListRecommendFeatures{" +
                "list=" + list +
                '}';
    }
}
