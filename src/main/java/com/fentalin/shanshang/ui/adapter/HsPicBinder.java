/*
 * Binds CommonFile photo items in a multitype list. onCreateViewHolder inflates item_jz_pic and
 * wraps the binding in a BaseViewHolder; onBindViewHolder sets the file and the presenter on that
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
import com.fentalin.shanshang.databinding.ItemJzPicBinding;
import com.fentalin.shanshang.model.CommonFile;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds the photos of a life-service entry through item_jz_pic.
 */
public class HsPicBinder extends ItemViewBinder<CommonFile, BaseViewHolder<ItemJzPicBinding>> {
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemJzPicBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the view to the parent itself.
        ItemJzPicBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_jz_pic, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemJzPicBinding> holder, @NonNull CommonFile commonFile) {
        holder.getBinding().setData(commonFile);
        // The presenter goes in through setVariable with the generated BR id, matching the
        // layout's itemPresenter variable.
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Applies the bindings immediately, so a recycled cell never shows the previous photo for
        // a frame.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Returns this so the call can be chained where the binder is registered.
     */
    public HsPicBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
