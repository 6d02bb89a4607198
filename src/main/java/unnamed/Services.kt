package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is a non-null String. Only icon_dark uses a JSON key that differs from its property
 * name.
 */
data class Services(

	@JsonKey("id")
	val id: String,

	@JsonKey("code")
	val code: String,

	@JsonKey("title")
	val title: String,

	@JsonKey("icon")
	val icon: String,

	@JsonKey("icon_dark")
	val iconDarkMode: String,

	@JsonKey("status")
	val status: String
)
