/*
 * Draws a rounded bar in two passes: the full width in gray, then a theme-colored part whose width
 * is currentCount / maxCount of the view. Each setter calls invalidate, so the next onDraw uses
 * the new values.
 */
package com.yang.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.yang.base.R;

/**
 * 横向圆角进度条：灰色底，主题色表示 currentCount / maxCount。
 */
public class CustomizedProgressBar extends View {

    private int maxCount = 100;
    private int currentCount = 0;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public CustomizedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        // Values above maxCount are capped to it; zero or negative counts draw no fill.
        this.currentCount = Math.min(currentCount, maxCount);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height makes both ends fully semicircular.
        float radius = getHeight() / 2f;
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_gray));
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (maxCount > 0 && currentCount > 0) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            // e.g. a width of 300px at 30 of 100 gives a fill 90px wide.
            mRect.set(0, 0, getWidth() * currentCount / (float) maxCount, getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
