package grouping;

import java.util.ArrayList;

import constraints.ConstraintWidget;

/**
 * Widgets that depend on each other along one axis.
 */
public final class WidgetGroup {

    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
}
