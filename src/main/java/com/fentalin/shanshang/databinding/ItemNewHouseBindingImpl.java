/*
 * Binds a NewHousesModel to the item_new_house layout and forwards taps on the item to a
 * NewHouseActivity presenter. Setters record a dirty bit and request a rebind. executeBindings
 * snapshots and clears the bits, derives the introduction and price text, and pushes them, along
 * with the name, logo and label list, into the views. It attaches the root click listener only on
 * a full rebind. A tap passes the model id to the presenter when both are set.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.generated.callback.OnClickListener;
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.activity.NewHouseActivity;
import com.fentalin.shanshang.utils.FloatLayoutDataBinding;
import com.fentalin.shanshang.utils.ImageLoader;

import java.util.List;

public class ItemNewHouseBindingImpl extends ItemNewHouseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id map, all six bound views are located by their layout tags.
        sViewsWithIds = null;
    }

    public ItemNewHouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 matches bindings slots 0 to 5, with the float layout at 5 as the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNewHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title and slot 5 is the float layout. Slot 0, the root, is kept in this
        // class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (QMUIFloatLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.ivPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qmuidemoFloatlayout.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first bind with bit 0x4, which attaches the click listener created just
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4. It also covers every 0x5 check, so all views are refreshed along
            // with the listener.
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((NewHousesModel) variable);
        } else if (BR.itemPresenter == variableId) {
            setItemPresenter((NewHouseActivity.RecyclerBindPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable NewHousesModel Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 marks a model change. The presenter's bit 0x2 in setItemPresenter triggers
            // no view update, since the presenter is read at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setItemPresenter(@Nullable NewHouseActivity.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter called mid-bind leaves a
            // new bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        NewHousesModel data = mData;
        String dataLogoPath = null;
        List<NewHousesModel.LabelListBean> dataLabelList = null;
        String dataRegionName = null;
        String dataName = null;
        String stringValueOf = null;
        String dataRegionNameTvIntroductionResourcesGetStringRStringDataCoveredAreaInfocombinedResult = null;

        // Runs when the model changed (0x1) or on a full rebind (0x4). When data is null, the text
        // fields stay null and the label list is null.
        if ((dirtyFlags & 0x5L) != 0) {
            String dataCoveredAreaInfo = null;
            // The price starts at 0 when data is null. For example, a price of 350 produces "350"
            // followed by the house_price string.
            int dataPrice = 0;

            if (data != null) {
                // read data.labelList
                dataLabelList = data.getLabelList();
                // read data.logoPath
                dataLogoPath = data.getLogoPath();
                // read data.name
                dataName = data.getName();
                // read data.regionName
                dataRegionName = data.getRegionName();
                // read data.coveredAreaInfo
                dataCoveredAreaInfo = data.getCoveredAreaInfo();
                // read data.price
                dataPrice = data.getPrice();
            }
            // read data.regionName + tv_introduction.getResources().getString(R.string.house_covered)
            String dataRegionStringTvIntroductionResourcesGetStringRString = dataRegionName + tvIntroduction.getResources().getString(R.string.house_covered);
            // read data.price + tv_price.getResources().getString(R.string.house_price)
            stringValueOf = dataPrice + tvPrice.getResources().getString(R.string.house_price);
            // read data.regionName + tv_introduction.getResources().getString(R.string.house_covered) + data.coveredAreaInfo
            dataRegionNameTvIntroductionResourcesGetStringRStringDataCoveredAreaInfocombinedResult = dataRegionStringTvIntroductionResourcesGetStringRString + dataCoveredAreaInfo;
        }

        // All five views are refreshed together on the same 0x5 condition that computed their
        // values.
        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the logo path with the fixed arguments 120 and 86.
            ImageLoader.loadImageWH(this.ivPic, dataLogoPath, 120, 86);
            // Hands the label list, possibly null, to FloatLayoutDataBinding to fill the float
            // layout.
            FloatLayoutDataBinding.setFloatLayoutData(this.qmuidemoFloatlayout, dataLabelList);
            // The introduction reads regionName, then the house_covered string, then
            // coveredAreaInfo.
            TextViewBindingAdapter.setText(this.tvIntroduction, dataRegionNameTvIntroductionResourcesGetStringRStringDataCoveredAreaInfocombinedResult);
            TextViewBindingAdapter.setText(this.tvPrice, stringValueOf);
            TextViewBindingAdapter.setText(this.tvTitle, dataName);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        NewHouseActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // Reads the fields into locals once, so the null check and the call see the same values.
        NewHousesModel data = mData;

        // The presenter receives only the model id, and nothing happens unless both the presenter
        // and the model are set.
        if (itemPresenter != null && data != null) {
            itemPresenter.onItemClick(data.getId());
        }
    }
}
