/*
 * Supplies, through getBehavior, the ViewBehavior an implementing object uses.
 */
package unnamed;

public interface BehaviorOwner {
   ViewBehavior getBehavior();
}
