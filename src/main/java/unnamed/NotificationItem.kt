package unnamed

class NotificationItem(@JvmField val id: Int, @JvmField val guid: String, @JvmField val channel: String,
                            @JvmField val title: String, @JvmField val body: String, @JvmField val cover: String,
                            @JvmField val uri: String, @JvmField val action: String?,
                            @JvmField val contentType: String, @JvmField val timeStamp: String,
                            @JvmField val readStatus: Boolean)
    : ListItem2() {
	/**
	 * The same for every instance, but still part of equals, hashCode and toString.
	 */
	@JvmField val viewType: Int = 1

	override fun viewType(): Int {
        return viewType
    }

	/**
	 * Compares every field, including the nullable action with ==. Two items with the same id but
	 * different text are not equal.
	 */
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

	/**
	 * A 31-multiplier chain over the same fields, in the same order as equals. A null action adds
	 * 0. Any field added to equals must be added here too.
	 */
	override fun hashCode(): Int {
        val i = Integer.hashCode(viewType) * 31
        val m = StringHashes.mix(
            StringHashes.mix(
                StringHashes.mix(
                    StringHashes.mix(
                        StringHashes.mix(
                            StringHashes.mix(HashMixer.mixInt(id, i, 31), 31, guid),
                            31, channel
                        ),
                        31, title
                    ),
                    31, body
                ),
                31, cover
            ),
            31, uri
        )
        val actionValue = this.action
        val m1 = StringHashes.mix(
            StringHashes.mix((m + (actionValue?.hashCode() ?: 0)) * 31, 31, contentType),
            31, timeStamp
        )
        return java.lang.Boolean.hashCode(readStatus) + m1
    }

	override fun toString(): String {
        // Output lists viewType first, then the fields in constructor order.
        val builder = ToStringBuilders.startWithTwoInts(viewType, id, "NotificationItem(viewType=", ", id=", ", guid=")
        StringConcat.appendTwo(builder, guid, ", channel=", channel, ", title=")
        StringConcat.appendTwo(builder, title, ", body=", body, ", cover=")
        StringConcat.appendTwo(builder, cover, ", uri=", uri, ", action=")
        StringConcat.appendTwo(builder, action, ", contentType=", contentType, ", timeStamp=")
        return builder.append(timeStamp).append(", readStatus=").append(readStatus).append(")").toString()
    }
}
