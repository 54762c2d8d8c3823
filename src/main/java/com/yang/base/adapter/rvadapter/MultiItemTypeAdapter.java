/*
 * Holds items in its own ArrayList, and every mutator calls notifyDataSetChanged, so the whole
 * list rebinds after any change. onBindViewHolder gives each item view a click listener that looks
 * up the holder's current adapter position when tapped. Subclasses create the holders and bind the
 * data, and must call super.onBindViewHolder to keep item clicks working.
 */
package com.yang.base.adapter.rvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yang.base.adapter.rvadapter.delegate.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：持有数据，数据变动后自动刷新；整项点击回调数据下标。
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected Context mContext;
    /**
     * A list owned by this adapter; callers reach it only through the methods below.
     */
    private final List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A new listener is set on every bind and replaces the one from the holder's earlier use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so it stays right
                // after insertions or removals. NO_POSITION, such as for an item being removed, is
                // ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** 追加数据（复制元素，不持有传入的 List） */
    public void addAllData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // An index out of range throws IndexOutOfBoundsException before any refresh happens.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /** 返回正在使用的数据，修改后调用 notifyDataSetChanged 即可刷新 */
    public List<T> getAllData() {
        return mDatas;
    }

    public T getDataByPosition(int position) {
        // Throws for an index outside the current list.
        return mDatas.get(position);
    }
}
