/*
 * Plain public-field holder for a dance template's video, image, model number, name and id.
 */
package com.ellerix.main.dv.bean;

public class DanceTemplateBean {
    public String video;
    public String image;
    public int model;
    public String name;

    public int id;
}
