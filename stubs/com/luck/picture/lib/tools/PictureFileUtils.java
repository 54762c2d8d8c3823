// Stand-in for com.luck.picture.lib.tools.PictureFileUtils (PictureSelector 2.x), which no
// registry here serves: the folder the picker writes its copies of picked images to, and its
// clearing.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /** The picker's own folder in the app's cache. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_cache");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the picker's files. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
