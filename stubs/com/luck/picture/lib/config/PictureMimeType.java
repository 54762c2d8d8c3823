// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x), which no
// registry here serves: the kinds of media and the file suffix the app names.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** File suffix for a photo the picker saves as PNG. */
    public static final String PNG = ".png";

    /** The kind "images", for openGallery/openCamera. */
    public static int ofImage() {
        return 1;
    }

    /** 1 for an image, 2 for a video, 3 for an audio MIME type (e.g. "video/mp4" gives 2). */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
