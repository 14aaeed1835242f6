/*
 * Base type for the rental listing row binding: it holds the row's picture and six text views,
 * plus a House model and a RentMainActivity presenter as its bindable variables. The static
 * inflate and bind methods tie it to the item_rent_home layout and create the matching binding
 * through DataBindingUtil. Setting the variables is left to a subclass, which owns the view
 * updates.
 */
package com.fentalin.shanshang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemRentHomeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivPic;
    /**
     * The seven view fields are final and set once in the constructor, so a binding always points
     * at the same views.
     */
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
    // variables
    @Bindable
    protected com.fentalin.shanshang.model.House mData;
    /**
     * The presenter sits beside the House data so that row actions can reach the activity.
     */
    @Bindable
    protected com.fentalin.shanshang.ui.activity.rent.RentMainActivity.RecyclerBindPresenter mItemPresenter;

    protected ItemRentHomeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPic
        , android.widget.TextView tvIntroduction
        , android.widget.TextView tvMap
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        , android.widget.TextView tvType
        ) {
        // The local field count is passed straight to ViewDataBinding, and the views are stored in
        // the same order as the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvIntroduction = tvIntroduction;
        this.tvMap = tvMap;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }
    /**
     * Abstract because the subclass decides how a new House is marked and pushed to the views.
     */
    public abstract void setData(@Nullable com.fentalin.shanshang.model.House Data);
    @Nullable
    public com.fentalin.shanshang.model.House getData() {
        return mData;
    }
    /**
     * The getters beside these setters only return the stored fields and do no work.
     */
    public abstract void setItemPresenter(@Nullable com.fentalin.shanshang.ui.activity.rent.RentMainActivity.RecyclerBindPresenter ItemPresenter);
    @Nullable
    public com.fentalin.shanshang.ui.activity.rent.RentMainActivity.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemRentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component; a null parent is allowed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on item_rent_home inflating to this binding type.
        return (ItemRentHomeBinding)android.databinding.DataBindingUtil.<ItemRentHomeBinding>inflate(inflater, com.fentalin.shanshang.R.layout.item_rent_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the row is returned detached.
        return (ItemRentHomeBinding)android.databinding.DataBindingUtil.<ItemRentHomeBinding>inflate(inflater, com.fentalin.shanshang.R.layout.item_rent_home, null, false, bindingComponent);
    }
    public static ItemRentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemRentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view that was inflated from item_rent_home, with no new inflation.
        return (ItemRentHomeBinding)bind(bindingComponent, view, com.fentalin.shanshang.R.layout.item_rent_home);
    }
}
