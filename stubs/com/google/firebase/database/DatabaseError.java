/*
 * Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): the database could not be
 * read.
 */
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
