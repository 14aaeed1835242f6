/*
 * Binds the listing form's views into fields on the activity and routes their taps to its
 * handlers. Twenty-two views get both a field and a click listener. Ten of them (the select layout
 * plus nine option rows) share onClick, and the two salutation views share onSexClick; both
 * handlers receive the tapped view so the activity can tell the views apart. Five views are stored
 * with no listener. unbind clears the fields and detaches every listener, and it may run only
 * once.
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
 * A subclass of the activity can use this binding too; target is null only after unbind has run.
 */
public class SecondHandHouseActivity_ViewBinding<T extends SecondHandHouseActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds the same object as the matching field on target, kept here so unbind can
   * still reach it to remove the listener.
   */
  private View boundAreaView;

  private View boundTitleView;

  private View boundPriceView;

  private View boundAcreageView;

  private View boundUploadPicView;

  private View boundSelectDlgView;

  private View boundDecorationView;

  private View boundSeveralHomesView;

  private View boundOrientedView;

  private View boundFloorView;

  private View boundHeatingView;

  private View boundElevatorView;

  private View boundTypePropertyView;

  private View boundYearsView;

  private View boundFirstNameView;

  private View boundPhoneView;

  private View boundHouseTypeView;

  private View boundNameView;

  private View boundMrView;

  private View boundMsView;

  private View boundEquipmentIdsView;

  private View boundUploadVideoView;

  @UiThread
  public SecondHandHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The top bar is only stored; the lookup throws if the id is missing or the view is not a
    // QMUITopBar.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // The view is fetched once and then cast for the field; the description names both field and
    // method, so a missing id reports every binding that needs it.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'showMenuDialog'");
    // castView throws if the view found under tv_area is not a TextView, before any listener is
    // attached.
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    boundAreaView = view;
    // The debouncing listener drops a tap that lands before the previous debounced tap is
    // dispatched, so a double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showMenuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'showEditTextDialog'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    boundTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showEditTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'showPriceEditTextDialog'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    boundPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPriceEditTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acreage, "field 'tv_acreage' and method 'showAcreageEditTextDialog'");
    target.tv_acreage = Utils.castView(view, R.id.tv_acreage, "field 'tv_acreage'", TextView.class);
    boundAcreageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAcreageEditTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic' and method 'onAddPic'");
    target.iv_b_upload_pic = Utils.castView(view, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic'", ImageView.class);
    boundUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddPic();
      }
    });
    // The layout passes the tapped view to the same onClick used by the nine TextView rows below,
    // so onClick has to branch on the view, for example by its id.
    view = Utils.findRequiredView(source, R.id.ll_select_dlg, "field 'llSelectDlg' and method 'onClick'");
    target.llSelectDlg = Utils.castView(view, R.id.ll_select_dlg, "field 'llSelectDlg'", LinearLayout.class);
    boundSelectDlgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The tab layout is stored without a click listener.
    target.hsView = Utils.findRequiredViewAsType(source, R.id.hsv_view, "field 'hsView'", CustomTabLayout.class);
    // Tapping the decoration row calls onClick(tv_decoration); the same path applies to each row
    // down to tv_years and to tv_house_type.
    view = Utils.findRequiredView(source, R.id.tv_decoration, "field 'tv_decoration' and method 'onClick'");
    target.tv_decoration = Utils.castView(view, R.id.tv_decoration, "field 'tv_decoration'", TextView.class);
    boundDecorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_several_homes, "field 'tv_several_homes' and method 'onClick'");
    target.tv_several_homes = Utils.castView(view, R.id.tv_several_homes, "field 'tv_several_homes'", TextView.class);
    boundSeveralHomesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oriented, "field 'tv_oriented' and method 'onClick'");
    target.tv_oriented = Utils.castView(view, R.id.tv_oriented, "field 'tv_oriented'", TextView.class);
    boundOrientedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tv_floor' and method 'onClick'");
    target.tv_floor = Utils.castView(view, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    boundFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heating, "field 'tv_heating' and method 'onClick'");
    target.tv_heating = Utils.castView(view, R.id.tv_heating, "field 'tv_heating'", TextView.class);
    boundHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elevator, "field 'tv_elevator' and method 'onClick'");
    target.tv_elevator = Utils.castView(view, R.id.tv_elevator, "field 'tv_elevator'", TextView.class);
    boundElevatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_property, "field 'tv_type_property' and method 'onClick'");
    target.tv_type_property = Utils.castView(view, R.id.tv_type_property, "field 'tv_type_property'", TextView.class);
    boundTypePropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_years, "field 'tv_years' and method 'onClick'");
    target.tv_years = Utils.castView(view, R.id.tv_years, "field 'tv_years'", TextView.class);
    boundYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Name and phone rows open their own dialogs through no-argument handlers rather than the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name' and method 'showFirstNameDialog'");
    target.tv_first_name = Utils.castView(view, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    boundFirstNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showFirstNameDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'showPhoneDialog'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    boundPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPhoneDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tv_house_type' and method 'onClick'");
    target.tv_house_type = Utils.castView(view, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
    boundHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Unlike the other rows, this tap calls onPropertySearch instead of a dialog method.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onPropertySearch'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    boundNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPropertySearch();
      }
    });
    // tv_mr and tv_ms share onSexClick; tapping tv_ms calls onSexClick(tv_ms), so the handler
    // decides the choice from the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_mr, "field 'tv_mr' and method 'onSexClick'");
    target.tv_mr = Utils.castView(view, R.id.tv_mr, "field 'tv_mr'", TextView.class);
    boundMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSexClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ms, "field 'tv_ms' and method 'onSexClick'");
    target.tv_ms = Utils.castView(view, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    boundMsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSexClick(clicked);
      }
    });
    // The intro field and the NoScrollViewPager are only stored; each lookup throws if its view is
    // missing or of another type.
    target.et_introduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'et_introduction'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_equipmentIds, "field 'tv_equipmentIds' and method 'showEquipmentIdsDialog'");
    target.tv_equipmentIds = Utils.castView(view, R.id.tv_equipmentIds, "field 'tv_equipmentIds'", TextView.class);
    boundEquipmentIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showEquipmentIdsDialog();
      }
    });
    // tv_ok is bound as a field only; any click behaviour for it has to be attached by the
    // activity itself.
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    // The video icon is cast to ImageView like the picture icon and calls onVideo when tapped.
    view = Utils.findRequiredView(source, R.id.iv_b_upload_video, "field 'iv_b_upload_video' and method 'onVideo'");
    target.iv_b_upload_video = Utils.castView(view, R.id.iv_b_upload_video, "field 'iv_b_upload_video'", ImageView.class);
    boundUploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the null check and all the clearing below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // All 27 view fields on the activity are set to null, including the five that have no
    // listener.
    target.mTopBar = null;
    target.tv_area = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_acreage = null;
    target.iv_b_upload_pic = null;
    target.llSelectDlg = null;
    target.hsView = null;
    target.tv_decoration = null;
    target.tv_several_homes = null;
    target.tv_oriented = null;
    target.tv_floor = null;
    target.tv_heating = null;
    target.tv_elevator = null;
    target.tv_type_property = null;
    target.tv_years = null;
    target.tv_first_name = null;
    target.tv_phone = null;
    target.tv_house_type = null;
    target.tv_name = null;
    target.tv_mr = null;
    target.tv_ms = null;
    target.et_introduction = null;
    target.viewPager = null;
    target.tv_equipmentIds = null;
    target.tv_ok = null;
    target.iv_b_upload_video = null;

    // The target fields are already null at this point, so listeners are removed through the
    // private copies; clearing them releases the listeners that capture the activity.
    boundAreaView.setOnClickListener(null);
    boundAreaView = null;
    boundTitleView.setOnClickListener(null);
    boundTitleView = null;
    boundPriceView.setOnClickListener(null);
    boundPriceView = null;
    boundAcreageView.setOnClickListener(null);
    boundAcreageView = null;
    boundUploadPicView.setOnClickListener(null);
    boundUploadPicView = null;
    boundSelectDlgView.setOnClickListener(null);
    boundSelectDlgView = null;
    boundDecorationView.setOnClickListener(null);
    boundDecorationView = null;
    boundSeveralHomesView.setOnClickListener(null);
    boundSeveralHomesView = null;
    boundOrientedView.setOnClickListener(null);
    boundOrientedView = null;
    boundFloorView.setOnClickListener(null);
    boundFloorView = null;
    boundHeatingView.setOnClickListener(null);
    boundHeatingView = null;
    boundElevatorView.setOnClickListener(null);
    boundElevatorView = null;
    boundTypePropertyView.setOnClickListener(null);
    boundTypePropertyView = null;
    boundYearsView.setOnClickListener(null);
    boundYearsView = null;
    boundFirstNameView.setOnClickListener(null);
    boundFirstNameView = null;
    boundPhoneView.setOnClickListener(null);
    boundPhoneView = null;
    boundHouseTypeView.setOnClickListener(null);
    boundHouseTypeView = null;
    boundNameView.setOnClickListener(null);
    boundNameView = null;
    boundMrView.setOnClickListener(null);
    boundMrView = null;
    boundMsView.setOnClickListener(null);
    boundMsView = null;
    boundEquipmentIdsView.setOnClickListener(null);
    boundEquipmentIdsView = null;
    boundUploadVideoView.setOnClickListener(null);
    boundUploadVideoView = null;

    // Clearing target marks the binding as used, so any later unbind throws instead of running
    // twice.
    this.target = null;
  }
}
