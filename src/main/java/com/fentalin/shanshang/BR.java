/*
 * Integer ids for the data binding variables _all, data and itemPresenter.
 */
package com.fentalin.shanshang;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int itemPresenter = 2;
}
