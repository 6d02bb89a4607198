/*
 * Static image-loading helpers built once on first use: bitmap configs chosen by API level, a
 * shared empty OkHttp header set, quiet closing, MIME lookup by file extension, asset-URI
 * detection and an ordering value for requested sizes.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.Closeable
import okhttp3.Headers

abstract class ImageUtils {
	companion object {
		@JvmField
		val bitmapConfigs: Array<Bitmap.Config>

		@JvmField
		val defaultConfig: Bitmap.Config

		@JvmField
		val emptyHeaders: Headers

		init {
			val sdkInt = Build.VERSION.SDK_INT
			// API 26 and later allow RGBA_F16 and default to HARDWARE, while older devices use
			// ARGB_8888 only.
			bitmapConfigs = if (sdkInt >= 26) {
				arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
			} else {
				arrayOf(Bitmap.Config.ARGB_8888)
			}
			defaultConfig = if (sdkInt >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
			emptyHeaders = Headers.Builder().build()
		}

		@JvmStatic
		fun closeQuietly(closeable: Closeable) {
			try {
				closeable.close()
			} catch (e: RuntimeException) {
				throw e
			} catch (e: Exception) {
				// Checked exceptions on close are ignored.
			}
		}

		@JvmStatic
		fun getMimeType(map: MimeTypeMap, url: String?): String? {
			if (url != null && !url.isBlank()) {
				// The fragment and the query are cut off before the extension is taken, so
				// "a/b.png?x=1#f" looks up "png", and a last segment with no dot looks up an empty
				// extension.
				val path = url.substringBefore('#').substringBefore('?')
				return map.getMimeTypeFromExtension(path.substringAfterLast('/').substringAfterLast('.', ""))
			}
			return null
		}

		@JvmStatic
		fun isAndroidAssetUri(uri: Uri): Boolean {
			return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
		}

		@JvmStatic
		fun getPriorityOrder(source: RxPlugins, scaleType: ImageScaleType): Int {
			// A PixelSize returns its px value; otherwise ordinal 0 gives Int.MIN_VALUE, ordinal 1
			// gives Int.MAX_VALUE, and any other ordinal gives 0 after the unexpected-branch hook.
			if (source is PixelSize) {
				return source.px
			}
			val ordinal = scaleType.ordinal
			if (ordinal != 0) {
				if (ordinal == 1) {
					return Int.MAX_VALUE
				}
				Branches.unexpectedBranch()
				return 0
			}
			return Int.MIN_VALUE
		}
	}
}
