/*
 * Groups pictures into a folder with a shown name, a cover picture and a path.
 */
package com.kelin.photoselector.model;

import java.util.List;

/** A folder of media files: its shown name, its cover (the newest file) and its files. */
public class Album {
    private final String name;
    private final Picture cover;
    private final List<Picture> pictures;
    private final String path;

    public Album(String name, Picture cover, List<Picture> pictures, String path) {
        this.name = name;
        this.cover = cover;
        this.pictures = pictures;
        this.path = path;
    }

    /**
     * Takes the path from the cover's parent folder, so cover must not be null here. A cover with
     * no parent folder gives the path "".
     */
    public Album(String name, Picture cover, List<Picture> pictures) {
        this(name, cover, pictures, cover.getParent());
    }

    public String getName() {
        return name;
    }

    public Picture getCover() {
        return cover;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public String getPath() {
        return path;
    }
}
