/*
 * Fills one sell-list row from a House and passes row clicks to a
 * SellMainActivity.RecyclerBindPresenter. The setters store a value, set a dirty bit under the
 * object's lock and request a rebind. executeBindings then takes and clears those bits. When the
 * data bit or the full-refresh bit is set, it reads the House once, builds the price and
 * introduction strings, and pushes the image, the video-icon visibility and the texts to the
 * views. The click listener is attached on a full refresh and reads the current data and presenter
 * at click time.
 */
package com.fentalin.shanshang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;

/**
 * The binding is its own click target through the Listener interface, so clicks from mCallback7
 * arrive in _internalCallbackOnClick.
 */
public class ItemSellHomeBindingImpl extends ItemSellHomeBinding implements com.fentalin.shanshang.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra views that are located by view id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_time is found by id and stored in slot 8 of the bindings array; slots 0 to 7 are
        // filled from the layout's binding tags.
        sViewsWithIds.put(R.id.tv_time, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Image shown when the House is a video and hidden otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Public constructor: mapBindings walks root and fills a 9-slot array, and the private
     * constructor unpacks it.
     */
    public ItemSellHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSellHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the base class its seven public views by fixed slot, e.g. tvTitle from slot 3,
        // tvType from 7 and tvTime from 8; a local field count of 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag of each view that was found by tag once it is captured; tvTime
        // came from the id lookup and has no such tag.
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
        // Lets the binding be looked up again from its root view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.fentalin.shanshang.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass once mCallback7 exists, because that pass attaches it to the
        // row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces rather than ORs the field's all-ones start value. 0x4
                // falls inside both the 0x5 data mask and the 0x4 listener mask, so one pass
                // redoes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setItemPresenter, even though executeBindings
            // does no view work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for an id this layout does not declare; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.fentalin.shanshang.model.House) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((com.fentalin.shanshang.ui.activity.sell.SellMainActivity.RecyclerBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fentalin.shanshang.model.House Data) {
        // Stores the value before marking bit 0x1, so the pass triggered below sees the new House;
        // null is accepted.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setItemPresenter(@Nullable com.fentalin.shanshang.ui.activity.sell.SellMainActivity.RecyclerBindPresenter ItemPresenter) {
        // Bit 0x2 is outside both masks in executeBindings, so the only effect is the new field
        // value, which the click handler reads when a click comes.
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the setters' lock, so a setter that runs while views
        // update leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPublicDate = null;
        // Fields are copied into locals so the whole pass works on one House and one presenter,
        // even if a setter replaces them mid-pass.
        com.fentalin.shanshang.ui.activity.sell.SellMainActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        int dataIsVideoViewVISIBLEViewGONE = 0;
        java.lang.String dataAddressRegionNameJavaLangString = null;
        com.fentalin.shanshang.model.House data = mData;
        java.lang.String dataTotalPriceJavaLangStringTvPriceGetResourcesGetStringRStringHousePriceCompany = null;
        java.lang.String dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg = null;
        java.lang.String dataIconPath = null;
        boolean dataIsVideo = false;
        java.lang.String dataTitle = null;
        java.lang.String dataRegionName = null;
        java.lang.String dataRoomCount2HouseArea = null;
        java.lang.String dataHouseArea = null;
        java.lang.String dataTotalPrice = null;

        // 0x5 is 0x1 | 0x4, so this block runs after setData or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                // When data is null, every value keeps its default: null strings and isVideo
                // false.
                if (data != null) {
                    // read data.publicDate
                    dataPublicDate = data.getPublicDate();
                    // read data.address
                    dataAddressRegionNameJavaLangString = data.getAddress();
                    // read data.logoPath
                    dataIconPath = data.getLogoPath();
                    // read data.isVideo
                    dataIsVideo = data.getIsVideo();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.regionName
                    dataRegionName = data.getRegionName();
                    // read data.roomCount2
                    dataRoomCount2HouseArea = data.getRoomCount2();
                    // read data.houseArea
                    dataHouseArea = data.getHouseArea();
                    // read data.totalPrice
                    dataTotalPrice = data.getTotalPrice();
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
                dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg = dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg + dataRegionName;
        }
        // Same mask as the computing block, so views are written exactly when their values were
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            // Loads the logo path into ivPic, passing 120 and 87 as the size arguments.
            com.fentalin.shanshang.utils.ImageLoader.loadImageWH(this.ivPic, dataIconPath, 120, 87);
            // VISIBLE for a video listing and GONE otherwise, so a row with no data hides the
            // icon.
            this.mboundView2.setVisibility(dataIsVideoViewVISIBLEViewGONE);
            // The introduction is roomCount2 + houseArea + house_pf + house_fg + regionName. E.g.
            // "3", "90" and region "R" give "390", then the two resource strings, then "R". Java
            // concatenation writes a null piece as the text null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, dataRoomCount2HouseAreaJavaLangStringTvIntroductionGetResourcesGetStringRStringHousePfTvIntroductionGetResourcesGetStringRStringHouseFg);
            // tvMap shows the address alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMap, dataAddressRegionNameJavaLangString);
            // The price is totalPrice followed by the house_price_company resource text, e.g.
            // "120" then that string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataTotalPriceJavaLangStringTvPriceGetResourcesGetStringRStringHousePriceCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
            // tvType shows the publish date.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataPublicDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh; it looks up data and presenter when
            // clicked, so later setters need not reattach it.
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.fentalin.shanshang.model.House data = mData;
        // itemPresenter
        com.fentalin.shanshang.ui.activity.sell.SellMainActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // The fields are read at click time. onItemClick receives the House id only when both
        // presenter and data are set; otherwise the click does nothing. The source id 1 given to
        // mCallback7 is not checked.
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
