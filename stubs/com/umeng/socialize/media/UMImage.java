// Stand-in for com.umeng.socialize.media.UMImage (UMeng share SDK), which no registry here serves:
// a picture (a drawable resource) for a share. The plain share here sends text only, so the
// picture is held with the share but not sent.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Context mContext;
    private final int mResId;
    private UMImage mThumb;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
