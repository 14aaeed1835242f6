/*
 * Binds a ShopsActivity's layout to that activity's fields and routes the layout's clicks to the
 * activity's methods. The constructor looks up each view under the given source view by id and
 * assigns it to a field of the target. Clickable views are also kept in this object's own fields
 * and given a debouncing click listener that calls a method on the target. unbind later reverses
 * all of this: it nulls the target's fields, detaches every listener and drops the target.
 * Construction must come first, and unbind may run only once.
 */
package com.fentalin.shanshang.ui.activity.release;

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

/**
 * The type parameter lets an activity extending ShopsActivity be bound the same way, since every
 * field and handler is reached through the target.
 */
public class ShopsActivity_ViewBinding<T extends ShopsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  protected T target;

  /**
   * The numbered fields each hold one view that was given a click listener. They refer to the same
   * objects as the matching target fields, and exist so unbind can detach the listeners after the
   * target's fields are nulled.
   */
  private View view2131296565;

  private View view2131296897;

  private View view2131296840;

  private View view2131296842;

  private View view2131296826;

  private View view2131296491;

  private View view2131296839;

  private View view2131296874;

  private View view2131296867;

  private View view2131296859;

  private View view2131296860;

  private View view2131296811;

  private View view2131296908;

  private View view2131296877;

  private View view2131296808;

  private View view2131296878;

  private View view2131296492;

  /**
   * Lookups run in a fixed sequence, and any failure aborts construction. The target may then be
   * left with some fields set and others not, and no unbinder exists to clear them.
   */
  @UiThread
  public ShopsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same reference can go to the typed target field, the
    // numbered field and the listener.
    View view;
    // Throws if no view with this id exists under source or if it is not a QMUITopBar; the quoted
    // text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.hsView = Utils.findRequiredViewAsType(source, R.id.hsv_view, "field 'hsView'", CustomTabLayout.class);
    // Looked up as a plain View first, because the untyped reference is what gets stored for
    // unbind and given the listener; castView then checks the type separately for the target
    // field.
    view = Utils.findRequiredView(source, R.id.ll_select_dlg, "field 'llSelectDlg' and method 'onClick'");
    target.llSelectDlg = Utils.castView(view, R.id.ll_select_dlg, "field 'llSelectDlg'", LinearLayout.class);
    view2131296565 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before doClick runs. Five views
    // (llSelectDlg, tv_several_homes, tv_floor, tv_heating, tv_decoration) share target.onClick,
    // so that method has to tell them apart from the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_several_homes, "field 'tv_several_homes' and method 'onClick'");
    target.tv_several_homes = Utils.castView(view, R.id.tv_several_homes, "field 'tv_several_homes'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tv_floor' and method 'onClick'");
    target.tv_floor = Utils.castView(view, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heating, "field 'tv_heating' and method 'onClick'");
    target.tv_heating = Utils.castView(view, R.id.tv_heating, "field 'tv_heating'", TextView.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decoration, "field 'tv_decoration' and method 'onClick'");
    target.tv_decoration = Utils.castView(view, R.id.tv_decoration, "field 'tv_decoration'", TextView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The handler ignores clickedView and calls onAddPic with no arguments, so the target cannot
    // learn which view was pressed; the same holds for every no-argument handler below.
    view = Utils.findRequiredView(source, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic' and method 'onAddPic'");
    target.iv_b_upload_pic = Utils.castView(view, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic'", ImageView.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name' and method 'showFirstNameDialog'");
    target.tv_first_name = Utils.castView(view, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showFirstNameDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'showPhoneDialog'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPhoneDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'showNameEditTextDialog'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showNameEditTextDialog();
      }
    });
    // tv_mr and tv_ms both call onSexClick with the clicked view, so the target chooses between
    // the two from that argument.
    view = Utils.findRequiredView(source, R.id.tv_mr, "field 'tv_mr' and method 'onSexClick'");
    target.tv_mr = Utils.castView(view, R.id.tv_mr, "field 'tv_mr'", TextView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSexClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ms, "field 'tv_ms' and method 'onSexClick'");
    target.tv_ms = Utils.castView(view, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSexClick(clickedView);
      }
    });
    // Bound without a listener, so only a field reference is set and unbind has nothing to detach
    // for it.
    target.et_introduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'et_introduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'showMenuDialog'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showMenuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'showEditTextDialog'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showEditTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'showPriceEditTextDialog'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPriceEditTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acreage, "field 'tv_acreage' and method 'showAcreageEditTextDialog'");
    target.tv_acreage = Utils.castView(view, R.id.tv_acreage, "field 'tv_acreage'", TextView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAcreageEditTextDialog();
      }
    });
    // These views are only bound to fields and have no click handler here, so tv_ok taps, for
    // example, are not routed by this class.
    target.tv_zw_type3 = Utils.findRequiredViewAsType(source, R.id.tv_zw_type3, "field 'tv_zw_type3'", TextView.class);
    target.tv_zw_type5 = Utils.findRequiredViewAsType(source, R.id.tv_zw_type5, "field 'tv_zw_type5'", TextView.class);
    target.tv_zw_type6 = Utils.findRequiredViewAsType(source, R.id.tv_zw_type6, "field 'tv_zw_type6'", TextView.class);
    target.tv_zw_type8 = Utils.findRequiredViewAsType(source, R.id.tv_zw_type8, "field 'tv_zw_type8'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.v_fgx5 = Utils.findRequiredView(source, R.id.v_fgx5, "field 'v_fgx5'");
    target.tv_zw_type12 = Utils.findRequiredViewAsType(source, R.id.tv_zw_type12, "field 'tv_zw_type12'", TextView.class);
    target.tv_zw_type17 = Utils.findRequiredViewAsType(source, R.id.tv_zw_type17, "field 'tv_zw_type17'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price2, "field 'tv_price2' and method 'showPrice2EditTextDialog'");
    target.tv_price2 = Utils.castView(view, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPrice2EditTextDialog();
      }
    });
    target.v_fgx8 = Utils.findRequiredView(source, R.id.v_fgx8, "field 'v_fgx8'");
    view = Utils.findRequiredView(source, R.id.iv_b_upload_video, "field 'iv_b_upload_video' and method 'onVideo'");
    target.iv_b_upload_video = Utils.castView(view, R.id.iv_b_upload_video, "field 'iv_b_upload_video'", ImageView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVideo();
      }
    });
    // The last lookup, so a missing view_pager fails only after every earlier field has already
    // been assigned.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  /**
   * Subclasses overriding this must call the parent version, or the fields and listeners bound
   * here stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields first means the activity stops referring to the views even
    // though the listeners are only detached below.
    target.mTopBar = null;
    target.hsView = null;
    target.llSelectDlg = null;
    target.tv_several_homes = null;
    target.tv_floor = null;
    target.tv_heating = null;
    target.tv_decoration = null;
    target.iv_b_upload_pic = null;
    target.tv_first_name = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_mr = null;
    target.tv_ms = null;
    target.et_introduction = null;
    target.tv_area = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_acreage = null;
    target.tv_zw_type3 = null;
    target.tv_zw_type5 = null;
    target.tv_zw_type6 = null;
    target.tv_zw_type8 = null;
    target.tv_ok = null;
    target.v_fgx5 = null;
    target.tv_zw_type12 = null;
    target.tv_zw_type17 = null;
    target.tv_price2 = null;
    target.v_fgx8 = null;
    target.iv_b_upload_video = null;
    target.viewPager = null;

    // Each listener captures the target, so detaching it stops a view that outlives the activity
    // from keeping the activity reachable or calling into it after unbind.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;

    // Nulling last marks the bindings as cleared; before this point a repeated call would still
    // pass the check above.
    this.target = null;
  }
}
