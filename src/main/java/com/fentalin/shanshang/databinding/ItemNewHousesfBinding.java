/*
 * Declares the view handles and variables for the item_new_housesf layout, which binds a
 * NewHousesModel to a HomeFragment presenter, plus static entry points that inflate or bind it.
 * The overloads without a DataBindingComponent fall back to DataBindingUtil.getDefaultComponent().
 * Subclasses implement setData and setItemPresenter to store the variables and schedule the view
 * updates.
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
import com.fentalin.shanshang.ui.fragment.home.HomeFragment;

public abstract class ItemNewHousesfBinding extends ViewDataBinding {

    /**
     * Holds the bound model, which is read back through getData, and subclasses assign it in
     * setData.
     */
    @Bindable
    protected NewHousesModel mData;
    /**
     * Typed to HomeFragment's presenter, so this layout accepts a different presenter type from
     * item_new_house even though both bind NewHousesModel.
     */
    @Bindable
    protected HomeFragment.RecyclerBindPresenter mItemPresenter;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final QMUIFloatLayout qmuidemoFloatlayout;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPropertyName;

    /**
     * Takes views already located by a subclass. Its parameter order fixes which view becomes the
     * description, price and property-name fields.
     */
    protected ItemNewHousesfBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivPic
            , QMUIFloatLayout qmuidemoFloatlayout
            , TextView tvDescription
            , TextView tvPrice
            , TextView tvPropertyName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.qmuidemoFloatlayout = qmuidemoFloatlayout;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvPropertyName = tvPropertyName;
    }

    public abstract void setData(@Nullable NewHousesModel Data);

    @Nullable
    public NewHousesModel getData() {
        return mData;
    }

    public abstract void setItemPresenter(@Nullable HomeFragment.RecyclerBindPresenter ItemPresenter);

    @Nullable
    public HomeFragment.RecyclerBindPresenter getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemNewHousesfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers who do not care about components get
        // the app-wide one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewHousesfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_new_housesf under the given root. Attaching is left to attachToRoot.
        return (ItemNewHousesfBinding) DataBindingUtil.<ItemNewHousesfBinding>inflate(inflater, R.layout.item_new_housesf, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNewHousesfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewHousesfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned view is not added anywhere.
        return (ItemNewHousesfBinding) DataBindingUtil.<ItemNewHousesfBinding>inflate(inflater, R.layout.item_new_housesf, null, false, bindingComponent);
    }

    public static ItemNewHousesfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNewHousesfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view, which must come from item_new_housesf, given the layout id
        // passed here.
        return (ItemNewHousesfBinding) bind(bindingComponent, view, R.layout.item_new_housesf);
    }
}
