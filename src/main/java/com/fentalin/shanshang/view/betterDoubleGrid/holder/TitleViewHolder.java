/*
 * Shows one title row in a RecyclerView: the constructor builds its view from holder_title with
 * UIUtil.infalte, and bind puts the given text in that view, whose root must be a TextView.
 */
package com.fentalin.shanshang.view.betterDoubleGrid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baiiu.filter.util.UIUtil;
import com.fentalin.shanshang.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(Context context, ViewGroup parent) {
        super(UIUtil.infalte(context, R.layout.holder_title, parent));
    }

    public void bind(String s) {
        ((TextView) itemView).setText(s);
    }
}
