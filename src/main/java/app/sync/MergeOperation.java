package app.sync;

import D1.c_2;
import D1.s_2;

import i.d_2;

import v1.b_2;
import v1.h_2;

import y1.f_2;

public final class MergeOperation extends d_2 {
    public final b_2 children;

    public MergeOperation(OperationSource operationSource, h_2 path, b_2 compoundWrite) {
        super(OperationType.Merge, operationSource, path);
        this.children = compoundWrite;
    }

    @Override
    public final d_2 n(c_2 childKey) {
        OperationSource operationSource;
        MergeOperation mergeOperation2;
        boolean isEmpty = ((h_2) this.c).isEmpty();
        b_2 compoundWrite = this.children;
        // At the root, keep only the writes under childKey. If there are none, return null. A
        // single node at that level becomes an overwrite; deeper writes stay a merge at the root.
        if (isEmpty) {
            b_2 childCompoundWrite = compoundWrite.s(new h_2(childKey));
            f_2 immutableTree = childCompoundWrite.b;
            if (immutableTree.isEmpty()) {
                return null;
            }
            s_2 node = (s_2) immutableTree.b;
            if (node != null) {
                operationSource = (OperationSource) this.b;
                h_2 path = h_2.e;
                return new OverwriteOperation(operationSource, path, node);
            } else {
                operationSource = (OperationSource) this.b;
                h_2 path2 = h_2.e;
                mergeOperation2 = new MergeOperation(operationSource, path2, childCompoundWrite);
            }
            return mergeOperation2;
        } else if (((h_2) this.c).u().equals(childKey)) {
            return new MergeOperation((OperationSource) this.b, ((h_2) this.c).x(), compoundWrite);
        } else {
            return null;
        }
    }

    @Override
    public final String toString() {
        h_2 path = (h_2) this.c;
        OperationSource operationSource = (OperationSource) this.b;
        b_2 compoundWrite = this.children;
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
