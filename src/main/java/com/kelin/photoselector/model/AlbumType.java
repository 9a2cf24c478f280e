package com.kelin.photoselector.model;

/** What an album page lists: photos, videos, both, or audio. */
public enum AlbumType {
    PHOTO(1), VIDEO(2), PHOTO_VIDEO(3), AUDIO(4);

    public final int type;

    AlbumType(int type) {
        this.type = type;
    }

    /** The album type of a stored code; an unknown code gives PHOTO. */
    public static AlbumType typeOf(int type) {
        for (AlbumType albumType : values()) {
            if (albumType.type == type) {
                return albumType;
            }
        }
        return PHOTO;
    }

    public int getType() {
        return type;
    }
}
