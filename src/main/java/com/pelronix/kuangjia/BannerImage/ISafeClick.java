/*
 * Click-listener contract adding a safeClick callback and a 300 ms debounce interval.
 */
package com.pelronix.kuangjia.BannerImage;

import android.view.View;

public interface ISafeClick extends View.OnClickListener{
    int MIN_CLICK_DELAY_TIME = 300;
    void safeClick(View v);
}
