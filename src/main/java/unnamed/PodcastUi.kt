package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The podcast screens' paddings: 1 around the index list, 3 inside the card's play button. */
fun contentPaddingOf(kind: Int): PaddingValues = when (kind) {
    1 -> PaddingValues(top = 16.dp, bottom = 16.dp)
    else -> PaddingValues(0.dp)
}

/** Shown while a playlist icon loads: a plain light grey. */
@Composable
fun placeholderPainter(): Painter = ColorPainter(Color.LightGray)

/** An episode's length in seconds as "m:ss" ("h:mm:ss" past an hour); empty when unknown. */
fun formatDuration(duration: String?): String {
    val seconds = duration?.toIntOrNull() ?: return ""
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
