package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The e-paper editions on the device: the fixed sample edition first, then each PDF in the app's
 * "E-Paper" folder, with its page count and a half-size picture of its first page drawn by the
 * platform's PdfRenderer. This is the role of the merged EpaperCoroutine (kind 0), which does not
 * compile yet.
 */
object EPaperFileLoader {

    suspend fun loadFiles(context: Context): List<PdfDocument> = withContext(Dispatchers.IO) {
        val documents = mutableListOf(PdfDocument(1000, null, "", "Example Daily", "11 Agustus 2026", 22, null))
        val folder = File(context.filesDir, "E-Paper")
        if (folder.exists() || folder.mkdirs()) {
            folder.walkTopDown().filter { it.isFile && it.extension.equals("pdf", true) }.forEachIndexed { index, file ->
                var pageCount = 0
                var thumbnail: Bitmap? = null
                try {
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                        PdfRenderer(descriptor).use { renderer ->
                            pageCount = renderer.pageCount
                            if (pageCount > 0) {
                                renderer.openPage(0).use { page ->
                                    val bitmap = Bitmap.createBitmap(page.width / 2, page.height / 2, Bitmap.Config.ARGB_8888)
                                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                    thumbnail = bitmap
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val publisher = when {
                    file.name.contains("Kompas", true) -> "Example Daily"
                    file.name.contains("Kontan", true) -> "Example Business"
                    file.name.contains("Bobo", true) -> "Example Kids Magazine"
                    file.name.contains("Tribun", true) -> "Example News"
                    else -> "Dokumen PDF"
                }
                val date = SimpleDateFormat("d MMMM yyyy", Locale("id", "ID")).format(Date(file.lastModified()))
                documents.add(PdfDocument(index.toLong(), Uri.fromFile(file), file.name, publisher, date, pageCount, thumbnail))
            }
        }
        documents
    }
}
