/*
 * Renders House items as item_shop_home rows in a MultiType list, holding each row's data binding
 * in a BaseViewHolder and rebinding the house and shared presenter on every bind.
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
import com.fentalin.shanshang.databinding.ItemShopHomeBinding;
import com.fentalin.shanshang.model.House;

import me.drakeet.multitype.ItemViewBinder;

public class ShopMainBinder extends ItemViewBinder<House, BaseViewHolder<ItemShopHomeBinding>> {
    /**
     * Not tied to any row; one instance is handed to all bindings, and it is null if
     * setItemPresenter was never called.
     */
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemShopHomeBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemShopHomeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shop_home, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemShopHomeBinding> holder, @NonNull House house) {
        holder.getBinding().setData(house);
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Applies the data and presenter synchronously so the row is laid out with this house's
        // content.
        holder.getBinding().executePendingBindings();
    }

    public ShopMainBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
