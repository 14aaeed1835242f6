/*
 * Turns House items into item_sell_home rows for a MultiType RecyclerView adapter.
 * onCreateViewHolder builds the data binding and keeps it in a BaseViewHolder; onBindViewHolder
 * writes the house, then the presenter, then flushes both to the views.
 */
package com.fentalin.shanshang.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseViewHolder;
import com.fentalin.shanshang.base.IBaseBindingPresenter;
import com.fentalin.shanshang.databinding.ItemSellHomeBinding;
import com.fentalin.shanshang.model.House;

import me.drakeet.multitype.ItemViewBinder;

public class SellMainBinder extends ItemViewBinder<House, BaseViewHolder<ItemSellHomeBinding>> {
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemSellHomeBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToParent false lets the root take layout params from the
        // RecyclerView without being added to it, which the RecyclerView does itself.
        ItemSellHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_sell_home, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemSellHomeBinding> holder, @NonNull House house) {
        holder.getBinding().setData(house);
        // BR.itemPresenter must match a variable id in item_sell_home; otherwise setVariable returns false and
        // the presenter is dropped.
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Without this, the new values would apply on the next frame and the recycled row would
        // briefly show the old house.
        holder.getBinding().executePendingBindings();
    }

    public SellMainBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
