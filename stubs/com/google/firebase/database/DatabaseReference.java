// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.NodeUtilities;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, Path path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        Path childPath = path;
        for (ChildKey key : new Path(pathString)) childPath = childPath.child(key);
        return new DatabaseReference(database, childPath);
    }

    /** Writes at once (null removes) and gives a completed task. */
    public Task<Void> setValue(Object value) {
        // Unlike the Firebase client, whose task completes only once the server accepts the write,
        // the task returned here is already complete.
        database.write(path, NodeUtilities.NodeFromJSON(value));
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public String getKey() {
        return path.isEmpty() ? null : path.getBack().asString();
    }

    public DatabaseReference getParent() {
        Path parent = path.getParent();
        return parent == null ? null : new DatabaseReference(database, parent);
    }
}
