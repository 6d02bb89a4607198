/*
 * Applies one of five conversions, fixed by kind at construction: counting set bits, building a
 * ConditionBuilder, turning a FilterSpec into a condition object, streaming an ArrayList, or
 * converting a BigDecimal to a long. The FilterSpec case picks a condition family from the spec's
 * valueType and an operator slot from OperatorMapping.indices. It wraps some results in
 * NegatedCondition, and it returns null when nothing matches.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.function.Function;

public final class ValueMapper implements Function {
    /**
     * Selects the branch in apply; any value other than 0 to 3 falls through to the BigDecimal
     * conversion.
     */
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0:
                // For example, 11 (binary 1011) gives 3.
                return Integer.bitCount(((Integer) o).intValue());
            case 1:
                return ((ConditionBuilder) o).build();
            case 2:
                FilterSpec spec = (FilterSpec) o;
                String sortOrderName = spec.name;
                Object sortOrderValue = spec.value;
                int sortOrderBy = spec.operator;
                int folderType = spec.valueType;
                Object condition = null;
                // Each valueType branch switches on the operator's slot in
                // OperatorMapping.indices. A slot the branch does not list, or a valueType outside
                // 1 to 6, leaves condition null, and apply then returns null.
                if (folderType == 2) {
                    switch (OperatorMapping.indices[AnalyticsLogger.ordinal(sortOrderBy)]) {
                        case 1:
                            // In the numeric family, slots 1 and 2 are mode 0 and its negation,
                            // and slots 3 and 6 are modes 1 and 2 as they are. Slots 4 and 5 share
                            // negated mode 2, and slots 7 and 8 share negated mode 1.
                            condition = new NumberComparison(sortOrderName, sortOrderValue, 0);
                            break;
                        case 2:
                            condition = new NegatedCondition(new NumberComparison(sortOrderName, sortOrderValue, 0));
                            break;
                        case 3:
                            condition = new NumberComparison(sortOrderName, sortOrderValue, 1);
                            break;
                        case 4:
                        case 5:
                            condition = new NegatedCondition(new NumberComparison(sortOrderName, sortOrderValue, 2));
                            break;
                        case 6:
                            condition = new NumberComparison(sortOrderName, sortOrderValue, 2);
                            break;
                        case 7:
                        case 8:
                            condition = new NegatedCondition(new NumberComparison(sortOrderName, sortOrderValue, 1));
                            break;
                    }
                } else if (folderType == 3) {
                    switch (OperatorMapping.indices[AnalyticsLogger.ordinal(sortOrderBy)]) {
                        case 1:
                            // valueType 3 and valueType 6 both use EqualsCondition and differ only
                            // in its third argument, 1 here and 0 for type 6. Only slots 1 and 2
                            // are handled.
                            condition = new EqualsCondition(sortOrderName, sortOrderValue, 1);
                            break;
                        case 2:
                            condition = new NegatedCondition(new EqualsCondition(sortOrderName, sortOrderValue, 1));
                            break;
                    }
                } else if (folderType == 1) {
                    switch (OperatorMapping.indices[AnalyticsLogger.ordinal(sortOrderBy)]) {
                        case 1:
                            // In the text family, slots 1 and 2 are exact equality and its
                            // negation, and slots 9 and 10 use TextMatchCondition.
                            condition = new TextEqualsCondition(sortOrderName, sortOrderValue);
                            break;
                        case 2:
                            condition = new NegatedCondition(new TextEqualsCondition(sortOrderName, sortOrderValue));
                            break;
                        case 9:
                            condition = new TextMatchCondition(sortOrderName, sortOrderValue);
                            break;
                        case 10:
                            condition = new NegatedCondition(new TextMatchCondition(sortOrderName, sortOrderValue));
                            break;
                    }
                } else if (folderType == 4) {
                    switch (OperatorMapping.indices[AnalyticsLogger.ordinal(sortOrderBy)]) {
                        case 1:
                            // The date family reuses the numeric slot layout but with different
                            // DateComparison modes. Slot 3 is mode 2 and slot 6 is mode 0, so a
                            // slot does not carry the same mode number as in the numeric branch.
                            condition = new DateComparison(sortOrderName, sortOrderValue, 1);
                            break;
                        case 2:
                            condition = new NegatedCondition(new DateComparison(sortOrderName, sortOrderValue, 1));
                            break;
                        case 3:
                            condition = new DateComparison(sortOrderName, sortOrderValue, 2);
                            break;
                        case 4:
                        case 5:
                            condition = new NegatedCondition(new DateComparison(sortOrderName, sortOrderValue, 0));
                            break;
                        case 6:
                            condition = new DateComparison(sortOrderName, sortOrderValue, 0);
                            break;
                        case 7:
                        case 8:
                            condition = new NegatedCondition(new DateComparison(sortOrderName, sortOrderValue, 2));
                            break;
                        case 13:
                            condition = new DateCondition(sortOrderName, sortOrderValue, 0);
                            break;
                        case 14:
                            condition = new DateCondition(sortOrderName, sortOrderValue, 1);
                            break;
                        case 15:
                        case 16:
                            // Slots 15 and 16 build the same RelativeDateCondition, then replace
                            // its transform field with a ValueHolder before it is returned.
                            RelativeDateCondition relativeCondition = new RelativeDateCondition(sortOrderName, sortOrderValue, 1);
                            condition = relativeCondition;
                            relativeCondition.transform = new ValueHolder(new TabIndicatorHelper(23), 4);
                            break;
                    }
                } else if (folderType == 5) {
                    switch (OperatorMapping.indices[AnalyticsLogger.ordinal(sortOrderBy)]) {
                        case 1:
                            // In the list family, slots 1, 2, 9 and 10 pair a condition with its
                            // negation. Slots 11 and 12 ignore the spec's value and pass null with
                            // mode 0.
                            condition = new StringListCondition(sortOrderName, sortOrderValue, 1);
                            break;
                        case 2:
                            condition = new NegatedCondition(new StringListCondition(sortOrderName, sortOrderValue, 1));
                            break;
                        case 9:
                            condition = new ListMatchCondition(sortOrderName, sortOrderValue);
                            break;
                        case 10:
                            condition = new NegatedCondition(new ListMatchCondition(sortOrderName, sortOrderValue));
                            break;
                        case 11:
                            condition = new StringListCondition(sortOrderName, null, 0);
                            break;
                        case 12:
                            condition = new NegatedCondition(new StringListCondition(sortOrderName, null, 0));
                            break;
                    }
                } else if (folderType == 6) {
                    switch (OperatorMapping.indices[AnalyticsLogger.ordinal(sortOrderBy)]) {
                        case 1:
                            condition = new EqualsCondition(sortOrderName, sortOrderValue, 0);
                            break;
                        case 2:
                            condition = new NegatedCondition(new EqualsCondition(sortOrderName, sortOrderValue, 0));
                            break;
                    }
                }
                return condition;
            case 3:
                // Returns a sequential stream over the list; the list's elements are read only
                // when the stream runs.
                return ((ArrayList) o).stream();
            default:
                // longValue drops any fractional part, so 12.9 gives 12. It keeps only the low 64
                // bits when the value is outside the long range.
                return Long.valueOf(((BigDecimal) o).longValue());
        }
    }
}
