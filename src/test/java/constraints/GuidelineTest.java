/*
 * Lays out a Guideline inside an 800 by 600 RootContainer and checks where it lands when placed by
 * begin, end or percent, in both orientations. The tests also cover a one-off fixed position and a
 * root that sizes itself to content.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuidelineTest {
    private final RootContainer root = new RootContainer();

    /**
     * Each call resets the root size, adds a fresh guideline and lays out again, so one test can
     * place several guidelines in the same root. -1 leaves that placement unset in these cases.
     */
    private Guideline laidOut(int orientation, int begin, int end, float percent) {
        root.setWidth(800);
        root.setHeight(600);
        Guideline g = new Guideline();
        g.setOrientation(orientation);
        g.beginPosition = begin;
        g.endPosition = end;
        g.percent = percent;
        root.add(g);
        root.layout();
        return g;
    }

    @Test
    public void verticalGuidelineSitsAtBeginEndOrPercentOfTheWidth() {
        // Orientation 1 is vertical: the line spans the full 600 height with zero width.
        Guideline g = laidOut(1, 40, -1, -1);
        assertEquals(40, g.x);
        assertEquals(600, g.getHeight());
        assertEquals(0, g.getWidth());
        // End counts from the right edge, 800 - 40 = 760; percent 0.25 of 800 gives 200.
        assertEquals(760, laidOut(1, -1, 40, -1).x);
        assertEquals(200, laidOut(1, -1, -1, 0.25f).x);
    }

    @Test
    public void horizontalGuidelineSitsAtBeginEndOrPercentOfTheHeight() {
        Guideline g = laidOut(0, 40, -1, -1);
        assertEquals(40, g.y);
        assertEquals(800, g.getWidth());
        assertEquals(0, g.getHeight());
        // 600 - 40 = 560 from the bottom; half of 600 is 300.
        assertEquals(560, laidOut(0, -1, 40, -1).y);
        assertEquals(300, laidOut(0, -1, -1, 0.5f).y);
    }

    @Test
    public void fixedPositionIsUsedOnceThenBeginAgain() {
        Guideline g = laidOut(1, 40, -1, -1);
        // setAnchorMargin(300) marks both axes resolved. The next layout places the guideline at
        // 300 and clears the horizontal flag, so the layout after that returns to begin 40.
        g.setAnchorMargin(300);
        assertTrue(g.isResolvedHorizontally() && g.isResolvedVertically());
        root.layout();
        assertEquals(300, g.x);
        assertFalse(g.isResolvedHorizontally());
        root.layout();
        assertEquals(40, g.x);
    }

    @Test
    public void growingParentIsKeptPastTheGuideline() {
        // Behavior code 2 on the horizontal axis replaces the root's 800 width with the
        // guideline's 120 after layout.
        root.dimensionBehaviors[0] = 2;
        Guideline g = laidOut(1, 120, -1, -1);
        assertEquals(120, g.x);
        assertEquals(120, root.getWidth());
    }
}
