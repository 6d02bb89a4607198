package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads the images an HTML paragraph names into [textView]: each starts empty and, once loaded,
 * is shown at the text's width and the text is laid out again.
 */
class RemoteImageGetter(private val context: Context, private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = LevelListDrawable()
        Glide.with(context).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val width = textView.width - textView.paddingLeft - textView.paddingRight
                val scale = if (width > 0) width.toFloat() / resource.width else 1f
                holder.addLevel(1, 1, BitmapDrawable(context.resources, resource))
                holder.setBounds(0, 0, (resource.width * scale).toInt(), (resource.height * scale).toInt())
                holder.level = 1
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return holder
    }
}
