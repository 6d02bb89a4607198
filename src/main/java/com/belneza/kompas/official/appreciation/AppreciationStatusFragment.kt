/*
 * Shows the result screen after an appreciation purchase, with two buttons. onCreateView checks
 * that the icon exists and binds the article and comment-list buttons into an IndexBinding.
 * onViewCreated makes each button pass one of two lazy values to the host activity's setShowing.
 * The binding lives only between onCreateView and onDestroyView.
 */
package com.belneza.kompas.official.appreciation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.google.android.material.button.MaterialButton

import unnamed.ErrorReporter
import unnamed.IndexBinding
import unnamed.ViewFinder

class AppreciationStatusFragment: Fragment(){
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated uses it with !!, so it
     * relies on onCreateView having found every view.
     */
    var binding: IndexBinding? = null

    private val iconLazy = lazy { R.drawable.bg_appreciation_status_success }
    /**
     * Passed unevaluated to setShowing; both this and commentLazy yield an empty string.
     */
    private val articleLazy = lazy { "" }
    private val commentLazy = lazy { "" }
    private val statusLazy by lazy { requireArguments().getString("status", "failure") }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_appreciation_status, container, false)
        // Binds the layout's views; the first one missing is reported below.
        var missingId = R.id.icBlueSuccess
        // Each lookup sets missingId first; a null result leaves the block through return@run, and
        // the last id set is reported. The icon is only checked to exist and is not stored.
        run {
            ViewFinder.findChildViewById(R.id.icBlueSuccess, view) as ImageView? ?: return@run
            missingId = R.id.openArticle
            val openArticle = ViewFinder.findChildViewById(R.id.openArticle, view) as MaterialButton? ?: return@run
            missingId = R.id.openCommentList
            val openCommentList = ViewFinder.findChildViewById(R.id.openCommentList, view) as MaterialButton? ?: return@run
            // The root is cast, not looked up, so the layout's root must be a RelativeLayout or
            // this cast throws.
            val root = view as RelativeLayout
            binding = IndexBinding(root, openArticle, openCommentList, 5)
            return root
        }
        ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's second view opens the comment list and its first view the article. Both
        // casts to MaterialButton hold because the two buttons were stored as MaterialButton; a
        // host that is not MainActivity makes the taps do nothing.
        binding!!.apply {
            (secondView as MaterialButton).setOnClickListener {
                (activity as? MainActivity)?.setShowing(commentLazy)
            }
            (firstView as MaterialButton).setOnClickListener {
                (activity as? MainActivity)?.setShowing(articleLazy)
            }
        }
    }

}
