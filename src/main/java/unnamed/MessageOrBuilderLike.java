/*
 * Adds nothing to MessageLike, so implementing it means implementing only MessageLike.
 */
package unnamed;

public interface MessageOrBuilderLike extends MessageLike {
}
