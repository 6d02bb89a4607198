package unnamed

/**
 * The article's interaction status as the server reports it; carried on the top info item.
 */
class ArticleInteractionStatus
