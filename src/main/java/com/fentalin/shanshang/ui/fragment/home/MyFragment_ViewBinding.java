/*
 * Connects a MyFragment to its layout. The avatar and the sign-in label are stored in the
 * fragment's fields and both call signIn on click. The release, setting and about entries get
 * debouncing listeners that call their matching method. Each clickable view is also held here so
 * unbind can clear the fragment's fields, detach every listener and drop its own references; a
 * second unbind throws.
 */
package com.fentalin.shanshang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fentalin.shanshang.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
    protected T target;
    private View view2131296532;
    private View view2131296901;
    private View view2131296864;
    private View view2131296896;
    private View view2131296807;

    /**
     * Runs on the main thread against the inflated root. A missing id, or a field view that is not
     * the expected class, makes Butterknife's Utils throw IllegalStateException naming the quoted
     * field or method.
     */
    @UiThread
    public MyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A scratch variable, reused for the two views that serve both as fields and as click
        // sources.
        View view;
        // Looked up once and used twice: as the iv_userPic field and as the signIn click source.
        view = Utils.findRequiredView(source, R.id.iv_userPic, "field 'iv_userPic' and method 'signIn'");
        // castView checks the class only for the field; the click binding below needs no cast.
        target.iv_userPic = Utils.castView(view, R.id.iv_userPic, "field 'iv_userPic'", QMUIRadiusImageView.class);
        view2131296532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });

        // The avatar and this label both call signIn, so a tap on either behaves the same.
        view = Utils.findRequiredView(source, R.id.tv_sing_in, "field 'tv_sing_in' and method 'signIn'");
        target.tv_sing_in = Utils.castView(view, R.id.tv_sing_in, "field 'tv_sing_in'", TextView.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });

        // The remaining three views are not fragment fields, so only their existence is checked.
        view2131296864 = Utils.findRequiredView(source, R.id.tv_my_release, "method 'onMyRelease'");
        view2131296864.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyRelease();
            }
        });

        view2131296896 = Utils.findRequiredView(source, R.id.tv_setting, "method 'onSetting'");
        view2131296896.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting();
            }
        });

        view2131296807 = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onAbout'");
        view2131296807.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAbout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this check stops a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.iv_userPic = null;
        target.tv_sing_in = null;

        // The listeners capture the fragment and are removed, so a view that outlives the binding
        // cannot call signIn or the other handlers.
        view2131296532.setOnClickListener(null);
        view2131296532 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131296864.setOnClickListener(null);
        view2131296864 = null;
        view2131296896.setOnClickListener(null);
        view2131296896 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
        this.target = null;
    }
}
