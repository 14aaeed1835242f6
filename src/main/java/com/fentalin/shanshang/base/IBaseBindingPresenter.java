package com.fentalin.shanshang.base;

/**
 * Click handler bound to list rows as the itemPresenter variable.
 */
public interface IBaseBindingPresenter {

    default void onItemClick(int id) {
    }
}
