/*
 * Three constants, TITLE, CHOICES and CHOICES_LIST, with ordinals 0 to 2 and no other state.
 */
package unnamed;

public enum ObPageType {
    TITLE,
    CHOICES,
    CHOICES_LIST;

    ObPageType() {
    }
}
