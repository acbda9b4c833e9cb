// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.snapshot;

import java.util.TreeMap;

public final class EmptyNode extends ChildrenNode {
    private static final EmptyNode EMPTY = new EmptyNode();

    private EmptyNode() {
        super(new TreeMap<>());
    }

    public static EmptyNode Empty() {
        return EMPTY;
    }
}
