/*
 * Marker interface that extends Flow2 without adding members.
 */
package unnamed;

public interface TypedSource extends Flow2 {}
