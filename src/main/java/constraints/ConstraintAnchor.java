/*
 * Models one attachment point of a layout widget. It links to a target anchor with a margin, and
 * the target keeps a set of the anchors linked to it, so later passes can walk dependencies.
 * connect checks the pairing with isValidConnection unless forced, then records the link on both
 * sides; reset undoes both sides. Margins are read through getEffectiveMargin, which allows for
 * gone widgets. A solved position is stored with resolve and read back with getValue, and
 * ensureSolverVariable prepares the solver-side variable.
 */
package constraints;

import java.util.ArrayList;
import java.util.HashSet;

import analysis.DependencyGrouping;

import grouping.WidgetGroup;

import solver.Ordinals;
import solver.SolverVariable;

import util.CommonUtils;

/**
 * An anchor of a {@link ConstraintWidget}.
 * It connects to another ConstraintAnchor and keeps track of its margins,
 * the widgets depending on it and its resolved value.
 */

public final class ConstraintAnchor {

    public int margin = 0;
    /**
     * Integer.MIN_VALUE marks that no gone margin is set, so getEffectiveMargin falls back to
     * margin.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public ConstraintAnchor target;
    public final int type;
    public final ConstraintWidget owner;
    public SolverVariable solverVariable;
    public int value;
    /**
     * Holds the anchors whose target is this one. connect creates it lazily and reset sets it back
     * to null once it empties, so null means no dependents.
     */
    public HashSet<ConstraintAnchor> dependents = null;
    /**
     * Set only by resolve and cleared by reset; while it is false, getValue reports 0 whatever
     * value holds.
     */
    public boolean resolved;

    public ConstraintAnchor(ConstraintWidget owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Returns true as soon as one dependent's sibling anchor, taken from getAnchor, is itself
     * connected; a null or empty set gives false.
     */
    public final boolean hasDependents() {
        if (dependents != null) {
            for (ConstraintAnchor anchor : dependents) {
                if (anchor.getAnchor().isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes the owner of each dependent anchor to DependencyGrouping.findDependents with the same
     * orientation, group and list, and that method fills them.
     */
    public final void collectDependents(int orientation, WidgetGroup group, ArrayList widgetGroups) {
        HashSet<ConstraintAnchor> dependents = this.dependents;
        if (dependents != null) {
            for (ConstraintAnchor anchor : dependents) {
                DependencyGrouping.findDependents(anchor.owner, orientation, widgetGroups, group);
            }
        }
    }

    public final int getValue() {
        if (!resolved) {
            return 0;
        }
        return value;
    }

    public final boolean isConnected() {
        return target != null;
    }

    /**
     * A gone owner yields 0 before anything else is checked. Example: with margin 16 and
     * goneMargin 0, a target owner with visibility 8 gives 0; with goneMargin left at
     * Integer.MIN_VALUE the same case gives 16.
     */
    public final int getEffectiveMargin() {
        // visibility 8 is gone
        if (owner.visibility == 8) {
            return 0;
        }
        if (goneMargin != Integer.MIN_VALUE && target != null && target.owner.visibility == 8) {
            return goneMargin;
        }
        return margin;
    }

    /**
     * Maps this anchor's ordinal to a sibling anchor of the same owner: ordinals 1 to 4 give
     * right, bottom, left and top in that order, while ordinals 0 and 5 to 8 give null. Any other
     * ordinal throws AssertionError naming the type.
     */
    public final ConstraintAnchor getAnchor() {
        switch (Ordinals.ordinal(type)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return owner.right;
            case 2:
                return owner.bottom;
            case 3:
                return owner.left;
            case 4:
                return owner.top;
            default:
                throw new AssertionError(CommonUtils.anchorTypeName(type));
        }
    }

    /**
     * Equal raw types are accepted, except type 6, which needs both owners to have a baseline.
     * Otherwise the switch runs on this anchor's ordinal but compares the target's raw type.
     * Ordinals 1 and 3 accept types 2 or 4, plus 8 when the target's owner is a Guideline.
     * Ordinals 2 and 4 accept 3 or 5, plus 9 for a Guideline. Ordinal 5 rejects 2 and 4, ordinal 6
     * rejects 6, 8 and 9, and ordinals 0, 7 and 8 reject everything.
     */
    public final boolean isValidConnection(ConstraintAnchor anchor) {
        boolean connectsLeft;
        boolean connectsTop;
        if (anchor == null) {
            return false;
        }
        int type = anchor.type;
        boolean connectsOnTheRight = false;

        if (type == this.type) {
            return this.type != 6 || (anchor.owner.hasBaseline && this.owner.hasBaseline);
        }

        switch (Ordinals.ordinal(this.type)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                connectsLeft = type == 2 || type == 4;
                if (anchor.owner instanceof Guideline) {
                    if (connectsLeft || type == 8) {
                        connectsOnTheRight = true;
                    }

                } else {
                    connectsOnTheRight = connectsLeft;
                }
                break;
            case 2:
            case 4:
                connectsTop = type == 3 || type == 5;
                if (anchor.owner instanceof Guideline) {
                    if (connectsTop || type == 9) {
                        connectsOnTheRight = true;
                    }
                } else {
                    connectsOnTheRight = connectsTop;
                }

                break;
            case 5:
                return type != 2 && type != 4;

            case 6:
                return type != 6
                        && type != 8
                        && type != 9;
            default:
                throw new AssertionError(CommonUtils.anchorTypeName(this.type));
        }
        return connectsOnTheRight;
    }

    public final void connect(ConstraintAnchor target, int margin) {
        connect(target, margin, Integer.MIN_VALUE, false);
    }

    /**
     * A null target detaches the anchor through reset and counts as success. forceConnection skips
     * isValidConnection. On success this anchor joins the target's HashSet of dependents, so
     * connecting to the same target again adds no duplicate entry.
     */
    public final boolean connect(ConstraintAnchor target, int margin, int goneMargin, boolean forceConnection) {
        if (target == null) {
            reset();
            return true;
        }
        if (!forceConnection && !isValidConnection(target)) {
            return false;
        }
        this.target = target;
        if (this.target.dependents == null) {
            this.target.dependents = new HashSet<>();
        }
        HashSet<ConstraintAnchor> dependents = this.target.dependents;
        if (dependents != null) {
            dependents.add(this);
        }
        this.margin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Removes this anchor from its target's dependents and drops that set once it becomes empty.
     * It then clears this anchor's own dependents reference, link, margins and resolution. Anchors
     * that still target this one keep their target field.
     */
    public final void reset() {
        HashSet<ConstraintAnchor> dependents;
        if (target != null && (dependents = target.dependents) != null) {
            dependents.remove(this);
            if (target.dependents.size() == 0) {
                target.dependents = null;
            }
        }
        this.dependents = null;
        target = null;
        margin = 0;
        goneMargin = Integer.MIN_VALUE;
        resolved = false;
        value = 0;
    }

    /**
     * Later calls clear and reuse the existing variable instead of allocating a new one.
     */
    public final void ensureSolverVariable() {
        if (solverVariable == null) {
            solverVariable = new SolverVariable(1);
        } else {
            solverVariable.clear();
        }
    }

    public final void resolve(int value) {
        this.value = value;
        resolved = true;
    }

    @Override
    public final String toString() {
        return owner.debugName + ":" + CommonUtils.anchorTypeName(type);
    }

}
