// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A node with children, in key order; without children it is the empty node. */
public class ChildrenNode implements Node {
    private final TreeMap<ChildKey, Node> children;

    ChildrenNode(TreeMap<ChildKey, Node> children) {
        this.children = children;
    }

    @Override
    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child == null ? EmptyNode.Empty() : child;
    }

    /**
     * Any key, including the priority key, is stored here as an ordinary child; the Firebase
     * client handles the priority key separately.
     */
    @Override
    public Node updateImmediateChild(ChildKey key, Node node) {
        TreeMap<ChildKey, Node> map = new TreeMap<>(children);
        if (node.isEmpty()) map.remove(key);
        else map.put(key, node);
        return map.isEmpty() ? EmptyNode.Empty() : new ChildrenNode(map);
    }

    /**
     * This stub always gives a Map of the child values; the Firebase client gives a List when the
     * keys look like array indexes.
     */
    @Override
    public Object getValue() {
        if (children.isEmpty()) return null;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<ChildKey, Node> e : children.entrySet()) map.put(e.getKey().asString(), e.getValue().getValue());
        return map;
    }

    @Override
    public boolean isEmpty() {
        return children.isEmpty();
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> list = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> e : children.entrySet()) list.add(new NamedNode(e.getKey(), e.getValue()));
        return list.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildrenNode && children.equals(((ChildrenNode) o).children);
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
