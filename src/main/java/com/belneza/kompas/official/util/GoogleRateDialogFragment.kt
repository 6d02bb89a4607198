/*
 * Bottom-sheet dialog offering to rate the app, with one button that dismisses it and one that
 * opens the app's Play Store listing. onCreateView inflates the layout and checks that each
 * required child view exists before it builds binding. onViewCreated then attaches click handlers
 * to binding's firstView and secondView. binding is assigned only when every lookup succeeds, so
 * onViewCreated depends on onCreateView having returned a view.
 */
package com.belneza.kompas.official.util

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.net.toUri
import com.belneza.kompas.official.R
import com.google.android.material.card.MaterialCardView
import unnamed.DialogShowListener
import unnamed.ErrorReporter
import unnamed.IndexBinding
import unnamed.ViewFinder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoogleRateDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only at the end of a successful onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IndexBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_google_rate, container, false)
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.dialog_google_rate_description
        // The views are checked in a fixed order, and missingId is moved ahead before each lookup
        // so it always names the view that failed; for example, a missing laterButton leaves
        // missingId at R.id.laterButton.
        if ((ViewFinder.findChildViewById(R.id.dialog_google_rate_description, view) as TextView?) != null) {
            missingId = R.id.dialog_google_rate_title
            if ((ViewFinder.findChildViewById(R.id.dialog_google_rate_title, view) as TextView?) != null) {
                missingId = R.id.googleRateImage
                if ((ViewFinder.findChildViewById(R.id.googleRateImage, view) as ImageView?) != null) {
                    missingId = R.id.laterButton
                    val laterButton = ViewFinder.findChildViewById(R.id.laterButton, view) as Button?
                    if (laterButton != null) {
                        missingId = R.id.mid_guideline
                        if ((ViewFinder.findChildViewById(R.id.mid_guideline, view) as Guideline?) != null) {
                            missingId = R.id.rateAppButton
                            val rateAppButton = ViewFinder.findChildViewById(R.id.rateAppButton, view) as Button?
                            if (rateAppButton != null) {
                                missingId = R.id.rateGoogleGroup
                                if ((ViewFinder.findChildViewById(R.id.rateGoogleGroup, view) as MaterialCardView?) != null) {
                                    // The root must be a ConstraintLayout; any other root type
                                    // throws ClassCastException here.
                                    val layout = view as ConstraintLayout
                                    binding = IndexBinding(layout, laterButton, rateAppButton, 6)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the report.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }


    /**
     * Sets a DialogShowListener on the dialog the superclass creates; the cast assumes
     * BottomSheetDialogFragment returns a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        (dialog as BottomSheetDialog).setOnShowListener(DialogShowListener())

        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first view only dismisses the sheet, and the second sends the user to the store
        // listing.
        binding.run {

            (firstView as Button).setOnClickListener {
                dismiss()
            }

            (secondView as Button).setOnClickListener {
                try {
                    val packageName = requireActivity().packageName
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=${packageName}".toUri()
                        ).apply {
                            `package` = "com.android.vending"
                        }
                    )
                } catch (e: ActivityNotFoundException) {
                    // If no activity can handle the pinned intent, for example because the store
                    // app is missing, a short toast is shown instead.
                    Toast.makeText(
                        requireActivity(),
                        "Google Play Store tidak ditemukan!",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

}
