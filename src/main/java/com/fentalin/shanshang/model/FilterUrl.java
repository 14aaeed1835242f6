package com.fentalin.shanshang.model;

/**
 * The last choice made in a drop-down filter menu, written by the menu adapters and read by the
 * list screen in onFilterDone. One instance serves every screen, so each choice overwrites the
 * previous one.
 */
public class FilterUrl {

    private static final FilterUrl INSTANCE = new FilterUrl();

    /**
     * Index of the menu column the choice was made in.
     */
    public int position;
    /**
     * Label chosen in a single-list column.
     */
    public String positionTitle;
    /**
     * Labels chosen in the grids of the combined column, top to bottom.
     */
    public String doubleGridTop;
    public String doubleGridBottom;
    public String doubleGridBottom2;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        return INSTANCE;
    }
}
