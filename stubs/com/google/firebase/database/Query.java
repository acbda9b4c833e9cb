// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database;

import com.google.firebase.database.core.Path;

public class Query {
    final FirebaseDatabase database;
    final Path path;

    Query(FirebaseDatabase database, Path path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(getRef(), listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(getRef(), listener, true);
    }

    /** Removes the listener wherever it was added. */
    public void removeEventListener(ValueEventListener listener) {
        database.remove(listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }
}
