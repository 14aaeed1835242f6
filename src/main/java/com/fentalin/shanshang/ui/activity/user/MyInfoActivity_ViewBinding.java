/*
 * Assigns MyInfoActivity's four view fields from the given tree and, on unbind, sets them back to
 * null so the activity holds no views afterwards. No click handlers are bound, so unbind has only
 * fields to clear.
 */
package com.fentalin.shanshang.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

/**
 * Binds the top bar and the three about texts onto the activity's fields; each lookup throws if
 * its id is missing or the view has another type.
 */
public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tv_about_title = Utils.findRequiredViewAsType(source, R.id.tv_about_title, "field 'tv_about_title'", TextView.class);
    target.tv_about_content = Utils.findRequiredViewAsType(source, R.id.tv_about_content, "field 'tv_about_content'", TextView.class);
    target.tv_about_phone = Utils.findRequiredViewAsType(source, R.id.tv_about_phone, "field 'tv_about_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here before it touches the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.tv_about_title = null;
    target.tv_about_content = null;
    target.tv_about_phone = null;

    // Cleared last, which is what makes the check above fail on any later call.
    this.target = null;
  }
}
