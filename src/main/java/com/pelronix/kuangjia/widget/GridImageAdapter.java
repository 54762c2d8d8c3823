/*
 * Shows picked images in a RecyclerView grid, followed by an add cell while fewer than selectMax
 * images are picked. The list given to setList is used by reference, and the delete button removes
 * from it directly, so the caller's list changes too. The add cell calls onAddPicClickListener,
 * and an image cell calls the optional item listener.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.pelronix.kuangjia.R;
import com.yang.base.glide.GlideUtil;

import java.util.List;

/**
 * 选图网格：已选图片（可删除）后面跟一个“添加”格，选满 selectMax 张后不再显示添加格。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * size() treats null as empty, so a fresh adapter shows only the add cell.
     */
    private List<LocalMedia> list;
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    private int size() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemCount() {
        // For example, 3 of 9 picked gives 4 rows, the last being the add cell; 9 of 9 gives 9
        // rows and no add cell.
        return size() < selectMax ? size() + 1 : size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_gridview_load, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Hidden on every bind, so a recycled holder never shows it.
        holder.uploading.setVisibility(View.GONE);
        // Only the extra row after the images reaches this branch, because position equals size()
        // only when the add cell is shown.
        if (position == size()) {
            holder.image.setImageResource(R.mipmap.photopicker_add_image);
            holder.delete.setVisibility(View.GONE);
            // Listeners are set on every bind because a holder can be reused for both the add cell
            // and image cells.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Prefers the compressed file and falls back to the original path when the compressed path
        // is empty.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        GlideUtil.loadImg(context, path, holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position rather than the bound one, because earlier
                // deletes shift the rows; the check skips detached holders and the add cell.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < size()) {
                    list.remove(index);
                    // Rebinds every row, so the add cell comes back once the count drops below
                    // selectMax.
                    notifyDataSetChanged();
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;
        final View uploading;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.adapter_gridview_image);
            delete = view.findViewById(R.id.adapter_gridview_delete);
            uploading = view.findViewById(R.id.adapter_gridview_zg);
        }
    }
}
