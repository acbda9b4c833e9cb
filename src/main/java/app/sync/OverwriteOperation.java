/*
 * Replaces the data at a path with one snapshot node and narrows that replacement to single
 * children.
 */
package app.sync;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.operation.Operation;

import com.google.firebase.database.snapshot.ChildKey;

import com.google.firebase.database.snapshot.Node;

public final class OverwriteOperation extends Operation {
    public final Node snapshot;

    public OverwriteOperation(OperationSource operationSource, Path path, Node node) {
        super(OperationType.Overwrite, operationSource, path);
        this.snapshot = node;
    }

    @Override
    public final Operation operationForChild(ChildKey childKey) {
        boolean isEmpty = this.path.isEmpty();
        Node node = this.snapshot;
        // At the empty path the child gets just its part of the snapshot, so an overwrite of {a:
        // 1, b: 2} at the root becomes an overwrite of 1 for child a.
        if (isEmpty) {
            return new OverwriteOperation((OperationSource) this.source, Path.getEmptyPath(), node.getImmediateChild(childKey));
        }
        // Above the target the node is kept and one path segment is dropped, without checking
        // childKey.
        return new OverwriteOperation((OperationSource) this.source, this.path.popFront(), node);
    }

    @Override
    public final String toString() {
        return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", new Object[]{this.path, (OperationSource) this.source, this.snapshot});
    }
}
