// Stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector 2.x), which no registry
// here serves: selection modes and the request code of the picker.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** One image at most. */
    public static final int SINGLE = 1;
    /** Several images, up to maxSelectNum. */
    public static final int MULTIPLE = 2;
    /** The request code the app starts the picker with. */
    public static final int CHOOSE_REQUEST = 188;
}
