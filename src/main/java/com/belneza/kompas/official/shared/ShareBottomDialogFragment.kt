/*
 * Shows an article's title, category, URL and thumbnail in a dialog, with a row of share targets
 * below them. onCreateView inflates the layout, checks that every required child view exists and
 * only then builds the binding. onViewCreated fills the preview from the lazily computed fields,
 * loads images with Glide and launches a coroutine on the view lifecycle scope. It then appends
 * one option view per share target plus a trailing "Lainnya" entry. The binding lives only from
 * onCreateView to onDestroyView, and onViewCreated relies on it being set.
 */
package com.belneza.kompas.official.shared

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

import unnamed.AppUtils
import unnamed.BaseFragment2
import unnamed.CollectionUtils
import unnamed.CoroutineLauncher
import unnamed.CoroutineTask
import unnamed.ErrorReporter
import unnamed.FitCenterTransform
import unnamed.LifecycleScopes
import unnamed.MultiRoleHolder
import unnamed.ObjectHolder
import unnamed.RegisterStep2Binding
import unnamed.ShareClickListener
import unnamed.ShareFieldInitializer
import unnamed.ViewLookup
import unnamed.toCategoryLabel

class ShareBottomDialogFragment : BaseFragment2() {
    /**
     * Non-null only after onCreateView passed its view check, and until onDestroyView clears it.
     */
    var binding: RegisterStep2Binding? = null
    var previewBitmap: Bitmap? = null
    var fallbackBitmap: Bitmap? = null
    val shareHelper: AppUtils = AppUtils()

    var shareCallback: MultiRoleHolder? = null

    /**
     * Each of these four fields is computed on first read by ShareFieldInitializer with its own
     * index from 0 to 3; the first reads happen in onViewCreated, and only categoryText may be
     * null.
     */
    val titleText: String by lazy(ShareFieldInitializer(this, 0))             // title
    val categoryText: String? by lazy(ShareFieldInitializer(this, 1))         // category
    val urlText: String by lazy(ShareFieldInitializer(this, 2))               // url
    val thumbnailUrl: String by lazy(ShareFieldInitializer(this, 3))          // thumbnail

    /**
     * One instance is shared by every share option and the trailing "Lainnya" entry; the close and
     * copy buttons get their own instances with indexes 0 and 1.
     */
    val clickListener: ShareClickListener = ShareClickListener(this, 2)

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // The title bar has to be removed on the dialog before its content is shown, so it is done
        // here right after creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_shared, container, false)
        // Some of these ids never go into the binding, but the layout must still contain them or
        // the view is rejected.
        val resourceIds = intArrayOf(
            R.id.bottomSheetHandle,
            R.id.btnCopy,
            R.id.cardArticlePreview,
            R.id.cardLinkContainer,
            R.id.ivArticleThumbnail,
            R.id.ivClose,
            R.id.ivLinkIcon,
            R.id.shareOptions,
            R.id.tvArticleCategory,
            R.id.tvArticleTitle,
            R.id.tvArticleUrl,
            R.id.tvBagikanArtikel,
            R.id.tvBagikanLagiHeader,
            R.id.tvSalinLinkHeader
        )
        val iterator = resourceIds.iterator()
        while (iterator.hasNext()) {
            val id = iterator.next()
            // The loop stops at the first missing id. For example, if tvArticleUrl is absent, its
            // resource name is reported, onCreateView returns null and no binding is created.
            if (ViewLookup.findChildViewById(id, view) == null) {
                ErrorReporter.report("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                return null
            }
        }
        // Each cast assumes the view type of its id; a layout with a different widget under one of
        // these ids throws ClassCastException here.
        binding = RegisterStep2Binding(
            view as ConstraintLayout,
            ViewLookup.findChildViewById(R.id.btnCopy, view) as MaterialButton,
            ViewLookup.findChildViewById(R.id.ivArticleThumbnail, view) as ShapeableImageView,
            ViewLookup.findChildViewById(R.id.ivClose, view) as ImageView,
            ViewLookup.findChildViewById(R.id.shareOptions, view) as LinearLayout,
            ViewLookup.findChildViewById(R.id.tvArticleCategory, view) as TextView,
            ViewLookup.findChildViewById(R.id.tvArticleTitle, view) as TextView,
            ViewLookup.findChildViewById(R.id.tvArticleUrl, view) as TextView
        )
        return view
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the destroyed view hierarchy from being held by the
        // fragment, which can outlive its view.
        binding = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if onCreateView returned null after a failed view check.
        val ui = binding!!
        val dynamicShareOptions: ViewGroup = ui.shareOptions as LinearLayout

        (ui.titleTextView as TextView).text = titleText
        (ui.categoryTextView as TextView).text = categoryText?.toCategoryLabel()
        (ui.urlTextView as TextView).text = urlText

        (ui.closeButton as ImageView).setOnClickListener(ShareClickListener(this, 0))
        (ui.copyButton as MaterialButton).setOnClickListener(ShareClickListener(this, 1))
        Glide.with((ui.root as ConstraintLayout).context)
            .load(thumbnailUrl)
            .x(FitCenterTransform(), true)
            .into(ui.articleThumbnail as ShapeableImageView)

        // The scope comes from viewLifecycleOwner rather than from the fragment itself.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(viewLifecycleOwner), null, CoroutineTask(this, null, 4), 3)

        val shareTargets = AppUtils.getShareTargets(requireContext())
        // The capacity comes from sizeOrDefault with 10 as the default, and one Unit is added per
        // target, so the list's size ends up equal to the number of targets.
        val mutableList: MutableList<Unit?> = ArrayList(CollectionUtils.sizeOrDefault(shareTargets, 10))
        var i = 0
        val size = shareTargets.size
        while (i < size) {
            // Each target is read as a triple: first is the label text, second becomes the
            // container's tag, and third is the icon drawable loaded into the image.
            val shareTarget = shareTargets[i]
            i++
            val optionBinding = ObjectHolder.inflate(layoutInflater)
            val container: View = optionBinding.first as LinearLayout
            val destinationView = optionBinding.third as ShapeableImageView
            Glide.with(requireContext()).load(shareTarget.third as Drawable?).into(destinationView)
            (optionBinding.second as TextView).text = shareTarget.first as CharSequence?
            container.tag = shareTarget.second
            container.setOnClickListener(clickListener)
            // Options are appended in list order, so the "Lainnya" entry added after the loop
            // always comes last.
            dynamicShareOptions.addView(container)
            mutableList.add(Unit)
        }

        // Trailing "more" option drawn as a grey outlined circle
        val optionBinding = ObjectHolder.inflate(layoutInflater)
        // Uses the same row layout as the targets but a fixed icon instead of one taken from a
        // target.
        val container: View = optionBinding.first as LinearLayout
        val destinationView = optionBinding.third as ShapeableImageView
        val lingkaranAbu = Glide.with(requireContext())
            .load(R.drawable.ic_more_horiz_grey_28dp)
        lingkaranAbu.into(destinationView)
        // Oval with a 2dp grey outline and a transparent fill, drawn behind the icon so the fixed
        // image appears inside a circle.
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(AppUtils.dpToPx(requireContext(), 2f),
                requireContext().getColor(R.color.colorSearchGrey))
            setColor(Color.TRANSPARENT)
        }
        destinationView.background = drawable
        // These padding values are raw pixels, not dp, unlike the stroke width above.
        destinationView.setPadding(8, 8, 8, 8)
        (optionBinding.second as TextView).text = "Lainnya"
        // The tag equals the label text, so the shared listener receives "Lainnya" as this view's
        // tag.
        container.tag = "Lainnya"
        container.setOnClickListener(clickListener)
        dynamicShareOptions.addView(container)
    }
}
