/*
 * Carries the metadata of one video for analytics, with value equality, a hash code and a readable
 * toString. contentKanal is always "video", so it never tells two instances apart, yet it still
 * takes part in equals, hashCode and toString. Nullable fields count as equal when both are null
 * and add 0 to the hash.
 */
package unnamed

class VideoAnalyticData(
    val videoId: String,
    val ownerId: String,
    val contentTitle: String?,
    val contentDescription: String?,
    val contentAuthor: String?,
    val contentCategory: String?,
    val contentTag: String?,
    val contentEditor: String?,
    val contentPublishedDate: Long?,
    val duration: Long,
    val imageUrl: String?,
    val streamUrl: String,
    val urlPage: String,
) {
    /**
     * Set to the same constant for every instance rather than taken from the constructor.
     */
    val contentKanal = "video"

    override fun equals(other: Any?): Boolean {
        // Identical references return true at once; everything else, including null and other
        // types, goes through the field-by-field check.
        if (this !== other) {
            if (other is VideoAnalyticData) {
                if (videoId == other.videoId && ownerId == other.ownerId && contentKanal == other.contentKanal &&
                    contentTitle == other.contentTitle && contentDescription == other.contentDescription &&
                    contentAuthor == other.contentAuthor && contentCategory == other.contentCategory &&
                    contentTag == other.contentTag && contentEditor == other.contentEditor &&
                    contentPublishedDate == other.contentPublishedDate && duration == other.duration &&
                    imageUrl == other.imageUrl && streamUrl == other.streamUrl && urlPage == other.urlPage
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + contentKanal.hashCode()
        // A null title contributes 0, so null and a title whose hash is 0 mix in the same way.
        result = 31 * result + (contentTitle?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (contentAuthor?.hashCode() ?: 0)
        result = 31 * result + (contentCategory?.hashCode() ?: 0)
        // 961 and 28629151 are powers of 31 that step over the fields printed empty in toString.
        result = 961 * result + (contentTag?.hashCode() ?: 0)
        result = 961 * result + (contentEditor?.hashCode() ?: 0)
        result = 28629151 * result + (contentPublishedDate?.hashCode() ?: 0)
        result = 31 * result + duration.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + streamUrl.hashCode()
        return 31 * result + urlPage.hashCode()
    }

    /**
     * The contentSubCategory, contentKeyword, contentLipsus, contentLipsusId, contentSource and
     * contentSuptitle labels are printed with no value after them; nulls appear as "null".
     */
    override fun toString(): String {
        return "VideoAnalyticData(videoId=" + videoId + ", ownerId=" + ownerId + ", contentKanal=" + contentKanal +
            ", contentTitle=" + contentTitle + ", contentDescription=" + contentDescription +
            ", contentAuthor=" + contentAuthor + ", contentCategory=" + contentCategory +
            ", contentSubCategory=, contentTag=" + contentTag + ", contentKeyword=, contentEditor=" + contentEditor +
            ", contentLipsus=, contentLipsusId=, contentSource=, contentSuptitle=, contentPublishedDate=" +
            contentPublishedDate + ", duration=" + duration + ", imageUrl=" + imageUrl +
            ", streamUrl=" + streamUrl + ", urlPage=" + urlPage + ")"
    }
}
