package com.fentalin.shanshang.model;

/**
 * One page of houses.
 */
public class Houses extends Page<House> {
}
