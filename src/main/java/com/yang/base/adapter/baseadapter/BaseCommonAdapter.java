/*
 * Adapts a caller-supplied list for ListView or GridView, inflating one layout per row and reusing
 * it through a BaseViewHolder kept in the row's tag. getView reuses convertView when one is
 * offered, then passes the holder, the item and the position to convert for binding. The add and
 * clear helpers change the same list object that was passed in, then refresh the list.
 */
package com.yang.base.adapter.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;

import java.util.List;

/**
 * ListView / GridView 的单一布局适配器，子类实现 convert。
 * curPosition 记录选中的行，默认第 0 行。
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Kept as given, so the add and clear helpers need a list that can be modified.
     */
    private final List<T> mData;
    private final int mLayoutId;
    /**
     * This class only stores the value; a change appears on screen only after the next
     * notifyDataSetChanged.
     */
    private int curPosition = 0;

    public BaseCommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent so its layout params are built, but not attached,
            // because ListView adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
            holder = new BaseViewHolder(convertView);
        } else {
            // The tag was set by the BaseViewHolder constructor when the row was first built.
            holder = (BaseViewHolder) convertView.getTag();
        }
        // Runs for both new and recycled rows, so convert has to set every view it changes, or a
        // recycled row keeps its old values.
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);

    public void addAllData(List<T> data) {
        // Null input adds nothing but still triggers a refresh.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }
}
