/*
 * Part of the stand-in for MPAndroidChart 2.x (not served here): a small working replacement
 * written from this app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.data;

/** One value of a data set, with the index of its x label. */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
