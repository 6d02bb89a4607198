/*
 * One row of a linear constraint system: an optional defining variable, a constant term, and
 * weighted variables held in RowVariables. The builder methods set coefficients for inequalities.
 * pivot makes a chosen variable the row's definition and rescales the rest of the row.
 * updateFromVariable and initFromRow substitute known values or other rows into this one and flag
 * the row and the system once no variables remain.
 */
package unnamed;

import java.util.ArrayList;

public class LinearRow {
    /**
     * The variable this row defines, or null while the row is still a plain expression.
     */
    public SolverVariable constant = null;
    public float constantTerm = 0;
    public final RowVariables variables;
    public final ArrayList history = new ArrayList();
    /**
     * Set once substitution leaves no variables, so that the row reduces to its constant term.
     */
    public boolean solved = false;

    public LinearRow(SystemContext cache) {
        variables = new RowVariables(this,cache);
    }

    public final void addSingle(LinearSystem system, int i) {
        RowVariables rowVariables = this.variables;
        rowVariables.put(system.newVariable(i),1.0F);
        rowVariables.put(system.newVariable(i),-1.0F);
    }

    /**
     * For zero or positive i, variable gets -1, variable2 +1 and variable3 +1. A negative i is
     * made positive and all three signs flip, which keeps the row equivalent; for example, i = -5
     * stores constantTerm 5 with coefficients +1, -1 and -1.
     */
    public final void addLessEquals(SolverVariable variable, SolverVariable variable2, SolverVariable variable3, int i) {
        boolean negative;
        RowVariables rowVariables;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                negative = true;
            } else {
                negative = false;
            }
            // Only a nonzero i writes constantTerm, so a zero offset leaves the existing value in
            // place.
            this.constantTerm = (float) i;
        } else {
            negative = false;
        }
        if (!negative) {
            RowVariables rowVariables2 = this.variables;
            rowVariables2.put(variable, -1.0f);
            rowVariables2.put(variable2, 1.0f);
            rowVariables = rowVariables2;
        } else {
            RowVariables rowVariables3 = this.variables;
            rowVariables3.put(variable, 1.0f);
            rowVariables3.put(variable2, -1.0f);
            rowVariables = rowVariables3;
        }
        rowVariables.put(variable3, negative ? -1.0f : 1.0f);
    }

    /**
     * Same sign handling as addLessEquals, except that variable3 takes the opposite sign: -1 for
     * zero or positive i and +1 for negative i.
     */
    public final void addGreaterEquals(SolverVariable variable, SolverVariable variable2, SolverVariable variable3, int i) {
        boolean negative;
        RowVariables rowVariables;
        if (i != 0) {
            if (i < 0) {
                i *= -1;
                negative = true;
            } else {
                negative = false;
            }
            this.constantTerm = (float) i;
        } else {
            negative = false;
        }
        if (!negative) {
            RowVariables rowVariables2 = this.variables;
            rowVariables2.put(variable, -1.0f);
            rowVariables2.put(variable2, 1.0f);
            rowVariables = rowVariables2;
        } else {
            RowVariables rowVariables3 = this.variables;
            rowVariables3.put(variable, 1.0f);
            rowVariables3.put(variable2, -1.0f);
            rowVariables = rowVariables3;
        }
        rowVariables.put(variable3, negative ? 1.0f : -1.0f);
    }

    /**
     * Passing null as the variable to skip lets every variable that is not excluded compete.
     */
    public SolverVariable pickPivot(boolean[] excluded) {
        return findPivotCandidate(excluded, null);
    }

    /**
     * True only when there is no defining variable, the constant term is zero and no weighted
     * variables remain.
     */
    public boolean isEmpty() {
        return this.constant == null && this.constantTerm == 0.0f && this.variables.size() == 0;
    }

    /**
     * Returns the variable of type 3 or 4 with the most negative coefficient, skipping excluded
     * ids and the given variable, and returns null when no coefficient qualifies. For example,
     * eligible coefficients -2 and -5 pick the -5 variable. Because the comparison is strict, a
     * tie keeps the first variable seen.
     */
    public final SolverVariable findPivotCandidate(boolean[] excluded, SolverVariable variable) {
        RowVariables rowVariables = this.variables;
        int variableDeclarationsSize = rowVariables.size();
        float min = 0.0f;
        SolverVariable solverVariable = null;
        for (int i = 0; i < variableDeclarationsSize; i++) {
            float value = rowVariables.getValue(i);
            if (value < 0.0f) {
                SolverVariable candidate = rowVariables.getVariable(i);
                // excluded is indexed by variable id, so when it is given, it must be longer than
                // any id in the row.
                if ((excluded == null || !excluded[candidate.id]) && candidate != variable) {
                    int type = candidate.type;
                    if ((type == 3 || type == 4) && value < min) {
                        min = value;
                        solverVariable = candidate;
                    }
                }
            }
        }
        return solverVariable;
    }

    /**
     * A previous defining variable goes back into the expression with coefficient -1 and is
     * unlinked by setting its definitionId to -1.
     */
    public final void pivot(SolverVariable solverVariable) {
        SolverVariable variable = this.constant;
        if (variable != null) {
            this.variables.put(variable, -1.0F);
            this.constant.definitionId = -1;
            this.constant = null;
        }
        RowVariables rowVariables = this.variables;
        // The value from remove, negated, is the divisor f. If remove yields -2, f is 2, and the
        // constant term and every remaining value are halved, which gives solverVariable a unit
        // coefficient.
        float f = rowVariables.remove(solverVariable, true) * -1.0F;
        this.constant = solverVariable;
        if (f != 1.0F) {
            this.constantTerm /= f;
            int i = rowVariables.head;
            int k = 0;
            // Walks the linked entries from head through nextIndices, taking at most count steps.
            while (i != -1 && k < rowVariables.count) {
                rowVariables.values[i] = rowVariables.values[i] / f;
                i = rowVariables.nextIndices[i];
                k++;
            }
        }
    }

    public final void updateFromVariable(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        // Only variables with a final value are substituted: the coefficient times the computed
        // value is folded into the constant term and the variable leaves the row. For example,
        // coefficient 3 and value 4 add 12.
        if (variable.isFinalValue) {
            float c = this.variables.get(variable);
            this.constantTerm += variable.computedValue * c;
            this.variables.remove(variable, removeFromDefinition);
            if (removeFromDefinition) {
                variable.removeFromRow(this);
            }
            // With no variables left the row is solved, and the system flag records that a simple
            // definition exists.
            if (this.variables.size() == 0) {
                this.solved = true;
                system.hasSimpleDefinition = true;
            }
        }
    }

    /**
     * Replaces linearRow's defining variable in this row by its expression. With c as that
     * variable's coefficient here, each of linearRow's terms is added scaled by c, and c times its
     * constant term is added. For example, c = 2 with a constant of 3 and a term x adds 2x and 6.
     */
    public void initFromRow(LinearSystem system, LinearRow linearRow, boolean removeFromDefinition) {
        RowVariables rowVariables = this.variables;
        float c = rowVariables.get(linearRow.constant);
        rowVariables.remove(linearRow.constant, removeFromDefinition);
        RowVariables rowVariables2 = linearRow.variables;
        int d = rowVariables2.size();
        for (int i = 0; i < d; i++) {
            SolverVariable variable = rowVariables2.getVariable(i);
            rowVariables.add(variable, rowVariables2.get(variable) * c, removeFromDefinition);
        }
        this.constantTerm += linearRow.constantTerm * c;
        if (removeFromDefinition) {
            linearRow.constant.removeFromRow(this);
        }
        if (this.constant != null && rowVariables.size() == 0) {
            this.solved = true;
            system.hasSimpleDefinition = true;
        }
    }

    @Override
    public String toString() {
        // Prints "definition = constant" followed by signed terms. It writes 0 when there is no
        // definition, leaves out unit coefficients, and appends 0.0 when no term was printed.
        String head = this.constant == null ? "0" : "" + this.constant;
        String result = head + " = ";
        boolean hasTerms = false;
        if (this.constantTerm != 0.0f) {
            result = result + this.constantTerm;
            hasTerms = true;
        }
        RowVariables rowVariables = this.variables;
        int variableDeclarationsSize = rowVariables.size();
        for (int i = 0; i < variableDeclarationsSize; i++) {
            SolverVariable variable = rowVariables.getVariable(i);
            if (variable != null) {
                float f = rowVariables.getValue(i);
                if (f != 0.0F) {
                    String name = variable.toString();
                    if (!hasTerms) {
                        if (f < 0.0F) {
                            result = result + "- ";
                            f *= -1.0F;
                        }
                    } else if (f > 0.0F) {
                        result = result + " + ";
                    } else {
                        result = result + " - ";
                        f *= -1.0F;
                    }
                    if (f == 1.0F) {
                        result = result + name;
                    } else {
                        result = result + f + " " + name;
                    }
                    hasTerms = true;
                }
            }
        }
        return !hasTerms ? result + "0.0" : result;
    }
}
