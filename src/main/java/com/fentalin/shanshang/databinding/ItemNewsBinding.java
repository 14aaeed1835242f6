/*
 * Base type for the news list row binding: it holds the row's four views and its two bindable
 * variables (a NewsModel and a NewsFragment presenter). Its static inflate and bind methods tie it
 * to the item_news layout. Subclasses such as ItemNewsBindingImpl supply the setters and the
 * rebinding.
 */
package com.fentalin.shanshang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemNewsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivPic;
    /**
     * tvHits receives the read-count text; tvTime is held here but the implementation never writes
     * to it.
     */
    @NonNull
    public final android.widget.TextView tvHits;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.fentalin.shanshang.model.NewsModel mData;
    /**
     * The presenter is kept only so a row click can call back into the fragment with the item's
     * id.
     */
    @Bindable
    protected com.fentalin.shanshang.ui.fragment.home.NewsFragment.RecyclerBindPresenter mItemPresenter;

    protected ItemNewsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPic
        , android.widget.TextView tvHits
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        ) {
        // Views are stored as passed; their order matches the argument list that
        // ItemNewsBindingImpl builds from its binding slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvHits = tvHits;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
    /**
     * The implementation stores the value, marks it dirty and requests a rebind rather than
     * updating views at once.
     */
    public abstract void setData(@Nullable com.fentalin.shanshang.model.NewsModel Data);
    @Nullable
    public com.fentalin.shanshang.model.NewsModel getData() {
        return mData;
    }
    public abstract void setItemPresenter(@Nullable com.fentalin.shanshang.ui.fragment.home.NewsFragment.RecyclerBindPresenter ItemPresenter);
    @Nullable
    public com.fentalin.shanshang.ui.fragment.home.NewsFragment.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; a null parent is allowed, with attachToRoot deciding
        // whether the row is added to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemNewsBinding)android.databinding.DataBindingUtil.<ItemNewsBinding>inflate(inflater, com.fentalin.shanshang.R.layout.item_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the row is not placed in any hierarchy.
        return (ItemNewsBinding)android.databinding.DataBindingUtil.<ItemNewsBinding>inflate(inflater, com.fentalin.shanshang.R.layout.item_news, null, false, bindingComponent);
    }
    public static ItemNewsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated from item_news instead of inflating a new one.
        return (ItemNewsBinding)bind(bindingComponent, view, com.fentalin.shanshang.R.layout.item_news);
    }
}
