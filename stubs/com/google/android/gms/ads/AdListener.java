/*
 * Stand-in for Google Mobile Ads' AdListener (an ad service, not served here). No ad loads, so
 * no callback is ever made.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
