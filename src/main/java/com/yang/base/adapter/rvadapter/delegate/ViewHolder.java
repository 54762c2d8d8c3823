/*
 * Wraps a RecyclerView item view with a per-holder cache of child views keyed by id. Its chained
 * setters look up a child through that cache, then set its text, visibility, checked state, image,
 * background, text color or click handler. Image URLs are passed to GlideUtil.loadImg together
 * with the supplied context.
 */
package com.yang.base.adapter.rvadapter.delegate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.glide.GlideUtil;

/**
 * RecyclerView 通用 ViewHolder，缓存查找过的子 View。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * The cache lives as long as the holder, and RecyclerView reuses the item view with the same
     * holder, so cached views stay valid.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes up no space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * Takes a color value, not a resource id; a resource id goes to setTextColorRes instead.
     */
    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // The color resource is resolved with the item view's context.
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public ViewHolder loadImage(Context context, String url, int viewId) {
        ImageView view = getView(viewId);
        GlideUtil.loadImg(context, url, view);
        return this;
    }

    /**
     * 子 View 点击，回调时带回传入的 position
     */
    public ViewHolder setOnClickListener(int viewId, final int position, final CommonOnClickListener listener) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so passing null makes the click throw.
                listener.clickListener(v, position);
            }
        });
        return this;
    }
}
