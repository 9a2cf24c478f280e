/*
 * Describes a reference video with a prompt, a duration, image and video lists, and two pairs of
 * media fields: video and cover, plus videoUrl and coverUrl. Strings start empty and lists start
 * as empty ArrayLists, so a new instance has no nulls until something assigns one. displayCover
 * and displayVideo pick between the pairs.
 */
package com.ellerix.main.dv.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReferVideoBean {

    public int id;
    public String name = "";
    public String prompt = "";
    public int duration;
    public List<String> images = new ArrayList<>();
    public List<String> videos = new ArrayList<>();
    public String video = "";
    public String cover = "";

    // 个性化展示的视频和封面
    public String videoUrl = "";
    public String coverUrl = "";
    public String title = "";

    public String displayCover() {
        // Returns cover unless it is null or empty, and otherwise returns coverUrl. For example,
        // cover "" with coverUrl "b.jpg" gives "b.jpg", and the fallback may itself be empty.
        return cover != null && !cover.isEmpty() ? cover : coverUrl;
    }

    /**
     * Uses the same rule as displayCover, with video preferred over videoUrl.
     */
    public String displayVideo() {
        return video != null && !video.isEmpty() ? video : videoUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReferVideoBean that = (ReferVideoBean) o;
        return id == that.id &&
                duration == that.duration &&
                Objects.equals(name, that.name) &&
                Objects.equals(prompt, that.prompt) &&
                Objects.equals(images, that.images) &&
                Objects.equals(videos, that.videos) &&
                Objects.equals(video, that.video) &&
                Objects.equals(cover, that.cover) &&
                Objects.equals(videoUrl, that.videoUrl) &&
                Objects.equals(coverUrl, that.coverUrl) &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, prompt, duration, images, videos, video, cover, videoUrl, coverUrl, title);
    }

    @Override
    public String toString() {
        // Leaves out videoUrl, coverUrl and title, so two beans that differ only in those fields
        // print the same text yet are unequal.
        return "ReferVideoBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", prompt='" + prompt + '\'' +
                ", duration=" + duration +
                ", images=" + images +
                ", videos=" + videos +
                ", video='" + video + '\'' +
                ", cover='" + cover + '\'' +
                '}';
    }
}
