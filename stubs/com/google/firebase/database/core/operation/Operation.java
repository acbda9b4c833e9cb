// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.core.operation;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;

/** A change to the tree at a path; type and source are the caller's own kinds. */
public abstract class Operation {
    protected final Object type;
    protected final Object source;
    protected final Path path;

    protected Operation(Object type, Object source, Path path) {
        this.type = type;
        this.source = source;
        this.path = path;
    }

    public Object getType() {
        return type;
    }

    public Object getSource() {
        return source;
    }

    public Path getPath() {
        return path;
    }

    /** This operation as seen from the child childKey, or null if it does not reach it. */
    public abstract Operation operationForChild(ChildKey childKey);
}
