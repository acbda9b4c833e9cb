/*
 * A guideline widget exposes one anchor, which fills every anchor slot, and places it on one axis
 * of its parent. setOrientation picks that anchor: top for orientation 0 and left for orientation
 * 1. addToSolver turns the placement into solver constraints. It first takes a position set by
 * setAnchorMargin, then tries beginPosition, endPosition and percent in that order.
 * updateFromSolver reads the solved position back into x or y and stretches the widget across the
 * parent.
 */
package constraints;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.Ordinals;
import solver.SolverVariable;

/**
 * Guideline utility widget
 *
 * Can be either vertical or horizontal.
 * Can be positioned from the begin or the end of its parent, or at a percent of it.
 */
public final class Guideline extends ConstraintWidget {

    /**
     * Set by setAnchorMargin and cleared by the next addToSolver that uses the resolved position;
     * both isResolved methods report it.
     */
    public boolean dirty;
    /**
     * A value of -1 in percent, beginPosition or endPosition means that field is not set.
     */
    public float percent = -1f;
    public int beginPosition = -1;
    public int endPosition = -1;
    public ConstraintAnchor anchor = top;
    public int orientation = 0;

    /**
     * Replaces the inherited anchor list, so anchors holds only the guideline's anchor and every
     * listAnchors slot points at it.
     */
    public Guideline() {
        anchors.clear();
        anchors.add(anchor);
        final int WIDGET_ANCHORS_COUNT = listAnchors.length;
        for (int i = 0; i < WIDGET_ANCHORS_COUNT; i++) {
            listAnchors[i] = anchor;
        }
    }

    public final void setAnchorMargin(int position) {
        anchor.resolve(position);
        dirty = true;
    }

    /**
     * An unchanged orientation returns early; otherwise the anchor list and every listAnchors slot
     * are rebuilt around the new anchor.
     */
    public final void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        anchors.clear();
        if (this.orientation == 1) {
            anchor = left;
        } else {
            anchor = top;
        }
        anchors.add(anchor);
        final int WIDGET_ANCHORS_COUNT = listAnchors.length;
        for (int i = 0; i < WIDGET_ANCHORS_COUNT; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final ConstraintAnchor getAnchor(int type) {
        switch (Ordinals.ordinal(type)) {
            case 1:
            case 3:
                if (orientation == 1) {
                    return anchor;
                }
                break;
            case 2:
            case 4:
                if (orientation == 0) {
                    return anchor;
                }
                break;
            case 0:
            case 5:
            default:
                return null;
        }
        return null;
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return dirty;
    }

    @Override
    public final boolean isResolvedVertically() {
        return dirty;
    }

    @Override
    public final void updateFromSolver(LinearSystem system, boolean optimize) {
        // With no parent there is no extent to stretch across, so nothing is updated.
        if (parent == null) {
            return;
        }
        int position = LinearSystem.getObjectVariableValue(anchor);
        if (orientation == 1) {
            x = position;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            x = 0;
            y = position;
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        if (((RootContainer) parent) == null) {
            return;
        }
        // Starts from the parent's anchors for types 2 and 4 and the parent's horizontal dimension
        // behaviour; orientation 0 switches to types 3 and 5 and the vertical behaviour. The flag
        // turns on extra inequalities that keep the anchor between those parent anchors.
        ConstraintAnchor left = parent.getAnchor(2);
        ConstraintAnchor right = parent.getAnchor(4);
        boolean isHorizontalGuideline;
        if (parent != null && parent.dimensionBehaviors[0] == 2) {
            isHorizontalGuideline = true;
        } else {
            isHorizontalGuideline = false;
        }
        if (orientation == 0) {
            // Vertical anchors (horizontal guideline)
            left = parent.getAnchor(3);
            right = parent.getAnchor(5);
            isHorizontalGuideline = parent != null && parent.dimensionBehaviors[1] == 2;
        }

        // A resolved position is pinned as a constant and, when the flag is set, bounded by the
        // parent anchors. dirty is then cleared and the method returns, so the next call falls
        // back to beginPosition, endPosition or percent.
        if (dirty && anchor.resolved) {
            SolverVariable res = system.createObjectVariable(anchor);
            system.addConstantEquality(res, anchor.getValue());
            if (beginPosition != -1) {
                if (isHorizontalGuideline) {
                    SolverVariable right_res = system.createObjectVariable(right);
                    system.addGreaterThan(right_res, res, 0, 5);
                }
            } else if (endPosition != -1) {
                if (isHorizontalGuideline) {
                    SolverVariable right_res = system.createObjectVariable(right);
                    SolverVariable left_res = system.createObjectVariable(left);
                    system.addGreaterThan(res, left_res, 0, 5);
                    system.addGreaterThan(right_res, res, 0, 5);
                }
            }
            dirty = false;
            return;
        }

        if (beginPosition != -1) {
            SolverVariable res = system.createObjectVariable(anchor);
            // Example: a beginPosition of 24 ties the anchor to the start-side parent anchor with
            // offset 24 at strength 8.
            system.addEquality(res, system.createObjectVariable(left), beginPosition, 8);
            if (isHorizontalGuideline) {
                SolverVariable right_res = system.createObjectVariable(right);
                system.addGreaterThan(right_res, res, 0, 5);
            }
        } else if (endPosition != -1) {
            SolverVariable res = system.createObjectVariable(anchor);
            SolverVariable right_res = system.createObjectVariable(right);
            // endPosition is passed negated as the offset from the end-side parent anchor, so an
            // endPosition of 24 gives offset -24.
            system.addEquality(res, right_res, -endPosition, 8);
            if (isHorizontalGuideline) {
                SolverVariable left_res = system.createObjectVariable(left);
                system.addGreaterThan(res, left_res, 0, 5);
                system.addGreaterThan(right_res, res, 0, 5);
            }
        } else if (percent != -1) {
            SolverVariable res = system.createObjectVariable(anchor);
            SolverVariable right_res = system.createObjectVariable(right);
            // Builds a row by hand, with coefficient -1 on the guideline's variable and percent on
            // the end-side parent variable, then adds it to the system.
            ArrayRow row = system.createRow();
            row.variables.put(res, -1);
            row.variables.put(right_res, percent);
            system.addConstraint(row);
        }
    }

}
