package com.ellerix.main.dv.bean;

/**
 * Body of the lip-sync asset create call: the asset's name and its type ("audio", "image", ...).
 */
public class HedraRequestBody {
    public String name;
    public String type;

    public HedraRequestBody(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
