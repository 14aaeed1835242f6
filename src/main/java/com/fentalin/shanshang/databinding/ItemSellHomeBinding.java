/*
 * Declares the views and bindable variables of an item_sell_home row and static factories for
 * inflating or binding that layout. The setters for the House and the SellMainActivity presenter
 * are abstract and left to a subclass. Callers obtain the binding through inflate or bind, then
 * supply both variables.
 */
package com.fentalin.shanshang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.ui.activity.sell.SellMainActivity;

public abstract class ItemSellHomeBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivPic;
    // variables
    @Bindable
    protected SellMainActivity.RecyclerBindPresenter mItemPresenter;
    @Bindable
    protected House mData;
    @NonNull
    public final android.widget.TextView tvIntroduction;
    @NonNull
    public final android.widget.TextView tvMap;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvType;

    /**
     * Views arrive already looked up by the subclass; localFieldCount sets how many observable
     * fields the base class watches.
     */
    protected ItemSellHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivPic
        , android.widget.TextView tvIntroduction
        , android.widget.TextView tvMap
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        , android.widget.TextView tvType
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivPic = ivPic;
        this.tvIntroduction = tvIntroduction;
        this.tvMap = tvMap;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }
    public abstract void setItemPresenter(@Nullable SellMainActivity.RecyclerBindPresenter ItemPresenter);
    @Nullable
    public SellMainActivity.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }
    public abstract void setData(@Nullable House Data);
    @Nullable
    public House getData() {
        return mData;
    }


    /**
     * Delegates with the default DataBindingComponent.
     */
    @NonNull
    public static ItemSellHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_sell_home; attachToRoot true adds the row to root, false uses
        // root only for layout parameters.
        return android.databinding.DataBindingUtil.<ItemSellHomeBinding>inflate(inflater, R.layout.item_sell_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSellHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSellHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attaching, so parent layout parameters are not applied.
        return android.databinding.DataBindingUtil.<ItemSellHomeBinding>inflate(inflater, R.layout.item_sell_home, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from item_sell_home, using the default component.
     */
    public static ItemSellHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSellHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding that ViewDataBinding.bind finds or creates for this view and layout.
        return (ItemSellHomeBinding)bind(bindingComponent, view, R.layout.item_sell_home);
    }
}
