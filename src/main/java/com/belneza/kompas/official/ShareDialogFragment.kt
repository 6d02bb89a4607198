/*
 * Shows a full-screen share dialog for an item whose title, url and image url come from the
 * fragment arguments. When the view is created, a coroutine loads the image on the IO dispatcher,
 * falls back to a bundled drawable if that fails, and passes it to ShareCanvas to build a titled
 * bitmap and a background. It then shows both images and adds one button per share target, then a
 * "Lainnya" entry. It shows the Instagram button only when isInstagramInstalled returns true.
 * Target buttons share through clickListener using their tag, while the Instagram button draws the
 * prepared bitmaps through shareCanvas.
 */
package com.belneza.kompas.official

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.belneza.kompas.official.databinding.FragmentShareBinding
import com.belneza.kompas.official.databinding.ShareItemBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import sharing.ShareCanvas
import sharing.isInstagramInstalled
import unnamed.AppUtils

class ShareDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentShareBinding

    /**
     * Each of these reads its argument on first access and is null when the arguments or the key
     * are absent.
     */
    val title by lazy { readTitle() }
    val url by lazy { readUrl() }
    val imageUrl by lazy { readImageUrl() }
    val clickListener = View.OnClickListener {
        // Without a title and url there is nothing to share
        val title = title ?: return@OnClickListener
        val url = url ?: return@OnClickListener
        // The "Lainnya" entry passes a null target to shareArticle, while every other button
        // passes its tag as a string.
        if (it.tag == "Lainnya")
            shareHelper.shareArticle(requireContext(), title, url, null)
        else shareHelper.shareArticle(requireContext(), title, url, it.tag.toString())
    }
    private val shareHelper = AppUtils

    /**
     * These three are assigned only in the loading step of onViewCreated, and only while the
     * fragment is still added.
     */
    private lateinit var shareCanvas: ShareCanvas
    private lateinit var bitmap: Bitmap
    private lateinit var background: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here in onCreate, before the dialog is built in onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.share_dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the layout is set here to make the dialog fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {

            // The blocking Glide get() calls run on IO, and await keeps the UI steps below from
            // running until the bitmaps are assigned.
            async(Dispatchers.IO) {
                val appContext = requireContext().applicationContext
                val request = Glide.with(requireContext()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(imageUrl)
                    .submit()

                // The fallback is requested at the same time as the main image, so it is ready if
                // the main load fails.
                val backup = Glide.with(requireContext()).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(R.drawable.share_fallback)
                    .submit()

                var thumbnail: Bitmap
                // Any exception from the main request, such as a failed load, switches to the
                // fallback bitmap.
                try {
                    thumbnail = request.get()
                    request.cancel(false)
                } catch (ex: Exception) {
                    thumbnail = backup.get()
                    backup.cancel(false)
                }

                Glide.with(appContext).clear(request)
                Glide.with(appContext).clear(backup)
                // The fragment can be detached during the load, and requireContext would throw
                // then, so drawing only happens while it is still added.
                if (isAdded) {
                    shareCanvas = ShareCanvas(requireContext(), thumbnail)
                    // This requires a "title" argument, and the non-null assertion fails without
                    // one.
                    bitmap = shareCanvas.drawTitle(title!!)
                    background = shareCanvas.result()
                }
            }.await()

            Glide.with(requireContext()).load(background).into(binding.backgroundView)
            Glide.with(requireContext()).load(bitmap).into(binding.bitmapView)

            val shareTargets = shareHelper.getShareTargets(requireContext())
            // Each target is destructured into a label, a tag and an icon, and the tag later
            // decides the share target in clickListener.
            shareTargets.forEach { (label, tag, icon) ->
                val item = ShareItemBinding.inflate(layoutInflater)
                Glide.with(requireContext()).load(icon).into(item.icon)
                item.label.text = label
                item.root.tag = tag
                item.root.setOnClickListener(clickListener)
                binding.container.addView(item.root)
            }

            // More
            val more = ShareItemBinding.inflate(layoutInflater)
            Glide.with(requireContext()).load(R.drawable.ic_more).into(more.icon)
            more.label.text = "Lainnya"
            // This tag must match the "Lainnya" check in clickListener.
            more.root.tag = "Lainnya"
            more.root.setOnClickListener(clickListener)
            binding.container.addView(more.root)

            // Instagram
            if (shareHelper.isInstagramInstalled(requireContext())) {
                binding.instagramButton.visibility = View.VISIBLE
                try {
                    val icon = requireContext().packageManager.getApplicationIcon("com.instagram.android")
                    Glide.with(requireContext()).load(icon).into(binding.instagramIcon)
                } catch (ex: PackageManager.NameNotFoundException) {
                    ex.printStackTrace()
                }
                binding.instagramButton.setOnClickListener(::onShareClick)
            }
        }

        when {
            // The checks run in order, so a url containing both "video." and "eventandticket" gets
            // the video text, and a null url gets the article text.
            url?.contains("video.") == true -> binding.titleView.text = "Bagikan video ini"
            url?.contains("eventandticket") == true -> binding.titleView.text = "Bagikan event ini"
            else -> binding.titleView.text = "Bagikan artikel ini"
        }
        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onShareClick(view: View) {
        // This uses the shareCanvas, bitmap and background prepared by the loading step in
        // onViewCreated.
        shareCanvas.draw(bitmap, background)
    }

    private fun readTitle() = arguments?.getString("title")
    private fun readUrl() = arguments?.getString("url")
    private fun readImageUrl() = arguments?.getString("imageUrl")
}
