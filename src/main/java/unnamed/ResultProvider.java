/*
 * Supplies a ValueResult on demand through its single provide method.
 */
package unnamed;

public interface ResultProvider {
    ValueResult provide();
}
