/*
 * Measures its height as the system status bar height and takes its width from the normal measure
 * spec.
 */
package com.yang.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 占位 View，高度等于状态栏高度，用于沉浸式标题栏。
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform dimen is not found the id is 0, and the view measures to zero height.
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
