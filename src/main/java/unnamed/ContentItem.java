/*
 * Marker interface that adds no members to ComposableLambda.
 */
package unnamed;

public interface ContentItem extends ComposableLambda {
}
