/*
 * Binds one list row: a LifeServer record fills a title, an area line, an introduction line and a
 * picture, and taps on the row root or on ivPhoto are passed to a
 * ZhListActivity.RecyclerBindPresenter. Setters store the value, raise a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits and pushes only the affected values
 * into the views. The presenter is never pushed into a view; _internalCallbackOnClick reads it,
 * together with the current data, at the moment of the tap.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.generated.callback.OnClickListener;
import com.fentalin.shanshang.model.LifeServer;
import com.fentalin.shanshang.ui.activity.homemaking.ZhListActivity;
import com.fentalin.shanshang.utils.ImageLoader;

public class ItemZhBindingImpl extends ItemZhBinding implements OnClickListener.Listener {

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
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * mCallback13 goes on the row root and mCallback14 on ivPhoto; both are created once in the
     * constructor and attached only when the 0x4 bit is processed.
     */
    @Nullable
    private final View.OnClickListener mCallback14;

    public ItemZhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 6 tagged views into an array indexed 0 to 5, which the
        // private constructor casts by position; index 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemZhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields the binding watches, which is why onFieldChange
        // never has anything to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (QMUIRadiusImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Tags are cleared once the views have been located through them by mapBindings.
        this.ivPhoto.setTag(null);
        this.ivPic.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        // invalidateAll sets the 0x4 bit, and both masks in executeBindings include that bit, so
        // the first pass attaches listeners and also fills text and image even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x4; nothing
                // is lost because both checks in executeBindings test 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings resets the flags, including 0x2,
            // which updates no view.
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
            setData((LifeServer) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((ZhListActivity.RecyclerBindPresenter) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LifeServer Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1 marks the data bindings dirty, and requestRebind schedules executeBindings
            // rather than updating the views here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable ZhListActivity.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // 0x2 is outside both masks in executeBindings: flags of 0x2 give 0x2 & 0x5 = 0 and
            // 0x2 & 0x4 = 0, so a presenter change alone touches no view and takes effect at the
            // next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // raises bits for a later pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAge = null;
        java.lang.String dataLogoPath = null;
        java.lang.String dataAreaName = null;
        LifeServer Data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataStature = null;
        java.lang.String mboundView3Text = null;
        java.lang.String tvIntroductionText = null;
        ZhListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;

        if ((dirtyFlags & 0x5L) != 0) {

                // With data null every getter is skipped and the strings stay null; Java string
                // concatenation then appends the text null to both built lines, and tvTitle
                // receives null.
                if (Data != null) {
                    // read data.title
                    dataTitle = Data.getTitle();
                    // read data.age
                    dataAge = Data.getAge();
                    // read data.logoPath
                    dataLogoPath = Data.getLogoPath();
                    // read data.stature
                    dataStature = Data.getStature();
                    // read data.areaName
                    dataAreaName = Data.getAreaName();
                }

                // @string/zh_area + data.areaName
                mboundView3Text = mboundView3.getResources().getString(R.string.zh_area) + dataAreaName;
                // @string/zh_age + data.age + @string/zh_sg + data.stature
                tvIntroductionText = tvIntroduction.getResources().getString(R.string.zh_age) + dataAge
                        + tvIntroduction.getResources().getString(R.string.zh_sg) + dataStature;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a full invalidation, not on data changes, because the
            // callback objects never change.
            this.ivPhoto.setOnClickListener(mCallback14);
            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageLoader.loadImageWH(this.ivPic, dataLogoPath, 107, 87);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
            TextViewBindingAdapter.setText(this.tvIntroduction, tvIntroductionText);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter
        ZhListActivity.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        LifeServer data = mData;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;

        // sourceId is the id given to each OnClickListener in the constructor: 1 for the row root,
        // 2 for ivPhoto.
        switch(sourceId) {
        // inlined mItemPresenterOnItemPhoneClickDataPhone()
        case 2: {

            // A tap does nothing unless both the presenter and the data are set; the locals copied
            // above ensure the objects checked are the same ones called.
            itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
            if (itemPresenterJavaLangObjectNull) {

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    itemPresenter.onItemPhoneClick(data.getPhone());
                }
            }
            break;
        }
        // inlined mItemPresenterOnItemClickDataIdDataClassificationId()
        case 1: {

            itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
            if (itemPresenterJavaLangObjectNull) {

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {

                    itemPresenter.onItemClick(data.getId(), data.getClassificationId());
                }
            }
            break;
        }
        default:
            break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to report.
        return false;
    }
}
