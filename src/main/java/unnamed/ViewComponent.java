/*
 * Final subclass of View2 that adds no members and inherits all of its behaviour unchanged.
 */
package unnamed;

public final class ViewComponent extends View2 {
}
