// Stand-in for Cloud Firestore (not served here; it lives on Google's servers).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    public static FirebaseFirestore getInstance() {
        // Returns a fresh object on each call, unlike Firebase's shared instance.
        return new FirebaseFirestore();
    }
}
