/*
 * Shows a bottom sheet of options for an article or a comment, driven entirely by the fragment
 * arguments. The arguments are read lazily on first use, so they must be set before the view is
 * created. onAttach opens the bookmark database and the event logger, onCreateView binds the
 * option rows by hand, and onViewCreated picks which rows show and wires each click. Save toggles
 * the stored bookmark and flips its label through the bookmarked flag. Share and delete go through
 * the dialog's own view model, and comment either loads the article and opens its detail or sends
 * the user to login.
 */
package com.belneza.kompas.official.foryou

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.FragmentDialogArticleOptionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.Analytics
import unnamed.AppsFlyerLogEvent
import unnamed.ArticleDialogActionListener
import unnamed.ArticleDetailArgs
import unnamed.ArticleListViewModel
import unnamed.BookmarkDatabase
import unnamed.NavigationHelper
import unnamed.ViewFinder

/**
 * Option dialog for one article, or for one comment: which options show depends on the commentId
 * (read as loginStatus) and isMine (read as isLoggedIn) arguments. The comment options go through
 * ArticleDialogActionListener.
 */
class ArticleDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set only in onCreateView, and any use before that throws, so it is read only from
     * onViewCreated and the click handlers.
     */
    private lateinit var binding: FragmentDialogArticleOptionBinding
    lateinit var mDbSql: BookmarkDatabase
    lateinit var appsFlyerLog: AppsFlyerLogEvent
    val analytics = Analytics

    val guid: String? by lazy {
        requireArguments().getString("guid")
    }

    val loginPrompt: String? by lazy {
        requireArguments().getString("loginPrompt")
    }

    val title: String? by lazy {
        requireArguments().getString("title")
    }

    /**
     * Bundle.getLong gives 0 when the key is absent, so this is never null and a missing date
     * reaches the bookmark as 0.
     */
    val date: Long? by lazy {
        requireArguments().getLong("date")
    }

    val shareLink: String? by lazy {
        requireArguments().getString("link")
    }

    val channel: String? by lazy {
        requireArguments().getString("channel")
    }

    /**
     * Null only when no "commentId" argument was passed; any string, even an empty one, switches
     * onViewCreated to the comment rows.
     */
    val loginStatus: String? by lazy {
        requireArguments().getString("commentId")
    }

    val thumbnail: String? by lazy {
        requireArguments().getString("thumbnail")
    }

    private val fromList: Boolean by lazy {
        requireArguments().getBoolean("fromList")
    }

    /**
     * Only the exact string "true" counts; null or any other text is treated as not true.
     */
    private val isLoggedIn: String? by lazy {
        requireArguments().getString("isMine")
    }


    /**
     * True while guid is among the stored bookmarks. It is seeded in onViewCreated, flipped on
     * each save tap, and decides the save label.
     */
    var bookmarked = false
    /**
     * Scoped to this dialog, not shared with the fragment that opened it. It is built without
     * locking, so it must be touched on the main thread only.
     */
    val viewModel: ArticleListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ArticleListViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mDbSql = BookmarkDatabase.getInstance(context)
        appsFlyerLog = AppsFlyerLogEvent(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_article_option, container, false)

        // Every option view is required; the id of the first missing one is reported.
        var missingId = R.id.dialogClose
        val dialogClose = ViewFinder.findChildViewById(R.id.dialogClose, view) as TextView?
        if (dialogClose != null) {
            missingId = R.id.dialogComment
            val dialogComment = ViewFinder.findChildViewById(R.id.dialogComment, view) as TextView?
            if (dialogComment != null) {
                missingId = R.id.dialogDelete
                val dialogDelete = ViewFinder.findChildViewById(R.id.dialogDelete, view) as TextView?
                if (dialogDelete != null) {
                    missingId = R.id.dialogEdit
                    val dialogEdit = ViewFinder.findChildViewById(R.id.dialogEdit, view) as TextView?
                    if (dialogEdit != null) {
                        missingId = R.id.dialogReport
                        val dialogReport = ViewFinder.findChildViewById(R.id.dialogReport, view) as TextView?
                        if (dialogReport != null) {
                            missingId = R.id.dialogSave
                            val dialogSave = ViewFinder.findChildViewById(R.id.dialogSave, view) as TextView?
                            if (dialogSave != null) {
                                missingId = R.id.dialogShare
                                val dialogShare = ViewFinder.findChildViewById(R.id.dialogShare, view) as TextView?
                                if (dialogShare != null) {
                                    // The layout root must be a LinearLayout, or this cast throws.
                                    val root = view as LinearLayout
                                    binding = FragmentDialogArticleOptionBinding(
                                        root,
                                        dialogClose,
                                        dialogComment,
                                        dialogDelete,
                                        dialogEdit,
                                        dialogReport,
                                        dialogSave,
                                        dialogShare
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null. missingId was set to that view's id just before its
        // lookup, so if dialogEdit is missing the message names dialogEdit.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // There are three layouts: an own comment shows comment and maybe edit, another user's
        // comment shows only report, and an article shows share and save. Delete is never changed
        // here and keeps the layout's own visibility.
        if (loginStatus != null) {
            if (isLoggedIn == "true") {
                binding.dialogReport.visibility = View.GONE
                binding.dialogComment.visibility = View.VISIBLE
                val extensions = listOf(".gif", ".jpg", ".jpeg", ".png")
                // Case is ignored, so a thumbnail ending in ".JPG" hides edit; a null thumbnail
                // matches nothing and leaves edit visible.
                val containsAny = extensions.any { thumbnail?.contains(it, ignoreCase = true) == true }
                binding.dialogEdit.visibility = if (containsAny) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                binding.dialogReport.visibility = View.VISIBLE
                binding.dialogComment.visibility = View.GONE
                binding.dialogEdit.visibility = View.GONE
            }
            binding.dialogShare.visibility = View.GONE
            binding.dialogSave.visibility = View.GONE
        } else {
            binding.dialogReport.visibility = View.GONE
            binding.dialogShare.visibility = View.VISIBLE
            binding.dialogSave.visibility = View.VISIBLE
            binding.dialogComment.visibility = View.GONE
            binding.dialogEdit.visibility = View.GONE
        }
        // This runs for comments too, where save is already hidden; only the label and the flag
        // change.
        val list = mDbSql.getBookmarkGuids()
        if (list.any { it == guid }) {
            bookmarked = true
            binding.dialogSave.text = getString(R.string.dialog_remove)
        }

        // This comes after the branches above, so a blank or null channel hides share even on an
        // article.
        if (channel.isNullOrBlank()) {
            binding.dialogShare.visibility = View.GONE
        }

        binding.dialogClose.setOnClickListener {
            dismiss()
        }

        // The store decides the toggle, while the label follows only the local flag. Both flip
        // once per tap, and a missing date is passed as 0.
        binding.dialogSave.setOnClickListener {
            mDbSql.toggleBookmark(guid, channel, title, thumbnail, date)
            appsFlyerLog.logBookmark(guid, channel, title, thumbnail, date)
            if (bookmarked) {
                bookmarked = false
                binding.dialogSave.text = getString(R.string.dialog_save)
            } else {
                bookmarked = true
                binding.dialogSave.text = getString(R.string.dialog_remove)
            }
        }

        binding.dialogShare.setOnClickListener {
            // Title and channel fall back to empty text, and a null or empty link falls back to
            // the fixed default address.
            viewModel.shareArticle(
                title ?: "",
                // The link is the article's full address, as the lists hand it in.
                if (shareLink ?: "" != "")
                    shareLink!!
                else
                    "https://news.example",
                channel ?: "",
                requireContext()
            )
        }

        // For comments the statement below replaces this handler, since a view keeps only its last
        // click listener, so the order of these two calls matters.
        binding.dialogDelete.setOnClickListener {
            viewModel.deleteArticle(guid, channel)
            dismiss()
        }
        // A comment's options: report, delete and edit hand the choice back to the comment list.
        if (loginStatus != null) binding.dialogDelete.setOnClickListener(ArticleDialogActionListener(this, 5))

        // Report and edit get their listeners even while hidden; they differ from the comment
        // delete only in the code passed with this dialog.
        binding.dialogReport.setOnClickListener(ArticleDialogActionListener(this, 4))

        binding.dialogComment.setOnClickListener {
            if (isLoggedIn == "true") {
                // Runs in the view's lifecycle scope, so the load and the navigation are cancelled
                // if the dialog's view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch { navigateToDetail() }
            } else {
                navigateToLogin()
            }
        }

        binding.dialogEdit.setOnClickListener(ArticleDialogActionListener(this, 6))
    }


    /**
     * Returns without navigating if any of title, channel, link or login prompt is missing. The
     * detail is loaded on the IO dispatcher, and navigation then resumes on the caller's
     * dispatcher.
     */
    private suspend fun navigateToDetail() {
        val titleValue = title ?: return
        val channelValue = channel ?: return
        val shareLinkValue = shareLink ?: return
        val loginPromptValue = loginPrompt ?: return

        withContext(Dispatchers.IO) {
            viewModel.loadDetail(shareLinkValue)
        }
        NavigationHelper.findNavController(this).navigate(
            ArticleDetailArgs(titleValue, channelValue, shareLinkValue, loginPromptValue)
        )
    }


    /**
     * The local map only ever holds fromPage set to empty text. So after the screen view is
     * logged, the login screen always gets hideNavbar true and an empty fromPage.
     */
    fun navigateToLogin() {

        analytics.logScreenView("view_login","article_dialog","Acme Account", "Login - Acme Account")
        val navController = NavigationHelper.findNavController(this)
        val arguments = HashMap<String, Any>()
        arguments["fromPage"] = ""
        val bundle = Bundle()
        if (arguments.containsKey("hideNavbar")) {
            bundle.putBoolean("hideNavbar", arguments["hideNavbar"] as Boolean)
        } else {
            bundle.putBoolean("hideNavbar", true)
        }
        if (arguments.containsKey("fromPage")) {
            bundle.putString("fromPage", arguments["fromPage"] as String)
        }
        navController.navigate(R.id.navigateToLogin, bundle, null)
    }
}
