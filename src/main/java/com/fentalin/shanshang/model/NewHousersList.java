package com.fentalin.shanshang.model;

/**
 * One page of new-house projects; total counts all of them.
 */
public class NewHousersList extends Page<NewHousesModel> {

    private int total;

    public int getTotal() {
        return total;
    }
}
