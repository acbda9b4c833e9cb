package solver;

import java.util.HashMap;

/**
 * A row of a {@link LinearSystem}: the sum of coefficient * variable plus constant is 0, or at
 * least 0 when the row is a bound.
 */
public final class ArrayRow {

    public final HashMap<SolverVariable, Number> variables = new HashMap<>();
    public float constant;
    public boolean bound;
}
