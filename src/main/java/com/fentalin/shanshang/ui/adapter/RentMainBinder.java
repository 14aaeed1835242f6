/*
 * Shows House items with the item_rent_home layout in a MultiType list: a data-bound row is
 * inflated once per holder, then the house and the shared presenter are rebound into it whenever
 * the holder is reused for another item.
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
import com.fentalin.shanshang.databinding.ItemRentHomeBinding;
import com.fentalin.shanshang.model.House;

import me.drakeet.multitype.ItemViewBinder;

public class 	RentMainBinder extends ItemViewBinder<House, BaseViewHolder<ItemRentHomeBinding>> {
    /**
     * Read at bind time, so setItemPresenter must run before rows are bound for them to receive
     * it; if it never runs, null is bound.
     */
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemRentHomeBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemRentHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_rent_home, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemRentHomeBinding> holder, @NonNull House house) {
        holder.getBinding().setData(house);
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        holder.getBinding().executePendingBindings();
    }

    public RentMainBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
