/*
 * Binds one House record to a list-item layout and routes a tap on the whole item to a presenter.
 * Setters store the House or presenter, mark a bit in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, builds the title, introduction and price
 * text and the video-icon visibility from the House, and pushes them into the views. The root
 * view's click listener is attached only on a full rebind. A tap calls the presenter with the
 * House id only when both a presenter and a House are set.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.generated.callback.OnClickListener;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.ui.activity.rent.RentListActivity;
import com.fentalin.shanshang.utils.ImageLoader;

/**
 * Takes its view fields from ItemMyReleaseBinding and serves as the Listener for its own
 * OnClickListener, so taps arrive in _internalCallbackOnClick.
 */
public class ItemMyReleaseBindingImpl extends ItemMyReleaseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means the House changed, 0x2 means the presenter changed and 0x4 means a full
     * rebind. The field starts at -1 (every bit set), and the constructor's invalidateAll narrows
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only tv_time is found by its id, and it gets slot 8 of the bindings array. Every other
        // bound view is found through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 8);
    }

    public ItemMyReleaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 to 8, and it must cover the highest slot
        // used, which is tv_time at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemMyReleaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts maps array slots to the superclass fields, so slot 1 is the
        // picture and slot 3 is the title. Slot 0 (root) and slot 2 (video icon) are kept in this
        // class instead.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[8],
                (TextView) bindings[3], (TextView) bindings[7]
        );
        // Clears the tags that mapBindings used to locate views, so the views hold no leftover
        // binding markers.
        this.ivPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvMap.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the first bind it schedules uses flag 0x4 to
        // attach that listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are changed under this lock because setters and executeBindings can run on
        // different threads.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((House) variable);
        } else if (BR.itemPresenter == variableId) {
            setItemPresenter((RentListActivity.RecyclerBindPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable House Data) {
        this.mData = Data;
        synchronized (this) {
            // Marks only the House as changed. executeBindings treats it like a full rebind
            // through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setItemPresenter(@Nullable RentListActivity.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized (this) {
            // Bit 0x2 is outside every mask that executeBindings checks, so changing the presenter
            // redraws nothing. The presenter is read only when a tap happens.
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
            // Copies the flags and clears them in one locked step, so a setter called during
            // binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        House data = mData;
        String dataTitle = null;
        String dataLogoPath = null;
        String dataRoomIntroduce = null;
        String dataPublicDate = null;
        String dataAddress = null;
        String dataDistrictName = null;
        boolean ifEmptyDataRoomIntroduce = false;
        boolean ifEmptyTitle = false;
        int ivVideoIconVisibility = 0;
        String singlePriceText = null;
        String introductionText = null;
        String roomIntroduceText = null;
        String titleText = null;

        // 0x5 covers a House change (0x1) or a full rebind (0x4). When data is null, every read
        // stays null or false, so the video icon becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            String dataRoomCount2 = null;
            String dataHouseArea = null;
            String dataSinglePrice = null;
            String dataRegionName = null;
            boolean dataIsVideo = false;

            if (data != null) {
                // read data.roomCount2
                dataRoomCount2 = data.getRoomCount2();
                // read data.houseArea
                dataHouseArea = data.getHouseArea();
                // read data.roomIntroduce
                dataRoomIntroduce = data.getRoomIntroduce();
                // read data.title
                dataTitle = data.getTitle();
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

            if (dataIsVideo) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }

            // read data.roomCount2 + data.houseArea
            String dataRoomCount2DataHouseArea = dataRoomCount2 + dataHouseArea;
            // read ObjectUtils.isEmpty(data.roomIntroduce)
            ifEmptyDataRoomIntroduce = ObjectUtils.isEmpty(dataRoomIntroduce);
            // read ObjectUtils.isEmpty(data.title)
            ifEmptyTitle = ObjectUtils.isEmpty(dataTitle);
            // read data.singlePrice + tv_price.getResources().getString(R.string.house_price_company2)
            singlePriceText = dataSinglePrice + tvPrice.getResources().getString(R.string.house_price_company2);
            // read data.isVideo ? View.VISIBLE : View.GONE
            ivVideoIconVisibility = dataIsVideo ? View.VISIBLE : View.GONE;

            // Adds local bits that pick a branch later: 0x8 when roomIntroduce has text and 0x10
            // when it is null or empty by ObjectUtils.isEmpty.
            if ((dirtyFlags & 0x5L) != 0) {
                if (ifEmptyDataRoomIntroduce) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Bit 0x40 marks an empty title, so districtName is read below only in that case.
                if (ifEmptyTitle) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read data.roomCount2 + data.houseArea + house_pf + house_fg + data.regionName
            introductionText = dataRoomCount2DataHouseArea + tvIntroduction.getResources().getString(R.string.house_pf);
            // The introduction joins roomCount2, houseArea, the house_pf string, the house_fg
            // string and regionName in that order. For example, "3" and "90" become "390" followed
            // by the two strings and the region.
            introductionText = introductionText + tvIntroduction.getResources().getString(R.string.house_fg);
            introductionText = introductionText + dataRegionName;
        }

        // read data.districtName, only needed when the title is empty
        if ((dirtyFlags & 0x40L) != 0 && data != null) {
            // Runs only when the title is empty, because districtName is used only as the title
            // fallback.
            dataDistrictName = data.getDistrictName();
        }
        // read tv_title.getResources().getString(R.string.house_fg) + data.roomIntroduce
        if ((dirtyFlags & 0x8L) != 0) {
            // Built only when roomIntroduce is non-empty (bit 0x8). Otherwise the zw_null string
            // is used in its place.
            roomIntroduceText = tvTitle.getResources().getString(R.string.house_fg) + dataRoomIntroduce;
        }
        // For example, title "A" with roomIntroduce "B" gives "A" + house_fg + "B". An empty title
        // with an empty introduction gives districtName + zw_null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (empty title ? data.districtName : data.title) + (empty introduction ? zw_null : house_fg + data.roomIntroduce)
            titleText = (!ifEmptyTitle ? dataTitle : dataDistrictName)
                    + (ifEmptyDataRoomIntroduce ? tvTitle.getResources().getString(R.string.zw_null) : roomIntroduceText);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the logo path into the picture with the fixed arguments 120 and 87 on every
            // House change or full rebind.
            ImageLoader.loadImageWH(this.ivPic, dataLogoPath, 120, 87);
            this.mboundView2.setVisibility(ivVideoIconVisibility);
            TextViewBindingAdapter.setText(this.tvIntroduction, introductionText);
            TextViewBindingAdapter.setText(this.tvMap, dataAddress);
            TextViewBindingAdapter.setText(this.tvPrice, singlePriceText);
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
            TextViewBindingAdapter.setText(this.tvType, dataPublicDate);
        }
        // Attaches the click listener only on a full rebind, because the listener object never
        // changes and reads its presenter and House at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RentListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // Copies both fields to locals first, so a setter running at the same time cannot turn
        // them null between the check and the call.
        House data = mData;

        // A tap with no presenter or no House does nothing. Otherwise the presenter receives only
        // the House id.
        if (itemPresenter != null && data != null) {
            itemPresenter.onItemClick(data.getId());
        }
    }
}
