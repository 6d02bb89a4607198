package unnamed

import android.content.Intent
import android.os.Bundle
import com.belneza.kompas.official.video.detail.VideoDetailActivity
import kotlinx.coroutines.delay

suspend fun sendBroadcastAfterDelay(activity: VideoDetailActivity, data: Bundle, type: Int) {

    // Type 0 opens the tag list, and any other value opens the rolls.
    val senderIntent =
        when (type) {
            0 -> {
                Intent("OPEN_TAG_LIST")
            }
            else -> {
                Intent("OPEN_ROLLS")
            }
        }
    // Setting the package limits delivery to receivers in this app.
    senderIntent.`package` = activity.packageName
    senderIntent.putExtras(data)

    delay(100L)

    activity.sendBroadcast(senderIntent)

}
