/*
 * Stand-in: a small working replacement for the PictureSelector 2.x library, which is not served.
 * Only the members the app calls.
 */
package com.luck.picture.lib.entity;

/**
 * One picked file.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The absolute path of a local file holding the picked media. */
    public String getPath() {
        return path;
    }
}
