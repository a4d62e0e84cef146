// Stand-in for Google Mobile Ads' SDK entry (not served here; an ad service is not rebuilt):
// initialising completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once on the caller's thread with an empty status, where the SDK
        // initialises asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
