/*
 * Binds NewHousesModel items for a multitype list with the item_new_housesf layout.
 * onCreateViewHolder inflates it and wraps the binding in a BaseViewHolder; onBindViewHolder sets
 * the model and the presenter on that binding. The presenter field is read at bind time, so
 * setItemPresenter has to be called before rows bind, or those rows carry a null presenter.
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
import com.fentalin.shanshang.databinding.ItemNewHousesfBinding;
import com.fentalin.shanshang.model.NewHousesModel;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds the home tab's new-house strip through item_new_housesf; one presenter is shared across all rows.
 */
public class NewHousesBinder extends ItemViewBinder<NewHousesModel, BaseViewHolder<ItemNewHousesfBinding>> {
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemNewHousesfBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the view to the parent itself.
        ItemNewHousesfBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_new_housesf, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemNewHousesfBinding> holder, @NonNull NewHousesModel model) {
        holder.getBinding().setData(model);
        // The presenter goes in through setVariable with the generated BR id, matching the
        // layout's itemPresenter variable.
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Applies the bindings immediately, so a recycled cell never shows the previous model for
        // a frame.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Returns this so the call can be chained where the binder is registered.
     */
    public NewHousesBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
