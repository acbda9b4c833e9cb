/*
 * Represents a merge of several child writes, held as a CompoundWrite relative to the operation's
 * path, and narrows it to single children.
 */
package app.sync;

import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.Path;

import com.google.firebase.database.core.operation.Operation;

import com.google.firebase.database.core.utilities.ImmutableTree;
import com.google.firebase.database.snapshot.ChildKey;

import com.google.firebase.database.snapshot.Node;

public final class MergeOperation extends Operation {
    /**
     * Writes keyed by paths relative to this operation's path.
     */
    public final CompoundWrite children;

    public MergeOperation(OperationSource operationSource, Path path, CompoundWrite compoundWrite) {
        super(OperationType.Merge, operationSource, path);
        this.children = compoundWrite;
    }

    @Override
    public final Operation operationForChild(ChildKey childKey) {
        OperationSource operationSource;
        MergeOperation merge;
        boolean isEmpty = this.path.isEmpty();
        CompoundWrite compoundWrite = this.children;
        // At the empty path, the child's part of the merge decides the result. With children {a:
        // 1, b/c: 2}, child a gives an overwrite of 1, child b gives a merge of {c: 2}, and child
        // d gives null.
        if (isEmpty) {
            CompoundWrite childCompoundWrite = compoundWrite.childCompoundWrite(new Path(childKey));
            ImmutableTree<Node> immutableTree = childCompoundWrite.writeTree;
            if (immutableTree.isEmpty()) {
                return null;
            }
            Node node = immutableTree.getValue();
            // A value at the child's own root means the whole child is replaced, so an overwrite
            // is returned instead of a merge.
            if (node != null) {
                operationSource = (OperationSource) this.source;
                Path path = Path.getEmptyPath();
                return new OverwriteOperation(operationSource, path, node);
            } else {
                operationSource = (OperationSource) this.source;
                Path path = Path.getEmptyPath();
                merge = new MergeOperation(operationSource, path, childCompoundWrite);
            }
            return merge;
        } else if (this.path.getFront().equals(childKey)) {
            // Below the root only the child on the path continues, with one segment removed; any
            // other child gets null.
            return new MergeOperation((OperationSource) this.source, this.path.popFront(), compoundWrite);
        } else {
            return null;
        }
    }

    @Override
    public final String toString() {
        Path path = this.path;
        OperationSource operationSource = (OperationSource) this.source;
        CompoundWrite compoundWrite = this.children;
        StringBuilder sb = new StringBuilder();
        sb.append("Merge { path=");
        sb.append(path);
        sb.append(", source=");
        sb.append(operationSource);
        sb.append(", children=");
        sb.append(compoundWrite);
        sb.append(" }");
        return sb.toString();
    }
}
