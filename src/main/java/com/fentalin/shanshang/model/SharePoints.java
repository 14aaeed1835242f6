/*
 * Holds two int counters, add_num and total_num, exposed through plain getters and setters; both
 * read as 0 until set.
 */
package com.fentalin.shanshang.model;

public class SharePoints {


    /**
     * add_num : 0
     * total_num : 0
     */

    private int add_num;
    private int total_num;

    public int getAdd_num() {
        return add_num;
    }

    public void setAdd_num(int add_num) {
        this.add_num = add_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }
}
