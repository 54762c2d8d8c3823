/*
 * Lets a RecyclerView inside a scrolling parent hand scrolling to that parent and treats its size
 * as independent of adapter content.
 */
package com.yang.base.utils.rv;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 嵌套在滚动布局中时，交给外层滚动，避免滑动冲突和卡顿。
 */
public class RvUtil {

    public static void solveNestQuestion(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }
}
