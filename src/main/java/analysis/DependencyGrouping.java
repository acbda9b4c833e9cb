package analysis;

import java.util.ArrayList;

import constraints.ConstraintAnchor;
import constraints.ConstraintWidget;

import grouping.WidgetGroup;

public final class DependencyGrouping {

    /**
     * Puts the widget in group (a new one added to groups when null), then the widgets connected to
     * its anchors on that axis (0 horizontal, 1 vertical). A group the widget was already in is
     * merged into group and dropped from groups.
     */
    public static WidgetGroup findDependents(ConstraintWidget widget, int orientation, ArrayList groups, WidgetGroup group) {
        WidgetGroup current = widget.groups[orientation];
        if (current != null && (group == null || group == current)) {
            return current;
        }
        if (group == null) {
            group = new WidgetGroup();
            groups.add(group);
        }
        if (current != null) {
            for (ConstraintWidget member : current.widgets) {
                member.groups[orientation] = group;
                if (!group.widgets.contains(member)) {
                    group.widgets.add(member);
                }
            }
            groups.remove(current);
            return group;
        }
        widget.groups[orientation] = group;
        if (!group.widgets.contains(widget)) {
            group.widgets.add(widget);
        }
        for (ConstraintAnchor anchor : widget.anchors) {
            // types 2, 4 and 8 are horizontal, 7 (center) is on both axes, the rest vertical
            boolean horizontal = anchor.type == 2 || anchor.type == 4 || anchor.type == 8;
            if (anchor.type == 7 || horizontal == (orientation == 0)) {
                anchor.collectDependents(orientation, group, groups);
            }
        }
        return group;
    }
}
