/*
 * Binds House items to item_rent_list rows for a MultiType RecyclerView, wrapping each inflated
 * binding in a BaseViewHolder and filling it with the house and a presenter shared by every row.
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
import com.fentalin.shanshang.databinding.ItemRentListBinding;
import com.fentalin.shanshang.model.House;

import me.drakeet.multitype.ItemViewBinder;

public class RentListBinder extends ItemViewBinder<House, BaseViewHolder<ItemRentListBinding>> {
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemRentListBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemRentListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_rent_list, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemRentListBinding> holder, @NonNull House house) {
        // setData targets the layout variable named data; the house replaces whatever item the
        // recycled holder showed before.
        holder.getBinding().setData(house);
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        holder.getBinding().executePendingBindings();
    }

    /**
     * Returns this so the presenter can be set in the same expression that creates the binder.
     */
    public RentListBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
