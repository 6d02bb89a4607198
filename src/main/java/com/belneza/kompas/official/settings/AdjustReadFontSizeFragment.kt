/*
 * Shows a sample article whose text sizes follow a seek bar, and saves the chosen size offset as a
 * preference. onCreateView inflates the layout, checks that every required view exists and builds
 * the binding. onViewCreated then records each sample text view's layout size in sp as a base,
 * applies any saved offset, fills in the sample content and attaches the seek bar. Each seek bar
 * move saves the progress divided by ten and passes it to adjustTextSize, which sets every text
 * view to its base plus that offset, so sizes never build up across moves. The host activity must
 * be a MainActivity, because onResume casts to it.
 */
package com.belneza.kompas.official.settings

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.text.bold
import androidx.core.text.color
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.AdjustableTextSize
import unnamed.AdjustFontSizeBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import unnamed.LinkSpan
import unnamed.ViewFinder.findChildViewById
import unnamed.AppPreferences
import unnamed.AppPreferences.preferences
import unnamed.ErrorReporter.fail as reportError
import unnamed.pxToSp

class AdjustReadFontSizeFragment : Fragment(), SeekBar.OnSeekBarChangeListener, AdjustableTextSize {

	/**
	 * Set only when onCreateView finds every required view; onViewCreated and adjustTextSize both
	 * read it.
	 */
	lateinit var adjustFontSizeViewBind : AdjustFontSizeBinding
	/**
	 * These base sizes are in sp and come from the layout in onViewCreated, before any offset is
	 * applied. They stay 0 until then, and adjustTextSize adds the offset to them.
	 */
	var titleTextSize = 0f
	var channelTextSize = 0f
	var descriptionTextSize = 0f
	var authorTextSize = 0f
	var paragraphTextSize = 0f

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The view is inflated without attaching it, because the fragment's returned view is added
		// to the container for it.
		val view = inflater.inflate(R.layout.fragment_adjust_font_size, container, false)
		// Each required view is looked up in turn; the id being checked is reported if it is missing
		var missingId = R.id.adjust_font_decrease_icon
		if (findChildViewById(R.id.adjust_font_decrease_icon, view) as ImageView? != null) {
			missingId = R.id.adjust_font_example_author
			val author = findChildViewById(R.id.adjust_font_example_author, view) as TextView?
			if (author != null) {
				missingId = R.id.adjust_font_example_channel
				val channel = findChildViewById(R.id.adjust_font_example_channel, view) as TextView?
				if (channel != null) {
					missingId = R.id.adjust_font_example_description
					val description = findChildViewById(R.id.adjust_font_example_description, view) as TextView?
					if (description != null) {
						missingId = R.id.adjust_font_example_image
						val image = findChildViewById(R.id.adjust_font_example_image, view) as ImageView?
						if (image != null) {
							missingId = R.id.adjust_font_example_layout
							if (findChildViewById(R.id.adjust_font_example_layout, view) as ConstraintLayout? != null) {
								missingId = R.id.adjust_font_example_paragraph
								val paragraph = findChildViewById(R.id.adjust_font_example_paragraph, view) as TextView?
								if (paragraph != null) {
									missingId = R.id.adjust_font_example_title
									val title = findChildViewById(R.id.adjust_font_example_title, view) as TextView?
									if (title != null) {
										missingId = R.id.adjust_font_increase_icon
										if (findChildViewById(R.id.adjust_font_increase_icon, view) as ImageView? != null) {
											// The inflated root itself must be a ConstraintLayout;
											// it becomes the fragment's view.
											val root = view as ConstraintLayout
											missingId = R.id.adjust_font_scroll_view
											if (findChildViewById(R.id.adjust_font_scroll_view, view) as ScrollView? != null) {
												missingId = R.id.adjust_font_seekbar
												val seekBar = findChildViewById(R.id.adjust_font_seekbar, view) as SeekBar?
												if (seekBar != null) {
													missingId = R.id.adjust_font_seekbar_layout
													if (findChildViewById(R.id.adjust_font_seekbar_layout, view) as CardView? != null) {
														// Only the views used later go into the binding. The
														// two icons, the example layout, the scroll view and
														// the seek bar card are checked but not kept.
														adjustFontSizeViewBind = AdjustFontSizeBinding(root, author, channel, description, image,
															paragraph, title, seekBar)
														return root
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. missingId then holds that view's id, and
		// returning null leaves the fragment without a view.
		reportError("Missing required view with ID: " + view.resources.getResourceName(missingId))
		return null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val binding = adjustFontSizeViewBind

		val author = binding.author as TextView
		val description = binding.description as TextView
		val channel = binding.channel as TextView
		val title = binding.title as TextView
		val paragraph = binding.paragraph as TextView

		// textSize is in pixels, so it is converted back to sp to match the COMPLEX_UNIT_SP sizes
		// set below and in adjustTextSize. It is read here, before the saved offset is applied, so
		// the bases hold the layout sizes.
		titleTextSize = pxToSp(title.textSize, resources)
		channelTextSize = pxToSp(channel.textSize, resources)
		descriptionTextSize = pxToSp(description.textSize, resources)
		authorTextSize = pxToSp(author.textSize, resources)
		paragraphTextSize = pxToSp(paragraph.textSize, resources)

		// A zero offset would leave every size unchanged, so the resizing is skipped.
		if (AppPreferences.detailFontSizeOffset != 0.0f) {
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize + AppPreferences.detailFontSizeOffset)
			channel.setTextSize(TypedValue.COMPLEX_UNIT_SP, channelTextSize + AppPreferences.detailFontSizeOffset)
			description.setTextSize(TypedValue.COMPLEX_UNIT_SP, descriptionTextSize + AppPreferences.detailFontSizeOffset)
			author.setTextSize(TypedValue.COMPLEX_UNIT_SP, authorTextSize + AppPreferences.detailFontSizeOffset)
			paragraph.setTextSize(TypedValue.COMPLEX_UNIT_SP, paragraphTextSize + AppPreferences.detailFontSizeOffset)
		}

		title.text = "Malware Penyedot Pulsa Bersembunyi di Lebih dari 200 Aplikasi Android"
		channel.text = SpannableStringBuilder()
			.bold { color(Color.parseColor("#E55225")) { append("Tekno") } }
			.color(requireContext().getColor(R.color.colorTextGray)) { append(" \u2022 Kamis 30 Sep 2021, 14:03 WIB") }
		description.text = "Besaran pulsa yang disedot bisa mencapai Rp 500.000 per bulan. Pengguna diminta menghapus aplikasi-aplikasi ini jika telanjur di-download."
		author.text = SpannableStringBuilder().append("Penulis: ")
			.bold { append("Andi Pratama") }

		val request = Glide.with(requireContext())
			.load("https://assets.news.example/crops/0x0:1000x667/750x500/data/photo/2017/07/07/657640552.jpg")
		val transitionOptions = DrawableTransitionOptions()
		transitionOptions.crossFade(300)
		// Images cross-fade in over 300 ms. CenterCrop runs before RoundedCorners(20), so the
		// corners are rounded on the cropped image. The placeholder shows until the load finishes.
		request.transition(transitionOptions)
			.transform(CenterCrop(), RoundedCorners(20))
			.placeholder(R.drawable.img_detail_default)
			.into(binding.image as ImageView)

		val html = Html.fromHtml("<p></p><p><strong>BERITA.example</strong> - Sekitar 10 juta <em>smartphone</em> Android di lebih dari 70 negara, termasuk Indonesia, dikabarkan telah terjangkit program berbahaya (<em>malware</em>) yang sudah beroperasi sejak November 2020.</p><p>Setidaknya begitu menurut firma riset <em>mobile security</em> asal Amerika Serikat (AS), Zimperium, dalam <a href=\\\"https://blog.zimperium.com/grifthorse-android-trojan-steals-millions-from-over-10-million-victims-globally/\\\" target=\\\"_blank\\\">laporan terbarunya</a> yang dirilis belum lama ini.</p><p>Menurut mereka, <em>malware</em> bernama \"GriftHorse\" ini diselipkan oleh pembuatnya, ke lebih dari 200 aplikasi Android di toko aplikasi Google Play Store, dan bisa menyedot pulsa pemilik ponsel.</p>",
			Html.FROM_HTML_MODE_LEGACY)
		// A mutable copy is needed because the spans are swapped below.
		val paragraphText = SpannableStringBuilder(html)
		// Replace the plain URL spans with the app's own link span
		val urlSpans = paragraphText.getSpans(0, html.length, URLSpan::class.java)
		// Start, end and flags are read while the URLSpan is still attached, because they can no
		// longer be read once removeSpan has run. The new span covers exactly the same range.
		for (span in urlSpans) {
			paragraphText.setSpan(LinkSpan(0), paragraphText.getSpanStart(span), paragraphText.getSpanEnd(span),
				paragraphText.getSpanFlags(span))
			paragraphText.removeSpan(span)
		}
		paragraph.text = paragraphText
		paragraph.setTextIsSelectable(true)

		val seekBarFontSize = binding.seekBar as SeekBar
		// Progress 0 to 100 maps to an offset of 0 to 10 sp in steps of 0.1. For example, a saved
		// offset of 2.5 becomes progress 25.
		seekBarFontSize.max = 100
		seekBarFontSize.progress = Math.round(AppPreferences.detailFontSizeOffset * 10)
		// The listener is attached after the progress is set, so restoring the saved position does
		// not call onProgressChanged and rewrite the preference.
		seekBarFontSize.setOnSeekBarChangeListener(this)
	}

	/**
	 * Each size is set from its stored base, not from its current size, so repeated calls do not
	 * stack. For example, an offset of 1.5 turns a 20 sp title into 21.5 sp.
	 */
	override fun adjustTextSize(offset: Float) {
		val binding = adjustFontSizeViewBind
		(binding.title as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize + offset)
		(binding.channel as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, channelTextSize + offset)
		(binding.description as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, descriptionTextSize + offset)
		(binding.author as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, authorTextSize + offset)
		(binding.paragraph as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, paragraphTextSize + offset)
	}

	/**
	 * Runs every time the fragment resumes. The cast throws ClassCastException unless the host is
	 * a MainActivity.
	 */
	override fun onResume() {
		super.onResume()
		(requireActivity() as MainActivity).updateToolbar("", false, false)
	}

	override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

		// The integer progress becomes a float offset; for example, progress 37 gives 3.7.
		val value = progress / 10.0f

		// The offset is written on every change, whether it comes from the user or from code,
		// under the key detail_font_size_offset. The core-ktx edit default applies the change
		// without waiting for the disk write.
		preferences.edit {
			putFloat("detail_font_size_offset", value)
		}
		adjustTextSize(value)
	}

	/**
	 * Only progress changes matter, so the start and end of a drag need no action.
	 */
	override fun onStartTrackingTouch(seekBar: SeekBar?) { /* Not Implemented */ }

	override fun onStopTrackingTouch(seekBar: SeekBar?) { /* Not Implemented */ }
}
