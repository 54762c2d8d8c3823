/*
 * Draws five stars of a fixed 22dp size with 6dp between them and maps touch positions to a whole
 * rating. Down and move update the rating as the finger slides, and up sets it one last time
 * before performClick. The slot width starSize + starSpace and the left padding are shared by
 * measure, draw and hit-testing, so all three must change together.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.pelronix.kuangjia.R;

/**
 * 五星评分条：点按或滑动到第几颗星即评几分（1~5 整星），抬起时触发点击事件，
 * 点击监听里用 getStarRating() 取分数。默认 5 星。
 */
public class StarBarView extends View {

    private static final int STAR_COUNT = 5;

    /**
     * Starts at the maximum, so all five stars are colored until the user touches the view.
     */
    private float starRating = STAR_COUNT;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Converted from dp once at construction, so later density changes are not picked up.
     */
    private final int starSize;
    private final int starSpace;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = dp(22);
        starSpace = dp(6);
        paint.setStyle(Paint.Style.FILL);
    }

    public float getStarRating() {
        return starRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted width is 5 * 22dp + 4 * 6dp = 134dp plus horizontal padding; the height is one
        // star plus vertical padding.
        int w = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace + getPaddingLeft() + getPaddingRight();
        int h = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = starSize / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Center of star i: for i = 2 this is the left padding + 2 * 28dp + 11dp.
            float cx = getPaddingLeft() + i * (starSize + starSpace) + r;
            float cy = getPaddingTop() + r;
            star.reset();
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 5 * k - Math.PI / 2;
                // Alternates the outer radius with an inner radius of 0.45r to form the star's
                // points.
                float radius = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (radius * Math.cos(angle));
                float y = cy + (float) (radius * Math.sin(angle));
                if (k == 0) star.moveTo(x, y);
                else star.lineTo(x, y);
            }
            star.close();
            // Stars with an index below the rating use the theme color: a rating of 3 colors stars
            // 0, 1 and 2. The color is looked up again for every star on each draw.
            paint.setColor(ContextCompat.getColor(getContext(), i < starRating ? R.color.theme_color : R.color.line_gray));
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRatingAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                setRatingAt(event.getX());
                // The click fires only after the final rating is set, so a click listener reads
                // the new value.
                performClick();
                return true;
        }
        // Other actions, such as cancel, get default handling and keep the rating from the last
        // move.
        return super.onTouchEvent(event);
    }

    private void setRatingAt(float x) {
        // The slot index counts the gap after each star as part of that star. With 28dp slots, a
        // touch 60dp past the padding gives 2, so the rating is 3. A touch slightly left of the
        // padding truncates to 0 and gives 1.
        int rating = (int) ((x - getPaddingLeft()) / (starSize + starSpace)) + 1;
        // Touch can never give a rating of 0; the result always falls between 1 and 5.
        starRating = Math.max(1, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    /**
     * Truncates to an int pixel count.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
