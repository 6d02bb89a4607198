/*
 * Hands out a new `StateSpec` built from 1.0 and true, typed as a `Modifier`, on each call.
 */
package unnamed;

public final class SpringSpecFactory {

    public static final SpringSpecFactory INSTANCE = new SpringSpecFactory();

    public static Modifier createDefaultSpec() {
        return new StateSpec(1.0F, true);
    }
}
