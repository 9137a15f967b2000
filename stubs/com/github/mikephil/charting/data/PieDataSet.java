/*
 * Part of the stand-in for MPAndroidChart 2.x (not served here): a small working replacement
 * written from this app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices' values and the colours they take in turn. */
public class PieDataSet {

    private final List<Entry> entries;
    private final String label;
    /**
     * The colours stay null until setColors is called, whereas the library's data set starts with
     * one default colour.
     */
    private List<Integer> colors;
    private float sliceSpace, selectionShift;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }
}
