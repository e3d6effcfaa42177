// Stand-in for Firebase Realtime Database (not served by a registry here): the database is one JSON
// document in a file, named by the setting "firebase.database.file" (default stubs/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("firebase.database.file", "stubs/database.json"));
    }
}
