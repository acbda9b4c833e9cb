package app.sync;

import D1.c_2;
import D1.s_2;

import i.d_2;

import v1.h_2;

public final class OverwriteOperation extends d_2 {
    public final s_2 snapshot;

    public OverwriteOperation(OperationSource operationSource, h_2 path, s_2 node) {
        super(OperationType.Overwrite, operationSource, path);
        this.snapshot = node;
    }

    @Override
    public final d_2 n(c_2 childKey) {
        boolean isEmpty = ((h_2) this.c).isEmpty();
        s_2 node = this.snapshot;
        if (isEmpty) {
            return new OverwriteOperation((OperationSource) this.b, h_2.e, node.f(childKey));
        }
        return new OverwriteOperation((OperationSource) this.b, ((h_2) this.c).x(), node);
    }

    @Override
    public final String toString() {
        return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", new Object[]{(h_2) this.c, (OperationSource) this.b, this.snapshot});
    }
}
