/*
 * Renders NewHousesModel search results as item_cell_search rows in a MultiType list. The view
 * holder is created once per reused view and keeps its binding, while onBindViewHolder runs for
 * each item shown and swaps the model and presenter into that binding.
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
import com.fentalin.shanshang.databinding.ItemCellSearchBinding;
import com.fentalin.shanshang.model.NewHousesModel;

import me.drakeet.multitype.ItemViewBinder;

public class PropertySearchListBinder extends ItemViewBinder<NewHousesModel, BaseViewHolder<ItemCellSearchBinding>> {
    /**
     * One presenter for all rows; it stays null until setItemPresenter runs, and rows already
     * bound keep the old value until they are rebound.
     */
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemCellSearchBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemCellSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_cell_search, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemCellSearchBinding> holder, @NonNull NewHousesModel model) {
        holder.getBinding().setData(model);
        // BR.itemPresenter is a generated binding variable id; if the layout has no variable with that id,
        // setVariable returns false and the presenter is not set.
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Forces the pending data and presenter changes into the views before returning, so the
        // row measures with the new item's content.
        holder.getBinding().executePendingBindings();
    }

    public PropertySearchListBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
