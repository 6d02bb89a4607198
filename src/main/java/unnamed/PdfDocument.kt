/*
 * Holds one PDF's metadata, optional uri and thumbnail, and download state; @JvmOverloads lets
 * Java callers omit downloadState.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

data class PdfDocument @JvmOverloads constructor(
    val id: Long,
    val uri: Uri?,
    val fileName: String,
    val publisher: String,
    val formattedDate: String,
    val pageCount: Int,
    val thumbnail: Bitmap?,
    val downloadState: DownloadState = DownloadState.NOT_DOWNLOADED
)
