package solver;

/**
 * A variable of a {@link LinearSystem}; computedValue holds its value once solved.
 */
public final class SolverVariable {

    public final int type;
    public float computedValue;
    public boolean solved;

    public SolverVariable(int type) {
        this.type = type;
    }

    public void clear() {
        computedValue = 0;
        solved = false;
    }
}
