/*
 * Downloads the file at a URL into an E-Paper folder under the app's files directory as a cold
 * flow, so nothing runs until it is collected. It emits 0, then progress while the response body
 * is copied to disk in buffer-sized chunks, and finally the finished file. A percent is emitted
 * only when it changes; when the body reports no positive length, -1 is emitted for every chunk
 * instead.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun EPaperRepository.downloadEPaper(
    url: String
): Flow<Any?> = flow {

    emit(DownloadProgress(0))

    // For example, "a/paper?id=3" becomes "paper.pdf".
    val fileName = url.substringAfterLast('/', url)
        .substringBefore('?')
        .substringBefore('#')
        .let {
            if (it.endsWith(".pdf", true)) it
            else if (it.isBlank()) "epaper_${System.currentTimeMillis()}.pdf"
            else "$it.pdf"
        }

    val epaperDir = File(context.filesDir, "E-Paper")
    if (!epaperDir.exists()) epaperDir.mkdirs()

    val file = File(epaperDir, fileName)

    val body = api.download(url)
    val totalBytes = body.contentLength()

    body.byteStream().use { input ->
        file.outputStream().use { output ->

            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var downloadedBytes = 0L
            var lastPercent = -1
            var bytesRead: Int

            while (input.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
                downloadedBytes += bytesRead

                if (totalBytes > 0) {
                    val percent = ((downloadedBytes * 100) / totalBytes).toInt()
                    if (percent != lastPercent) {
                        lastPercent = percent
                        emit(DownloadProgress(percent))
                    }
                } else {
                    emit(DownloadProgress(-1))
                }
            }
        }
    }

    emit(FileReady(file))
}
