/*
 * Immutable tuple that links a name to a reflected Field and to the FieldAdapter used for that
 * field.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldBinding {
    public final String name;
    public final Field field;
    public final FieldAdapter adapter;

    public FieldBinding(String name, Field field, FieldAdapter adapter) {
        this.name = name;
        this.field = field;
        this.adapter = adapter;
    }
}
