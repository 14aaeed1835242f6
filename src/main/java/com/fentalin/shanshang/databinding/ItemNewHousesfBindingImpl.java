/*
 * Binds one new-housing list row: the data bindings hand it a NewHousesModel and a HomeFragment
 * presenter, and it fills the row's picture, label float layout and three text views. Each setter
 * records a dirty bit under a lock and asks for a rebind. executeBindings later takes and clears
 * those bits, reads the model once and pushes the values to the views. The row's click listener is
 * attached on the first full pass only, and it reads the presenter and model at click time.
 */
package com.fentalin.shanshang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.generated.callback.OnClickListener;

public class ItemNewHousesfBindingImpl extends ItemNewHousesfBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds all six views without any include list or id
     * table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is data, 0x2 is the presenter and 0x4 is "rebind everything"; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemNewHousesfBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots: index 0 is the root ConstraintLayout and indexes 1 to 5 are the views
        // passed to the superclass in the order shown below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewHousesfBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable fields are watched; onFieldChange below always
        // returns false to match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view has its tag cleared once mapping is done.
        this.ivPic.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qmuidemoFloatlayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPropertyName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.fentalin.shanshang.generated.callback.OnClickListener(this, 1);
        // This runs after the click callback exists, so the first executeBindings pass sees bit
        // 0x4 and can attach the callback to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone already makes executeBindings take both
                // of its branches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id fails at the cast.
        if (BR.data == variableId) {
            setData((com.fentalin.shanshang.model.NewHousesModel) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((com.fentalin.shanshang.ui.fragment.home.HomeFragment.RecyclerBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fentalin.shanshang.model.NewHousesModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: on a fresh row the flags are 0x4, and setData makes them 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable com.fentalin.shanshang.ui.fragment.home.HomeFragment.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // Bit 0x2 matches neither 0x5 nor 0x4 in executeBindings, so changing only the
            // presenter updates no view; the click handler reads the new presenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentalin.shanshang.model.NewHousesModel data = mData;
        com.fentalin.shanshang.ui.fragment.home.HomeFragment.RecyclerBindPresenter itemPresenter = mItemPresenter;
        java.util.List<com.fentalin.shanshang.model.NewHousesModel.LabelListBean> dataLabelList = null;
        int dataPrice = 0;
        java.lang.String dataGetRegionName = null;
        java.lang.String dataLogoPath = null;
        java.lang.String descriptionJavaLangStringResourcesHouseCovered = null;
        java.lang.String dataName = null;
        java.lang.String tvPriceAndroidStringHousePrice = null;
        java.lang.String tvDescriptionRegionCoveredArea = null;
        java.lang.String dataCoveredAreaInfo = null;

        // Example: flags 0x5 (new data after invalidateAll) give 0x5 & 0x5 = 0x5, which is
        // nonzero. Flags 0x2 give 0x2 & 0x5 = 0, which skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data every getter is skipped, so the locals keep their defaults (null
                // strings, price 0) before the string joins below.
                if (data != null) {
                    // read data.labelList
                    dataLabelList = data.getLabelList();
                    // read data.price
                    dataPrice = data.getPrice();
                    // read data.logoPath
                    dataLogoPath = data.getLogoPath();
                    // read data.name
                    dataName = data.getName();
                    // read data.getRegionName()
                    dataGetRegionName = data.getRegionName();
                    // read data.coveredAreaInfo
                    dataCoveredAreaInfo = data.getCoveredAreaInfo();
                }


                // read R.string.house_covered
                descriptionJavaLangStringResourcesHouseCovered = tvDescription.getResources().getString(R.string.house_covered);

                // read (data.getRegionName()) + (tvDescription.getResources().getString(R.string.house_covered))
                dataGetRegionName = (dataGetRegionName) + (descriptionJavaLangStringResourcesHouseCovered);
                // read R.string.house_price
                tvPriceAndroidStringHousePrice = tvPrice.getResources().getString(R.string.house_price);

                // read (String.valueOf(data.price)) + (tvPrice.getResources().getString(R.string.house_price))
                tvPriceAndroidStringHousePrice = (dataPrice) + (tvPriceAndroidStringHousePrice);
                // read (data.getRegionName()) + (tvDescription.getResources().getString(R.string.house_covered)) + (data.coveredAreaInfo)
                tvDescriptionRegionCoveredArea = (dataGetRegionName) + (dataCoveredAreaInfo);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // tvPrice gets the price followed by the house_price string, so a price of 120 gives
            // "120" plus that text; tvDescription gets the region name, then the house_covered
            // string, then coveredAreaInfo.
            com.fentalin.shanshang.utils.ImageLoader.loadImageWH(this.ivPic, dataLogoPath, 180, 113);
            com.fentalin.shanshang.utils.FloatLayoutDataBinding.setFloatLayoutData(this.qmuidemoFloatlayout, dataLabelList);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, tvDescriptionRegionCoveredArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringHousePrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyName, dataName);
        }
        // Only bit 0x4 reaches this branch, so the listener is set on a full invalidation and not
        // on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter
        com.fentalin.shanshang.ui.fragment.home.HomeFragment.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;
        // data
        com.fentalin.shanshang.model.NewHousesModel data = mData;



        // Only one callback exists (source id 1), so sourceId is not checked. Both fields are read
        // at click time, and the click does nothing unless the presenter and the data are both
        // set.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        dataJavaLangObjectNull = (data) != (null);
        if (itemPresenterJavaLangObjectNull && dataJavaLangObjectNull) {



            itemPresenter.onItemClick(data.getId());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

}
