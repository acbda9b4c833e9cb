// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.snapshot;

public final class ChildKey implements Comparable<ChildKey> {
    private final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    public String asString() {
        return key;
    }

    // Keys that read as 32-bit integers come first, in numeric order; then the others as strings.
    private Integer intKey() {
        try {
            int i = Integer.parseInt(key);
            return String.valueOf(i).equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public int compareTo(ChildKey other) {
        Integer a = intKey(), b = other.intKey();
        if (a != null && b != null) return a.compareTo(b);
        if (a != null || b != null) return a != null ? -1 : 1;
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && key.equals(((ChildKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ChildKey(\"" + key + "\")";
    }
}
