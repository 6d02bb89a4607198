/*
 * An immutable video record. As a data class, its equality and hashing compare all twelve fields.
 */
package unnamed

import java.util.Date

data class Video(
    val videoId: String,
    val refId: String,
    val title: String,
    val editor: String?,
    val longDesc: String,
    val thumb: String,
    val date: Date,
    val category: String,
    val author: String,
    val tags: String,
    val urlPage: String,
    val duration: Int
)
