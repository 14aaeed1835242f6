/*
 * Wires UserInfoActivity's views and clicks: the constructor looks up four views by id into the
 * activity's fields and gives the name, sex and avatar views click listeners that call the
 * matching activity methods. Those three views are kept so unbind can detach their listeners and
 * clear the activity's fields.
 */
package com.fentalin.shanshang.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  private View nameClickView;

  private View sexClickView;

  private View picClickView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout, and the quoted text names
    // the field in the error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'showFirstNameDialog'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    nameClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFirstNameDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex2, "field 'tv_sex2' and method 'showMenuDialog'");
    target.tv_sex2 = Utils.castView(view, R.id.tv_sex2, "field 'tv_sex2'", TextView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userPic, "field 'iv_userPic' and method 'onChooseAvatar'");
    target.iv_userPic = Utils.castView(view, R.id.iv_userPic, "field 'iv_userPic'", QMUIRadiusImageView.class);
    picClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of this method, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.tv_name = null;
    target.tv_sex2 = null;
    target.iv_userPic = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    picClickView.setOnClickListener(null);
    picClickView = null;

    this.target = null;
  }
}
