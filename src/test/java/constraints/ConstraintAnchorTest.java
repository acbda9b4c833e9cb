/*
 * Exercises ConstraintAnchor between two widgets, a and b, held in fields. The tests cover
 * connecting and its validity rules, the margin that actually applies, and how a target anchor
 * records the anchors attached to it. JUnit builds a new test instance for each test method, so
 * every test starts with unconnected widgets.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class ConstraintAnchorTest {
    private final ConstraintWidget a = new ConstraintWidget();
    private final ConstraintWidget b = new ConstraintWidget();

    @Test
    public void connectAcceptsValidRefusesInvalidForcesAndResetsOnNull() {
        // A valid pair connects without forcing, and the target then holds exactly a.left in its
        // dependents set.
        assertTrue(a.left.connect(b.right, 8, 16, false));
        assertSame(b.right, a.left.target);
        assertEquals(Collections.singleton(a.left), b.right.dependents);
        // Right to top is refused unforced and leaves the anchor unconnected; forcing the same
        // pair connects it, so the last argument bypasses the validity check.
        assertFalse(a.right.connect(b.top, 0, 0, false));
        assertFalse(a.right.isConnected());
        assertTrue(a.right.connect(b.top, 0, 0, true));
        assertSame(b.top, a.right.target);

        // Connecting to null still returns true but acts as a reset: the margin drops to 0 and
        // b.right's dependents become null rather than an empty set.
        assertTrue(a.left.connect(null, 5, 5, false));
        assertFalse(a.left.isConnected());
        assertEquals(0, a.left.margin);
        assertNull(b.right.dependents);
    }

    @Test
    public void isValidConnectionFollowsTypesAndGuidelines() {
        Guideline g = new Guideline();
        assertTrue(a.left.isValidConnection(b.left));
        assertFalse(a.left.isValidConnection(null));
        // Baseline to baseline is refused until hasBaseline is set, here on both widgets.
        assertFalse(a.baseline.isValidConnection(b.baseline));
        a.hasBaseline = b.hasBaseline = true;
        assertTrue(a.baseline.isValidConnection(b.baseline));
        // A left anchor rejects an ordinary widget's centerX but accepts a Guideline's; a top
        // anchor accepts only the guideline's centerY.
        assertFalse(a.left.isValidConnection(b.centerX));
        assertTrue(a.left.isValidConnection(g.centerX));
        assertFalse(a.top.isValidConnection(g.centerX));
        assertTrue(a.top.isValidConnection(g.centerY));
        // Opposite edges on one axis connect, and a baseline accepts a top but not a left.
        assertTrue(a.bottom.isValidConnection(b.top));
        assertFalse(a.baseline.isValidConnection(b.left));
        assertTrue(a.baseline.isValidConnection(b.top));
        // Center accepts a side but not a baseline or centerY, while centerX rejects a left.
        assertFalse(a.center.isValidConnection(b.baseline));
        assertFalse(a.center.isValidConnection(b.centerY));
        assertTrue(a.center.isValidConnection(b.left));
        assertFalse(a.centerX.isValidConnection(b.left));
        // An anchor with type code 0 makes the check fail with AssertionError instead of returning
        // false.
        assertThrows(AssertionError.class, () -> new ConstraintAnchor(a, 0).isValidConnection(b.left));
    }

    @Test
    public void effectiveMarginIsZeroWhenGoneAndGoneMarginForGoneTarget() {
        // Margin 8 with gone margin 16: 8 applies while b is visible, and setting b's visibility
        // to 8 switches to 16.
        a.left.connect(b.right, 8, 16, false);
        assertEquals(8, a.left.getEffectiveMargin());
        b.visibility = 8;
        assertEquals(16, a.left.getEffectiveMargin());
        // With b still at visibility 8, the two-argument connect gives 8, so this overload does
        // not keep the earlier 16.
        a.left.connect(b.right, 8);
        assertEquals(8, a.left.getEffectiveMargin());
        // Once the anchor's own widget has visibility 8, the margin is 0 whatever the target's
        // state.
        a.visibility = 8;
        assertEquals(0, a.left.getEffectiveMargin());
    }

    @Test
    public void dependentsAreKeptUntilResetAndCountOnlyWithConnectedPair() {
        ConstraintWidget c = new ConstraintWidget();
        a.left.connect(c.right, 0);
        b.left.connect(c.right, 0);
        // Two anchors pointing at c.right do not make hasDependents true; it turns true only after
        // b.right connects to a.left.
        assertFalse(c.right.hasDependents());
        b.right.connect(a.left, 0);
        assertTrue(c.right.hasDependents());

        // reset takes a.left out of c.right's set and nulls a.left's own set, which held b.right.
        // b.left's link stays intact.
        a.left.reset();
        assertEquals(Collections.singleton(b.left), c.right.dependents);
        assertNull(a.left.dependents);
        assertSame(c.right, b.left.target);
        // Removing the last dependent leaves null rather than an empty set.
        b.left.reset();
        assertNull(c.right.dependents);
        // getAnchor gives the opposite anchor on the same widget, left to right; type 10 has no
        // such mapping and fails with AssertionError.
        assertSame(a.right, a.left.getAnchor());
        assertThrows(AssertionError.class, () -> new ConstraintAnchor(a, 10).getAnchor());
    }
}
