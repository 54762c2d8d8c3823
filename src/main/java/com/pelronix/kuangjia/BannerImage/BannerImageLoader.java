/*
 * Lets the banner widget load each slide image through GlideUtil, passing the slide's path as a
 * string together with the logo mipmap.
 */
package com.pelronix.kuangjia.BannerImage;

import android.content.Context;
import android.widget.ImageView;

import com.pelronix.kuangjia.R;
import com.yang.base.glide.GlideUtil;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtil.loadImg(context, path.toString(), imageView, R.mipmap.logo);
    }
}
