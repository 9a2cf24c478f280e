/*
 * Pairs an integer id with a name and prints both in toString.
 */
package com.ellerix.main.dv.bean;

public class ImageCategory {
    public int id;
    public String name;

    @Override
    public String toString() {
        return "ImageCategory{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
