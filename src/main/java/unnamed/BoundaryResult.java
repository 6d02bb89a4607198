/*
 * Two outcome constants, BoundReached and Finished, with no fields or behavior of their own.
 */
package unnamed;

public enum BoundaryResult {
    BoundReached,
    Finished
}
