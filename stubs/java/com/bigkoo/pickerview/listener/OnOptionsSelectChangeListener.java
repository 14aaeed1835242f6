// Stand-in for Android-PickerView 4.x (not served): told each time the user changes an option picker's current choice.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    /** The current index in each column (0 for unused columns). */
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
