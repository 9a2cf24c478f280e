package com.kelin.photoselector.model;

/** What kind of media a picked file is. */
public enum PictureType {
    PHOTO, VIDEO, AUDIO
}
