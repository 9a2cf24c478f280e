/*
 * Holds a video's name, path, size as a boxed Long that can be null, and duration as text.
 */
package com.ellerix.main.model;

public class VideoInfo {

    public String name;
    public String path;
    public Long size;
    public String duration;

    public VideoInfo(String name, String path, Long size, String duration) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }
}
