package solver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import constraints.ConstraintAnchor;

/**
 * Equalities and lower bounds over the anchors' variables. Strengths are accepted but do not weigh
 * the rows: every row is kept.
 */
public final class LinearSystem {

    private final ArrayList<ArrayRow> rows = new ArrayList<>();
    private final HashSet<SolverVariable> variables = new HashSet<>();

    /**
     * The anchor's variable, cleared when it first joins this system.
     */
    public SolverVariable createObjectVariable(ConstraintAnchor anchor) {
        if (!variables.contains(anchor.solverVariable)) {
            anchor.ensureSolverVariable();
            variables.add(anchor.solverVariable);
        }
        return anchor.solverVariable;
    }

    public static int getObjectVariableValue(ConstraintAnchor anchor) {
        return anchor.solverVariable == null ? 0 : (int) (anchor.solverVariable.computedValue + 0.5f);
    }

    public ArrayRow createRow() {
        return new ArrayRow();
    }

    public void addConstraint(ArrayRow row) {
        rows.add(row);
    }

    public void addConstantEquality(SolverVariable a, int value) {
        addRow(a, null, value, false);
    }

    /**
     * a = b + margin.
     */
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        addRow(a, b, margin, false);
    }

    /**
     * a >= b + margin.
     */
    public void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        addRow(a, b, margin, true);
    }

    private void addRow(SolverVariable a, SolverVariable b, int margin, boolean bound) {
        ArrayRow row = createRow();
        row.variables.put(a, 1);
        if (b != null) {
            row.variables.put(b, -1);
        }
        row.constant = -margin;
        row.bound = bound;
        addConstraint(row);
    }

    /**
     * Solves the rows in turn: an equality with one unknown left fixes it. When none does, each
     * unknown whose lower bounds are all known takes the greatest of them, the least value allowed.
     */
    public void minimize() {
        while (true) {
            HashMap<SolverVariable, Float> least = new HashMap<>();
            HashSet<SolverVariable> open = new HashSet<>();
            boolean solved = false;
            for (ArrayRow row : rows) {
                ArrayList<SolverVariable> unknowns = new ArrayList<>();
                float sum = row.constant;
                for (Map.Entry<SolverVariable, Number> term : row.variables.entrySet()) {
                    if (term.getKey().solved) {
                        sum += term.getValue().floatValue() * term.getKey().computedValue;
                    } else {
                        unknowns.add(term.getKey());
                    }
                }
                for (SolverVariable unknown : unknowns) {
                    float coefficient = row.variables.get(unknown).floatValue();
                    if (unknowns.size() > 1) {
                        if (row.bound && coefficient > 0) {
                            open.add(unknown);
                        }
                    } else if (!row.bound) {
                        set(unknown, -sum / coefficient);
                        solved = true;
                    } else if (coefficient > 0) {
                        least.merge(unknown, -sum / coefficient, Math::max);
                    }
                }
            }
            least.keySet().removeAll(open);
            if (!solved) {
                if (least.isEmpty()) {
                    return;
                }
                least.forEach(LinearSystem::set);
            }
        }
    }

    private static void set(SolverVariable variable, float value) {
        variable.computedValue = value;
        variable.solved = true;
    }
}
