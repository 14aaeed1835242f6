/*
 * Turns NewsModel items into list rows for a MultiType RecyclerView adapter: onCreateViewHolder
 * inflates item_news through data binding and wraps the binding in a BaseViewHolder, and
 * onBindViewHolder pushes the model and the shared presenter into that binding.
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
import com.fentalin.shanshang.databinding.ItemNewsBinding;
import com.fentalin.shanshang.model.NewsModel;

import me.drakeet.multitype.ItemViewBinder;

public class NewsBinder extends ItemViewBinder<NewsModel, BaseViewHolder<ItemNewsBinding>> {
    protected IBaseBindingPresenter itemPresenter;

    @NonNull
    @Override
    protected BaseViewHolder<ItemNewsBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the row view itself; parent is
        // still passed so the root gets its layout params from it.
        ItemNewsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_news, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemNewsBinding> holder, @NonNull NewsModel model) {
        holder.getBinding().setData(model);
        holder.getBinding().setVariable(BR.itemPresenter, itemPresenter);
        // Binds now rather than on the next frame, so a recycled row never shows the previous
        // item's data.
        holder.getBinding().executePendingBindings();
    }

    public NewsBinder setItemPresenter(IBaseBindingPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
        return this;
    }
}
