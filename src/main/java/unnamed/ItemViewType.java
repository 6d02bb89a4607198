/*
 * Names three item view kinds: header, notification item and error.
 */
package unnamed;

public enum ItemViewType {

    HEADER,

    NOTIFICATION_ITEM,

    ERROR,
}
