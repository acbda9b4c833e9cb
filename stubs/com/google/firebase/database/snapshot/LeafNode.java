// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.snapshot;

import java.util.Collections;
import java.util.Iterator;

/** A String, Boolean, Long or Double value. */
public final class LeafNode implements Node {
    private final Object value;

    LeafNode(Object value) {
        this.value = value;
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        return EmptyNode.Empty();
    }

    /**
     * As in Firebase, setting a child turns the leaf into a children node, but this stub keeps and
     * handles no priority.
     */
    @Override
    public Node updateImmediateChild(ChildKey key, Node node) {
        return node.isEmpty() ? this : EmptyNode.Empty().updateImmediateChild(key, node);
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LeafNode && value.equals(((LeafNode) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
