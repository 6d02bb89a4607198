package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/** Add an image cache key for [Uri]s. */
internal class UriCacheKeyer : StringConverter<Uri> {

    override fun convert(data: Uri, options: ImageOptions): String? {
        // Resource URIs may resolve differently in night mode, so the key carries the night bits
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Only the night bits of uiMode count, so the same resource gets one key for day and
            // one for night.
            val night = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return "$data-$night"
        }
        // Other URIs are keyed by their string form alone.
        return data.toString()
    }
}
