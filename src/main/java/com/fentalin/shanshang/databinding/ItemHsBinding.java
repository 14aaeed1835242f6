/*
 * Holds the views of the item_hs row layout and its two bindable variables, a LifeServer record
 * and an HsListActivity.RecyclerBindPresenter that receives clicks. Every static inflate and bind
 * overload resolves through DataBindingUtil against R.layout.item_hs, so callers get an instance
 * without naming the concrete class. The setters are abstract: ItemHsBindingImpl stores the value,
 * marks it dirty and requests a rebind. The getters read the protected fields directly.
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
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.ui.activity.homemaking.HsListActivity;

public abstract class ItemHsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvDwName;

    @NonNull
    public final TextView tvIntroduction;

    @NonNull
    public final TextView tvTitle;

    /**
     * Read by the concrete binding both during a rebind and when a click arrives, so replacing it
     * also changes which record the next click reports.
     */
    @Bindable
    protected LifeServer mData;

    @Bindable
    protected HsListActivity.RecyclerBindPresenter mItemPresenter;

    /**
     * The view arguments arrive already looked up from the inflated layout. localFieldCount is the
     * number of observable fields watched, which ItemHsBindingImpl passes as zero.
     */
    protected ItemHsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivPhoto, ImageView ivPic, TextView tvDwName, TextView tvIntroduction, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivPhoto = ivPhoto;
        this.ivPic = ivPic;
        this.tvDwName = tvDwName;
        this.tvIntroduction = tvIntroduction;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable LifeServer data);

    @Nullable
    public LifeServer getData() {
        return mData;
    }

    public abstract void setItemPresenter(@Nullable HsListActivity.RecyclerBindPresenter ItemPresenter);

    @Nullable
    public HsListActivity.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemHsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component is set as DataBindingUtil's default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHsBinding) DataBindingUtil.<ItemHsBinding>inflate(inflater, R.layout.item_hs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied until the caller
        // adds the root somewhere.
        return (ItemHsBinding) DataBindingUtil.<ItemHsBinding>inflate(inflater, R.layout.item_hs, null, false, bindingComponent);
    }

    public static ItemHsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_hs, since the result is cast to this type.
        return (ItemHsBinding) bind(bindingComponent, view, R.layout.item_hs);
    }
}
