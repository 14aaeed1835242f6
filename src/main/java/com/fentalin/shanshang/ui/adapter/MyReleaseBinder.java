/*
 * Binds House items in a multitype list. onCreateViewHolder inflates item_my_release and wraps the
 * binding in a BaseViewHolder; onBindViewHolder sets the house and the one shared presenter on
 * that binding. The presenter field is read at bind time, so setItemPresenter has to be called
 * before rows bind, or those rows carry a null presenter.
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
import com.fentalin.shanshang.databinding.ItemMyReleaseBinding;
import com.fentalin.shanshang.model.House;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds the user's own House rows through item_my_release; its presenter is
 * RentListActivity.RecyclerBindPresenter.
 */
public class MyReleaseBinder extends ItemViewBinder<House, BaseViewHolder<ItemMyReleaseBinding>> {
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemMyReleaseBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the view to the parent itself.
        ItemMyReleaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_my_release, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemMyReleaseBinding> holder, @NonNull House house) {
        holder.getBinding().setData(house);
        // The presenter goes in through setVariable with the generated BR id, so every row holds
        // the same presenter instance.
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Applies the bindings immediately, so a recycled row never shows the previous house for a
        // frame.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Returns this so the call can be chained where the binder is registered.
     */
    public MyReleaseBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
