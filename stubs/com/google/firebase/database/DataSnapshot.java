// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import java.util.ArrayList;
import java.util.List;

/** The value at a reference at one moment. */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Node node;

    DataSnapshot(DatabaseReference ref, Node node) {
        this.ref = ref;
        this.node = node;
    }

    public Object getValue() {
        return node.getValue();
    }

    /** Numbers convert between Long, Integer and Double (in range); other values must be of the type asked. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        // Unlike the Firebase client, which can map a map value onto a bean class, this stub
        // converts only numbers and throws for any other value not already of the type asked.
        Object value = node.getValue();
        if (value instanceof Number) {
            Number number = (Number) value;
            double d = number.doubleValue();
            if (valueType == Double.class || valueType == double.class) return (T) (Double) d;
            if (valueType == Long.class || valueType == long.class) {
                if (d >= Long.MIN_VALUE && d <= Long.MAX_VALUE) return (T) (Long) number.longValue();
            } else if (valueType == Integer.class || valueType == int.class) {
                if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) return (T) (Integer) number.intValue();
            }
        }
        Class<?> boxed = valueType == boolean.class ? Boolean.class : valueType;
        if (value == null || boxed.isInstance(value)) return (T) value;
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + valueType.getSimpleName());
    }

    public boolean exists() {
        return !node.isEmpty();
    }

    public boolean hasChild(String path) {
        return !node.getChild(new Path(path)).isEmpty();
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), node.getChild(new Path(path)));
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (NamedNode child : node) children.add(new DataSnapshot(ref.child(child.getName().asString()), child.getNode()));
        return children;
    }
}
