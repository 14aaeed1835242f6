/*
 * Binds SoSoActivity's search field and attaches debounced click listeners for the back icon and
 * the search action. Both clicked views are kept so unbind can remove their listeners. unbind
 * nulls the field, detaches both listeners and clears target; calling it twice throws
 * IllegalStateException.
 */
package com.fentalin.shanshang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.shanshang.R;

public class SoSoActivity_ViewBinding<T extends SoSoActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon view, kept only so unbind can clear its listener.
   */
  private View view2131296493;

  /**
   * The search action view, kept for the same reason.
   */
  private View view2131296904;

  @UiThread
  public SoSoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the view is absent or of another
    // type.
    target.et_soso = Utils.findRequiredViewAsType(source, R.id.et_soso, "field 'et_soso'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ss, "method 'tv_ss'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_ss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_soso = null;

    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;

    this.target = null;
  }
}
