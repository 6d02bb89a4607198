package sharing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.belneza.kompas.official.R
import java.io.File
import java.io.FileOutputStream
import unnamed.AppUtils

/**
 * Draws the pictures an article share shows and sends to an Instagram story: a card (logo, the
 * article image with rounded corners, the title) and a background cut from the article image.
 */
class ShareCanvas(val context: Context, val source: Bitmap) {

    /**
     * The card: the image fitted into 520x390 keeping its aspect, the logo above it and up to
     * three lines of title below it, on a white card with 10px rounded corners.
     */
    fun drawTitle(title: String): Bitmap {
        val scale = minOf(520f / source.width, 390f / source.height)
        val image = roundCorners(
            Bitmap.createScaledBitmap(source, (source.width * scale).toInt(), (source.height * scale).toInt(), true)
        )
        val logo = ContextCompat.getDrawable(context, R.drawable.ic_kompascom)!!
            .toBitmap(image.width / 2, image.width / 8)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = context.resources.getDimensionPixelSize(R.dimen.share_dialog_text_size).toFloat()
        }
        val text = StaticLayout.Builder.obtain(title, 0, title.length, textPaint, image.width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL).setMaxLines(3).build()
        val card = Bitmap.createBitmap(image.width + 40, logo.height + image.height + text.height + 60, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(card)
        canvas.drawRoundRect(RectF(0f, 0f, card.width.toFloat(), card.height.toFloat()), 10f, 10f,
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE })
        canvas.drawBitmap(logo, 20f, 10f, null)
        canvas.drawBitmap(image, 20f, logo.height + 20f, null)
        canvas.translate(20f, logo.height + image.height + 40f)
        text.draw(canvas)
        return card
    }

    /**
     * The background: a centred 9:18 strip of the image (its width half its height), rounded.
     */
    fun result(): Bitmap {
        val width = minOf(source.height * 9 / 18, source.width)
        val x = maxOf(0, source.width / 2 - width / 2)
        return roundCorners(Bitmap.createBitmap(source, minOf(x, source.width - width), 0, width, source.height))
    }

    /**
     * Saves both pictures under the cache and opens them in an Instagram story, the card as the
     * sticker over the background.
     */
    fun draw(sticker: Bitmap, background: Bitmap) {
        val authority = context.packageName + ".fileprovider"
        val stickerUri = FileProvider.getUriForFile(context, authority, save(sticker, "SHARE_STICKER_"))
        val backgroundUri = FileProvider.getUriForFile(context, authority, save(background, "SHARE_BACKGROUND_"))
        val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            putExtra("source_application", context.getString(R.string.facebook_app_id))
            setDataAndType(backgroundUri, "image/*")
            putExtra("interactive_asset_uri", stickerUri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.grantUriPermission(INSTAGRAM, stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun save(bitmap: Bitmap, prefix: String): File {
        val dir = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File.createTempFile(prefix, ".png", dir)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
        return file
    }

    private fun roundCorners(bitmap: Bitmap): Bitmap {
        val rounded = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(rounded)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        canvas.drawRoundRect(RectF(rect), 10f, 10f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return rounded
    }

    companion object {
        const val INSTAGRAM = "com.instagram.android"
    }
}

/**
 * The share dialog offers an Instagram story only when Instagram is installed.
 */
fun AppUtils.isInstagramInstalled(context: Context): Boolean = try {
    context.packageManager.getPackageInfo(ShareCanvas.INSTAGRAM, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
