/*
 * Displays LifeServer items using the item_zh layout in a MultiType RecyclerView: each holder
 * keeps the binding inflated for it, and each bind sets the item as data plus a presenter that all
 * rows share.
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
import com.fentalin.shanshang.databinding.ItemZhBinding;
import com.fentalin.shanshang.model.LifeServer;

import me.drakeet.multitype.ItemViewBinder;

public class ZhMainBinder extends ItemViewBinder<LifeServer, BaseViewHolder<ItemZhBinding>> {
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemZhBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The RecyclerView attaches the row itself, so the binding is inflated without attaching
        // it to parent.
        ItemZhBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_zh, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemZhBinding> holder, @NonNull LifeServer lifeServer) {
        holder.getBinding().setData(lifeServer);
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        holder.getBinding().executePendingBindings();
    }

    /**
     * Chainable setter; changing the presenter later affects only rows bound after the call.
     */
    public ZhMainBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
