/*
 * Only extends SyncApi and adds no members of its own.
 */
package unnamed;

public interface Marker extends SyncApi {
}
