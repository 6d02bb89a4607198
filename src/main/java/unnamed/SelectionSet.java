/*
 * HashSet subclass with no members of its own, so it behaves exactly as a HashSet.
 */
package unnamed;

import java.util.HashSet;

public final class SelectionSet extends HashSet {
}
