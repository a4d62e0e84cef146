// Stand-in for Google Mobile Ads' ad request (not served here; an ad service is not rebuilt).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Builds an empty request, which the SDK's builder can fill with keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
