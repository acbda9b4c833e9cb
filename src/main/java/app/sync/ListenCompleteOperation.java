/*
 * Marks that a server listen at a path has finished, as an Operation of kind ListenComplete.
 */
package app.sync;

import com.google.firebase.database.core.Path;

import com.google.firebase.database.core.operation.Operation;

import com.google.firebase.database.core.utilities.Utilities;

import com.google.firebase.database.snapshot.ChildKey;

public final class ListenCompleteOperation extends Operation {
    public ListenCompleteOperation(OperationSource operationSource, Path path) {
        super(OperationType.ListenComplete, operationSource, path);
        // A user source (type 1) fails this assertion; only server-side sources may build this
        // operation.
        Utilities.hardAssert(!(operationSource.sourceType == 1), "Can't have a listen complete from a user source");
    }

    @Override
    public final Operation operationForChild(ChildKey childKey) {
        // At the empty path the operation applies to every child unchanged. Otherwise the front
        // segment is dropped without comparing it to childKey, so a listen complete at /a/b
        // becomes one at /b.
        if (this.path.isEmpty()) {
            return new ListenCompleteOperation((OperationSource) this.source, Path.getEmptyPath());
        }
        return new ListenCompleteOperation((OperationSource) this.source, this.path.popFront());
    }

    @Override
    public final String toString() {
        Path path = this.path;
        OperationSource operationSource = (OperationSource) this.source;
        StringBuilder sb = new StringBuilder();
        sb.append("ListenComplete { path=");
        sb.append(path);
        sb.append(", source=");
        sb.append(operationSource);
        sb.append(" }");
        return sb.toString();
    }
}
