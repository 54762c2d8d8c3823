/*
 * Caches the child views of one list row by id in a SparseArray, so each found view is looked up
 * with findViewById only once. The holder stores itself in the row's tag so that BaseCommonAdapter
 * can get it back for a recycled row. The setters return the holder so calls can be chained.
 */
package com.yang.base.adapter.baseadapter.delegate;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView / GridView 通用 ViewHolder，保存在 convertView 的 tag 中。
 */
public class BaseViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public BaseViewHolder(View convertView) {
        mConvertView = convertView;
        // This tag is what BaseCommonAdapter.getView reads back when it is handed a recycled row.
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        // The view with this id must implement Checkable.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
