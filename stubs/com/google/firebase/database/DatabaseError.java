// Stand-in for the Firebase Realtime Database: a cancelled read (no database file or no such node).
package com.google.firebase.database;

public class DatabaseError {
    DatabaseError() {
    }
}
