// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import java.util.TreeMap;

/** An immutable tree holding an optional value at each node. */
public final class ImmutableTree<T> {
    private static final ImmutableTree<Object> EMPTY = new ImmutableTree<>(null);
    private final T value;
    private final TreeMap<ChildKey, ImmutableTree<T>> children;

    public ImmutableTree(T value) {
        this(value, new TreeMap<>());
    }

    private ImmutableTree(T value, TreeMap<ChildKey, ImmutableTree<T>> children) {
        this.value = value;
        this.children = children;
    }

    @SuppressWarnings("unchecked")
    public static <T> ImmutableTree<T> emptyInstance() {
        return (ImmutableTree<T>) EMPTY;
    }

    public T getValue() {
        return value;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public ImmutableTree<T> getChild(ChildKey key) {
        ImmutableTree<T> child = children.get(key);
        return child == null ? emptyInstance() : child;
    }

    /** This tree with the subtree at path replaced. */
    public ImmutableTree<T> setTree(Path path, ImmutableTree<T> tree) {
        if (path.isEmpty()) return tree;
        ChildKey front = path.getFront();
        ImmutableTree<T> child = getChild(front).setTree(path.popFront(), tree);
        TreeMap<ChildKey, ImmutableTree<T>> map = new TreeMap<>(children);
        if (child.isEmpty()) map.remove(front);
        else map.put(front, child);
        return new ImmutableTree<>(value, map);
    }

    @Override
    public String toString() {
        return "ImmutableTree { value=" + value + ", children=" + children + " }";
    }
}
