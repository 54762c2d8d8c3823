/*
 * Specializes MultiItemTypeAdapter for a single row layout: every view type inflates the same
 * layoutId. Binding first lets the parent install the whole-item click handler, then passes the
 * item at that position to the subclass's convert.
 */
package com.yang.base.adapter.rvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.adapter.rvadapter.delegate.ViewHolder;

/**
 * 单一布局的 RecyclerView 适配器，子类实现 convert 绑定数据。
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int mLayoutId;

    public CommonAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must be false, because RecyclerView adds item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skipping this call would leave the item view without the click listener that reports
        // whole-item taps.
        super.onBindViewHolder(holder, position);
        convert(holder, getDataByPosition(position), position);
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
