/*
 * Holds the seven views of the item_my_release layout and two bindable variables, a House record
 * and RentListActivity's RecyclerBindPresenter. Each static inflate or bind overload passes
 * R.layout.item_my_release to DataBindingUtil, fills in the default component where none is given,
 * and casts the result to this type. The setters are abstract, so the concrete subclass decides
 * how a change marks the views for rebinding. The getters return the stored fields.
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
import android.widget.TextView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.ui.activity.rent.RentListActivity;

public abstract class ItemMyReleaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvMap;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Protected so the concrete subclass can read it during binding. Outside code reaches it only
     * through getData and setData.
     */
    @Bindable
    protected House mData;

    /**
     * Declared with RentListActivity's presenter type, so only that class or its subtypes can be
     * stored.
     */
    @Bindable
    protected RentListActivity.RecyclerBindPresenter mItemPresenter;

    /**
     * Views are passed in the order ivPic, tvIntroduction, tvMap, tvPrice, tvTime, tvTitle,
     * tvType, and a subclass must keep that order when forwarding mapped views.
     */
    protected ItemMyReleaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivPic, TextView tvIntroduction, TextView tvMap, TextView tvPrice, TextView tvTime, TextView tvTitle, TextView tvType) {
        super(bindingComponent, root, localFieldCount);
        this.ivPic = ivPic;
        this.tvIntroduction = tvIntroduction;
        this.tvMap = tvMap;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    public abstract void setData(@Nullable House data);

    @Nullable
    public House getData() {
        return mData;
    }

    public abstract void setItemPresenter(@Nullable RentListActivity.RecyclerBindPresenter ItemPresenter);

    @Nullable
    public RentListActivity.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemMyReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyReleaseBinding) DataBindingUtil.<ItemMyReleaseBinding>inflate(inflater, R.layout.item_my_release, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, leaving the caller to add the root
        // view.
        return (ItemMyReleaseBinding) DataBindingUtil.<ItemMyReleaseBinding>inflate(inflater, R.layout.item_my_release, null, false, bindingComponent);
    }

    public static ItemMyReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyReleaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyReleaseBinding) bind(bindingComponent, view, R.layout.item_my_release);
    }
}
