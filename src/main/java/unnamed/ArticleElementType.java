/*
 * Enum of three constants naming element kinds, with an empty constructor.
 */
package unnamed;

public enum ArticleElementType
{
    AUTHOR_NAME,
    ARTICLE_LIST_ITEM,
    ERROR;

    ArticleElementType() {
    }
}
