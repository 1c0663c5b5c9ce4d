/*
 * Stand-in for the ad service's SDK (com.google.android.gms.ads), an ad service that is not
 * rebuilt here: a request carries nothing, and no ad is ever filled.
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
