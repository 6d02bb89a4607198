/*
 * Shows a bottom-sheet message whose title, subtitle and image come from an integer code in the
 * arguments. onCreate maps the code to that content once. onCreateView builds the binding after
 * finding six required views. onViewCreated chooses which buttons to show for the code and fills
 * in the content. Both buttons get a TicketClickListener, with 0 for the error button and 1 for
 * the dismiss button.
 */
package com.belneza.kompas.official.dialogmessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import unnamed.ErrorDialogFragmentBinding
import unnamed.ErrorReporter
import unnamed.MainHandlerHolder
import unnamed.TicketClickListener
import unnamed.TripleValue
import unnamed.ViewFinder

/**
 * Dialog that shows a title, subtitle and image for the code passed in the arguments under
 * "errorType", as the event screens pass it.
 */
class MessageDialogFragment(): BottomSheetDialogFragment() {

    /**
     * Set in onCreateView only when all six views exist; onViewCreated reads it without checking.
     */
    lateinit var viewBind: ErrorDialogFragmentBinding
    /**
     * Holds the title, subtitle and image resource as first, second and third, which is how
     * onViewCreated reads them.
     */
    private lateinit var errorData: TripleValue<String, String, Int>
    /**
     * Lazy, so arguments are read on first use; a missing bundle gives null, and a missing key
     * gives 0 from getInt.
     */
    private val errorCode: Int? by lazy { arguments?.getInt("errorType") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null code is looked up as 0.
        errorData = MainHandlerHolder.fromCode(errorCode ?: 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_error, container, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.dismissButton
        // This uses the same nested lookup as AppreciationDialogFragment: id ends on the first
        // missing view, and the binding is built only when all six are found.
        val layout = (ViewFinder.findChildViewById(R.id.dismissButton, view) as MaterialButton?)?.let { dismiss ->
            id = R.id.errorButton
            (ViewFinder.findChildViewById(R.id.errorButton, view) as Button?)?.let { error ->
                id = R.id.errorImage
                (ViewFinder.findChildViewById(R.id.errorImage, view) as ImageView?)?.let { img ->
                    id = R.id.errorSubtitle
                    (ViewFinder.findChildViewById(R.id.errorSubtitle, view) as TextView?)?.let { subtitle ->
                        id = R.id.errorTitle
                        (ViewFinder.findChildViewById(R.id.errorTitle, view) as TextView?)?.let { title ->
                            id = R.id.topLine
                            // topLine is only checked for null and is not cast; the root must be a
                            // ConstraintLayout.
                            ViewFinder.findChildViewById(R.id.topLine, view)?.let { topLine ->
                                (view as ConstraintLayout).also { root ->
                                    viewBind = ErrorDialogFragmentBinding(
                                        root,
                                        dismiss,
                                        error,
                                        img,
                                        subtitle,
                                        title,
                                        topLine
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        if (layout != null) return layout
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 700 shows both buttons with their layout text; 400 shows only the error button,
        // relabelled to point to the user's tickets; any other code hides both.
        if (errorCode == 700) {
            (viewBind.errorButton as Button).apply {
                visibility = View.VISIBLE
            }
            (viewBind.dismissButton as MaterialButton).apply {
                visibility = View.VISIBLE
            }
        } else if (errorCode == 400) {
                (viewBind.errorButton as Button).apply {
                    visibility = View.VISIBLE
                    text = "Lihat Ticket Saya"
                }
                (viewBind.dismissButton as MaterialButton).apply {
                    visibility = View.GONE
                }
        } else {
            viewBind.apply {
                (errorButton as Button).run { visibility = View.GONE }
                (dismissButton as MaterialButton).run { visibility = View.GONE }
            }
        }

        // Runs for every code; errorData.third is loaded by Glide as a drawable resource ID and
        // scaled with FitCenter into the image view.
        viewBind.apply {
            (errorTitle as TextView).apply { text = errorData.first }
            (errorSubtitle as TextView).apply { text = errorData.second }
            Glide
                .with(requireContext())
                .load(errorData.third)
                .transform(FitCenter())
                .into(viewBind.errorImage as ImageView)
        }

        (viewBind.errorButton as Button).setOnClickListener(TicketClickListener(this, 0))

        (viewBind.dismissButton as MaterialButton).setOnClickListener(TicketClickListener(this, 1))
    }
}
