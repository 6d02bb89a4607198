package unnamed

/**
 * What the article screen knows of the article it shows, filled as the article loads and read by
 * analytics, sharing, bookmarks and ads. Everything is unset (null, 0) until then.
 */
class AnalyticData {
    var guid: String? = null
    var title: String? = null
    var metaTitle: String? = null
    var description: String? = null
    var writer: String? = null
    var writerEditor: String? = null
    var editor: String? = null
    var author: String? = null
    var contributor: String? = null
    var source: String? = null
    var origin: String? = null
    var type: String? = null
    var articleType: String? = null
    var contentType: String? = null
    var contentPath: String? = null
    var channel: String? = null
    var category: String? = null
    var categoryCode: String? = null
    var subcategory: String? = null
    var lipsus: String? = null
    var tags: String? = null
    var publishDate: Long? = null
    var imageUrl: String? = null
    var url: String? = null
    var urlPage: String? = null
    var xmlPath: String? = null
    var commenterInfo: String? = null
    var wordCount: Int = 0
}
