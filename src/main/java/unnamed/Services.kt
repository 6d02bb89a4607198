/*
 * Maps one service record from JSON through Gson, reading the dark-mode icon from the icon_dark
 * key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Services(

	@SerializedName("id")
	val id: String,

	@SerializedName("code")
	val code: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("icon")
	val icon: String,

	@SerializedName("icon_dark")
	val iconDarkMode: String,

	@SerializedName("status")
	val status: String
)
