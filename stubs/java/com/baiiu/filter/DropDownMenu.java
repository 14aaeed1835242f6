// Stand-in for the baiiu DropDownMenu (not served): a row of tabs from a MenuAdapter above the content given in XML; a tab opens its view over the content.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Children given in XML stay below the tab row as the content. Tapping a tab opens the view its
 * adapter gives, over the dimmed content; tapping the same tab again, the dimmed part, or
 * calling close() shuts it.
 */
public class DropDownMenu extends LinearLayout {
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int OPEN_TEXT_COLOR = 0xFFFF6600;

    private final LinearLayout tabRow;
    private final FrameLayout frame;
    private final View mask;
    private final FrameLayout panel;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        frame = new FrameLayout(context);
        mask = new View(context);
        mask.setBackgroundColor(0x88000000);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        panel = new FrameLayout(context);
        panel.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            content.add(getChildAt(i));
        }
        removeAllViews();
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View divider = new View(getContext());
        divider.setBackgroundColor(0xFFDDDDDD);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        for (View view : content) {
            frame.addView(view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        frame.addView(mask, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(panel, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per adapter entry, titled getMenuTitle, and asks for each tab's view. */
    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        tabRow.removeAllViews();
        panel.removeAllViews();
        tabs.clear();
        views.clear();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setTextColor(TEXT_COLOR);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);

            View view = adapter.getView(i, panel);
            FrameLayout.LayoutParams params = view.getLayoutParams() instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) view.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setVisibility(GONE);
            panel.addView(view, params);
            views.add(view);
        }
    }

    /** Shuts the open tab's view, if any. */
    public void close() {
        if (openPosition >= 0) {
            views.get(openPosition).setVisibility(GONE);
            tabs.get(openPosition).setTextColor(TEXT_COLOR);
        }
        openPosition = -1;
        mask.setVisibility(GONE);
        panel.setVisibility(GONE);
    }

    /**
     * Shows the panel and the dimmed mask at once, with no animation, where the library's
     * DropDownMenu animates them in and out.
     */
    private void open(int position) {
        close();
        openPosition = position;
        views.get(position).setVisibility(VISIBLE);
        tabs.get(position).setTextColor(OPEN_TEXT_COLOR);
        mask.setVisibility(VISIBLE);
        panel.setVisibility(VISIBLE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
