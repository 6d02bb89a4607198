package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class VideoCategory (

  @JsonField("id")
  val id : Int,
  @JsonField("ref_id")
  val ref_id : String,
  @JsonField("name")
  val name : String,
  @JsonField("type")
  val type : String,
  @JsonField("slug")
  val slug : String

)
