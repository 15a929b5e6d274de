/*
 * Stand-in: a small working replacement for the PictureSelector 2.x library, which is not served.
 * Only the members the app calls.
 */
package com.luck.picture.lib.config;

/**
 * The kinds of media the selector can open; this stand-in opens images only.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
