/*
 * Builds an explicit broadcast for the video detail screen, picking its action from type. It sends
 * the broadcast from the main looper after 100 ms and passes on the caller's extras unchanged.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.belneza.kompas.official.video.detail.VideoDetailActivity

suspend fun sendBroadcastAfterDelay(activity: VideoDetailActivity, data: Bundle, type: Int) {

    val senderIntent =
        when (type) {
            // Only type 0 asks for the tag list; every other value, negatives included, maps to
            // OPEN_ROLLS.
            0 -> {
                Intent("OPEN_TAG_LIST")
            }
            else -> {
                Intent("OPEN_ROLLS")
            }
        }
    // Setting the package limits delivery to receivers inside this app.
    senderIntent.`package` = activity.packageName
    senderIntent.putExtras(data)

    // Posted rather than delayed in the activity's scope, which a finish() can cancel first.
    Handler(Looper.getMainLooper()).postDelayed({ activity.applicationContext.sendBroadcast(senderIntent) }, 100L)

}
