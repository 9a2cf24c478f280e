/*
 * Holds one demo resource as public fields: a numeric id, a resource string and two image strings.
 * toString prints each string quoted and the id bare.
 */
package com.ellerix.main.dv.bean;

public class DemoResourceBean {
    public int id;
    public String resource;
    public String image01;
    public String image02;

    @Override
    public String toString() {
        return "DemoResourceBean{" +
                "id=" + id +
                ", resource='" + resource + '\'' +
                ", image01='" + image01 + '\'' +
                ", image02='" + image02 + '\'' +
                '}';
    }
}
