/*
 * Binds item_cell_search: shows a NewHousesModel's name as the title, and as the introduction its
 * region name, a string resource and its address. It forwards root clicks to the presenter along
 * with the current model. Setters record a dirty bit (0x1 data, 0x2 presenter, 0x4 full
 * invalidation) and request a rebind. executeBindings takes and clears the bits under the lock and
 * updates only views whose inputs changed. _internalCallbackOnClick reads the presenter at click
 * time, so replacing the presenter needs no rebind.
 */
package com.fentalin.shanshang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.generated.callback.OnClickListener;
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.activity.release.PropertySearchActivity;

public class ItemCellSearchBindingImpl extends ItemCellSearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 right away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ItemCellSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds three views in root: the layout root at index 0, tvTitle at 1 and tvIntroduction
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCellSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Forces the first executeBindings to fill the text and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a BR variable id to its typed setter; an unknown id returns false to tell the
        // caller this layout lacks that variable.
        if (BR.data == variableId) {
            setData((NewHousesModel) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((PropertySearchActivity.RecyclerBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable NewHousesModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setItemPresenter(@Nullable PropertySearchActivity.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewHousesModel data = mData;
        PropertySearchActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        String dataName = null;
        String dataRegionNameTvIntroductionAndroidStringHouseFgDataAddress = null;
        String dataRegionName = null;
        String dataAddress = null;

        // Mask 0x5 means data changed or a full invalidation; a presenter-only change (0x2) skips
        // this block and every view update.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data all three strings stay null, and the concatenation below then
                // produces the text null on both sides of the resource string.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.regionName
                    dataRegionName = data.getRegionName();
                    // read data.address
                    dataAddress = data.getAddress();
                }


                // read data.regionName + tvIntroduction.getResources().getString(R.string.house_fg)
                dataRegionNameTvIntroductionAndroidStringHouseFgDataAddress = ((dataRegionName) + (tvIntroduction.getResources().getString(R.string.house_fg)));
                // read data.regionName + tvIntroduction.getResources().getString(R.string.house_fg) + data.address
                dataRegionNameTvIntroductionAndroidStringHouseFgDataAddress = dataRegionNameTvIntroductionAndroidStringHouseFgDataAddress + (dataAddress);
        }
        // Only a full invalidation attaches the click listener to the root view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvIntroduction, dataRegionNameTvIntroductionAndroidStringHouseFgDataAddress);
            TextViewBindingAdapter.setText(this.tvTitle, dataName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter != null
        boolean dataJavaLangObjectNull = false;
        // itemPresenter
        PropertySearchActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // data
        NewHousesModel data = mData;



        // The locals read each field once; a null presenter drops the click, while a null model is
        // passed on as null, and sourceId is not checked.
        dataJavaLangObjectNull = (itemPresenter) != (null);
        if (dataJavaLangObjectNull) {




            itemPresenter.onItemClick(data);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
