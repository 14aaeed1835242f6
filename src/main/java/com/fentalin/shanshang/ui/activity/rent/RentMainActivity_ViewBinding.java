/*
 * Connects RentMainActivity's annotated fields and click handlers to the views in the inflated
 * layout, and undoes that link on unbind. The constructor looks up each required view in source
 * and assigns the five view fields on the target. It also installs a DebouncingOnClickListener on
 * the search bar, back, add and ten type views, each calling the matching target method; the image
 * and text of each type pair call the same method. A reference to every clicked view is kept so
 * unbind can remove its listener later.
 */
package com.fentalin.shanshang.ui.activity.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentalin.shanshang.R;
import com.youth.banner.Banner;

/**
 * Holds the target until unbind, and a null target marks the bindings as already cleared.
 */
public class RentMainActivity_ViewBinding<T extends RentMainActivity> implements Unbinder {
  protected T target;

  /**
   * References to every view that got a click listener, kept only so unbind can detach those
   * listeners; there is one field per view, thirteen in all.
   */
  private View view2131296673;

  private View view2131296493;

  private View view2131296489;

  private View view2131296510;

  private View view2131296884;

  private View view2131296511;

  private View view2131296885;

  private View view2131296512;

  private View view2131296886;

  private View view2131296513;

  private View view2131296887;

  private View view2131296514;

  private View view2131296888;

  @UiThread
  public RentMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the layout lacks the view or the
    // view has another type, so a layout change shows up here at bind time.
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The search bar is both a field and a click target. It is found once as a plain View, cast
    // for the field, and that same view receives the listener; the description string names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.rb_searchBar, "field 'rb_searchBar' and method 'OnSearchBar'");
    target.rb_searchBar = Utils.castView(view, R.id.rb_searchBar, "field 'rb_searchBar'", QMUIRoundButton.class);
    view2131296673 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the handler, so a quick
    // double tap does not run it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_house, "method 'onRelease'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelease();
      }
    });
    // The image and the text of each rent type are bound separately but call the same handler, so
    // tapping either opens the same list.
    view = Utils.findRequiredView(source, R.id.iv_rent_type1, "method 'onType'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_type1, "method 'onType'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rent_type2, "method 'onType2'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_type2, "method 'onType2'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rent_type3, "method 'onType3'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_type3, "method 'onType3'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType3();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rent_type4, "method 'onType4'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType4();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_type4, "method 'onType4'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType4();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rent_type5, "method 'onType5'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType5();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_type5, "method 'onType5'");
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType5();
      }
    });
  }

  /**
   * Throws if called a second time, because target is set to null at the end. It clears the view
   * fields first, then removes each listener and drops the stored views, so neither the activity
   * nor its views stay referenced from here.
   */
  @Override
  @CallSuper
  public void unbind() {
    final T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_loading = null;
    target.refreshLayout = null;
    target.rv_all = null;
    target.banner = null;
    target.rb_searchBar = null;

    // Each listener captures target, so removing them keeps the views from holding the activity
    // after unbind.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;

    // Setting target to null is what makes a second unbind call fail at the check above.
    this.target = null;
  }
}
