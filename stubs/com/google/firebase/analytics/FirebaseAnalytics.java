// Stand-in for Firebase Analytics: it reports to Google's servers, which are not reached here.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        // Returns a fresh object on each call, unlike Firebase's shared instance.
        return new FirebaseAnalytics();
    }
}
