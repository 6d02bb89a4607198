/*
 * Shows an image-only in-app message inside the main activity's fiam_container. onCreate reads the
 * image and action URLs from the arguments, and onViewCreated loads the image with Glide. A failed
 * load reports an image display error to the activity's fiamCallback and hides the container,
 * while a successful load reports an impression. Tapping the image reports a click and restarts
 * MainActivity with the action URL. The close button reports a dismissal and restarts MainActivity
 * with no URL. The click handlers cast the host with `as`, so the host must be MainActivity or
 * they throw, while the Glide callbacks use `as?` and do nothing for another host.
 */
package com.belneza.kompas.official.firebase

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

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

class FiamImageTypeFragment : Fragment() {

    private lateinit var dataLayer: DataLayer
    private var actionUrl = ""
    private var imageUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataLayer = TagManager.getInstance(requireContext()).dataLayer
        arguments?.let {
            // getString returns null for a missing key, and toString on null yields the text
            // "null" rather than an empty string.
            imageUrl = it.getString("imageUrl").toString()
            actionUrl = it.getString("actionUrl").toString()
        }
    }

    /**
     * Hides the message container, then relaunches MainActivity. Only the scheme "view" attaches
     * the URL as intent data with ACTION_VIEW. Any other scheme, as the close button passes,
     * starts MainActivity without data and ignores url.
     */
    private fun moveToMain(scheme: String, url: String) {
        (activity as MainActivity).findViewById<FrameLayout>(R.id.fiam_container)!!.visibility = View.GONE
        Intent(context, MainActivity::class.java).also {
            // With CLEAR_TOP, activities above an existing MainActivity in the task are cleared
            // instead of a new copy being stacked on top.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (scheme == "view") {
                it.data = Uri.parse(url)
                it.action = Intent.ACTION_VIEW
            }
            startActivity(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_fiam_image_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Caches both the source and the decoded image on disk and skips the fade animation, so
        // the image appears at once.
        Glide.with(requireContext())
            .load(imageUrl)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    (activity as? MainActivity)
                        ?.fiamCallback?.displayErrorEncountered(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.IMAGE_DISPLAY_ERROR)
                    (activity as? MainActivity)
                        ?.findViewById<FrameLayout>(R.id.fiam_container)?.visibility = View.GONE
                    // Returning false lets Glide go on with its usual failure handling for the
                    // target after the callback is reported and the container is hidden.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {

                    (activity as? MainActivity)
                        ?.fiamCallback
                        ?.impressionDetected()


                    // Returning false lets Glide still set the drawable into the ImageView after
                    // the impression is reported.
                    return false
                }

            })
            .into(requireView().findViewById<ImageView>(R.id.image_FIAM)!!)

        requireView().findViewById<ImageView>(R.id.image_FIAM)!!.setOnClickListener {
            // The activity is relaunched first. messageClicked is then reported only when fiamData
            // has a non-null action.
            moveToMain("view", actionUrl)
            (activity as MainActivity).fiamData.action?.let {
                (activity as MainActivity).fiamCallback.messageClicked(
                    it
                )
            }
        }

        requireView().findViewById<Button>(R.id.close_FIAM)!!.setOnClickListener {
            // The empty scheme means actionUrl is passed but not used.
            moveToMain("", actionUrl)
            (activity as MainActivity)
                .fiamCallback.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
        }
    }

}
