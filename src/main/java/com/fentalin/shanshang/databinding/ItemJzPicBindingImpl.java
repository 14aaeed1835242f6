/*
 * Shows the image at a CommonFile's reqPath and reports row clicks to the details presenter.
 * Setters set dirty bits under the object lock and request a rebind. executeBindings takes and
 * clears the bits, reloads the image when the record changed or everything was invalidated, and
 * attaches the single click listener only on full invalidation. The click handler reads the
 * presenter and record at the moment of the click.
 */
package com.fentalin.shanshang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.generated.callback.OnClickListener;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.ui.activity.homemaking.HsDetailsActivity;
import com.fentalin.shanshang.utils.ImageLoader;

public class ItemJzPicBindingImpl extends ItemJzPicBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The bits are 0x1 for the record, 0x2 for the presenter and 0x4 for a full invalidation. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemJzPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root ConstraintLayout and index 1 is ivPic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemJzPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.ivPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((CommonFile) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((HsDetailsActivity.RecyclerBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CommonFile Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable HsDetailsActivity.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2, so a new presenter does not redraw anything.
            // It is used on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter called during the pass triggers a
        // new rebind rather than being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentalin.shanshang.model.CommonFile data = mData;
        java.lang.String dataReqPath = null;
        com.fentalin.shanshang.ui.activity.homemaking.HsDetailsActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;

        // With a null record, dataReqPath stays null and that null is still handed to ImageLoader.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.reqPath
                    dataReqPath = data.getReqPath();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once, on full invalidation, because the callback object never changes.
            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageLoader.loadImageWH(this.ivPic, dataReqPath, 180, 113);
        }
    }
    // callback impls
    @Nullable
    private final View.OnClickListener mCallback12;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter
        com.fentalin.shanshang.ui.activity.homemaking.HsDetailsActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.fentalin.shanshang.model.CommonFile data = mData;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;



        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        dataJavaLangObjectNull = (data) != (null);
        // No call is made unless both presenter and record are set, for example when a click
        // arrives before setData.
        if (itemPresenterJavaLangObjectNull) {
            if (dataJavaLangObjectNull) {

                itemPresenter.onItemClick(data.getId());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every field change is reported as unhandled.
        return false;
    }
}
