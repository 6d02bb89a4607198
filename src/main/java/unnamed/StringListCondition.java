/*
 * Condition over a map of values. In mode 0 it holds when the list resolved for key is empty. In
 * any other mode it holds when that list shares a string, ignoring case, with the list resolved
 * from valuesKey.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StringListCondition extends Condition {

    public final int mode;

    public StringListCondition(String key, Object valuesKey, int mode) {
        super(key, valuesKey, 0);

        this.mode = mode;

    }

    @Override
    public final boolean matches(Map values) {
        int mode = this.mode;
        boolean matches = false;
        String key = this.key;


        if (mode == 0) {
            Object raw = values.get(key);
            Object resolved = ((ValueHolder) this.source).resolve(raw);

            if (resolved != null) {
                return ((List) resolved).isEmpty();
            }

            // A key whose value resolves to null fails the mode-0 check.
            return matches;
        }

        ValueSource source = this.source;


        Object raw = values.get(key);
        Object resolved = ((ValueHolder) source).resolve(raw);


        if (resolved != null) {
            // The comparison list is resolved from valuesKey itself, not looked up in values.
            List other = (List) ((ValueHolder) source).resolve(valuesKey);

            // A missing or empty comparison list fails. For example, [News, Sport] against [sport]
            // matches, but against [] it does not.
            if (other != null && !other.isEmpty()) {

                List list = (List) resolved;

                for (Object value : list) {

                    Iterator iterator = other.iterator();

                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();

                        if (((String) value).equalsIgnoreCase((String) candidate)) {
                            return true;
                        }
                    }
                }

                return matches;
            }

            return matches;
        }

        return matches;

    }


}
