/*
 * Bottom sheet that shows up to two contributor rows, for the author and the editor, taken from
 * the fragment arguments. onCreateView checks that every required view exists before binding.
 * onViewCreated then fills each row with a Glide-loaded generated avatar, a name and a job title,
 * and wires the row to open a contributor screen. A row whose Author argument is absent is hidden.
 * The arguments are read lazily on first access, so they must be in place before onViewCreated
 * runs.
 */
package com.belneza.kompas.official.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.raw.detail.Author
import com.belneza.kompas.official.databinding.FragmentDialogContributorOptionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AvatarBitmapFactory
import unnamed.Errors
import unnamed.ErrorLogger
import unnamed.NavigationHelper
import unnamed.ViewFinder

class ContributorDialogFragment : BottomSheetDialogFragment() {

    /**
     * On API 33 and later the typed getParcelable(key, Class) overload is used, and the deprecated
     * untyped one otherwise; the result is null when there are no arguments or no "author" entry.
     */
    @Suppress("DEPRECATION")
    val author: Author? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("author", Author::class.java)
        } else {
            arguments?.getParcelable<Author>("author")
        }
    }

    /**
     * Same lookup as author, under the "editor" key.
     */
    @Suppress("DEPRECATION")
    val editor: Author? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("editor", Author::class.java)
        } else {
            arguments?.getParcelable<Author>("editor")
        }
    }

    /**
     * Bundle.getInt returns 0 for an absent key, so these are null only when arguments itself is
     * null; e.g. a bundle without "colorAuthor" gives 0, not null.
     */
    val authorColor: Int? by lazy { arguments?.getInt("colorAuthor") }
    val editorColor: Int? by lazy { arguments?.getInt("colorEditor") }
    /**
     * Assigned in onCreateView only after every required view is found; onViewCreated depends on
     * that.
     */
    private lateinit var dialogContributorOptionViewBind: FragmentDialogContributorOptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_contributor_option, container, false)
        // missingId follows the lookup in progress so the failure names the first absent view;
        // e.g. if all author views exist but dialogEditorAvatar does not, the message names
        // dialogEditorAvatar.
        var missingId = R.id.dialogAuthorAvatar
        val authorAvatar = ViewFinder.findChildViewById(R.id.dialogAuthorAvatar, view) as ImageView?
        if (authorAvatar != null) {
            missingId = R.id.dialogAuthorAvatarCardView
            // The card views are only checked for presence and are not kept.
            if ((ViewFinder.findChildViewById(R.id.dialogAuthorAvatarCardView, view) as CardView?) != null) {
                missingId = R.id.dialogAuthorJobTitle
                val authorJobTitle = ViewFinder.findChildViewById(R.id.dialogAuthorJobTitle, view) as TextView?
                if (authorJobTitle != null) {
                    missingId = R.id.dialogAuthorLayout
                    val authorLayout = ViewFinder.findChildViewById(R.id.dialogAuthorLayout, view) as ConstraintLayout?
                    if (authorLayout != null) {
                        missingId = R.id.dialogAuthorName
                        val authorName = ViewFinder.findChildViewById(R.id.dialogAuthorName, view) as TextView?
                        if (authorName != null) {
                            missingId = R.id.dialogEditorAvatar
                            val editorAvatar = ViewFinder.findChildViewById(R.id.dialogEditorAvatar, view) as ImageView?
                            if (editorAvatar != null) {
                                missingId = R.id.dialogEditorAvatarCardView
                                if ((ViewFinder.findChildViewById(R.id.dialogEditorAvatarCardView, view) as CardView?) != null) {
                                    missingId = R.id.dialogEditorJobTitle
                                    val editorJobTitle = ViewFinder.findChildViewById(R.id.dialogEditorJobTitle, view) as TextView?
                                    if (editorJobTitle != null) {
                                        missingId = R.id.dialogEditorLayout
                                        val editorLayout = ViewFinder.findChildViewById(R.id.dialogEditorLayout, view) as ConstraintLayout?
                                        if (editorLayout != null) {
                                            missingId = R.id.dialogEditorName
                                            val editorName = ViewFinder.findChildViewById(R.id.dialogEditorName, view) as TextView?
                                            if (editorName != null) {
                                                // The cast assumes the layout root is a
                                                // LinearLayout.
                                                val root = view as LinearLayout
                                                dialogContributorOptionViewBind = FragmentDialogContributorOptionBinding.bind(root)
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
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogContributorOptionViewBind.apply {
            val editorViewGroup = dialogEditorLayout
            val authorViewGroup = dialogAuthorLayout

            // The name and jobtitle reads below use !!, so they throw if either is null even when
            // the author is present.
            if (author != null) {
                // The avatar is a bitmap generated from the name and the optional colour, then
                // handed to Glide to display.
                Glide.with(requireContext())
                    .load(AvatarBitmapFactory().createAvatar(author?.name!!, authorColor))
                    .into(dialogAuthorAvatar)

                dialogAuthorName.text = author?.name!!
                dialogAuthorJobTitle.text = author?.jobtitle!!

                // Any exception thrown inside this block, including a null authorColor from the !!
                // when arguments were null or a failed navigation, is caught and logged by
                // ErrorLogger.e, so the tap has no visible effect.
                authorViewGroup.setOnClickListener {
                    try {
                        val navController = NavigationHelper.findNavController(this@ContributorDialogFragment)
                        navController.navigate(
                            ContributorDialogFragmentDirections.navigateToContributor(
                                author?.id!!,
                                author?.name!!,
                                author?.jobtitle!!,
                                authorColor!!
                            )
                        )
                    } catch (e: Exception) {
                        ErrorLogger.e(e)
                    }
                }
            } else {
                // GONE removes the row from layout, so the sheet then shows only the editor row.
                authorViewGroup.visibility = View.GONE
            }

            // Mirrors the author branch, using the editor argument and editorColor.
            if (editor != null) {
                Glide.with(requireContext())
                    .load(AvatarBitmapFactory().createAvatar(editor?.name!!, editorColor))
                    .into(dialogEditorAvatar)

                dialogEditorName.text = editor?.name!!
                dialogEditorJobTitle.text = editor?.jobtitle!!
                // As with the author row, a failure while building or running the navigation is
                // caught and logged.
                editorViewGroup.setOnClickListener {
                    try {
                        val navController = NavigationHelper.findNavController(this@ContributorDialogFragment)
                        navController.navigate(
                            ContributorDialogFragmentDirections.navigateToContributor(
                                editor?.id!!,
                                editor?.name!!,
                                editor?.jobtitle!!,
                                editorColor!!
                            )
                        )
                    } catch (e: Exception) {
                        ErrorLogger.e(e)
                    }
                }
            } else {
                // The editor row collapses, so with no author as well the sheet shows neither row.
                editorViewGroup.visibility = View.GONE
            }
        }
    }

}
