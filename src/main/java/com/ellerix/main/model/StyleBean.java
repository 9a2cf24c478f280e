/*
 * Holds a style's display name, an int uri value and a type string.
 */
package com.ellerix.main.model;

public class StyleBean {

    public String name;
    public int uri;
    public String type;

    public StyleBean(int uri, String name, String type) {
        this.name = name;
        this.uri = uri;
        this.type = type;
    }
}
