/*
 * Connects a MatrimonialActivity to the views of its layout and sends their clicks to its methods.
 * The constructor finds each view by id in source, casts it to the type of the matching field on
 * target and stores it there. For clickable views it also attaches a DebouncingOnClickListener
 * that forwards to a target method, and keeps that view in a private field. unbind undoes both
 * steps and may run only once per instance, because a second call throws. A missing view, or one
 * of another widget type, makes the constructor throw at that view, so no later views are bound.
 */
package com.fentalin.shanshang.ui.activity.hs_release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.fentalin.shanshang.widget.CustomTabLayout;
import com.fentalin.shanshang.widget.NoScrollViewPager;

public class MatrimonialActivity_ViewBinding<T extends MatrimonialActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared at the end of unbind, whose
   * null check depends on it being null only after an earlier unbind.
   */
  protected T target;

  /**
   * Each of these view fields keeps one view that gets a click listener below, seventeen in all,
   * so unbind can detach it. Views bound without a listener, such as et_introduction, are not kept
   * here.
   */
  private View view2131296491;

  private View view2131296811;

  private View view2131296816;

  private View view2131296867;

  private View view2131296874;

  private View view2131296810;

  private View view2131296935;

  private View view2131296937;

  private View view2131296936;

  private View view2131296859;

  private View view2131296860;

  private View view2131296833;

  private View view2131296890;

  private View view2131296905;

  private View view2131296908;

  private View view2131296565;

  private View view2131296869;

  /**
   * Must run on the UI thread. target's fields are assigned directly from this class, so they
   * cannot be private and must match the types cast below.
   */
  @UiThread
  public MatrimonialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic' and method 'onAddPic'");
    // castView checks that the view is an ImageView, so a different widget in the layout fails
    // here rather than at first use.
    target.iv_b_upload_pic = Utils.castView(view, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic'", ImageView.class);
    view2131296491 = view;
    // The listener captures the final target parameter, so this view holds a reference to the
    // activity until unbind removes the listener. The debouncing base class ignores a click that
    // follows too quickly after one it has just delivered, so a fast double tap calls onAddPic
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'showMenuDialog'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_civil_state, "field 'tv_civil_state' and method 'showClaseTypeDialog'");
    target.tv_civil_state = Utils.castView(view, R.id.tv_civil_state, "field 'tv_civil_state'", TextView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClaseTypeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'showFirstNameDialog'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFirstNameDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'showPhoneDialog'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoneDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'showEditTextDialog'");
    target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditTextDialog();
      }
    });
    // tv_you_age, tv_you_stature, tv_you_civil_state and llSelectDlg all forward to the same
    // onClick and pass the clicked view, so onClick must tell them apart by that view, for example
    // by its id.
    view = Utils.findRequiredView(source, R.id.tv_you_age, "field 'tv_you_age' and method 'onClick'");
    target.tv_you_age = Utils.castView(view, R.id.tv_you_age, "field 'tv_you_age'", TextView.class);
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_you_stature, "field 'tv_you_stature' and method 'onClick'");
    target.tv_you_stature = Utils.castView(view, R.id.tv_you_stature, "field 'tv_you_stature'", TextView.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_you_civil_state, "field 'tv_you_civil_state' and method 'onClick'");
    target.tv_you_civil_state = Utils.castView(view, R.id.tv_you_civil_state, "field 'tv_you_civil_state'", TextView.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_mr and tv_ms share onSexClick, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_mr, "field 'tv_mr' and method 'onSexClick'");
    target.tv_mr = Utils.castView(view, R.id.tv_mr, "field 'tv_mr'", TextView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ms, "field 'tv_ms' and method 'onSexClick'");
    target.tv_ms = Utils.castView(view, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick(p0);
      }
    });
    // Bound by type with no listener, so unbind only clears the field on target.
    target.et_introduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'et_introduction'", EditText.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tv_education' and method 'showEducationTypeDialog'");
    target.tv_education = Utils.castView(view, R.id.tv_education, "field 'tv_education'", TextView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEducationTypeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revenue, "field 'tv_revenue' and method 'showRevenueTypeDialog'");
    target.tv_revenue = Utils.castView(view, R.id.tv_revenue, "field 'tv_revenue'", TextView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRevenueTypeDialog();
      }
    });
    // tv_stature's clicks go to showAddressTextDialog. The handler is chosen here, not by matching
    // names.
    view = Utils.findRequiredView(source, R.id.tv_stature, "field 'tv_stature' and method 'showAddressTextDialog'");
    target.tv_stature = Utils.castView(view, R.id.tv_stature, "field 'tv_stature'", TextView.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddressTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'showTitleDialog'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTitleDialog();
      }
    });
    // viewPager and hsView are only assigned. They take no clicks here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.hsView = Utils.findRequiredViewAsType(source, R.id.hsv_view, "field 'hsView'", CustomTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_dlg, "field 'llSelectDlg' and method 'onClick'");
    target.llSelectDlg = Utils.castView(view, R.id.ll_select_dlg, "field 'llSelectDlg'", LinearLayout.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ok has no field on target and only its click is bound, to onAddok. unbind reaches it only
    // through the private view field.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onAddok'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddok();
      }
    });
  }

  /**
   * CallSuper means any subclass override must still call this, so the bindings are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, so the activity no longer references its views after
    // unbind.
    target.iv_b_upload_pic = null;
    target.tv_area = null;
    target.tv_civil_state = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_age = null;
    target.tv_you_age = null;
    target.tv_you_stature = null;
    target.tv_you_civil_state = null;
    target.tv_mr = null;
    target.tv_ms = null;
    target.et_introduction = null;
    target.mTopBar = null;
    target.tv_education = null;
    target.tv_revenue = null;
    target.tv_stature = null;
    target.tv_title = null;
    target.viewPager = null;
    target.hsView = null;
    target.llSelectDlg = null;

    // Removing each listener drops the view's reference back to target through the captured
    // parameter. The view field is cleared right after.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;

    // Marks the binding as cleared. The null check at the start reads this on any later call.
    this.target = null;
  }
}
