/*
 * Shows a full-screen black pager of images from a list of paths in the launching Intent, starting
 * at the given index. Each page is a fresh ImageView made in instantiateItem, loaded through
 * GlideUtil and removed in destroyItem, and tapping any image finishes the activity.
 */
package com.yang.base.widget.photopicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;

/**
 * 全屏查看大图：extras 中 "TouchImageList" 为图片路径列表，"TouchImagePosition" 为先显示的下标。
 * 左右滑动切换，点击图片关闭。
 */
public class ShowLargerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which comes at the end of
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A missing list gives a pager with zero pages.
        final ArrayList<String> images = getIntent().getStringArrayListExtra("TouchImageList");
        // Defaults to the first image; ViewPager clamps an index outside the list to the nearest
        // page.
        int position = getIntent().getIntExtra("TouchImagePosition", 0);

        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowLargerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // position here is the page index and shadows the start index from onCreate.
                GlideUtil.loadImg(ShowLargerActivity.this, images.get(position), imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the index applies to its pages.
        viewPager.setCurrentItem(position);
        setContentView(viewPager);
    }
}
