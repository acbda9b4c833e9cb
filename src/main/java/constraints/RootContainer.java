package constraints;

import solver.LinearSystem;

/**
 * The root of a widget tree: it solves itself and its children in one system.
 */
public final class RootContainer extends ConstraintContainer {

    public void layout() {
        LinearSystem system = new LinearSystem();
        addToSolver(system, false);
        for (ConstraintWidget child : children) {
            child.addToSolver(system, false);
        }
        system.minimize();
        updateFromSolver(system, false);
        for (ConstraintWidget child : children) {
            child.updateFromSolver(system, false);
        }
    }
}
