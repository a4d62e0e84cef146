// Stand-in for a Firebase Realtime Database reference (not served here).
package com.google.firebase.database;

public class DatabaseReference {
}
