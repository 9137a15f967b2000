/*
 * Part of the stand-in for MPAndroidChart 2.x (not served here): a small working replacement
 * written from this app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
