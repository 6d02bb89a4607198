/*
 * Holds one notification shown as a list row: an id, text fields, links, an optional action, a
 * timestamp and a read flag. equals, hashCode and toString all cover every field, including the
 * constant view type.
 */
package unnamed

class NotificationItem(@JvmField val id: Int, @JvmField val guid: String, @JvmField val channel: String,
                            @JvmField val title: String, @JvmField val body: String, @JvmField val cover: String,
                            @JvmField val uri: String, @JvmField val action: String?,
                            @JvmField val contentType: String, @JvmField val timeStamp: String,
                            @JvmField val readStatus: Boolean)
    : ListItem() {
	/**
	 * Every NotificationItem reports view type 1, so this field never tells two of them apart in
	 * equals.
	 */
	override val viewType: Int = 1

	override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is NotificationItem) {
                if (viewType == other.viewType && id == other.id && guid == other.guid && channel == other.channel &&
                    title == other.title && body == other.body && cover == other.cover && uri == other.uri &&
                    action == other.action && contentType == other.contentType && timeStamp == other.timeStamp &&
                    readStatus == other.readStatus
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

	override fun hashCode(): Int {
        var result = Integer.hashCode(viewType)
        // The hash starts at 1, which is the hash of view type 1, and takes each field in order as
        // result times 31 plus that field's hash. A null action counts as 0. With id 7, the first
        // step gives 31 + 7 = 38.
        for (field in listOf(id, guid, channel, title, body, cover, uri, action, contentType, timeStamp, readStatus)) {
            result = result * 31 + (field?.hashCode() ?: 0)
        }
        return result
    }

	override fun toString(): String {
        return "NotificationItem(viewType=$viewType, id=$id, guid=$guid, channel=$channel, title=$title, body=$body, " +
            "cover=$cover, uri=$uri, action=$action, contentType=$contentType, timeStamp=$timeStamp, readStatus=$readStatus)"
    }
}
