/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not served here): an empty request
 * that the ad stand-ins take and never send.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
