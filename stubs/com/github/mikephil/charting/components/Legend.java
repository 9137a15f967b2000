/*
 * Part of the stand-in for MPAndroidChart 2.x (not served here): a small working replacement
 * written from this app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.components;

/** The chart's legend settings; the stand-in chart draws labels on the slices instead. */
public class Legend {

    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    private LegendPosition position;
    private float xEntrySpace, yEntrySpace, yOffset;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
