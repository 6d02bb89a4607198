package unnamed

/**
 * Only action may be null. Every other field is required.
 */
data class KGNotification(
    val id : Int,
    val guid : String,
    val channel : String,
    val title : String,
    val body : String,
    val cover : String,
    val uri : String,
    val action : String?,
    val contentType : String,
    val timeStamp: String,
    val readStatus : Boolean
)
