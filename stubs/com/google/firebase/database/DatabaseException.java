// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
