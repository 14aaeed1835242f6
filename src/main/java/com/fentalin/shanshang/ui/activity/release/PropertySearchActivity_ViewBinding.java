/*
 * Binds PropertySearchActivity's views. rv_all, et_soso and cl_add are looked up and cast into the
 * activity, and cl_add and tv_close get debouncing listeners that call onAdd and onClose. unbind()
 * clears those fields, removes both listeners and then clears the target, so any later call
 * throws.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.shanshang.R;

public class PropertySearchActivity_ViewBinding<T extends PropertySearchActivity> implements Unbinder {
  protected T target;

  private View clAddView;

  private View tvCloseView;

  @UiThread
  public PropertySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.et_soso = Utils.findRequiredViewAsType(source, R.id.et_soso, "field 'et_soso'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_add, "field 'cl_add' and method 'onAdd'");
    target.cl_add = Utils.castView(view, R.id.cl_add, "field 'cl_add'", ConstraintLayout.class);
    clAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    // The description names only a method because tv_close has no field on the activity, so only
    // its View is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClose'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rv_all = null;
    target.et_soso = null;
    target.cl_add = null;

    clAddView.setOnClickListener(null);
    clAddView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
