// Stand-in for the Firebase Realtime Database client (no registry serves it).
package com.google.firebase.database.core;

import com.google.firebase.database.core.utilities.ImmutableTree;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

/** Writes (overwrites) at several paths; a write holds every later write below it. */
public final class CompoundWrite {
    private static final CompoundWrite EMPTY = new CompoundWrite(ImmutableTree.emptyInstance());
    public final ImmutableTree<Node> writeTree;

    private CompoundWrite(ImmutableTree<Node> writeTree) {
        this.writeTree = writeTree;
    }

    public static CompoundWrite emptyWrite() {
        return EMPTY;
    }

    public CompoundWrite addWrite(Path path, Node node) {
        ImmutableTree<Node> tree = writeTree;
        Path above = Path.getEmptyPath();
        Path rest = path;
        while (tree.getValue() == null && !rest.isEmpty()) {
            ChildKey front = rest.getFront();
            tree = tree.getChild(front);
            above = above.child(front);
            rest = rest.popFront();
        }
        Node write = tree.getValue() == null ? node : tree.getValue().updateChild(rest, node);
        return new CompoundWrite(writeTree.setTree(above, new ImmutableTree<>(write)));
    }

    public CompoundWrite childCompoundWrite(Path path) {
        ImmutableTree<Node> tree = writeTree;
        Path rest = path;
        while (tree.getValue() == null && !rest.isEmpty()) {
            tree = tree.getChild(rest.getFront());
            rest = rest.popFront();
        }
        return new CompoundWrite(tree.getValue() == null ? tree : new ImmutableTree<>(tree.getValue().getChild(rest)));
    }

    @Override
    public String toString() {
        return "CompoundWrite{" + writeTree + "}";
    }
}
