/*
 * Checks how sync operations narrow to a single child through operationForChild. At the empty
 * path, an operation's own data is cut down to that child. Below the root, the child must match
 * the path's front key, and the operation keeps its data and source with that key popped. Merges
 * turn into an overwrite, a narrower merge, or null, depending on what the compound write holds
 * for the child. The last case checks which OperationSource and ListenCompleteOperation arguments
 * fail an assertion.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.operation.Operation;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;
import java.util.Collections;
import org.junit.Test;

public class OperationTest {
    /**
     * Shared by every case so that assertSame can prove the source object is carried through
     * unchanged.
     */
    private static final OperationSource SERVER = OperationSource.SERVER_SOURCE;
    private static final ChildKey A = ChildKey.fromString("a");

    private static Node json(Object value) {
        // Builds a snapshot Node from plain Java values; a map becomes a node with one child per
        // entry.
        return NodeUtilities.NodeFromJSON(value);
    }

    @Test
    public void overwriteForChildTakesTheChildAtRootAndPopsThePathBelow() {
        Node node = json(Collections.singletonMap("a", "x"));
        // At the root, the {"a": "x"} snapshot narrowed to "a" leaves just the leaf "x", still at
        // the empty path.
        OverwriteOperation atRoot = (OverwriteOperation) new OverwriteOperation(SERVER, Path.getEmptyPath(), node).operationForChild(A);
        assertEquals(Path.getEmptyPath(), atRoot.getPath());
        assertEquals(json("x"), atRoot.snapshot);
        assertSame(SERVER, atRoot.getSource());

        // At path a/b, the child "a" matches the front key, so only the path shrinks to "b" and
        // the very same node object is kept.
        OverwriteOperation below = (OverwriteOperation) new OverwriteOperation(SERVER, new Path("a/b"), node).operationForChild(A);
        assertEquals(new Path("b"), below.getPath());
        assertSame(node, below.snapshot);
    }

    @Test
    public void mergeAtRootGivesOverwriteMergeOrNull() {
        // The write holds "x" directly at "a" and true one level deeper at "b/c", which exercises
        // both root outcomes.
        CompoundWrite write = CompoundWrite.emptyWrite().addWrite(new Path("a"), json("x")).addWrite(new Path("b/c"), json(true));
        MergeOperation merge = new MergeOperation(SERVER, Path.getEmptyPath(), write);

        OverwriteOperation overwrite = (OverwriteOperation) merge.operationForChild(A);
        assertEquals(Path.getEmptyPath(), overwrite.getPath());
        assertEquals(json("x"), overwrite.snapshot);

        // "b" has writes only below it, so the result stays a merge at the empty path; narrowing
        // that merge to "c" then gives an overwrite of true.
        MergeOperation deeper = (MergeOperation) merge.operationForChild(ChildKey.fromString("b"));
        assertEquals(Path.getEmptyPath(), deeper.getPath());
        assertEquals(OperationType.Merge, deeper.getType());
        assertEquals(json(true), ((OverwriteOperation) deeper.operationForChild(ChildKey.fromString("c"))).snapshot);

        // Nothing was written under "z", so there is no operation for that child.
        assertNull(merge.operationForChild(ChildKey.fromString("z")));
    }

    @Test
    public void mergeBelowFollowsOnlyItsFront() {
        CompoundWrite write = CompoundWrite.emptyWrite().addWrite(new Path("c"), json(1));
        // Below the root, a merge only follows its path's front key: "a" pops the path to "b" and
        // reuses the same CompoundWrite, while "x" gives null.
        MergeOperation merge = new MergeOperation(SERVER, new Path("a/b"), write);
        MergeOperation child = (MergeOperation) merge.operationForChild(A);
        assertEquals(new Path("b"), child.getPath());
        assertSame(write, child.children);
        assertNull(merge.operationForChild(ChildKey.fromString("x")));
    }

    @Test
    public void listenCompleteForChildKeepsSourceAndPopsPath() {
        Operation atRoot = new ListenCompleteOperation(SERVER, Path.getEmptyPath()).operationForChild(A);
        assertEquals(Path.getEmptyPath(), atRoot.getPath());
        Operation below = new ListenCompleteOperation(SERVER, new Path("a/b")).operationForChild(A);
        assertEquals(new Path("b"), below.getPath());
        assertSame(SERVER, below.getSource());
        assertEquals(OperationType.ListenComplete, below.getType());
    }

    @Test
    public void onlyServerSourcesMayBeTaggedOrCompleteListens() {
        // A source built from 2 with the flag true is accepted, whereas 1 with the flag true, and
        // a listen-complete from USER_SOURCE, each fail an assertion.
        new OperationSource(2, null, true);
        assertThrows(AssertionError.class, () -> new OperationSource(1, null, true));
        assertThrows(AssertionError.class, () -> new ListenCompleteOperation(OperationSource.USER_SOURCE, Path.getEmptyPath()));
    }
}
