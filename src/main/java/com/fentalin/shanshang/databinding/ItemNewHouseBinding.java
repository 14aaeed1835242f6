/*
 * Declares the view handles and variables for the item_new_house layout and the static entry
 * points that inflate or bind it. Each inflate or bind overload without a DataBindingComponent
 * passes DataBindingUtil.getDefaultComponent() to the overload that takes one. A concrete subclass
 * implements setData and setItemPresenter and fills the fields from the layout's views.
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

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.activity.NewHouseActivity;

public abstract class ItemNewHouseBinding extends ViewDataBinding {

    /**
     * Stores the bound NewHousesModel and presenter. Subclasses write these fields in their
     * setters, and the getters only read them back.
     */
    @Bindable
    protected NewHousesModel mData;
    @Bindable
    protected NewHouseActivity.RecyclerBindPresenter mItemPresenter;
    /**
     * These are final view references set once in the constructor and never null, because the
     * layout always contains these views.
     */
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final QMUIFloatLayout qmuidemoFloatlayout;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views that have already been located, in a fixed parameter order that subclasses
     * must match when casting their bindings array.
     */
    protected ItemNewHouseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivPic
            , QMUIFloatLayout qmuidemoFloatlayout
            , TextView tvIntroduction
            , TextView tvPrice
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.qmuidemoFloatlayout = qmuidemoFloatlayout;
        this.tvIntroduction = tvIntroduction;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable NewHousesModel Data);

    @Nullable
    public NewHousesModel getData() {
        return mData;
    }

    public abstract void setItemPresenter(@Nullable NewHouseActivity.RecyclerBindPresenter ItemPresenter);

    @Nullable
    public NewHouseActivity.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemNewHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters it supplies apply to this item.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the root is used only for layout parameters, and the caller
        // adds the view itself.
        return (ItemNewHouseBinding) DataBindingUtil.<ItemNewHouseBinding>inflate(inflater, R.layout.item_new_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the layout parameters come from the layout
        // alone.
        return (ItemNewHouseBinding) DataBindingUtil.<ItemNewHouseBinding>inflate(inflater, R.layout.item_new_house, null, false, bindingComponent);
    }

    public static ItemNewHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_new_house instead of inflating a new one. The
        // layout id passed here must match that view.
        return (ItemNewHouseBinding) bind(bindingComponent, view, R.layout.item_new_house);
    }
}
