/*
 * Two constants, Ltr and Rtl, with ordinals 0 and 1 and no other state.
 */
package unnamed;

public enum LayoutDirection {
    Ltr,
    Rtl;

    LayoutDirection() {
    }
}
