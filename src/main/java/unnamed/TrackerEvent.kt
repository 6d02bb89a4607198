/*
 * Gson-mapped tracking event whose properties serialize under the snake_case keys in their
 * annotations. Every field is private and only userAgent is required. The others default to null,
 * except account, region and time zone, which fall back to fixed strings when the caller omits
 * them. Since nothing is exposed, the object is read only through serialization or toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TrackerEvent (

	@SerializedName("ovaluuid"   ) private val ovaluuid   : String?     = null,
	@SerializedName("ovaluuids"  ) private val ovaluuids  : String?     = null,
	@SerializedName("action"     ) private val action     : String?     = null,
	@SerializedName("event_id"   ) private val eventId    : String?     = null,
	@SerializedName("page_url"   ) private val pageUrl    : String?     = null,
	@SerializedName("partner_id" ) private val partnerId  : String?     = null,
	@SerializedName("payload"    ) private val payload    : ItemPayload? = null,
	@SerializedName("referral"   ) private val referral   : String?     = null,
	@SerializedName("timestamp"  ) private val timestamp  : String?     = null,
	@SerializedName("user_agent" ) private val userAgent  : String,
	@SerializedName("xtra"       ) private val xtra       : TrackerExtra?      = null,
	@SerializedName("account_id" ) private val accountId  : String?     = "YOUR_ACCOUNT_ID",
	@SerializedName("region"     ) private val region     : String?     = "Asia",
	@SerializedName("time_zone"  ) private val timeZone   : String?     = "Asia/Bangkok"

) {
	/**
	 * The string form lists the fields in a different order from the constructor.
	 */
	override fun toString(): String =
		"tracker(ovaluuid=$ovaluuid, ovaluuids=$ovaluuids, account_id=$accountId, action=$action, event_id=$eventId, page_url=$pageUrl, partner_id=$partnerId, payload=$payload, referral=$referral, region=$region, time_zone=$timeZone, timestamp=$timestamp, user_agent=$userAgent, xtra=$xtra)"
}
