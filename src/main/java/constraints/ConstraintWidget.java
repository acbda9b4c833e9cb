/*
 * A layout-solver widget with eight anchors typed 2 to 9 and a position and size on each axis.
 * addToSolver turns x, y, width and height into equations on the left/right and top/bottom anchor
 * variables. updateFromSolver reads the solved anchor values back, so a solve belongs between the
 * two calls. anchors and listAnchors hold the same anchor objects in different orders and subsets.
 * DependencyGrouping fills groups.
 */
package constraints;

import java.util.ArrayList;
import java.util.Arrays;

import grouping.WidgetGroup;

import solver.LinearSystem;
import solver.Ordinals;
import solver.SolverVariable;

/**
 * A widget of the layout solver: its anchors, position and size.
 */
public class ConstraintWidget {

    /**
     * DependencyGrouping sorts these types by axis: 2, 4 and 8 are horizontal, 7 is on both axes,
     * and the rest are vertical.
     */
    public final ConstraintAnchor left = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor top = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor right = new ConstraintAnchor(this, 4);
    public final ConstraintAnchor bottom = new ConstraintAnchor(this, 5);
    public final ConstraintAnchor baseline = new ConstraintAnchor(this, 6);
    public final ConstraintAnchor center = new ConstraintAnchor(this, 7);
    public final ConstraintAnchor centerX = new ConstraintAnchor(this, 8);
    public final ConstraintAnchor centerY = new ConstraintAnchor(this, 9);
    public final ArrayList<ConstraintAnchor> anchors =
            new ArrayList<>(Arrays.asList(left, top, right, bottom, baseline, center, centerX, centerY));
    /**
     * Holds six of the eight anchors, leaving out centerX and centerY, and puts left and right
     * before top and bottom, unlike anchors.
     */
    public final ConstraintAnchor[] listAnchors = {left, right, top, bottom, baseline, center};
    /**
     * Per axis, 0 horizontal and 1 vertical. Behaviour 2 leaves the far edge to the solver, at or
     * past the near one; any other fixes the size.
     */
    public final int[] dimensionBehaviors = new int[2];
    /**
     * The dependency group of this widget on each axis.
     */
    public final WidgetGroup[] groups = new WidgetGroup[2];
    public ConstraintWidget parent;
    public String debugName;
    public boolean hasBaseline;
    // visibility 8 is gone
    public int visibility;
    public int x;
    public int y;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ConstraintAnchor getAnchor(int type) {
        // Switches on Ordinals.ordinal(type), not on type itself; any result outside 1 to 8
        // returns null.
        switch (Ordinals.ordinal(type)) {
            case 1:
                return left;
            case 2:
                return top;
            case 3:
                return right;
            case 4:
                return bottom;
            case 5:
                return baseline;
            case 6:
                return center;
            case 7:
                return centerX;
            case 8:
                return centerY;
            default:
                return null;
        }
    }

    public boolean isResolvedHorizontally() {
        // Both edges of the axis must be resolved; one resolved edge is not enough.
        return left.resolved && right.resolved;
    }

    public boolean isResolvedVertically() {
        return top.resolved && bottom.resolved;
    }

    public boolean allowedInBarrier() {
        // Only visibility 8 (gone) is excluded; every other value is allowed.
        return visibility != 8;
    }

    /**
     * Places the edges at x and y, each far edge at the size away unless dimensionBehaviors says 2.
     */
    public void addToSolver(LinearSystem system, boolean optimize) {
        place(system, left, right, x, width, dimensionBehaviors[0]);
        place(system, top, bottom, y, height, dimensionBehaviors[1]);
    }

    private static void place(LinearSystem system, ConstraintAnchor begin, ConstraintAnchor end, int position, int size, int behavior) {
        SolverVariable start = system.createObjectVariable(begin);
        // The near edge is pinned exactly to the position; for example, x 10 and width 50 with
        // behaviour 0 give left 10 and right = left + 50 = 60.
        system.addConstantEquality(start, position);
        if (behavior == 2) {
            // Only requires the far edge to be at or past the near edge, so the size is left to
            // the solver.
            system.addGreaterThan(system.createObjectVariable(end), start, 0, 8);
        } else {
            system.addEquality(system.createObjectVariable(end), start, size, 8);
        }
    }

    public void updateFromSolver(LinearSystem system, boolean optimize) {
        x = LinearSystem.getObjectVariableValue(left);
        y = LinearSystem.getObjectVariableValue(top);
        // Size is the far edge minus the near edge; for example, left 10 and right 60 give width
        // 50.
        width = LinearSystem.getObjectVariableValue(right) - x;
        height = LinearSystem.getObjectVariableValue(bottom) - y;
    }
}
