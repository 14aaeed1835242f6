/*
 * Fills one shop-list row from a House and passes row clicks to a
 * ShopListActivity.RecyclerBindPresenter. setData and setItemPresenter store a value, set dirty
 * bit 0x1 or 0x2 under the object's lock and request a rebind. executeBindings takes and clears
 * the bits. On the data bit or the full-refresh bit 0x4, it reads the House once, builds the price
 * and introduction texts, then sets the image, the video-icon visibility and five text views. The
 * click listener is attached on a full refresh and reads data and presenter only when clicked.
 */
package com.fentalin.shanshang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;

/**
 * Implements the click Listener itself, so mCallback4 routes clicks into _internalCallbackOnClick.
 */
public class ItemShopHomeBindingImpl extends ItemShopHomeBinding implements com.fentalin.shanshang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_time is stored at slot 8 of the bindings array; slots 0 to 7 come from binding tags
        // in the layout.
        sViewsWithIds.put(R.id.tv_time, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Image made visible only when the House reports a video.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemShopHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from root, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemShopHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are fixed by the layout: ivPic is 1, tvTitle 3, tvIntroduction 4, tvMap 5,
        // tvPrice 6, tvType 7, tvTime 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags of the tag-mapped views; tvTime is left alone because it was
        // found by id.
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
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.fentalin.shanshang.generated.callback.OnClickListener(this, 1);
        // The first pass attaches mCallback4, so the listener must be created before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x4, which matches both the 0x5 data
                // mask and the 0x4 listener mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x2 alone still reports pending work, though executeBindings does nothing for
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown BR ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.data == variableId) {
            setData((com.fentalin.shanshang.model.House) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((com.fentalin.shanshang.ui.activity.shop.ShopListActivity.RecyclerBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fentalin.shanshang.model.House Data) {
        // Storing the House before setting bit 0x1 lets the requested pass read the new value; a
        // null House is allowed.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setItemPresenter(@Nullable com.fentalin.shanshang.ui.activity.shop.ShopListActivity.RecyclerBindPresenter ItemPresenter) {
        // No view depends on the presenter, so bit 0x2 only records the change; the click handler
        // picks up the new presenter.
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes are never reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock the setters use, so a concurrent setter's bit survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPublicDate = null;
        // Copied into a local so the pass uses one House even if setData runs meanwhile.
        com.fentalin.shanshang.model.House data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataTotalPriceJavaLangStringTvPriceGetResourcesGetStringRStringHousePriceCompany = null;
        java.lang.String dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg = null;
        java.lang.String dataRegionNameJavaLangString = null;
        com.fentalin.shanshang.ui.activity.shop.ShopListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        java.lang.String dataIconPath = null;
        java.lang.String dataRoomCount2HouseArea = null;
        java.lang.String dataHouseArea = null;
        boolean dataIsVideo = false;
        int dataIsVideoViewVISIBLEViewGONE = 0;
        java.lang.String dataTotalPrice = null;
        java.lang.String dataAddressRegionNameJavaLangString = null;

        // Runs for the data bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // When data is null, all strings stay null and isVideo stays false.
                if (data != null) {
                    // read data.publicDate
                    dataPublicDate = data.getPublicDate();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.regionName
                    dataRegionNameJavaLangString = data.getRegionName();
                    // read data.logoPath
                    dataIconPath = data.getLogoPath();
                    // read data.roomCount2
                    dataRoomCount2HouseArea = data.getRoomCount2();
                    // read data.houseArea
                    dataHouseArea = data.getHouseArea();
                    // read data.isVideo
                    dataIsVideo = data.getIsVideo();
                    // read data.totalPrice
                    dataTotalPrice = data.getTotalPrice();
                    // read data.address
                    dataAddressRegionNameJavaLangString = data.getAddress();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if(dataIsVideo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read data.roomCount2 + data.houseArea
                dataRoomCount2HouseArea = dataRoomCount2HouseArea + dataHouseArea;
                // read data.totalPrice + tvPrice.getResources().getString(R.string.house_price_company)
                dataTotalPriceJavaLangStringTvPriceGetResourcesGetStringRStringHousePriceCompany = dataTotalPrice + tvPrice.getResources().getString(R.string.house_price_company);
                // read data.isVideo ? View.VISIBLE : View.GONE
                dataIsVideoViewVISIBLEViewGONE = ((dataIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.roomCount2 + data.houseArea + tvIntroduction.getResources().getString(R.string.house_pf)
                dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg = dataRoomCount2HouseArea + tvIntroduction.getResources().getString(R.string.house_pf);
                // read data.roomCount2 + data.houseArea + tvIntroduction.getResources().getString(R.string.house_pf) + tvIntroduction.getResources().getString(R.string.house_fg)
                dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg = dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg + tvIntroduction.getResources().getString(R.string.house_fg);
                // ... + data.regionName
                dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg = dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg + dataRegionNameJavaLangString;
        }
        // Writes the views only under the same mask that recomputed their values.
        if ((dirtyFlags & 0x5L) != 0) {

            // Loads the logo path into ivPic, passing 120 and 87 as the size arguments.
            com.fentalin.shanshang.utils.ImageLoader.loadImageWH(this.ivPic, dataIconPath, 120, 87);
            // GONE unless the House is a video, so rows without data hide the icon.
            this.mboundView2.setVisibility(dataIsVideoViewVISIBLEViewGONE);
            // The introduction joins roomCount2, houseArea, house_pf, house_fg and regionName in
            // that order. E.g. "2", "60", region "R" give "260", the two resource strings, then
            // "R"; a null piece appears as the text null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg);
            // tvMap shows only the address.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMap, dataAddressRegionNameJavaLangString);
            // Price text is totalPrice followed by the house_price_company resource text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataTotalPriceJavaLangStringTvPriceGetResourcesGetStringRStringHousePriceCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            // tvType shows the publish date.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataPublicDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when 0x4 is set; because it reads fields at click time, later setter
            // calls never require reattaching.
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // itemPresenter
        com.fentalin.shanshang.ui.activity.shop.ShopListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;
        com.fentalin.shanshang.model.House data = mData;


        // The fields are read at click time. onItemClick receives data.getId() only when both
        // presenter and data are non-null; a click is ignored otherwise. The source id is not
        // checked.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        dataJavaLangObjectNull = (data) != (null);
        if (itemPresenterJavaLangObjectNull) {
            if (dataJavaLangObjectNull) {
                itemPresenter.onItemClick(data.getId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): itemPresenter
        flag 2 (0x4L): null
        flag 3 (0x8L): data.isVideo ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.isVideo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
