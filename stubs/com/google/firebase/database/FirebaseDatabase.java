// Stand-in for Firebase Realtime Database (not served here; it lives on Google's servers).
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        // Returns a fresh object on each call, unlike Firebase's shared instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
