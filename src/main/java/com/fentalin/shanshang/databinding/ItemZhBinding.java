/*
 * Declares the binding for the item_zh row layout, which shows a LifeServer entry. It holds four
 * views and the LifeServer being shown. It also holds the ZhListActivity presenter used for
 * clicks: a plain photo ImageView, a rounded QMUI image, an introduction text and a title. Static
 * inflate and bind factories ask DataBindingUtil for the binding of item_zh and cast the result. A
 * subclass implements the two setters; the getters return the stored fields.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.ui.activity.homemaking.ZhListActivity;

public abstract class ItemZhBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPhoto;
    /**
     * A rounded-corner image view from the QMUI library, unlike ivPhoto, which is a plain
     * ImageView.
     */
    @NonNull
    public final QMUIRadiusImageView ivPic;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected LifeServer mData;
    @Bindable
    protected ZhListActivity.RecyclerBindPresenter mItemPresenter;

    /**
     * The subclass passes the views in this order; _localFieldCount is how many observable fields
     * it tracks.
     */
    protected ItemZhBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPhoto
        , QMUIRadiusImageView ivPic
        , TextView tvIntroduction
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.ivPic = ivPic;
        this.tvIntroduction = tvIntroduction;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable LifeServer Data);
    @Nullable
    public LifeServer getData() {
        return mData;
    }
    public abstract void setItemPresenter(@Nullable ZhListActivity.RecyclerBindPresenter ItemPresenter);
    @Nullable
    public ZhListActivity.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemZhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemZhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemZhBinding)DataBindingUtil.inflate(inflater, R.layout.item_zh, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemZhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemZhBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemZhBinding)DataBindingUtil.inflate(inflater, R.layout.item_zh, null, false, bindingComponent);
    }
    /**
     * Binds an existing view that is the root of item_zh instead of inflating a new one.
     */
    public static ItemZhBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemZhBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemZhBinding)bind(bindingComponent, view, R.layout.item_zh);
    }
}
