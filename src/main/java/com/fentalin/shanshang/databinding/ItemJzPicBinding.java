/*
 * Holds the single image view of the item_jz_pic layout plus two bindable variables, a CommonFile
 * and HsDetailsActivity's RecyclerBindPresenter. Every static inflate and bind overload ends in
 * DataBindingUtil with R.layout.item_jz_pic, and those without a component argument use the
 * library default. The setters are abstract: ItemJzPicBindingImpl stores the value and schedules a
 * rebind, while the getters read the protected fields.
 */
package com.fentalin.shanshang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.ui.activity.homemaking.HsDetailsActivity;

public abstract class ItemJzPicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPic;

    /**
     * The record whose reqPath is drawn into ivPic and whose id a row click reports.
     */
    @Bindable
    protected CommonFile mData;

    @Bindable
    protected HsDetailsActivity.RecyclerBindPresenter mItemPresenter;

    /**
     * ivPic is already located in the inflated layout, and the subclass passes zero observable
     * fields.
     */
    protected ItemJzPicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivPic) {
        super(bindingComponent, root, localFieldCount);
        this.ivPic = ivPic;
    }

    public abstract void setData(@Nullable CommonFile data);

    @Nullable
    public CommonFile getData() {
        return mData;
    }

    public abstract void setItemPresenter(@Nullable HsDetailsActivity.RecyclerBindPresenter ItemPresenter);

    @Nullable
    public HsDetailsActivity.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemJzPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJzPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root at once. RecyclerView adapters
        // pass false, because the list attaches item views itself.
        return (ItemJzPicBinding) DataBindingUtil.<ItemJzPicBinding>inflate(inflater, R.layout.item_jz_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemJzPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemJzPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null, so a container's layout params are not applied at inflation time.
        return (ItemJzPicBinding) DataBindingUtil.<ItemJzPicBinding>inflate(inflater, R.layout.item_jz_pic, null, false, bindingComponent);
    }

    public static ItemJzPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemJzPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemJzPicBinding) bind(bindingComponent, view, R.layout.item_jz_pic);
    }
}
