/*
 * Wires a ContractDetailsActivity to its layout. The constructor looks up six views in the given
 * source view by resource id and stores each in a field of the target. unbind clears those fields
 * and the target reference so the views can be released. The constructor must run before the
 * target uses those fields, and unbind may be called only once.
 */
package com.fentalin.shanshang.ui.activity.new_house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.widget.NewsContentWebView;

public class ContractDetailsActivity_ViewBinding<T extends ContractDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ContractDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the stated
        // class; the quoted text names the field in that error.
        target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'webView'", NewsContentWebView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_created_at = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.v_loading = null;
        target.webView = null;
        target.mTopBar = null;
        target.tv_title = null;
        target.tv_created_at = null;
        target.tv_source = null;

        this.target = null;
    }
}
