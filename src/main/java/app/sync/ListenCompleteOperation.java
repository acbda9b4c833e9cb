package app.sync;

import D1.c_2;

import i.d_2;

import v1.h_2;

import y1.m_2;

/**
 * Listen-complete operations may come only from a non-user source; the constructor enforces this.
 */
public final class ListenCompleteOperation extends d_2 {
    public ListenCompleteOperation(OperationSource operationSource, h_2 path) {
        super(OperationType.ListenComplete, operationSource, path);
        // Source type 1 is the user source; such a source fails this check.
        m_2.b("Can't have a listen complete from a user source", !(operationSource.sourceType == 1));
    }

    @Override
    public final d_2 n(c_2 childKey) {
        if (((h_2) this.c).isEmpty()) {
            return new ListenCompleteOperation((OperationSource) this.b, h_2.e);
        }
        return new ListenCompleteOperation((OperationSource) this.b, ((h_2) this.c).x());
    }

    @Override
    public final String toString() {
        h_2 path = (h_2) this.c;
        OperationSource operationSource = (OperationSource) this.b;
        StringBuilder sb = new StringBuilder();
        sb.append("ListenComplete { path=");
        sb.append(path);
        sb.append(", source=");
        sb.append(operationSource);
        sb.append(" }");
        return sb.toString();
    }
}
