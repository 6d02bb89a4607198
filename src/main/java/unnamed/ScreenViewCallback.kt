package unnamed

import android.util.Log
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Logs the tracker server's reply to an OvalTracker event: the status code and body, or the
 * failure message. kind is the merged callback's kind (23 screen view and audio, 24 video); these
 * kinds all behave alike (see ApiCallbackHandler's default branches).
 */
class ScreenViewCallback(val kind: Int) : Callback<JsonElement?> {

    override fun onResponse(call: Call<JsonElement?>, response: Response<JsonElement?>) {
        Log.d(OvalTracker.logTag, response.code().toString())
        Log.d(OvalTracker.logTag, response.body().toString())
    }

    override fun onFailure(call: Call<JsonElement?>, t: Throwable) {
        Log.d(OvalTracker.logTag, t.message.toString())
    }
}
