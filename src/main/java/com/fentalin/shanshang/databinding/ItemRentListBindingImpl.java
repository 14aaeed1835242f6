/*
 * Binds one row of the rent list screen to a House and a RentListActivity presenter, following the
 * same dirty-bit scheme as the home row. Setters flag bits 0x1 or 0x2 and request a rebind;
 * executeBindings snapshots the bits, pulls the House fields and writes the texts, the image and
 * the badge visibility. The introduction line here has no room count: it joins only area,
 * house_pf, house_fg and region. Tapping the root hands the house id to the presenter.
 */
package com.fentalin.shanshang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.generated.callback.OnClickListener;

public class ItemRentListBindingImpl extends ItemRentListBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included binding layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_time is found by its id rather than by a tag and goes into index 8 of the bindings
        // array.
        sViewsWithIds.put(R.id.tv_time, 8);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * The one click listener, built in the constructor and set on the root view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings fills 9 slots: tagged views 0 to 7 and tv_time at 8.
     */
    public ItemRentListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRentListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the casts pick ivPic 1, tvTitle 3, tvIntroduction 4, tvMap 5,
        // tvPrice 6, tvType 7 and tvTime 8 from the array.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the lookup tags that mapBindings matched; tvTime was found by id, so it has none
        // to clear.
        this.ivPic.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvMap.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        // Ties this binding to the root so binding that view again yields this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // Called only after all views are assigned; it queues the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting value -1 with just 0x4, which alone makes every update
                // block below run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the input bits 0x1, 0x2 and 0x4 (or the starting -1) can be seen here; branch
            // bits never reach this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids give false; a value of the wrong class throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.fentalin.shanshang.model.House) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((com.fentalin.shanshang.ui.activity.rent.RentListActivity.RecyclerBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fentalin.shanshang.model.House Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1 falls inside the 0x5 mask, so a new House refreshes all bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setItemPresenter(@Nullable com.fentalin.shanshang.ui.activity.rent.RentListActivity.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // 0x2 is outside both update masks, so swapping the presenter changes no view; a click
            // reads the field when it happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSinglePrice = null;
        java.lang.String tvIntroductionAndroidStringHousePf = null;
        java.lang.String dataRegionName = null;
        // A single read of mData, so one House is used throughout this pass.
        com.fentalin.shanshang.model.House data = mData;
        java.lang.String dataPublicDate = null;
        com.fentalin.shanshang.ui.activity.rent.RentListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        java.lang.String dataTitleTvTitleAndroidStringHouseFgDataRoomInt = null;
        java.lang.String tvTitleAndroidStringHouseFgDataRoomInt = null;
        java.lang.String tvPriceAndroidStringHousePriceCompany2DataSinglePrice = null;
        java.lang.String dataLogoPath = null;
        java.lang.String dataAddress = null;
        boolean dataIsVideo = false;
        boolean dataRoomIntroduceIsEmptyDataRoomIntroduc = false;
        java.lang.String dataRoomIntroduce = null;
        int dataIsVideoViewVISIBLEViewGONE = 0;
        boolean dataDistrictNameIsEmptyDataDistrictName = false;
        java.lang.String dataDistrictName = null;
        java.lang.String dataHouseArea = null;
        java.lang.String dataRegionNameTvIntroductionAndroidStringHou = null;
        java.lang.String dataTitle = null;

        // Runs when the data changed (0x1) or on a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // If data is null these reads are skipped: strings stay null and concatenate as
                // the text null, and isVideo stays false.
                if (data != null) {
                    // read data.houseArea
                    dataHouseArea = data.getHouseArea();
                    // read data.roomIntroduce
                    dataRoomIntroduce = data.getRoomIntroduce();
                    // read data.districtName
                    dataDistrictName = data.getDistrictName();
                    // read data.logoPath
                    dataLogoPath = data.getLogoPath();
                    // read data.singlePrice
                    dataSinglePrice = data.getSinglePrice();
                    // read data.regionName
                    dataRegionName = data.getRegionName();
                    // read data.isVideo
                    dataIsVideo = data.getIsVideo();
                    // read data.publicDate
                    dataPublicDate = data.getPublicDate();
                    // read data.address
                    dataAddress = data.getAddress();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsVideo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read data.houseArea + @string/house_pf
                tvIntroductionAndroidStringHousePf = dataHouseArea + tvIntroduction.getResources().getString(R.string.house_pf);
                // read ObjectUtils.isEmpty(data.roomIntroduce)
                dataRoomIntroduceIsEmptyDataRoomIntroduc = ObjectUtils.isEmpty(dataRoomIntroduce);
                // read ObjectUtils.isEmpty(data.districtName)
                dataDistrictNameIsEmptyDataDistrictName = ObjectUtils.isEmpty(dataDistrictName);
                // read (data.singlePrice) + (@string/house_price_company2)
                tvPriceAndroidStringHousePriceCompany2DataSinglePrice = dataSinglePrice + tvPrice.getResources().getString(R.string.house_price_company2 );
                // read data.isVideo ? View.VISIBLE : View.GONE
                dataIsVideoViewVISIBLEViewGONE = dataIsVideo ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x5L) != 0) {
                // 0x10 marks an empty roomIntroduce and 0x8 a non-empty one; only 0x8 leads to
                // building house_fg plus roomIntroduce.
                if(dataRoomIntroduceIsEmptyDataRoomIntroduc) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // 0x40 (empty districtName) is what triggers reading the title below; 0x20 leaves
                // it unread.
                if(dataDistrictNameIsEmptyDataDistrictName) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (data.houseArea + @string/house_pf) + @string/house_fg + data.regionName
                dataRegionNameTvIntroductionAndroidStringHou = tvIntroductionAndroidStringHousePf + tvIntroduction.getResources().getString(R.string.house_fg) + dataRegionName;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                // Checked again because this block runs on bit 0x40 alone.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

                // read @string/house_fg + data.roomIntroduce
                tvTitleAndroidStringHouseFgDataRoomInt = tvTitle.getResources().getString(R.string.house_fg) + dataRoomIntroduce;
        }
        // Example: districtName "D" with roomIntroduce "south" gives "D" + house_fg + "south";
        // empty districtName and roomIntroduce with title "T" give "T" + zw_null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read ((!ObjectUtils.isEmpty(data.districtName)) ? data.districtName : data.title) + ((ObjectUtils.isEmpty(data.roomIntroduce)) ? @string/zw_null : (@string/house_fg + data.roomIntroduce))
                dataTitleTvTitleAndroidStringHouseFgDataRoomInt = (!dataDistrictNameIsEmptyDataDistrictName ? dataDistrictName : dataTitle) + (dataRoomIntroduceIsEmptyDataRoomIntroduc ? tvTitle.getResources().getString(R.string.zw_null) : tvTitleAndroidStringHouseFgDataRoomInt);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The logo is loaded again on each data change, with 120 and 87 passed as fixed
            // arguments.
            com.fentalin.shanshang.utils.ImageLoader.loadImageWH(this.ivPic, dataLogoPath, 120, 87);

            this.mboundView2.setVisibility(dataIsVideoViewVISIBLEViewGONE);
            // Example: houseArea "90" and regionName "R" give "90" + house_pf + house_fg + "R".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, dataRegionNameTvIntroductionAndroidStringHou);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMap, dataAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringHousePriceCompany2DataSinglePrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitleTvTitleAndroidStringHouseFgDataRoomInt);
            // tvType gets publicDate; tvTime is never written here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataPublicDate);
        }
        // The root listener is set only on full refreshes, not on data updates.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter != null
        boolean itemPresenterAndroidDatabindingViewsDataBinderNullO = false;
        // data
        com.fentalin.shanshang.model.House data = mData;
        // itemPresenter
        com.fentalin.shanshang.ui.activity.rent.RentListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // data != null
        boolean dataAndroidDatabindingViewsDataBinderNullOb = false;



        // Locals hold the fields so the checks and the call agree; a tap with no presenter or no
        // data is ignored.
        itemPresenterAndroidDatabindingViewsDataBinderNullO = (itemPresenter) != (null);
        dataAndroidDatabindingViewsDataBinderNullOb = (data) != (null);
        if ((itemPresenterAndroidDatabindingViewsDataBinderNullO) && (dataAndroidDatabindingViewsDataBinderNullOb)) {

            // The presenter receives the house id only.
            itemPresenter.onItemClick(data.getId());
        }
    }
    /**
     * No observable fields are registered, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
