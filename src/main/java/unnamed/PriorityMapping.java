/*
 * Maps Priority constants to integer codes and back. Both tables are filled once in the static
 * initializer, the reverse one built from the forward one, so the two lookups agree for every
 * mapped priority.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> prioritiesByValue;
    public static final HashMap<Priority, Integer> valuesByPriority;

    static {
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        valuesByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        valuesByPriority.put(Priority.VERY_LOW, 1);
        valuesByPriority.put(Priority.HIGHEST, 2);
        SparseArray<Priority> sparseArray = new SparseArray<>();
        prioritiesByValue = sparseArray;
        // The reverse table is built by walking the forward map, so a new pair only needs adding
        // to valuesByPriority. HashMap order is not by value, but SparseArray.append falls back to
        // an ordinary insert when a key is not larger than the last, so lookups stay correct.
        Iterator<Priority> it = valuesByPriority.keySet().iterator();
        while (it.hasNext()) {
            Priority next = it.next();
            sparseArray.append(valuesByPriority.get(next).intValue(), next);
        }
    }

    /**
     * A priority missing from the map goes to Checks.throwIllegalStateMessage. The 0 after it is
     * reached only if that call returns.
     */
    public static int getValue(Priority priority) {
        Integer num = valuesByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        Checks.throwIllegalStateMessage(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    /**
     * Example: 2 gives HIGHEST. 3 has no entry, so Failures.error gets a message from
     * HashUtils.format, and null follows only if that call returns.
     */
    public static Priority fromValue(int i) {
        Priority priority = prioritiesByValue.get(i);
        if (priority != null) {
            return priority;
        }
        Failures.error(HashUtils.format(i, "Unknown Priority for value "));
        return null;
    }
}
