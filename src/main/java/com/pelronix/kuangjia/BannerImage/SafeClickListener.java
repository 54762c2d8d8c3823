/*
 * Debounces clicks: onClick forwards to safeClick only when more than 300 ms have passed since the
 * last forwarded click.
 */
package com.pelronix.kuangjia.BannerImage;

import android.view.View;

import java.util.Calendar;

public abstract class SafeClickListener implements ISafeClick {
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {

        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // Because lastClickTime starts at 0, the first click always passes.
        if (currentClickTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentClickTime;
            safeClick(view);
        }
    }

}
