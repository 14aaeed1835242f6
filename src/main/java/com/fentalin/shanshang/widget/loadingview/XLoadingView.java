/*
 * A full-size overlay that covers a container and shows either a centred spinner or a centred
 * message, for the loading, empty and error states. Show and hide switch both the overlay and its
 * container, so the container is visible only while a state is shown. The empty and error texts
 * are static and shared by every instance. Use wrap to create the view, because show and hide need
 * the container that only wrap sets.
 */
package com.fentalin.shanshang.widget.loadingview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading, empty and error states shown over a screen's content, inside the screen's loading
 * container (v_loading).
 */
public class XLoadingView extends FrameLayout {

    /**
     * These stay null until init runs, either called directly or from the first constructor call.
     */
    private static String emptyText;
    private static String errorText;

    private final ProgressBar progressBar;
    private final TextView messageView;
    /**
     * Not final because wrap assigns it after the constructor has run.
     */
    private View container;

    /**
     * Sets the texts every loading view shows for the empty and error states.
     */
    public static void init() {
        emptyText = "暂无数据";
        errorText = "加载失败";
    }

    /**
     * Puts a loading view into container, hidden until show().
     */
    public static XLoadingView wrap(View container) {
        XLoadingView view = new XLoadingView(container.getContext());
        view.container = container;
        ((ViewGroup) container).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This also hides the container, so nothing of it shows until one of the show calls.
        view.hide();
        return view;
    }

    public XLoadingView(Context context) {
        super(context);
        // This fills the shared texts when no one has called init before the first view is built.
        if (emptyText == null) init();
        setBackgroundColor(Color.WHITE);
        // A clickable view consumes the touches it receives, so taps on the overlay do not reach
        // the content beneath it.
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setTextSize(15);
        messageView.setGravity(Gravity.CENTER);
        // The spinner and the message sit in the same centred spot, and the state methods keep
        // only one of them visible.
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        setVisibility(VISIBLE);
        container.setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        container.setVisibility(GONE);
    }

    public void showLoading() {
        show();
        progressBar.setVisibility(VISIBLE);
        messageView.setVisibility(GONE);
    }

    public void showEmpty() {
        showMessage(emptyText);
    }

    public void showError(String message) {
        // A null message falls back to the shared error text.
        showMessage(message == null ? errorText : message);
    }

    private void showMessage(String text) {
        show();
        progressBar.setVisibility(GONE);
        messageView.setText(text);
        messageView.setVisibility(VISIBLE);
    }
}
