/*
 * Binds one rental row of the home list to a House and a RentMainActivity presenter. Each setter
 * stores its variable, sets a dirty bit under the lock and asks for a rebind. executeBindings
 * later takes and clears those bits, reads the House once, builds the title, introduction and
 * price text and pushes it into the views. Bits 0x1 (data), 0x2 (presenter) and 0x4 (full refresh)
 * are inputs, while 0x8 to 0x100 record which side of each conditional was taken. A tap on the
 * row's root goes through _internalCallbackOnClick to the presenter with the house id.
 */
package com.fentalin.shanshang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.generated.callback.OnClickListener;

public class ItemRentHomeBindingImpl extends ItemRentHomeBinding implements OnClickListener.Listener {

    /**
     * mapBindings receives null here because this layout maps no included binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_time has an id but no bound expression, so mapBindings finds it by id and stores it
        // at index 8, after the tagged views at 0 to 7.
        sViewsWithIds.put(R.id.tv_time, 8);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Image whose visibility follows data.isVideo; it exists only here because the base class
     * exposes no field for it.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * The single click listener, created once in the constructor and attached only to the root
     * ConstraintLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * The array from mapBindings has 9 slots: the eight tagged views at 0 to 7 plus tv_time at 8.
     */
    public ItemRentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then maps slots to base fields: ivPic 1, tvTitle 3,
        // tvIntroduction 4, tvMap 5, tvPrice 6, tvType 7, tvTime 8; any change to the layout's
        // tagging must keep these indices in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find each view; tvTime is skipped because it was
        // found by id, not by tag.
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
        // Links this binding to root so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Must come last, after every view field is assigned, because it schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, since every view update tests 0x5
                // or 0x4, and it replaces the starting value -1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags only ever holds input bits; the branch bits 0x8 to 0x100 are set on
            // executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.fentalin.shanshang.model.House) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((com.fentalin.shanshang.ui.activity.rent.RentMainActivity.RecyclerBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fentalin.shanshang.model.House Data) {
        this.mData = Data;
        synchronized(this) {
            // Falls under the 0x5 mask, so any new House rebuilds every text, the image and the
            // badge visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setItemPresenter(@Nullable com.fentalin.shanshang.ui.activity.rent.RentMainActivity.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 nor the 0x4 mask, so a new presenter redraws
            // nothing; clicks read mItemPresenter at tap time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter called during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSinglePrice = null;
        java.lang.String dataLogoPath = null;
        // Reads the field once so the whole pass works from one House, even if setData runs
        // meanwhile.
        com.fentalin.shanshang.model.House data = mData;
        java.lang.String dataPublicDate = null;
        java.lang.String tvIntroductionAndroidStringHousePf = null;
        java.lang.String dataRegionName = null;
        com.fentalin.shanshang.ui.activity.rent.RentMainActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        java.lang.String dataTitleTvTitleAndroidStringHouseFgDataRoomInt = null;
        java.lang.String tvTitleAndroidStringHouseFgDataRoomInt = null;
        boolean dataIsVideo = false;
        int roomCount = 0;
        java.lang.String dataHouseArea = null;
        java.lang.String tvPriceAndroidStringHousePriceCompany2DataSinglePrice = null;
        java.lang.String dataAddress = null;
        boolean dataRoomIntroduceIsEmptyDataRoomIntroduc = false;
        java.lang.String dataRoomIntroduce = null;
        boolean dataDistrictNameIsEmptyDataDistrictName = false;
        int dataIsVideoViewVISIBLEViewGONE = 0;
        java.lang.String dataDistrictName = null;
        java.lang.String dataRoomCountTvIntroductionAndroidStringHouseRoomCount = null;
        java.lang.String dataRegionNameTvIntroductionAndroidStringHou = null;
        java.lang.String dataTitle = null;

        // 0x5 means the data changed or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data every read is skipped: strings stay null (string concatenation
                // renders them as the text null), roomCount stays 0 and isVideo stays false.
                if (data != null) {
                    // read data.houseArea
                    dataHouseArea = data.getHouseArea();
                    // read data.roomIntroduce
                    dataRoomIntroduce = data.getRoomIntroduce();
                    // read data.districtName
                    dataDistrictName = data.getDistrictName();
                    // read data.roomCount
                    roomCount = data.getRoomCount();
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


                // read ObjectUtils.isEmpty(data.roomIntroduce)
                dataRoomIntroduceIsEmptyDataRoomIntroduc = ObjectUtils.isEmpty(dataRoomIntroduce);
                // read ObjectUtils.isEmpty(data.districtName)
                dataDistrictNameIsEmptyDataDistrictName = ObjectUtils.isEmpty(dataDistrictName);
                // read (data.roomCount) + (@string/house_roomCount)
                dataRoomCountTvIntroductionAndroidStringHouseRoomCount = roomCount + tvIntroduction.getResources().getString(R.string.house_roomCount );
                // read (data.singlePrice) + (@string/house_price_company2)
                tvPriceAndroidStringHousePriceCompany2DataSinglePrice = dataSinglePrice + tvPrice.getResources().getString(R.string.house_price_company2 );
                // read data.isVideo ? View.VISIBLE : View.GONE
                dataIsVideoViewVISIBLEViewGONE = dataIsVideo ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x5L) != 0) {
                // Records 0x10 when roomIntroduce is empty and 0x8 otherwise; 0x8 later gates
                // building house_fg plus roomIntroduce.
                if(dataRoomIntroduceIsEmptyDataRoomIntroduc) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // Records 0x40 when districtName is empty, which gates reading data.getTitle();
                // with 0x20 the title is never read.
                if(dataDistrictNameIsEmptyDataDistrictName) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (data.roomCount + @string/house_roomCount) + data.houseArea + @string/house_pf
                tvIntroductionAndroidStringHousePf = dataRoomCountTvIntroductionAndroidStringHouseRoomCount + dataHouseArea + tvIntroduction.getResources().getString(R.string.house_pf);
                // read (... + @string/house_pf) + @string/house_fg + data.regionName
                dataRegionNameTvIntroductionAndroidStringHou = tvIntroductionAndroidStringHousePf + tvIntroduction.getResources().getString(R.string.house_fg) + dataRegionName;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                // The null check is repeated because this block is entered on the branch bit
                // alone.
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
        // Example: districtName "D" and roomIntroduce "south" give "D" + house_fg + "south"; an
        // empty districtName, title "T" and an empty roomIntroduce give "T" + zw_null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read ((!ObjectUtils.isEmpty(data.districtName)) ? data.districtName : data.title) + ((ObjectUtils.isEmpty(data.roomIntroduce)) ? @string/zw_null : (@string/house_fg + data.roomIntroduce))
                dataTitleTvTitleAndroidStringHouseFgDataRoomInt = (!dataDistrictNameIsEmptyDataDistrictName ? dataDistrictName : dataTitle) + (dataRoomIntroduceIsEmptyDataRoomIntroduc ? tvTitle.getResources().getString(R.string.zw_null) : tvTitleAndroidStringHouseFgDataRoomInt);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Reloads the logo on each data change, passing the fixed values 120 and 87 to
            // ImageLoader.loadImageWH.
            com.fentalin.shanshang.utils.ImageLoader.loadImageWH(this.ivPic, dataLogoPath, 120, 87);

            this.mboundView2.setVisibility(dataIsVideoViewVISIBLEViewGONE);
            // Example: roomCount 3, houseArea "90" and regionName "R" give "3" + house_roomCount +
            // "90" + house_pf + house_fg + "R".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, dataRegionNameTvIntroductionAndroidStringHou);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMap, dataAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringHousePriceCompany2DataSinglePrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitleTvTitleAndroidStringHouseFgDataRoomInt);
            // tvType shows publicDate; tvTime receives no value in this method.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataPublicDate);
        }
        // The listener is attached only on a full refresh (the constructor or invalidateAll), not
        // on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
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
        com.fentalin.shanshang.ui.activity.rent.RentMainActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // data != null
        boolean dataAndroidDatabindingViewsDataBinderNullOb = false;



        // Both fields were copied to locals so the null checks and the call see the same
        // references; if either is null, the tap does nothing.
        itemPresenterAndroidDatabindingViewsDataBinderNullO = (itemPresenter) != (null);
        dataAndroidDatabindingViewsDataBinderNullOb = (data) != (null);
        if ((itemPresenterAndroidDatabindingViewsDataBinderNullO) && (dataAndroidDatabindingViewsDataBinderNullOb)) {

            // Only the house id reaches the presenter, not the House itself.
            itemPresenter.onItemClick(data.getId());
        }
    }
    /**
     * With 0 observable fields there is nothing to react to, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
