/*
 * Gson model for one video category: numeric id, reference id, name, type and slug.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VideoCategory (

  @SerializedName("id")
  val id : Int,
  @SerializedName("ref_id")
  val ref_id : String,
  @SerializedName("name")
  val name : String,
  @SerializedName("type")
  val type : String,
  @SerializedName("slug")
  val slug : String

)
