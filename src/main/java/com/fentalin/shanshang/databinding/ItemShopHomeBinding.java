/*
 * Declares the binding for the item_shop_home row layout. It holds the row's seven views, the
 * House being shown and the ShopListActivity presenter that handles clicks. Static inflate and
 * bind factories delegate to DataBindingUtil and cast the result. ItemShopHomeBindingImpl
 * implements setData and setItemPresenter by storing the value, setting a dirty bit and requesting
 * a rebind; the getters return the stored fields.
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
import com.fentalin.shanshang.ui.activity.shop.ShopListActivity;

public abstract class ItemShopHomeBinding extends ViewDataBinding {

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
    @Bindable
    protected House mData;
    /**
     * The implementation calls this presenter's onItemClick with the House id when the row is
     * clicked.
     */
    @Bindable
    protected ShopListActivity.RecyclerBindPresenter mItemPresenter;

    /**
     * The subclass has already looked up the views. _localFieldCount is how many observable fields
     * the subclass tracks, 0 for this layout.
     */
    protected ItemShopHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPic
        , TextView tvIntroduction
        , TextView tvMap
        , TextView tvPrice
        , TextView tvTime
        , TextView tvTitle
        , TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvIntroduction = tvIntroduction;
        this.tvMap = tvMap;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    public abstract void setData(@Nullable House Data);
    @Nullable
    public House getData() {
        return mData;
    }
    public abstract void setItemPresenter(@Nullable ShopListActivity.RecyclerBindPresenter ItemPresenter);
    @Nullable
    public ShopListActivity.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the row is not added to it.
     */
    @NonNull
    public static ItemShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopHomeBinding)DataBindingUtil.inflate(inflater, R.layout.item_shop_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, for callers that add the row themselves.
     */
    @NonNull
    public static ItemShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopHomeBinding)DataBindingUtil.inflate(inflater, R.layout.item_shop_home, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already the root of item_shop_home instead of inflating a new one.
     */
    public static ItemShopHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemShopHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopHomeBinding)bind(bindingComponent, view, R.layout.item_shop_home);
    }
}
