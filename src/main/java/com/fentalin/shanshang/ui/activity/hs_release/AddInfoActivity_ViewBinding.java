/*
 * Connects an AddInfoActivity's layout to its fields and click handlers. The constructor looks up
 * each required view in source and casts it into the matching target field. For eleven of those
 * views it also installs a debouncing listener that forwards the tap to a target method. Each
 * clicked view is also kept in a private field here, because unbind() nulls the target fields
 * first and still needs those references to detach the listeners. The constructor runs on the UI
 * thread once the layout is in source, and unbind() may run only once: a second call throws
 * IllegalStateException because target is then null.
 */
package com.fentalin.shanshang.ui.activity.hs_release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

public class AddInfoActivity_ViewBinding<T extends AddInfoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Views that hold listeners, kept apart from the target's fields so unbind() can still clear
   * each listener after those fields are nulled.
   */
  private View uploadPicClick;
  private View areaClick;
  private View titleClick;
  private View nameClick;
  private View phoneClick;
  private View mrClick;
  private View msClick;
  private View claseTypeClick;
  private View addressClick;
  private View dwNameClick;
  private View bnClick;

  @UiThread
  public AddInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source. A layout missing the view therefore fails here at bind time, rather than later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic' and method 'onAddPic'");
    target.iv_b_upload_pic = Utils.castView(view, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic'", ImageView.class);
    uploadPicClick = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs. A quick double tap therefore calls the target method once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'showMenuDialog'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    areaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'showEditTextDialog'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'showFirstNameDialog'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    nameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFirstNameDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'showPhoneDialog'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    phoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoneDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mr, "field 'tv_mr' and method 'onSexClick'");
    target.tv_mr = Utils.castView(view, R.id.tv_mr, "field 'tv_mr'", TextView.class);
    mrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tv_mr and tv_ms handlers both call the same onSexClick and pass the clicked view,
        // which is how the target can tell the two options apart.
        target.onSexClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ms, "field 'tv_ms' and method 'onSexClick'");
    target.tv_ms = Utils.castView(view, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    msClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick(p0);
      }
    });
    // From here on, et_introduction, mTopBar, group, the three ll_type layouts and tv_ok are bound
    // as fields only, with no listener. Any click on them has to be handled by the activity
    // itself.
    target.et_introduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'et_introduction'", EditText.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_clase_type, "field 'tv_clase_type' and method 'showClaseTypeDialog'");
    target.tv_clase_type = Utils.castView(view, R.id.tv_clase_type, "field 'tv_clase_type'", TextView.class);
    claseTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClaseTypeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'showAddressTextDialog'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddressTextDialog();
      }
    });
    target.ll_type7 = Utils.findRequiredViewAsType(source, R.id.ll_type7, "field 'll_type7'", LinearLayout.class);
    target.ll_type10 = Utils.findRequiredViewAsType(source, R.id.ll_type10, "field 'll_type10'", LinearLayout.class);
    target.ll_type11 = Utils.findRequiredViewAsType(source, R.id.ll_type11, "field 'll_type11'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dw_name, "field 'tv_dw_name' and method 'showdwEditTextDialog'");
    target.tv_dw_name = Utils.castView(view, R.id.tv_dw_name, "field 'tv_dw_name'", TextView.class);
    dwNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showdwEditTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bn, "field 'tv_bn' and method 'showBnMenuDialog'");
    target.tv_bn = Utils.castView(view, R.id.tv_bn, "field 'tv_bn'", TextView.class);
    bnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBnMenuDialog();
      }
    });
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran. Throwing here stops a second call from reaching
    // the listener views, which the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every target field drops the activity's references to these views, so the activity
    // must not read these fields after unbinding.
    target.iv_b_upload_pic = null;
    target.tv_area = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_mr = null;
    target.tv_ms = null;
    target.et_introduction = null;
    target.mTopBar = null;
    target.group = null;
    target.tv_clase_type = null;
    target.tv_address = null;
    target.ll_type7 = null;
    target.ll_type10 = null;
    target.ll_type11 = null;
    target.tv_dw_name = null;
    target.tv_bn = null;
    target.tv_ok = null;

    // Each anonymous listener captures target, so each one is removed before its view is dropped.
    // Otherwise a view that outlives the activity would keep the activity reachable.
    uploadPicClick.setOnClickListener(null);
    uploadPicClick = null;
    areaClick.setOnClickListener(null);
    areaClick = null;
    titleClick.setOnClickListener(null);
    titleClick = null;
    nameClick.setOnClickListener(null);
    nameClick = null;
    phoneClick.setOnClickListener(null);
    phoneClick = null;
    mrClick.setOnClickListener(null);
    mrClick = null;
    msClick.setOnClickListener(null);
    msClick = null;
    claseTypeClick.setOnClickListener(null);
    claseTypeClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
    dwNameClick.setOnClickListener(null);
    dwNameClick = null;
    bnClick.setOnClickListener(null);
    bnClick = null;

    // Clearing target last marks this binding as spent for the check at the top of unbind().
    this.target = null;
  }
}
