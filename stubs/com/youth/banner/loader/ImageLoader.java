// Stand-in for com.youth.banner.loader.ImageLoader (Banner 1.4.x), which no registry here serves:
// the app's way of loading one banner image (path, as given to Banner.setImages) into a page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
