/*
 * Runs one of seven short tasks, chosen by caseIndex, each against a receiver of a different type.
 * Case 0 starts an ImageLoadWorker, and case 1 trims a DiskCache and may rebuild it. Case 2
 * detaches the receiver from its parent, and case 3 refreshes a BriefCardViewHolder. Case 4 opens
 * a settings screen, case 5 renders the share card and fallback image for a
 * ShareBottomDialogFragment, and case 6 or any other index notifies an AdHolder's listener. create
 * casts receiver to the type its case expects, and invoke runs a fresh copy from create at once.
 * Each body returns Unit after one pass.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.ViewGroup
import com.belneza.kompas.official.R
import com.belneza.kompas.official.shared.ShareBottomDialogFragment
import java.io.IOException

class ShareLambda(
    val receiver: Any,
    completion: ResumableCallback,
    val caseIndex: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * A receiver that does not match its case fails the cast here, in create; any index outside 0
     * to 5 becomes 6.
     */
    override fun create(value: Any?, completion: ResumableCallback): ResumableCallback =
        when (caseIndex) {
            0 -> ShareLambda(receiver as ImageLoadWorker, completion, caseIndex)
            1 -> ShareLambda(receiver as DiskCache, completion, caseIndex)
            2 -> ShareLambda(receiver as tv.teads.sdk.internal.b, completion, caseIndex)
            3 -> ShareLambda(receiver as BriefCardViewHolder, completion, caseIndex)
            4 -> ShareLambda(receiver as NotificationPermissionDialogFragment, completion, caseIndex)
            5 -> ShareLambda(receiver as ShareBottomDialogFragment, completion, caseIndex)
            else -> ShareLambda(receiver as AdHolder, completion, 6)
        }

    override fun invoke(value: Any?, value1: Any?): Any? =
        (create(value, value1 as ResumableCallback) as ShareLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSingletons2.COROUTINE_SUSPENDED
        when (caseIndex) {
            !in 0..5 -> {
                // Index 6 and any other index outside 0 to 5 land here, calling the AdHolder's
                // listener with the holder itself.
                hw2.a0(result)
                (receiver as AdHolder).let { it.listener.onMappingSuccess(it) }
                return Unit
            }
            5 -> {
                hw2.a0(result)
                val fragment = receiver as ShareBottomDialogFragment
                // Both requests are submitted before either result is read, so the logo is
                // requested even when the article image loads.
                val builder = com.bumptech.glide.a.d(fragment.requireContext()).b()
                val policy = CachePolicy.STANDARD
                val appContext: Context = fragment.requireContext().applicationContext
                val urlTarget = (builder.applyCachePolicy(policy) as BitmapRequestBuilder)
                    .loadUrl(fragment.imageUrl).submitRequest()
                val logoTarget = (com.bumptech.glide.a.d(fragment.requireContext()).b().applyCachePolicy(policy) as BitmapRequestBuilder)
                    .loadResource(R.drawable.big_logo_kompascom).submitRequest()
                // Falls back to the bundled logo when the article image cannot be loaded
                val bitmap: Bitmap = try {
                    val loaded = urlTarget.get() as Bitmap
                    urlTarget.cancel(false)
                    loaded
                } catch (e: Exception) {
                    val fallback = logoTarget.get() as Bitmap
                    logoTarget.cancel(false)
                    fallback
                }
                // Both targets are passed to the application-context manager, whichever one
                // supplied the bitmap.
                com.bumptech.glide.a.d(appContext).d(urlTarget)
                com.bumptech.glide.a.d(appContext).d(logoTarget)
                // Rendering is skipped when the fragment is no longer added once loading finishes,
                // since requireContext throws when the fragment is detached.
                if (fragment.isAdded) {
                    val context: Context = fragment.requireContext()
                    fragment.shareCanvas = ShareCanvas(context, bitmap)
                    val title = fragment.shareTitle
                    val width = bitmap.width
                    val height = bitmap.height
                    val f = width.toFloat()
                    val f1 = height.toFloat()
                    // Scale factor that fits the image inside 520 by 390 while keeping its aspect
                    // ratio. For a 1040x585 image, 520/1040 = 0.5 and 390/585 ≈ 0.667, so min is
                    // 0.5 and the result is 520x292. Smaller images are enlarged, since min can
                    // exceed 1.
                    val min = Math.min(520.0f / f, 390.0f / f1)
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, (f * min).toInt(), (f1 * min).toInt(), true)
                    val roundedBitmap = Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, scaledBitmap.config)
                    val canvas = Canvas(roundedBitmap)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.color = -12434878
                    val rect = Rect(0, 0, scaledBitmap.width, scaledBitmap.height)
                    // The filled rounded rectangle acts as a mask: with SRC_IN, image pixels are
                    // kept only where that shape was drawn, giving the image corners of radius 10.
                    canvas.drawRoundRect(RectF(rect), 10.0f, 10.0f, paint)
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(scaledBitmap, rect, rect, paint)
                    // The logo is always taken from the light (non-night) resources
                    val configuration = Configuration(context.resources.configuration)
                    configuration.uiMode = 16
                    val themedContext = context.createConfigurationContext(configuration)
                    val resources = themedContext.resources
                    val theme = themedContext.theme
                    ThemedResources.tempValue
                    val logoDrawable = resources.getDrawable(R.drawable.ic_kompascom, theme) as BitmapDrawable
                    // Scale chosen so the logo ends up half as wide as the rounded image; a 400 px
                    // logo over a 520 px image gives 400/260 ≈ 1.54 and a logo about 260 px wide.
                    val logoScale = logoDrawable.intrinsicWidth / (roundedBitmap.width / 2.0f)
                    val logoWidth = MathHelper.roundToInt(logoDrawable.intrinsicWidth / logoScale)
                    val logoHeight = MathHelper.roundToInt(logoDrawable.intrinsicHeight / logoScale)
                    val argb = Bitmap.Config.ARGB_8888
                    val logoBitmap = Bitmap.createBitmap(logoWidth, logoHeight, argb)
                    val logoCanvas = Canvas(logoBitmap)
                    logoDrawable.setBounds(
                        0, 0, MathHelper.roundToInt(logoDrawable.intrinsicWidth / logoScale),
                        MathHelper.roundToInt(logoDrawable.intrinsicHeight / logoScale)
                    )
                    logoDrawable.draw(logoCanvas)
                    val googleBadge = BitmapFactory.decodeResource(context.resources, R.drawable.get_from_google_id)
                    // Integer division throughout makes the shrink factor a whole number, so the
                    // Google badge only approaches a third of the image width. A 646 px badge over
                    // a 520 px image gives 646/173 = 3 and a 215 px badge.
                    val badgeScale = googleBadge.width / (roundedBitmap.width / 3)
                    val scaledGoogleBadge = Bitmap.createScaledBitmap(
                        googleBadge, googleBadge.width / badgeScale,
                        googleBadge.height / badgeScale, true
                    )
                    val appStoreBadge = BitmapFactory.decodeResource(context.resources, R.drawable.get_from_app_store)
                    // The App Store badge is scaled to the Google badge's height so the two sit
                    // level in the footer, with its width following the same ratio.
                    val appStoreScale = scaledGoogleBadge.height.toFloat() / appStoreBadge.height
                    val scaledAppStoreBadge = Bitmap.createScaledBitmap(
                        appStoreBadge, (appStoreBadge.width * appStoreScale).toInt(),
                        scaledGoogleBadge.height, true
                    )
                    val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
                    bitmapPaint.isDither = true
                    bitmapPaint.isAntiAlias = true
                    bitmapPaint.isFilterBitmap = true
                    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                    textPaint.textSize = context.resources.getDimensionPixelSize(R.dimen.share_dialog_text_size).toFloat()
                    textPaint.isDither = true
                    textPaint.isAntiAlias = true
                    // The title wraps to the rounded image's width and is cut to at most three
                    // lines; its height feeds the card height below.
                    val layout: Layout = StaticLayout.Builder.obtain(title, 0, title.length, textPaint, roundedBitmap.width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL).setMaxLines(3).build()
                    val cardWidth = roundedBitmap.width + 40
                    val logoBitmapHeight = logoBitmap.height
                    val imageBottom = roundedBitmap.height + logoBitmapHeight
                    val badgeBottom = scaledGoogleBadge.height + imageBottom
                    // Card height stacks logo, image, badge strip and title, plus 90 px of
                    // spacing; the width adds 20 px of margin on each side of the image.
                    val cardBitmap = Bitmap.createBitmap(cardWidth, layout.height + badgeBottom + 90, argb)
                    val cardCanvas = Canvas(cardBitmap)
                    val cardRect = Rect(0, 0, cardBitmap.width, cardBitmap.height)
                    cardCanvas.drawARGB(0, 0, 0, 0)
                    val cardRectF = RectF(cardRect)
                    val backgroundPaint = Paint()
                    backgroundPaint.isAntiAlias = true
                    backgroundPaint.color = -1
                    cardCanvas.drawRoundRect(cardRectF, 10.0f, 10.0f, backgroundPaint)
                    val logoMatrix = Matrix()
                    logoMatrix.setTranslate(0.0f, 0.0f)
                    cardCanvas.drawBitmap(logoBitmap, logoMatrix, bitmapPaint)
                    val imageMatrix = Matrix()
                    // The image is drawn 20 px in from the left, directly below the logo, which
                    // sits at the top-left corner.
                    imageMatrix.setTranslate(20.0f, logoBitmap.height.toFloat())
                    cardCanvas.drawBitmap(roundedBitmap, imageMatrix, null)
                    // save and restore confine the translate to the title drawing, so the footer
                    // coordinates below are in the card's own space.
                    cardCanvas.save()
                    val logoOffset = logoBitmap.height
                    // The title starts 30 px below the image's bottom edge.
                    cardCanvas.translate(20.0f, roundedBitmap.height + logoOffset + 30.0f)
                    layout.draw(cardCanvas)
                    cardCanvas.restore()
                    // Grey footer holding the store badges
                    val footerTop = cardCanvas.height - scaledGoogleBadge.height - 30.0f
                    val footerRight = cardCanvas.width.toFloat()
                    val footerBottom = cardCanvas.height.toFloat()
                    val footerPaint = Paint()
                    footerPaint.color = context.getColor(R.color.colorBackgroundGrey)
                    cardCanvas.drawRoundRect(0.0f, footerTop, footerRight, footerBottom, 10.0f, 10.0f, footerPaint)
                    // The rounded rectangle gives the footer rounded bottom corners like the card.
                    // This plain rectangle covers the footer's top 30 px, so the footer's top edge
                    // stays square.
                    val fillTop = cardCanvas.height - scaledGoogleBadge.height - 30.0f
                    val fillRight = cardCanvas.width.toFloat()
                    val fillBottom = (cardCanvas.height - scaledGoogleBadge.height).toFloat()
                    val fillPaint = Paint()
                    fillPaint.color = context.getColor(R.color.colorBackgroundGrey)
                    cardCanvas.drawRect(0.0f, fillTop, fillRight, fillBottom, fillPaint)
                    val appStoreMatrix = Matrix()
                    // Both badges sit 15 px above the bottom; the App Store badge ends 30 px left
                    // of centre and the Google badge starts 10 px right of it.
                    appStoreMatrix.setTranslate(
                        cardCanvas.width / 2.0f - scaledAppStoreBadge.width - 30.0f,
                        cardCanvas.height - scaledAppStoreBadge.height - 15.0f
                    )
                    cardCanvas.drawBitmap(scaledAppStoreBadge, appStoreMatrix, bitmapPaint)
                    val googleMatrix = Matrix()
                    googleMatrix.setTranslate(
                        cardCanvas.width / 2.0f + 10.0f,
                        cardCanvas.height - scaledGoogleBadge.height - 15.0f
                    )
                    cardCanvas.drawBitmap(scaledGoogleBadge, googleMatrix, bitmapPaint)
                    // The finished card is stored on the fragment, and the fallback image is then
                    // cut from the bitmap that ShareCanvas exposes as state.
                    fragment.shareImage = cardBitmap
                    val shareCanvas = fragment.shareCanvas
                    val srcBmp = shareCanvas.state as Bitmap
                    // The crop width is half the source height, capped at the source width, and
                    // the x offset is clamped at 0.
                    // For example, a 560x780 source gives width 390 and x = 280 - 195 = 85, the
                    // strip centred.
                    val temp = Math.min(srcBmp.height * 9 / 18, srcBmp.width)
                    val nw = (srcBmp.width / 2) - (temp / 2)
                    val xx = Bitmap.createBitmap(srcBmp, if (nw < 0) 0 else nw, 0, temp, srcBmp.height)
                    fragment.fallbackBitmap = NavigationHelper.roundCorners(10, xx)
                }
                return Unit
            }
            4 -> {
                hw2.a0(result)
                // Tries three settings screens in order, each only after resolveActivity finds no
                // handler for the previous one. First comes app notification settings with the
                // package extra, then the same action with app_package and app_uid extras added,
                // then the app details screen for this package.
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, (receiver as NotificationPermissionDialogFragment).requireContext().packageName)
                }.also { intent ->
                    if ((receiver as NotificationPermissionDialogFragment).requireContext().packageManager.resolveActivity(intent, 0) != null) {
                        (receiver as NotificationPermissionDialogFragment).startActivity(intent)
                    } else {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra("app_package", (receiver as NotificationPermissionDialogFragment).requireContext().packageName)
                        intent.putExtra("app_uid", (receiver as NotificationPermissionDialogFragment).requireContext().applicationInfo.uid)
                        if ((receiver as NotificationPermissionDialogFragment).requireContext().packageManager.resolveActivity(intent, 0) != null) {
                            (receiver as NotificationPermissionDialogFragment).startActivity(intent)
                        } else {
                            // This last attempt replaces the action and data and drops the two
                            // extras added in the second attempt; EXTRA_APP_PACKAGE from the first
                            // attempt stays on the intent.
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", (receiver as NotificationPermissionDialogFragment).requireContext().packageName, null)
                            intent.removeExtra("app_package")
                            intent.removeExtra("app_uid")
                            (receiver as NotificationPermissionDialogFragment).startActivity(intent)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                hw2.a0(result)
                BriefCardViewHolder.STATE_DEFAULT
                (receiver as BriefCardViewHolder).updateUi()
                return Unit
            }
            // The receiver is removed only when its parent is a ViewGroup; with no parent or
            // another parent type, the safe cast yields null and nothing happens.
            2 -> {
                hw2.a0(result)
                (receiver as tv.teads.sdk.internal.b).let { view -> (view.parent as? ViewGroup)?.removeView(view) }
                return Unit
            }
            1 -> {
                hw2.a0(result)
                val parcel = receiver as DiskCache
                // All cache maintenance runs while holding the cache's monitor, and it returns at
                // once when the cache is not initialized or is already closed.
                synchronized(parcel) {
                    if (!parcel.isInitialized || parcel.isClosed) {
                        return Unit
                    }
                    try {
                        parcel.trimToSize()
                    } catch (exception: IOException) {
                        // A failed trim is only recorded, and the journal check below still runs.
                        parcel.hasFailedTrim = true
                    }
                    try {
                        // The journal is rebuilt only once 2000 or more operations have been
                        // counted; below that, nothing more is done.
                        if (parcel.operationCount >= 2000) {
                            parcel.rebuildJournal()
                        }
                    } catch (ex: IOException) {
                        parcel.rebuildFailed = true
                        // On rebuild failure the flag is set and lastError is replaced by a
                        // BufferedWriterSink wrapping a new ErrorSink.
                        parcel.lastError = BufferedWriterSink(ErrorSink())
                    }
                    return Unit
                }
            }
            else -> {
                hw2.a0(result)
                (receiver as ImageLoadWorker).start()
                return Unit
            }
        }
    }
}
