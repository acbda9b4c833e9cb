package constraints;

import java.util.ArrayList;

import analysis.DependencyGrouping;

import grouping.WidgetGroup;

/**
 * <p>Base class for widgets that hold a list of child widgets.</p>
 */
public abstract class WidgetContainer extends ConstraintWidget implements Helper {
    /**
     * The array starts at length 4. Only the first childCount entries are children.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    @Override
    public void updateConstraints() {
        // do nothing by default
    }

    /**
     * Adds the children to the group, then collects the widgets
     * that depend on each child.
     */
    public final void updateChildren(int orientation, WidgetGroup group, ArrayList widgets) {
        // The membership check stops duplicates in the group. Dependents are gathered only after
        // every child has been added.
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (!group.widgets.contains(widget)) {
                group.widgets.add(widget);
            }
        }
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget child = children[i];
            DependencyGrouping.findDependents(child, orientation, widgets, group);
        }
    }

}
