/*
 * Immutable holder for one boolean flag that is fixed at construction.
 */
package unnamed;

public final class BooleanHolder3 {
  public final boolean enabled;

  public BooleanHolder3(boolean enabled) {
    this.enabled = enabled;
  }
}
