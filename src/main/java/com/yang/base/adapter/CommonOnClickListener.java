package com.yang.base.adapter;

import android.view.View;

/**
 * 列表中子 View 的点击，position 为 ViewHolder.setOnClickListener 时传入的值
 */
public interface CommonOnClickListener {
    void clickListener(View v, int position);
}
