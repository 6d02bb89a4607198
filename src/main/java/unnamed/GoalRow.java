/*
 * Keeps a solver goal as a list of variables, each carrying a nine-level strength vector in its
 * coefficients array. Members sit in the first size slots of variables2; pickPivot scans them for
 * the entering variable, and initFromRow folds a defining row into the goal, adjusting strengths
 * and membership. A shared cursor is pointed at each variable while it is examined, and the inRow
 * flag on each variable tracks whether it is currently a member.
 */
package unnamed;

import java.util.Arrays;

public final class GoalRow extends LinearRow {
    public SolverVariable[] variables2;
    public SolverVariable[] scratchVariables;
    public int size;
    public MultiRoleHolder cursor;

    // Chooses the non-excluded goal variable with the smallest strength, compared from the highest level down.
    @Override
    public final SolverVariable pickPivot(boolean[] excluded) {
        int bestIndex = -1;
        for (int i = 0; i < size; i++) {
            SolverVariable candidate = variables2[i];
            if (excluded[candidate.id]) continue;
            MultiRoleHolder cursor = this.cursor;
            cursor.target = candidate;
            // With no candidate yet, a variable qualifies only if its highest nonzero level is
            // negative: scanning from level 8 down, levels 0,0,-2 qualify, while 0,3,-5 is
            // rejected at the 3.
            if (bestIndex == -1) {
                for (int j = 8; j >= 0; j--) {
                    if (((SolverVariable) cursor.target).coefficients[j] > 0.0f) break;
                    if (((SolverVariable) cursor.target).coefficients[j] < 0.0f) {
                        bestIndex = i;
                        break;
                    }
                }
                continue;
            }
            // Once a candidate exists, the highest level where the two differ decides, and only a
            // strictly smaller value replaces it, so full ties keep the earlier variable.
            SolverVariable reference = variables2[bestIndex];
            for (int j = 8; j >= 0; j--) {
                float ref = reference.coefficients[j];
                float cand = ((SolverVariable) cursor.target).coefficients[j];
                if (cand == ref) continue;
                if (cand < ref) {
                    bestIndex = i;
                }
                break;
            }
        }
        if (bestIndex == -1) return null;
        return variables2[bestIndex];
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    // Substitutes the source row into this goal, dropping variables whose strengths cancel out.
    @Override
    public final void initFromRow(LinearSystem system, LinearRow sourceRow, boolean removeOnly) {
        // The source row's constant field is the variable it defines; a row without one leaves the
        // goal unchanged.
        SolverVariable pivot = sourceRow.constant;
        if (pivot == null) return;
        float[] pivotCoeffs = pivot.coefficients;
        RowVariables variables = sourceRow.variables;
        int count = variables.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = variables.getVariable(i);
            float factor = variables.getValue(i);
            MultiRoleHolder cursor = this.cursor;
            cursor.target = variable;
            // An existing member gets factor times the pivot strengths added level by level;
            // results under 1e-4 in magnitude snap to zero, and if all nine end at zero it is
            // removed through the GoalRow in cursor.state.
            if (variable.inRow) {
                boolean allZero = true;
                for (int j = 0; j < 9; j++) {
                    float[] coeffs = ((SolverVariable) cursor.target).coefficients;
                    coeffs[j] += pivotCoeffs[j] * factor;
                    if (Math.abs(((SolverVariable) cursor.target).coefficients[j]) < 1.0E-4f) {
                        ((SolverVariable) cursor.target).coefficients[j] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((GoalRow) cursor.state).removeVariable((SolverVariable) cursor.target);
                }
            } else {
                // A new variable takes the scaled pivot strengths outright, e.g. a pivot level of
                // 0.5 with factor -4 gives -2, then joins the goal.
                for (int j = 0; j < 9; j++) {
                    if (pivotCoeffs[j] != 0.0f) {
                        float value = pivotCoeffs[j] * factor;
                        if (Math.abs(value) < 1.0E-4f) {
                            value = 0.0f;
                        }
                        ((SolverVariable) cursor.target).coefficients[j] = value;
                    } else {
                        ((SolverVariable) cursor.target).coefficients[j] = 0.0f;
                    }
                }
                this.addVariable(variable);
            }
            // Sits inside the loop, so the source constant is added once per source variable, e.g.
            // constant 3 with factors 1 and 2 adds 3 + 6 = 9.
            this.constantTerm += sourceRow.constantTerm * factor;
        }
        this.removeVariable(pivot);
    }

    public final void addVariable(SolverVariable entry) {
        // Capacity doubles once the new size would exceed it, e.g. length 8 grows to 16 on the
        // ninth add.
        if (++size > variables2.length) {
            variables2 = Arrays.copyOf(variables2, variables2.length * 2);
            scratchVariables = Arrays.copyOf(variables2, variables2.length * 2);
        }
        variables2[size - 1] = entry;
        if (size > 1 && variables2[size - 1].id > entry.id) {
            for (int i = 0; i < size; i++) {
                scratchVariables[i] = variables2[i];
            }
            Arrays.sort(scratchVariables, 0, size, new ComparatorLambda(16));
            for (int i = 0; i < size; i++) {
                variables2[i] = scratchVariables[i];
            }
        }
        // Setting inRow is what initFromRow reads to tell existing members from new ones.
        entry.inRow = true;
        entry.addToRow(this);
    }

    public final void removeVariable(SolverVariable entry) {
        // Only the first match is removed, with later members shifted down one; an absent entry
        // changes nothing.
        for (int i = 0; i < size; i++) {
            if (variables2[i] != entry) continue;
            for (int j = i; j < size - 1; j++) {
                variables2[j] = variables2[j + 1];
            }
            --size;
            entry.inRow = false;
            return;
        }
    }

    @Override
    public final String toString() {
        MultiRoleHolder cursor = this.cursor;
        String result = " goal -> (" + constantTerm + ") : ";
        for (int i = 0; i < size; i++) {
            cursor.target = variables2[i];
            result = result + cursor + " ";
        }
        return result;
    }

    public GoalRow(SystemContext context) {
        super(context);
    }
}
