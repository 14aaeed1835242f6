// Stand-in for the baiiu DropDownMenu (not served): what a menu adapter reports when a choice is made.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    /** position is the tab the choice was made in; the two strings are the adapter's to fill. */
    void onFilterDone(int position, String positionTitle, String urlValue);
}
