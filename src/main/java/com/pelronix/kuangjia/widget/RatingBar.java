/*
 * Draws five ten-point star paths that fill from the left, rounding the rating to whole stars for
 * display. setStar clamps its value to 0–5 and redraws. Taps also go through setStar, so they are
 * clamped the same way. Each star is a square as tall as the view, so the height sets the size.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五颗星的评分条：按 star 画实心星和空心星；可点击时点哪颗就评几星。
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * A separate flag from View's own clickable state; only onTouchEvent reads it.
     */
    private boolean mClickable = true;
    /**
     * Rating between 0 and 5. It may hold a fraction, but drawing rounds it.
     */
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#FF9800"));
        emptyPaint.setColor(Color.parseColor("#CCCCCC"));
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setStar(float star) {
        // Clamps the value, for example 7 becomes 5 and -1 becomes 0, then schedules a redraw.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is five times the height. When the height is UNSPECIFIED it falls back to 16dp,
        // which asks for an 80dp width.
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = (int) (16 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When taps are off, or before layout when the width is still 0 (which would divide by
        // zero below), the default View handling takes over.
        if (!mClickable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch column plus one: with width 200 and x 90, 90 * 5 / 200 = 2, so the rating is 3
            // stars. A release past the right edge gives more than 5 and setStar clamps it.
            setStar((int) (event.getX() * STAR_COUNT / getWidth()) + 1);
        }
        // Every event is consumed, including the down, so that the view also receives the matching
        // ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Star size is the smaller of the height and a fifth of the width, so all five stars fit.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        for (int i = 0; i < STAR_COUNT; i++) {
            starPath.reset();
            float cx = size * i + size / 2, cy = size / 2, r = size / 2;
            for (int p = 0; p < 10; p++) {
                // Starts at -π/2 so the first point is at the top, then steps 36° while
                // alternating the outer radius r with an inner radius of 0.4r.
                double a = Math.PI / 5 * p - Math.PI / 2;
                float rr = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (p == 0) starPath.moveTo(x, y); else starPath.lineTo(x, y);
            }
            starPath.close();
            // Rounding decides how many stars fill: 2.5 fills 3 and 2.4 fills 2.
            canvas.drawPath(starPath, i < Math.round(star) ? fillPaint : emptyPaint);
        }
    }
}
