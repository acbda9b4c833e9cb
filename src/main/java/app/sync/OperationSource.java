/*
 * Describes where a sync operation comes from: sourceType 1 is a user write and 2 is the server,
 * optionally with query parameters and a tag.
 */
package app.sync;

import com.google.firebase.database.core.utilities.Utilities;

import com.google.firebase.database.core.view.QueryParams;

public final class OperationSource {
    public static final OperationSource SERVER_SOURCE = new OperationSource(2, null, false);
    public static final OperationSource USER_SOURCE = new OperationSource(1, null, false);
    public final int sourceType;
    public final QueryParams queryParams;
    public final boolean tagged;

    public OperationSource(int sourceType, QueryParams queryParams, boolean tagged) {
        this.sourceType = sourceType;
        this.queryParams = queryParams;
        this.tagged = tagged;
        // Only a server source may be tagged; a tagged user source fails this assertion.
        Utilities.hardAssert(!tagged || sourceType == 2);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OperationSource{source=");
        // Any type other than 1 prints as Server.
        sb.append(this.sourceType == 1 ? "User" : "Server");
        sb.append(", queryParams=");
        sb.append(this.queryParams);
        sb.append(", tagged=");
        sb.append(this.tagged);
        sb.append("}");
        return sb.toString();
    }
}
