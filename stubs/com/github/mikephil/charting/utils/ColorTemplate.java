/*
 * Part of the stand-in for MPAndroidChart 2.x (not served here): a small working replacement
 * written from this app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready colour sets; white value text stays readable on each. */
public class ColorTemplate {

    /**
     * These five colours differ from the library's COLORFUL_COLORS set.
     */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(46, 125, 50), Color.rgb(198, 40, 40), Color.rgb(239, 108, 0),
            Color.rgb(21, 101, 192), Color.rgb(106, 27, 154)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
