/*
 * Click handler for a share sheet, where actionType picks the action: 0 dismisses the sheet, 1
 * copies the URL to the clipboard, and any other value shares according to the clicked view's tag.
 * For the Instagram tag with a shareCallback, the sticker and background bitmaps are written as
 * PNGs to the cache, exposed as URIs and sent in a story intent. Every other path uses
 * shareHelper.shareLink, with "Lainnya" passing a null target.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.belneza.kompas.official.R
import com.belneza.kompas.official.shared.ShareBottomDialogFragment
import java.io.File
import java.io.FileOutputStream

class ShareClickListener(
    val fragment: ShareBottomDialogFragment,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> fragment.dismiss()
            // A null URL is copied as an empty string.
            1 -> fragment.urlText.value.orEmpty().let { copyUrl ->
                val clipboardManager =
                    fragment.requireContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("URL Artikel", copyUrl)
                clipboardManager.setPrimaryClip(clip)
                Toast.makeText(fragment.requireContext(), "Link berhasil disalin", Toast.LENGTH_SHORT)
                    .show()

            }
            else -> fragment.run {
                // The tag is compared with equals, so only a tag equal to that package-name string
                // takes this branch.
                if (v.tag == "com.instagram.android") {
                    // Without a callback, this tag falls back to shareLink like the other tags.
                    val callback = shareCallback
                    if (callback != null) {
                        val stickerBitmap = bitmap
                        val backgroundBitmap = background
                        // Throws ClassCastException if the callback target is not a Context.
                        val context = callback.target as Context
                        //Create folder for temporary save images.
                        val dir = File(context.cacheDir, "images")
                        // The result of mkdirs is ignored; it returns false when the folder
                        // already exists, and createTempFile only needs the folder to exist.
                        dir.mkdirs()
                        // createTempFile gives a new, uniquely named file on each click.
                        val foreground = File.createTempFile("SHARE_STICKER_", ".png", dir)
                        val outstickerStream =
                            FileOutputStream(foreground)
                        // PNG is lossless, so the quality value 90 has no effect.
                        stickerBitmap.compress(Bitmap.CompressFormat.PNG, 90, outstickerStream)
                        outstickerStream.flush()
                        outstickerStream.close()

                        // This is the same cache folder as the sticker's, created again.
                        val bg = File(context.cacheDir, "images")
                        bg.mkdirs()

                        val background =
                            File.createTempFile("SHARE_BACKGROUND_", ".png", bg)
                        val outbackgroundStream = FileOutputStream(background)
                        backgroundBitmap
                            .compress(Bitmap.CompressFormat.PNG, 90, outbackgroundStream)
                        outbackgroundStream.flush()
                        outbackgroundStream.close()

                        val intent =
                            Intent("com.instagram.share.ADD_TO_STORY").also {
                                // The source_application extra is read from the facebook_app_id
                                // string resource.
                                it.putExtra("source_application",
                                    context.resources.getString(R.string.facebook_app_id)
                                )
                            }
                        // Of the two URIs built here, the background one becomes the intent data
                        // and the sticker one goes in the interactive_asset_uri extra.
                        val stickerAssetUri: Uri =
                            FileProvider.d(
                                context,
                                foreground
                            )
                        val backgroundAssetUri: Uri =
                            FileProvider.d(
                                context,
                                background
                            )
                        intent.setDataAndType(backgroundAssetUri, "image/*")
                        intent.putExtra("interactive_asset_uri", stickerAssetUri)
                        // Assigning flags replaces any existing flags with the read grant alone.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                        // The intent flag covers only the data URI, so the sticker URI, which is
                        // sent as an extra, needs this explicit grant to the Instagram package.
                        context.grantUriPermission(
                            "com.instagram.android",
                            stickerAssetUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        // If no activity can handle the intent, nothing happens and the user sees
                        // no message.
                        if (context.packageManager.resolveActivity(intent, 0) != null)
                            context.startActivity(intent)

                    } else {
                        // Sharing happens only when both the title and the URL are non-null;
                        // otherwise the click does nothing.
                        titleText.value?.let {
                            urlText.value?.let { url ->
                                shareHelper.shareLink(requireContext(), it,
                                    url, v.tag.toString())
                            }
                        }
                    }
                } else if (v.tag == "Lainnya") {
                    // A null target is passed here, unlike the other tags.
                    titleText.value?.let {
                        urlText.value?.let { url ->
                            shareHelper.shareLink(requireContext(), it,
                                url, null
                            )
                        }
                    }
                } else {
                    // Any other tag is passed through as its string form.
                    titleText.value?.let {
                        urlText.value?.let { url ->
                            shareHelper.shareLink(requireContext(), it,
                                url, v.tag.toString()
                            )
                        }
                    }
                }

            }
        }
    }
}
