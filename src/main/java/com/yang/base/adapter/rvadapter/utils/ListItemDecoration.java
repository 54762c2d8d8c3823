/*
 * Reserves a band under each item in getItemOffsets and paints that same band in onDraw, so both
 * methods must keep the same rule. The height is given in dp and converted once in the
 * constructor. The one-argument constructor uses 1dp of line_gray with no line above the first
 * item.
 */
package com.yang.base.adapter.rvadapter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yang.base.R;

/**
 * 纵向列表的分割线：每项下方留 height（dp）高的间隔并涂上颜色，最后一项除外；
 * showFirst 为 true 时第一项上方也留一条。
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final boolean mShowFirst;
    private final Paint mPaint = new Paint();

    public ListItemDecoration(Context context) {
        this(context, 1, R.color.line_gray);
    }

    public ListItemDecoration(Context context, float height, int colorRes) {
        this(context, height, colorRes, false);
    }

    public ListItemDecoration(Context context, float height, int colorRes, boolean showFirst) {
        // Converts dp to pixels, rounding to nearest: 0.5dp at density 3 gives 1.5 + 0.5 = 2, so
        // 2px.
        mHeight = (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
        mShowFirst = showFirst;
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Can be NO_POSITION (-1) for a view being removed; -1 is below itemCount - 1 while at
        // least one item remains, so such a view still gets a bottom gap.
        int position = parent.getChildAdapterPosition(view);
        if (mShowFirst && position == 0) {
            outRect.top = mHeight;
        }
        // The last position gets no gap: with 10 items, positions 0–8 have one and 9 does not.
        if (position < state.getItemCount() - 1) {
            outRect.bottom = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the parent's padded content width and ignores child margins.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (mShowFirst && position == 0) {
                // Paints the band above the first item, inside the top offset reserved for it.
                c.drawRect(left, child.getTop() - mHeight, right, child.getTop(), mPaint);
            }
            if (position < state.getItemCount() - 1) {
                // Paints the band just below the child, inside the bottom offset from
                // getItemOffsets.
                c.drawRect(left, child.getBottom(), right, child.getBottom() + mHeight, mPaint);
            }
        }
    }
}
