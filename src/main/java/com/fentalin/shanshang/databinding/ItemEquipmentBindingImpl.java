/*
 * Binds item_equipment: loads an Equipment's request path into ivPic through
 * ImageLoader.loadImageWH and shows its name in a TextView the base class does not expose. setData
 * marks bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings swaps
 * out the bits under the lock and rebinds both views when either bit is set. No listeners or
 * observable fields are involved.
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
import com.fentalin.shanshang.model.Equipment;
import com.fentalin.shanshang.utils.ImageLoader;

public class ItemEquipmentBindingImpl extends ItemEquipmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Every bit is set at first, but the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemEquipmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root at index 0, ivPic at 1 and the name TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEquipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.ivPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The name view is not a base-class field, so it is kept privately here.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
        if (BR.data == variableId) {
            setData((Equipment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable Equipment Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setData racing with this pass sets a fresh bit and
            // triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        Equipment data = mData;
        String dataName = null;
        String dataReqPath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves both name and path null, and those nulls are still passed to
                // the image loader and the text view.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.reqPath
                    dataReqPath = data.getReqPath();
                }
        }
        // Mask 0x3 covers a data change or a full invalidation; both views update together, with
        // fixed 27 and 27 as the loader's last two arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.loadImageWH(this.ivPic, dataReqPath, 27, 27);
            TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
