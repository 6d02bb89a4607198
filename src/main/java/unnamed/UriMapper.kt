/*
 * Converts data by kind: kind 0 turns file-scheme Uris into File objects, and every other kind
 * parses a String into a Uri. handles decides whether map applies, and both cast data to the type
 * their kind expects, so data of another type throws.
 */
package unnamed

import android.net.Uri
import java.io.File

class UriMapper(@JvmField val kind: Int) : Mapper {
    override fun handles(data: Any?): Boolean {
        when (kind) {
            0 -> {
                data as Uri
                return data.scheme == "file" && data.pathSegments.firstOrNull()?.let { it != "android_asset" } == true
            }

            else -> {
                data as String
                return true
            }

        }
    }

    override fun map(data: Any?): Any? {
        when (kind) {
            0 -> {
                data as Uri
                // Both failures are reported and return null instead of throwing.
                if (data.scheme != "file") {
                    Logger2.reportError("Uri lacks 'file' scheme: $data")
                    return null
                }
                val path = data.path
                if (path == null) {
                    Logger2.reportError("Uri path is null: $data")
                    return null
                }
                return File(path)
            }

            else -> {
                data as String
                return Uri.parse(data)
            }
        }
    }

}
