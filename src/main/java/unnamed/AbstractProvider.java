/*
 * Empty abstract base for ValueProvider implementations; it adds no members or behavior.
 */
package unnamed;

public abstract class AbstractProvider implements ValueProvider {
}
