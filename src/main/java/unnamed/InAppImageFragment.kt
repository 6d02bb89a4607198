/*
 * Shows an in-app message made of one image and a close button. onCreate copies imageUrl and
 * actionUrl from the arguments, and onCreateView inflates the layout and binds both views into a
 * DispatchWrapper. onViewCreated then loads the image with Glide and attaches FiamClickListener
 * instances, kind 0 to the image and kind 1 to the button. handleAction hides the activity's
 * message container and reopens MainActivity.
 */
package unnamed

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R

class InAppImageFragment : Fragment() {
    lateinit var binding: DispatchWrapper
    var imageUrl: String = ""
    var actionUrl: String = ""

    fun handleAction(type: String, url: String) {
        // Throws if the fragment is not attached or its activity is not MainActivity. The
        // container is hidden before the new activity starts.
        val container = (activity!! as MainActivity).binding.messageContainer as FrameLayout
        container.visibility = View.GONE

        var intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Only type view adds the URL and ACTION_VIEW. Any other type still restarts MainActivity
        // with CLEAR_TOP and no data.
        when(type) {
            "view" -> {
                intent.data = Uri.parse(url)
                intent.action = Intent.ACTION_VIEW
            }
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives null, and toString turns it into the text null, so a missing key
            // stores "null" rather than an empty string.
            imageUrl = it.getString("imageUrl").toString()
            actionUrl = it.getString("actionUrl").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fiam_image_only, container, false)
        var id = R.id.closeFIAM
        // id tracks the view being looked up, so the failure message names the first one that is
        // missing.
        val button = ViewLookup.findChildViewById(R.id.closeFIAM, view) as Button?
        if (button != null) {
            id = R.id.imageFIAM
            val imageView = ViewLookup.findChildViewById(R.id.imageFIAM, view) as ImageView?
            if (imageView != null) {
                val layout = view as RelativeLayout
                binding = DispatchWrapper(layout, button, imageView, 4)
                return layout
            }
        }
        // Reached only when the close button or the image is absent, in which case binding is
        // never assigned.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(requireContext())
            .load(imageUrl)
            .set(LoadOptions.BOOLEAN_FLAG, true)
            .diskCacheStrategy(CacheMode.ALL)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false in both callbacks leaves Glide to put the image or the error
                    // on the target itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    return false
                }
            })
            .into(binding.payload as ImageView)

        (binding.payload as ImageView).setOnClickListener(FiamClickListener(this, 0))
        (binding.delegate as Button).setOnClickListener(FiamClickListener(this, 1))
    }
}
