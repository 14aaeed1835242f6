package com.fentalin.shanshang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;

/**
 * Document reader area: holds Tencent's TbsReaderView, which shows office and pdf files. The
 * served tbssdk refuses to build the reader (IllegalAccessError), so the area then stays empty.
 */
public class TBSFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private TbsReaderView readerView;

    public TBSFileView(Context context) {
        this(context, null);
    }

    public TBSFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            readerView = new TbsReaderView(context, this);
            addView(readerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } catch (IllegalAccessError e) {
            readerView = null;
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (readerView != null) {
            readerView.onStop();
        }
    }
}
