/*
 * Exposes one shared, eagerly created instance of this BaseState subclass.
 */
package unnamed;

public final class DefaultInstanceHolder
extends BaseState {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
