/*
 * Shows picked media in a RecyclerView grid with an optional trailing add cell. Both the cell
 * count and the view type derive from size(): positions below the list size are pictures, and the
 * position equal to the size is the add cell, present only while size is under selectMax. Until
 * setList is called size() reads 0, so the grid holds just the add cell. Deleting a picture
 * mutates the shared list, then notifies the removal and the shifted range.
 */
package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fentalin.shanshang.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Grid of picked pictures followed by an add cell, shown while fewer than selectMax are picked.
 * The list is the caller's own: deleting a picture removes it from that list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private List<LocalMedia> list;
    /**
     * Default limit of 9; at 9 pictures getItemCount returns 9 and the add cell disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * Called when the add cell is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Called when a picture is tapped, with its position in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Null-safe list length, read by every count and view-type decision.
     */
    private int size() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 cells (the last one the add cell); 9
        // pictures give 9 cells and no add cell.
        return size() < selectMax ? size() + 1 : size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full no position equals size(), so every cell is a picture.
        return position == size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both view types; onBindViewHolder switches the add and delete labels'
        // visibility instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Each bind resets both labels' visibility and the click listeners, because a recycled
        // holder may last have shown the other kind of cell.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.iv_grid_pic.setImageResource(R.drawable.b_upload_pic);
            holder.tv_grid_add.setVisibility(View.VISIBLE);
            holder.tv_grid_del.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.tv_grid_add.setVisibility(View.GONE);
        holder.tv_grid_del.setVisibility(View.VISIBLE);
        // Glide loads the local file path into the recycled ImageView, replacing any earlier load
        // on that view.
        Glide.with(context).load(list.get(position).getPath()).into(holder.iv_grid_pic);
        holder.tv_grid_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time: earlier deletions shift the cells.
                int index = holder.getAdapterPosition();
                // The guard skips taps on a cell already being removed (NO_POSITION) or on a
                // position that no longer holds a picture.
                if (index != RecyclerView.NO_POSITION && index < size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Refreshes every cell from the removed index on, including the add cell.
                    // Example: with 9 of 9 picked, deleting index 2 leaves 8 pictures and a count
                    // of 9, with the add cell back at position 8.
                    notifyItemRangeChanged(index, getItemCount());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a picture does nothing until setOnItemClickListener is called; the
                // position passed is read at tap time.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_grid_pic;
        TextView tv_grid_add;
        TextView tv_grid_del;

        public ViewHolder(View view) {
            super(view);
            iv_grid_pic = view.findViewById(R.id.iv_grid_pic);
            tv_grid_add = view.findViewById(R.id.tv_grid_add);
            tv_grid_del = view.findViewById(R.id.tv_grid_del);
        }
    }
}
