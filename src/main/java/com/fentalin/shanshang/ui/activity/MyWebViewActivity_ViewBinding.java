/*
 * Gives MyWebViewActivity its three views from the inflated layout by id. findRequiredViewAsType
 * throws if an id is missing or its view has another type. unbind sets the fields back to null.
 */
package com.fentalin.shanshang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.view.TBSFileView;

public class MyWebViewActivity_ViewBinding<T extends MyWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.pdfLoadView = Utils.findRequiredViewAsType(source, R.id.tvs_file, "field 'pdfLoadView'", TBSFileView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.pb = null;
    target.pdfLoadView = null;

    this.target = null;
  }
}
