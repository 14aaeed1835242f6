/*
 * Binds one news list row: it receives a NewsModel and a NewsFragment presenter and writes the
 * picture, title and read-count text into the row. Setters mark dirty bits under a lock and
 * request a rebind. executeBindings takes and clears those bits, reads the model once and updates
 * the views. The root click listener is attached on a full invalidation only, and it reads the
 * presenter and model when the click happens.
 */
package com.fentalin.shanshang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fentalin.shanshang.BR;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.generated.callback.OnClickListener;

public class ItemNewsBindingImpl extends ItemNewsBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_time is looked up by id into slot 4, unlike the views found through the layout, and
        // its tag is left untouched below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    /**
     * Bit 0x1 is data, 0x2 is the presenter and 0x4 is "rebind everything"; the constructor's
     * invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemNewsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 the picture, 2 the title, 3 hits and 4 time, as cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // tvTime is not in this list; executeBindings never binds it.
        this.ivPic.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHits.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.fentalin.shanshang.generated.callback.OnClickListener(this, 1);
        // Called last so the click callback already exists when the first pass attaches it.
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
            // Stays true from any setter call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this row does not declare; a value of the wrong type fails at the
        // cast.
        if (BR.data == variableId) {
            setData((com.fentalin.shanshang.model.NewsModel) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((com.fentalin.shanshang.ui.fragment.home.NewsFragment.RecyclerBindPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.fentalin.shanshang.model.NewsModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: flags of 0x4 after construction become 0x5 here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable com.fentalin.shanshang.ui.fragment.home.NewsFragment.RecyclerBindPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // A presenter change sets bit 0x2, which neither check in executeBindings tests, so no
            // view is rebound for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so setters that run during
            // this pass cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentalin.shanshang.model.NewsModel data = mData;
        com.fentalin.shanshang.ui.fragment.home.NewsFragment.RecyclerBindPresenter itemPresenter = mItemPresenter;
        java.lang.String dataTitle = null;
        int dataReadCount = 0;
        java.lang.String tvHitsAndroidStringNewsReadCount = null;
        java.lang.String tvHitsReadCountTvHitsAndroidStringNewsReadCount = null;
        java.lang.String dataReqPath = null;

        // Runs when data changed (0x1) or on a full invalidation (0x4): 0x5 & 0x5 is nonzero,
        // while 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data the locals keep their defaults, so the read count used below is
                // 0.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.readCount
                    dataReadCount = data.getReadCount();
                    // read data.reqPath
                    dataReqPath = data.getReqPath();
                }


                // read R.string.news_read_count
                tvHitsAndroidStringNewsReadCount = tvHits.getResources().getString(R.string.news_read_count);

                // read (String.valueOf(data.readCount)) + (tvHits.getResources().getString(R.string.news_read_count))
                tvHitsReadCountTvHitsAndroidStringNewsReadCount = (dataReadCount) + (tvHitsAndroidStringNewsReadCount);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a read count of 35 shows "35" followed by the news_read_count string. The
            // picture is loaded from reqPath with the fixed numbers 107 and 70.
            com.fentalin.shanshang.utils.ImageLoader.loadImageWH(this.ivPic, dataReqPath, 107, 70);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHits, tvHitsReadCountTvHitsAndroidStringNewsReadCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
        // Only a full invalidation re-attaches the click listener; data changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter
        com.fentalin.shanshang.ui.fragment.home.NewsFragment.RecyclerBindPresenter itemPresenter = mItemPresenter;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;
        // data
        com.fentalin.shanshang.model.NewsModel data = mData;



        // There is only one callback, so sourceId is ignored. The click calls onItemClick with the
        // model's id only when both the presenter and the data are set; otherwise it does nothing.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        dataJavaLangObjectNull = (data) != (null);
        if (itemPresenterJavaLangObjectNull && dataJavaLangObjectNull) {



            itemPresenter.onItemClick(data.getId());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

}
