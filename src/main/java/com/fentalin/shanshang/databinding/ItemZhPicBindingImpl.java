/*
 * Binds one picture tile on a details screen: the bound CommonFile's reqPath is loaded into ivPic,
 * and a tap on the root passes the record's id to a ZhDetailsActivity.RecyclerBindPresenter.
 * Setters raise bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, reloads the image when data changed or a full invalidation is pending, and attaches the
 * single listener only on full invalidation. The presenter is read at tap time, not during
 * binding.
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
import com.fentalin.shanshang.ui.activity.homemaking.ZhDetailsActivity;
import com.fentalin.shanshang.utils.ImageLoader;

public class ItemZhPicBindingImpl extends ItemZhPicBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 data, 0x2 itemPresenter, 0x4 listeners
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemZhPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: index 0 is the root ConstraintLayout, index 1 the picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemZhPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.ivPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the 0x4 bit, which both checks in executeBindings cover, so the first pass loads
        // the image and attaches the listener.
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
            // Any set bit counts as pending until executeBindings clears it, including 0x2, which
            // updates nothing.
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
            setItemPresenter((ZhDetailsActivity.RecyclerBindPresenter) variable);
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
            // 0x1 marks the image binding dirty; the view itself is updated later, in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable ZhDetailsActivity.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // A presenter change alone gives 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0, so no view is
            // touched and the next tap uses the new presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataReqPath = null;
        CommonFile Data = mData;
        ZhDetailsActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;

        if ((dirtyFlags & 0x5L) != 0) {

                // When data is null the loader is still called, with a null path.
                if (Data != null) {
                    // read data.reqPath
                    dataReqPath = Data.getReqPath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            ImageLoader.loadImageWH(this.ivPic, dataReqPath, 180, 113);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;
        // itemPresenter
        ZhDetailsActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // data
        CommonFile data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        // inlined mItemPresenterOnItemClickDataId()
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        // With a single listener there is no switch on sourceId; the tap is dropped unless both
        // presenter and data are set, and the objects checked are the locals copied above.
        if (itemPresenterJavaLangObjectNull) {

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                itemPresenter.onItemClick(data.getId());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so there is nothing to react to.
        return false;
    }
}
