// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

/** An immutable tree of values; an empty node means no value. */
public interface Node extends Iterable<NamedNode> {
    Node getImmediateChild(ChildKey key);

    Node updateImmediateChild(ChildKey key, Node node);

    /** The plain Java value: String, Boolean, Long, Double, a Map for a node with children, or null. */
    Object getValue();

    boolean isEmpty();

    default Node getChild(Path path) {
        return path.isEmpty() ? this : getImmediateChild(path.getFront()).getChild(path.popFront());
    }

    default Node updateChild(Path path, Node node) {
        if (path.isEmpty()) return node;
        ChildKey front = path.getFront();
        return updateImmediateChild(front, getImmediateChild(front).updateChild(path.popFront(), node));
    }
}
