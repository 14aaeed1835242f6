package com.fentalin.shanshang.model;

/**
 * One page of life-service entries.
 */
public class ServerFinds extends Page<LifeServer> {
}
