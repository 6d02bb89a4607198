/*
 * Lists two image scale choices: FILL and FIT.
 */
package unnamed;

public enum ImageScaleType {
    FILL,
    FIT;
}
