/*
 * Clips the children to a rounded rectangle with a 5dp radius by wrapping dispatchDraw, so the
 * layout's own background, drawn before this step, stays unclipped.
 */
package com.yang.base.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角裁剪的 RelativeLayout（圆角 5dp）
 */
public class RCRelativeLayout extends RelativeLayout {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 5 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        // Children draw inside the clip, and restore removes it before anything drawn later, such
        // as scroll bars.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
