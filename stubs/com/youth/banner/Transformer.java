// Stand-in for com.youth.banner.Transformer (Banner 1.4.x), which no registry here serves:
// the page animations a Banner can be given.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    /** Pages slide side by side, as a plain ViewPager does. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // the plain slide: pages keep their place, size and alpha
        }
    }
}
