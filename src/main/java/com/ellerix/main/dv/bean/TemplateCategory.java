package com.ellerix.main.dv.bean;

/**
 * One home-feed category of the categories answer.
 */
public class TemplateCategory {
    public int id;
    public String name;

    public TemplateCategory() {
    }

    public TemplateCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
