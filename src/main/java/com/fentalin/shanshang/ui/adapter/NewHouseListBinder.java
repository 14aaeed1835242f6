/*
 * Binds NewHousesModel items in a multitype list. onCreateViewHolder inflates item_new_house and
 * wraps the binding in a BaseViewHolder; onBindViewHolder sets the model and the presenter on that
 * binding. The presenter field is read at bind time, so setItemPresenter has to be called before
 * rows bind, or those rows carry a null presenter.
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
import com.fentalin.shanshang.databinding.ItemNewHouseBinding;
import com.fentalin.shanshang.model.NewHousesModel;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds new-house project rows through item_new_house, sharing one presenter across rows.
 */
public class NewHouseListBinder extends ItemViewBinder<NewHousesModel, BaseViewHolder<ItemNewHouseBinding>> {
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemNewHouseBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the view to the parent itself.
        ItemNewHouseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_new_house, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemNewHouseBinding> holder, @NonNull NewHousesModel newHousesModel) {
        holder.getBinding().setData(newHousesModel);
        // The presenter goes in through setVariable with the generated BR id, matching the
        // layout's itemPresenter variable.
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Applies the bindings immediately, so a recycled row never shows the previous project for
        // a frame.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Returns this so the call can be chained where the binder is registered.
     */
    public NewHouseListBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
