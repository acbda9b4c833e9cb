// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** A location in the tree: child keys from the root; empty segments of a '/' path are skipped. */
public final class Path implements Iterable<ChildKey> {
    private static final Path EMPTY = new Path(new ChildKey[0]);
    private final ChildKey[] keys;

    public Path(String path) {
        List<ChildKey> list = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) list.add(ChildKey.fromString(segment));
        }
        this.keys = list.toArray(new ChildKey[0]);
    }

    public Path(ChildKey... segments) {
        this.keys = segments.clone();
    }

    public static Path getEmptyPath() {
        return EMPTY;
    }

    public ChildKey getFront() {
        return keys.length == 0 ? null : keys[0];
    }

    public ChildKey getBack() {
        return keys.length == 0 ? null : keys[keys.length - 1];
    }

    public Path popFront() {
        return keys.length == 0 ? this : new Path(Arrays.copyOfRange(keys, 1, keys.length));
    }

    public Path getParent() {
        return keys.length == 0 ? null : new Path(Arrays.copyOf(keys, keys.length - 1));
    }

    public Path child(ChildKey key) {
        ChildKey[] longer = Arrays.copyOf(keys, keys.length + 1);
        longer[keys.length] = key;
        return new Path(longer);
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    @Override
    public Iterator<ChildKey> iterator() {
        return Arrays.asList(keys).iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && Arrays.equals(keys, ((Path) o).keys);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(keys);
    }

    @Override
    public String toString() {
        if (keys.length == 0) return "/";
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : keys) sb.append('/').append(key.asString());
        return sb.toString();
    }
}
