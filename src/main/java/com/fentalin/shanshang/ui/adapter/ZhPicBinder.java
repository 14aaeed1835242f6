/*
 * Shows CommonFile items with the item_zh_pic layout in a MultiType list. A BaseViewHolder wraps
 * the binding created for a reused view, and binding a file sets it as the layout's data variable,
 * attaches the shared presenter and runs the bindings at once.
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
import com.fentalin.shanshang.databinding.ItemZhPicBinding;
import com.fentalin.shanshang.model.CommonFile;

import me.drakeet.multitype.ItemViewBinder;

public class ZhPicBinder extends ItemViewBinder<CommonFile, BaseViewHolder<ItemZhPicBinding>> {
    /**
     * Set through setItemPresenter and read on every bind; before that call it is null.
     */
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemZhPicBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemZhPicBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_zh_pic, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemZhPicBinding> holder, @NonNull CommonFile commonFile) {
        holder.getBinding().setData(commonFile);
        // BR.itemPresenter is a binding variable id; a layout without it makes setVariable return false and
        // leaves the presenter unset.
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Immediate execution keeps a reused row from drawing the previous file until the next
        // frame.
        holder.getBinding().executePendingBindings();
    }

    public ZhPicBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
