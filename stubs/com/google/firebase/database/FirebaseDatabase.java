// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.Node;
import java.util.ArrayList;
import java.util.List;

/** One in-process tree of values, shared by every reference, as the server is shared by the devices. */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private Node root = EmptyNode.Empty();
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Path.getEmptyPath());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, new Path(path));
    }

    synchronized void write(Path path, Node node) {
        Node old = root;
        root = root.updateChild(path, node);
        for (Registration r : registrations) {
            if (!old.getChild(r.ref.path).equals(root.getChild(r.ref.path))) deliver(r, false);
        }
    }

    synchronized void listen(DatabaseReference ref, ValueEventListener listener, boolean once) {
        Registration r = new Registration(ref, listener);
        if (!once) registrations.add(r);
        deliver(r, once);
    }

    synchronized void remove(ValueEventListener listener) {
        // Every registration of this listener is dropped, whatever path it was added at; the
        // Firebase client removes a listener only from the query it is removed through.
        registrations.removeIf(r -> r.listener == listener);
    }

    private synchronized boolean isRegistered(Registration r) {
        return registrations.contains(r);
    }

    // The snapshot is taken now; a listener removed before the main looper runs is not called.
    private void deliver(Registration r, boolean once) {
        DataSnapshot snapshot = new DataSnapshot(r.ref, root.getChild(r.ref.path));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (once || isRegistered(r)) r.listener.onDataChange(snapshot);
        });
    }
}
