package com.ellerix.main.dv.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The templates-categorized answer: each category with its templates.
 */
public class CategoryList {
    public List<Category> list;

    public static class Category {
        public int id;
        public String name;
        public List<Template> templates = new ArrayList<>();
    }
}
