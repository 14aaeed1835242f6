package com.fentalin.shanshang.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

/**
 * Binds the top bar onto the activity's field; the lookup throws if the id is missing or the
 * view has another type.
 */
public class MyReleaseActivity_ViewBinding<T extends MyReleaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyReleaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;

    this.target = null;
  }
}
