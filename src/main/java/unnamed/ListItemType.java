/*
 * Four row kinds a list distinguishes: DFP_AD, HEADER, ARTICLE_LIST_ITEM and ERROR.
 */
package unnamed;

public enum ListItemType {
    DFP_AD,
    HEADER,
    ARTICLE_LIST_ITEM,
    ERROR
}
