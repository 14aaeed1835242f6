/*
 * Declares the views and the two bindable variables of an item_rent_list row, plus static
 * factories that inflate that layout or bind an existing view of it. The setters are abstract;
 * ItemRentListBindingImpl supplies them and the update logic. Callers get a typed binding from
 * inflate or bind, then set data and itemPresenter.
 */
package com.fentalin.shanshang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fentalin.shanshang.R;

public abstract class ItemRentListBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivPic;
    // variables
    @Bindable
    protected com.fentalin.shanshang.ui.activity.rent.RentListActivity.RecyclerBindPresenter mItemPresenter;
    @Bindable
    protected com.fentalin.shanshang.model.House mData;
    @NonNull
    public final android.widget.TextView tvIntroduction;
    @NonNull
    public final android.widget.TextView tvMap;
    @NonNull
    public final android.widget.TextView tvPrice;
    /**
     * Held for direct access; ItemRentListBindingImpl finds it by id and binds no value to it.
     */
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvType;

    /**
     * Receives views already located by the subclass; localFieldCount is the number of observable
     * fields the base class tracks.
     */
    protected ItemRentListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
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
    public abstract void setItemPresenter(@Nullable com.fentalin.shanshang.ui.activity.rent.RentListActivity.RecyclerBindPresenter ItemPresenter);
    @Nullable
    public com.fentalin.shanshang.ui.activity.rent.RentListActivity.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }
    public abstract void setData(@Nullable com.fentalin.shanshang.model.House Data);
    @Nullable
    public com.fentalin.shanshang.model.House getData() {
        return mData;
    }


    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static ItemRentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_rent_list; with attachToRoot true the row is added to root,
        // otherwise root only supplies layout parameters.
        return android.databinding.DataBindingUtil.<ItemRentListBinding>inflate(inflater, R.layout.item_rent_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRentListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied to
     * the row.
     */
    @NonNull
    public static ItemRentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemRentListBinding>inflate(inflater, R.layout.item_rent_list, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from item_rent_list; uses the default component.
     */
    public static ItemRentListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRentListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind looks up or creates the binding for this view and layout, and the
        // result is cast to this type.
        return (ItemRentListBinding)bind(bindingComponent, view, R.layout.item_rent_list);
    }
}
