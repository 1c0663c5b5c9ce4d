/*
 * Stand-in for the Firebase Realtime Database SDK (com.google.firebase.database), which no
 * registry serves. Whatever address the code gives, the database is the JSON tree in the file that
 * the system property firebase.database.file names (stubs/firebase-database.json by default).
 */
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    private final File file;

    private FirebaseDatabase(File file) {
        this.file = file;
    }

    public static FirebaseDatabase getInstance(String url) {
        return new FirebaseDatabase(new File(System.getProperty(FILE_PROPERTY, "stubs/firebase-database.json")));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(file, "");
    }
}
