/*
 * Binds LifeServer items in a multitype list. onCreateViewHolder inflates item_hs and wraps the
 * binding in a BaseViewHolder; onBindViewHolder sets the item and the presenter on that binding.
 * The presenter field is read at bind time, so setItemPresenter has to be called before rows bind,
 * or those rows carry a null presenter.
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
import com.fentalin.shanshang.databinding.ItemHsBinding;
import com.fentalin.shanshang.model.LifeServer;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds life-service rows through item_hs, sharing one presenter across rows.
 */
public class HsMainBinder extends ItemViewBinder<LifeServer, BaseViewHolder<ItemHsBinding>> {
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemHsBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the view to the parent itself.
        ItemHsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_hs, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemHsBinding> holder, @NonNull LifeServer lifeServer) {
        holder.getBinding().setData(lifeServer);
        // The presenter goes in through setVariable with the generated BR id, matching the
        // itemPresenter variable the layout declares.
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Applies the bindings now, so a recycled row never shows the previous item's data for a
        // frame.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Returns this so the call can be chained where the binder is registered.
     */
    public HsMainBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
