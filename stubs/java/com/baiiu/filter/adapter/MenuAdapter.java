// Stand-in for the baiiu DropDownMenu (not served): supplies the tabs of a DropDownMenu and the view each tab opens.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    /** Number of tabs. */
    int getMenuCount();

    /** Title shown on the tab at position. */
    String getMenuTitle(int position);

    /** Space, in px, left free below the opened view, where a tap closes the menu. */
    int getBottomMargin(int position);

    /** The view the tab at position opens; parentContainer is the frame it is shown in. */
    View getView(int position, FrameLayout parentContainer);
}
