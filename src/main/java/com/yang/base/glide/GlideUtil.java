/*
 * Thin wrappers over the generated GlideApp; the overload with a placeholder shows the same
 * drawable while loading and when loading fails.
 */
package com.yang.base.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载。model 可以是网址、本地路径或资源 id（Integer）。
 */
public class GlideUtil {

    public static void loadImg(Context context, Object model, ImageView imageView) {
        GlideApp.with(context).load(model).into(imageView);
    }

    public static void loadImg(Context context, Object model, ImageView imageView, int placeholder) {
        GlideApp.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
