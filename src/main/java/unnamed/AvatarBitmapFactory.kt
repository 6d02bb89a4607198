package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * Draws a contributor's avatar: a filled circle with the initials of the name. Each factory picks
 * one colour from [Constants3.COLOR_PALETTE] and keeps it, so [pickColor] matches what it drew;
 * [secondaryColor] is another palette colour for a second avatar drawn beside the first.
 */
class AvatarBitmapFactory {
    private val palette: List<Int> = Constants3.COLOR_PALETTE.map { Color.parseColor(it) }
    private val picked: Int by lazy { palette.random() }

    val secondaryColor: Lazy<Int> = lazy { palette.filter { it != picked }.random() }

    fun pickColor(): Int = picked

    /** The avatar of [name] in [color], or in [pickColor] when no colour is given. */
    fun createAvatar(name: String?, color: Int?): Bitmap {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color ?: pickColor() }
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint)
        paint.color = Color.WHITE
        paint.textSize = SIZE * 0.4f
        paint.textAlign = Paint.Align.CENTER
        val initials = name.orEmpty().getInitials()
        canvas.drawText(initials, SIZE / 2f, SIZE / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return bitmap
    }

    private companion object {
        const val SIZE = 96
    }
}
