/*
 * A final BaseNode subtype that adds no fields or methods.
 */
package unnamed;

public final class EmptyBase extends BaseNode {
}
