/*
 * Describes one outfit template with ids, prompt, names, type, image, seed and version strings.
 */
package com.ellerix.main.dv.bean;

public class OOTDBean {
    public String id;
    public String prompt;
    public String name;
    public String name_en;
    public int type;
    public String image;
    /**
     * template_id and seed are boxed Longs, so they stay null when absent and print as null in
     * toString.
     */
    public Long template_id;

    public Long seed;
    public String android_current_version;
    public String current_version;


    /**
     * name_en is left out of the output, and type is quoted like the string fields.
     */
    @Override
    public String toString() {
        return "OOTDBean{" +
                "id='" + id + '\'' +
                ", prompt='" + prompt + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", seed='" + seed + '\'' +
                ", current_version='" + current_version + '\'' +
                ", android_current_version='" + android_current_version + '\'' +
                ", image='" + image + '\'' +
                ", template_id='" + template_id + '\'' +
                '}';
    }
}
