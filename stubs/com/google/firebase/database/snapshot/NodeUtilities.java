// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.snapshot;

import com.google.firebase.database.DatabaseException;
import java.util.Map;

public final class NodeUtilities {
    private NodeUtilities() {
    }

    /** Whole numbers are kept as Long, others as Double; a null value or an empty map is the empty node. */
    public static Node NodeFromJSON(Object value) {
        if (value == null) return EmptyNode.Empty();
        if (value instanceof String || value instanceof Boolean) return new LeafNode(value);
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return new LeafNode(((Number) value).longValue());
        }
        if (value instanceof Double || value instanceof Float) return new LeafNode(((Number) value).doubleValue());
        if (value instanceof Map) {
            Node node = EmptyNode.Empty();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                node = node.updateImmediateChild(ChildKey.fromString(String.valueOf(e.getKey())), NodeFromJSON(e.getValue()));
            }
            return node;
        }
        throw new DatabaseException("Failed to parse node with class " + value.getClass().getName());
    }
}
