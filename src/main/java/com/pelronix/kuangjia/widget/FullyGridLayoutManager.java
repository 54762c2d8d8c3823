/*
 * Lets a grid RecyclerView sit inside an outer scrolling layout by turning off its own vertical
 * scrolling.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在滚动布局里的网格：RecyclerView 高度为 wrap_content 时按全部内容测量（自动测量），不再自己滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false leaves vertical drags to the parent; horizontal scrolling keeps the
     * inherited behaviour.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
