package com.kelin.photoselector.model;

import java.io.File;

/**
 * A media file of the device that the selector lists and hands back. uri is the file's path;
 * path starts as the same and becomes the compressed copy once the selector has made one.
 */
public class Picture implements Photo {
    private final String uri;
    private final long size;
    private final PictureType type;
    private final String duration;
    private final String modifyDate;
    private final String sceneId;
    private String path;

    public Picture(String uri, long size, PictureType type, String duration, String modifyDate, String sceneId) {
        this.uri = uri;
        this.size = size;
        this.type = type;
        this.duration = duration;
        this.modifyDate = modifyDate;
        this.sceneId = sceneId;
        this.path = uri;
    }

    public Picture(String uri, long size, PictureType type, String duration, String modifyDate) {
        this(uri, size, type, duration, modifyDate, "");
    }

    @Override
    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public PictureType getType() {
        return type;
    }

    public boolean isVideo() {
        return type == PictureType.VIDEO;
    }

    /** The length of a video as shown ("01:05"), else "". */
    public String getDuration() {
        return duration;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    /** The scene (background) this picture stands for, when it comes from the scene tab. */
    public String getSceneId() {
        return sceneId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The rotated, compressed copy is ready at path; without one (it failed) the file itself is used. */
    public void onComposeFinished(String path) {
        this.path = path == null ? uri : path;
    }

    public void onComposeFinished() {
        onComposeFinished(null);
    }

    /** The file name. */
    public String getName() {
        return new File(uri).getName();
    }

    /** The folder that holds the file, by which the albums are grouped. */
    public String getParent() {
        String parent = new File(uri).getParent();
        return parent == null ? "" : parent;
    }

    public String getParentName() {
        return new File(getParent()).getName();
    }

    /** The top folder of the device storage the file lies in ("/storage/emulated/0"). */
    public String getRootDirName() {
        String[] parts = uri.split("/");
        StringBuilder root = new StringBuilder();
        for (int i = 1; i < parts.length - 1 && i <= 3; i++) {
            root.append('/').append(parts[i]);
        }
        return root.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Picture && ((Picture) other).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "Picture{uri='" + uri + "', path='" + path + "', size=" + size + ", type=" + type + '}';
    }
}
