package com.kelin.photoselector.model;

/** A picked photo, video or audio file: its path on the device. */
public interface Photo {
    String getUri();
}
