/*
 * Class with two empty constructors, one of which takes an int it ignores.
 */
package unnamed;

public class DefaultHolder {
    public DefaultHolder() {
    }

    public DefaultHolder(int i) {
    }
}
