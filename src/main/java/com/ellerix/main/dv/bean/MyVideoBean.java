/*
 * Describes a video file by path, name, a duration kept as text and a boxed size; the
 * four-argument constructor never sets id, which stays 0 and is omitted from toString.
 */
package com.ellerix.main.dv.bean;

public class MyVideoBean {
    public int id;
    public String path;
    public String name;
    public Long size;
    public String duration;

    public MyVideoBean(String path, String name, String duration, Long size) {
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
    }

    public MyVideoBean() {
    }

    @Override
    public String toString() {
        return "MyVideoBean{" +
                "path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                ", size=" + size +
                '}';
    }
}
