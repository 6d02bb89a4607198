package unnamed

import android.view.View

/**
 * The font size screen's views as AdjustReadFontSizeFragment looks them up: the root, the sample
 * article's author, channel, description, picture, paragraph and title, and the seek bar.
 */
class AdjustFontSizeBinding(
    val root: View,
    val author: View,
    val channel: View,
    val description: View,
    val image: View,
    val paragraph: View,
    val title: View,
    val seekBar: View
)
