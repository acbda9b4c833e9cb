package constraints;

import java.util.ArrayList;

/**
 * A widget that holds child widgets as their parent.
 */
public class ConstraintContainer extends ConstraintWidget {

    public final ArrayList<ConstraintWidget> children = new ArrayList<>();

    public final void add(ConstraintWidget widget) {
        children.add(widget);
        widget.parent = this;
    }
}
