package unnamed

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

/**
 * The platform's PdfRenderer over an edition's file, open until close(); pdfRenderer is null when
 * the file can't be opened or read as a PDF.
 */
class RendererHolder(context: Context, uri: Uri) {
    private val descriptor: ParcelFileDescriptor? = try {
        context.contentResolver.openFileDescriptor(uri, "r")
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    val pdfRenderer: PdfRenderer? = try {
        descriptor?.let { PdfRenderer(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun close() {
        pdfRenderer?.close()
        descriptor?.close()
    }
}
