/*
 * Holds one material resource as a boxed id plus cover and resource strings, printed together by
 * toString.
 */
package com.ellerix.main.dv.bean;

public class V2VMaterialResourceBean {

    public Integer id;
    public String cover;
    public String resource;

    @Override
    public String toString() {
        return "V2VMaterialResourceBean{" +
                "id=" + id +
                ", cover='" + cover + '\'' +
                ", resource='" + resource + '\'' +
                '}';
    }
}
