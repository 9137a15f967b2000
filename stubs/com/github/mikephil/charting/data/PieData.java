/*
 * Part of the stand-in for MPAndroidChart 2.x (not served here): a small working replacement
 * written from this app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

/** A pie's data set with the x labels of its slices, in the same order, and how values show. */
public class PieData {

    private final List<String> xVals;
    private final PieDataSet dataSet;
    /**
     * The default here is the percent formatter, so values get " %" before any formatter is set,
     * whereas the library's default formatter adds no percent sign.
     */
    private PercentFormatter formatter = new PercentFormatter();
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        this.formatter = formatter;
    }

    /** In sp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public PercentFormatter getValueFormatter() {
        return formatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}
