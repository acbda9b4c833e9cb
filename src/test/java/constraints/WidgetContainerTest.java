/*
 * Checks that updateChildren on a ConstraintParams with children a and b fills a WidgetGroup with
 * those children, then with the widgets chained from them along the orientation asked, adding no
 * new groups.
 */
package constraints;

import static org.junit.Assert.assertEquals;

import grouping.WidgetGroup;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class WidgetContainerTest {

    @Test
    public void updateChildrenAddsChildrenOnceThenGroupsTheirDependents() {
        ConstraintWidget a = new ConstraintWidget(), b = new ConstraintWidget();
        ConstraintWidget c = new ConstraintWidget(), d = new ConstraintWidget(), e = new ConstraintWidget();
        // c and d chain horizontally off a, while e hangs vertically off b.
        c.left.connect(a.right, 0);
        d.left.connect(c.right, 0);
        e.top.connect(b.bottom, 0);
        ConstraintParams barrier = new ConstraintParams();
        barrier.children[0] = a;
        barrier.children[1] = b;
        barrier.childCount = 2;
        WidgetGroup group = new WidgetGroup();
        group.widgets.add(a);
        ArrayList<WidgetGroup> groups = new ArrayList<>();

        // Orientation 0: a is already in the group and is not added again. b joins, then c and d
        // follow through a's horizontal chain, and e stays out.
        barrier.updateChildren(0, group, groups);
        assertEquals(Arrays.asList(a, b, c, d), group.widgets);

        WidgetGroup vertical = new WidgetGroup();
        // Orientation 1 pulls in e through b's bottom; neither pass adds anything to groups.
        barrier.updateChildren(1, vertical, groups);
        assertEquals(Arrays.asList(a, b, e), vertical.widgets);
        assertEquals(0, groups.size());
    }
}
