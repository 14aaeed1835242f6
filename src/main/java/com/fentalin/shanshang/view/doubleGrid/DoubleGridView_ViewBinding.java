/*
 * Connects a DoubleGridView's top grid, bottom grid and confirm button to views found under a
 * source view, and later disconnects them. The constructor fills each field by id and fails unless
 * the view exists with the expected type. unbind must run at most once per binding.
 */
package com.fentalin.shanshang.view.doubleGrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.shanshang.R;

public class DoubleGridView_ViewBinding<T extends DoubleGridView> implements Unbinder {
    protected T target;

    @UiThread
    public DoubleGridView_ViewBinding(T target, View source) {
        this.target = target;

        // The string names the field, so a missing or wrongly typed view is reported by field name
        // rather than only by id.
        target.mTopGrid = Utils.findRequiredViewAsType(source, R.id.grid_top, "field 'mTopGrid'", GridViewInScrollView.class);
        target.mBottomGrid = Utils.findRequiredViewAsType(source, R.id.grid_bottom, "field 'mBottomGrid'", GridViewInScrollView.class);
        target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind has cleared target, any further call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopGrid = null;
        target.mBottomGrid = null;
        target.bt_confirm = null;
        // Dropping the target as well lets the bound view be collected even if this binding object
        // is still held.
        this.target = null;
    }
}
