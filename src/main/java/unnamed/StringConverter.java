/*
 * Converts a data object to a string using the given image options.
 */
package unnamed;

public interface StringConverter {
    String convert(Object data, ImageOptions imageOptions);
}
