/*
 * Fills one item_hs row from a LifeServer and routes its two click targets to the list presenter.
 * Setters and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, recomputes the texts, the visibility and the
 * image when the record changed, and attaches the click listeners only on a full invalidation.
 * Clicks pass through two OnClickListener wrappers whose ids pick a branch in
 * _internalCallbackOnClick, which reads the presenter and record at click time rather than at bind
 * time.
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

import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.generated.callback.OnClickListener;
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.ui.activity.homemaking.HsListActivity;
import com.fentalin.shanshang.utils.ImageLoader;

public class ItemHsBindingImpl extends ItemHsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks the record, 0x2 the presenter and 0x4 a full invalidation. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemHsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the six views under root into an array, and the private constructor then picks them
        // out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout. Indices 1 to 5 are ivPic, tvTitle, tvDwName,
        // tvIntroduction and ivPhoto, reordered here to match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.ivPhoto.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDwName.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // Makes the first executeBindings attach the listeners. The record bit is not set, but 0x4
        // alone passes the 0x5 test, so the views are filled as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops earlier bits. This loses nothing, because
                // 0x4 makes every section of executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller setting variables
        // generically can tell whether it applied.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((LifeServer) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((HsListActivity.RecyclerBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LifeServer Data) {
        this.mData = Data;
        synchronized(this) {
            // Only marks the record dirty. The view work is deferred to executeBindings, so
            // several setters in a row lead to one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable HsListActivity.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // No section of executeBindings tests 0x2, so a new presenter redraws nothing. The
            // click handlers pick it up when they next read mItemPresenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a setter called during the pass schedules a
        // fresh rebind instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentalin.shanshang.model.LifeServer data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataTitleAddressDataAreaName = null;
        com.fentalin.shanshang.ui.activity.homemaking.HsListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        int dataClassificationId = 0;
        java.lang.String dataLogoPath = null;
        java.lang.String dataTitleAddressDataAreaName1 = null;
        boolean dataClassificationIdInt5 = false;
        java.lang.String stringValueOfResStringDwName5String = null;
        java.lang.String dataStature5String = null;
        java.lang.String dataTitleAddress = null;
        int tvDwNameVisibility = 0;
        java.lang.String tvIntroductionAndroidStringHouseFg = null;

        // Runs when the record changed (0x1) or on full invalidation (0x4). A null record leaves
        // every read at its default, so classificationId is 0 and the name line stays visible. The
        // name label is the dw_name string followed directly by stature: A and B give AB. The
        // introduction joins areaName, the house_fg string and address in that order, with no
        // added spacing.
        if ((dirtyFlags & 0x5L) != 0) {



                // All six fields are read together whenever this section runs, even if only one of
                // them changed.
                if (data != null) {
                    // read data.classificationId
                    dataClassificationId = data.getClassificationId();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.logoPath
                    dataLogoPath = data.getLogoPath();
                    // read data.stature
                    dataStature5String = data.getStature();
                    // read data.areaName
                    dataTitleAddressDataAreaName1 = data.getAreaName();
                    // read data.address
                    dataTitleAddress = data.getAddress();
                }


                // read (data.classificationId == 5)
                dataClassificationIdInt5 = dataClassificationId == 5;
            if((dirtyFlags & 0x5L) != 0) {
                if(dataClassificationIdInt5) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // the name line is hidden for classification 5
                tvDwNameVisibility = ((dataClassificationId == 5) ? View.GONE : View.VISIBLE);


                // read @string/house_fg
                tvIntroductionAndroidStringHouseFg = tvIntroduction.getResources().getString(R.string.house_fg);


                // read ((String.valueOf(@string/dw_name))) + (data.stature)
                stringValueOfResStringDwName5String = ((java.lang.String.valueOf(tvDwName.getResources().getString(R.string.dw_name)))) + (dataStature5String);


                // read ((data.areaName) + (@string/house_fg)) + (data.address)
                dataTitleAddressDataAreaName = (((dataTitleAddressDataAreaName1)) + (tvIntroductionAndroidStringHouseFg)) + (dataTitleAddress);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation, because the callback objects never change and they
            // read the record only when clicked.
            this.ivPhoto.setOnClickListener(mCallback9);
            this.mboundView0.setOnClickListener(mCallback8);
        }
        // Applies the values computed above, so the views change only when the record was marked
        // dirty or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageLoader.loadImageWH(this.ivPic, dataLogoPath, 107, 87);
            this.tvDwName.setVisibility(tvDwNameVisibility);
            TextViewBindingAdapter.setText(this.tvDwName, stringValueOfResStringDwName5String);
            TextViewBindingAdapter.setText(this.tvIntroduction, dataTitleAddressDataAreaName);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // callback impls
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 2 comes from ivPhoto and id 1 from the root. Each branch does nothing unless both
        // presenter and record are non-null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // itemPresenter
                com.fentalin.shanshang.ui.activity.homemaking.HsListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.fentalin.shanshang.model.LifeServer data = mData;
                // itemPresenter != null
                boolean itemPresenterJavaLangObjectNull = false;



                itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
                dataJavaLangObjectNull = (data) != (null);
                if (itemPresenterJavaLangObjectNull) {
                    if (dataJavaLangObjectNull) {

                        // Passes the record's phone value as stored.
                        itemPresenter.onItemPhoneClick(data.getPhone());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // itemPresenter
                com.fentalin.shanshang.ui.activity.homemaking.HsListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.fentalin.shanshang.model.LifeServer data = mData;
                // itemPresenter != null
                boolean itemPresenterJavaLangObjectNull = false;



                itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
                dataJavaLangObjectNull = (data) != (null);
                if (itemPresenterJavaLangObjectNull) {
                    if (dataJavaLangObjectNull) {

                        // Passes id and classificationId read from the record at click time, not
                        // the values shown at the last bind.
                        itemPresenter.onItemClick(data.getId(), data.getClassificationId());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout watches no observable fields and localFieldCount is
        // zero.
        return false;
    }
}
