package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.withContext

/**
 * Suspends while it builds a PdfPageBitmapLoader on BackgroundScheduler.instance, then stores the
 * result in target and sets progress to 1.0.
 */
suspend fun loadBitmap(
    request: PageRequest,
    repository: BitmapRepository,
    maxSize: Int,
    target: h15<Bitmap>,
    progress: ProgressState
) {
    // A document with zero pages leaves both target and progress unchanged.
    if (request.document.pageCount() > 0) {
        val totalPages = request.document.pageCount()
        val bitmap = withContext(BackgroundScheduler.instance) {
            PdfPageBitmapLoader(repository, maxSize, totalPages)
        }
        target.value = bitmap
        progress.floatValue = 1.0f
    }
}
