/*
 * Shows an article's comment list with a reply box, and turns taps and results from other screens
 * into view-model calls. The fragment arguments are read lazily and passed to the view model,
 * which loads page 1 in onCreate and loads it again whenever the "update_comment_list" key fires;
 * its state streams fill the adapter, drive the loading indicator and show snackbars or dialogs.
 * Reply, edit and delete flows share the selectedComment* fields and commentedUserFullName:
 * navigateTo and replyComment write them, and onResume and the post button read them. The text of
 * the reply label decides whether a post is a new comment, a reply or an update.
 */
package com.belneza.kompas.official.detail

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.bm
import unnamed.cm1
import unnamed.cq7
import unnamed.d36
import unnamed.j44
import unnamed.mx7
import unnamed.p74
import unnamed.pr2
import unnamed.rr2
import unnamed.vh4
import unnamed.vi8
import unnamed.w76
import unnamed.xj2
import unnamed.xl6
import unnamed.yo
import unnamed.z92

class DetailCommentListFragment : Fragment() {

    /**
     * Each argument is read once, on first access. If the arguments bundle is null, the value
     * stays null.
     */
    val guid: String? by lazy { arguments?.getString("guid") }
    val fromPage: String? by lazy { arguments?.getString("fromPage") }
    val sortBy: String? by lazy { arguments?.getString("sortBy") }
    /**
     * Bundle.getBoolean gives false when the key is absent, so this is null only when there are no
     * arguments; onViewCreated hides the reply box in both cases.
     */
    val allowComment: Boolean? by lazy { arguments?.getBoolean("allowComment") }

    val viewModel: DetailCommentListViewModel by viewModel { vi8.l0(this, guid) }
    val commentAdapter: DetailCommentListAdapter by lazy { DetailCommentListAdapter(this) }
    private val utils: cq7 = cq7()
    private lateinit var binding: xj2
    private lateinit var detailItemCommentViewBind: cm1
    private var logEvent: z92 = z92.a
    /**
     * Holds the name of the comment being answered or edited. It becomes the prefix of
     * "name$//$text" reply bodies that the post button builds.
     */
    private var commentedUserFullName: String = ""
    private var commentIn: String = ""
    private var savedCommentList: List<DetailItemUiModel> = ArrayList()
    var selectedPositionSortBy: String = ""
    var indexOfSelectedViewHolder: Int = 0
    /**
     * Starts true and is set to false only after the commentState stream reports a successful
     * post.
     */
    var submitCanceled: Boolean = true
    var indexOfReportedCommentChild: Int = 0

    /**
     * These three fields are written by the open_dialog branch of navigateTo and read when the
     * dialog's chosen action comes back in onResume. replyComment also writes the id.
     */
    var selectedCommentId: String = ""
    var selectedCommentText: String = ""
    var selectedParentId: String = ""

    /**
     * Runs the close-reply handler first, which clears the label and hides the reply target. It
     * then empties and unfocuses the input, so the next post defaults to a new comment.
     */
    fun clearReplyBox() {
        val commentAddEditText = binding.e.c as EditText
        binding.b.callOnClick()
        commentAddEditText.setText("")
        commentAddEditText.clearFocus()
    }

    /**
     * Dispatches on the destination string, and an unknown destination does nothing. The map
     * carries request fields for the view model or the values the dialog needs.
     */
    fun navigateTo(destination: String, navigationData: HashMap<String, String>) {
        val commentPageNumber = 1

        when (destination) {
            "post_comment" -> {
                viewModel.postComment(navigationData)
            }
            "like" -> {
                // Like and dislike send the same map to the same call, so the map itself must say
                // which one it is.
                viewModel.postLikeDislike(navigationData)
            }
            "dislike" -> {
                viewModel.postLikeDislike(navigationData)
            }
            "comment_list" -> {
                // A sort change always restarts at page 1 and uses the map's sortBy, not the
                // fragment argument.
                viewModel.loadComment(guid, navigationData["sortBy"], commentPageNumber)
            }
            "login" -> {
                logEvent.b("view_login", "komentar_list", "Acme Account", "Login - Acme Account")

                val action = DetailFragmentDirections.navigateToLogin("")
                rr2.w(this).e(action)
            }
            "detail" -> {
                val pageFrom = fromPage?.toLowerCase(Locale.ROOT)
                // fromPage is compared in lowercase, so "Dialog" also matches. guid!! throws if
                // the guid argument was missing.
                if (pageFrom == "dialog") {
                    rr2.w(this).e(j44(guid!!, "comment page"))
                } else {
                    rr2.w(this).f()
                }
            }
            "open_dialog" -> {
                val navigateActionToArticleDialog = DetailCommentListFragmentDirections.navigateToArticleDialog(
                        true, guid ?: "", "", "", 0L, "", viewModel.articleUrl.toString())
                // The four extra entries are copied from the map, and absent keys are stored as
                // null.
                navigateActionToArticleDialog.a.put("commentId", navigationData["comment_id"])
                navigateActionToArticleDialog.a.put("commentText", navigationData["comment_text"])
                navigateActionToArticleDialog.a.put("isParent", navigationData["is_parent"])
                navigateActionToArticleDialog.a.put("isMine", navigationData["is_mine"])
                rr2.w(this).e(navigateActionToArticleDialog)

                // toString on a missing map entry gives the text "null", so a missing comment_id
                // is stored as "null" rather than an empty string.
                selectedCommentId = navigationData["comment_id"].toString()
                selectedCommentText = navigationData["comment_text"].toString()
                selectedParentId = navigationData["is_parent"].toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists. The observers attached in
        // onViewCreated receive the result.
        viewModel.loadComment(guid, sortBy, 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_comment_list, container, false)

        // every child view is required; a missing one fails with its resource name
        fun requireChildView(id: Int): View =
            (w76.k(id, rootView) as View?)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val commentCloseReply: MaterialButton = requireChildView(R.id.commentCloseReply) as MaterialButton
        val commentListEmoticonGroupLinearLayout: LinearLayout = requireChildView(R.id.commentEmoticonGroup) as LinearLayout
        val commentListRecyclerView: RecyclerView = requireChildView(R.id.commentListRecyclerView) as RecyclerView
        val commentListRootSwipeRefreshLayout: SwipeRefreshLayout = requireChildView(R.id.commentListRootSwipeRefreshLayout) as SwipeRefreshLayout
        val commentReplyBoxCommentAddLayoutBinding: yo = yo.c(requireChildView(R.id.commentReplyBox))
        val commentReplyGroup: MaterialCardView = requireChildView(R.id.commentReplyGroup) as MaterialCardView
        val commentReplyTo: TextView = requireChildView(R.id.commentReplyTo) as TextView
        val commentReplyToGroup: RelativeLayout = requireChildView(R.id.commentReplyToGroup) as RelativeLayout
        val emoticonAngryFace: TextView = requireChildView(R.id.emoticonAngryFace) as TextView
        val emoticonHushedFace: TextView = requireChildView(R.id.emoticonHushedFace) as TextView
        val emoticonSmilingFace: TextView = requireChildView(R.id.emoticonSmilingFace) as TextView
        val emoticonThinkingFace: TextView = requireChildView(R.id.emoticonThinkingFace) as TextView
        val emoticonThumbsUp: TextView = requireChildView(R.id.emoticonThumbsUp) as TextView

        binding = xj2(rootView as ConstraintLayout, commentCloseReply, commentListRecyclerView, commentListRootSwipeRefreshLayout,
            commentReplyBoxCommentAddLayoutBinding, commentReplyGroup, commentReplyTo, commentReplyToGroup, emoticonAngryFace, emoticonHushedFace,
            emoticonSmilingFace, emoticonThinkingFace, emoticonThumbsUp)

        val itemViewBinding = inflater.inflate(R.layout.detail_item_comment_item, container, false)
        detailItemCommentViewBind = cm1.a(itemViewBinding)
        return binding.a
    }

    override fun onDestroyView() {
        val stringResultPath = rr2.w(this).b.f()?.a()?.d<Boolean>("update_comment_list")

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        rr2.w(this).b.f()?.a()?.d<String>("selected_comment_action")
    }

    /**
     * Each time the fragment resumes, an observer is registered on the "selected_comment_action"
     * key. The action string it receives is applied to the comment stored by navigateTo's
     * open_dialog branch.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).w("", false, false)
        val backstackEntry = rr2.w(this).b.f()
        backstackEntry?.a()?.c<String>("selected_comment_action")?.e(viewLifecycleOwner) { action ->
            val postCommentReportAbuseReportMap = HashMap<String, String>().apply {
                put("type", "mobile_apps")
                put("token", xl6.s().toString())
                put("loginwith", (xl6.u()?.j()).toString())
                put("xml_path", pr2.l(viewModel.articleUrl.toString()))
                put("comments", selectedCommentText)
                put("comment_id", selectedCommentId)
                put("is_parent", selectedParentId)
            }
            when (action) {
                "delete_comment" -> {
                    // A parent id of "0" marks a top-level comment, so it is removed with
                    // "remove-comment"; any other value uses "remove-reply".
                    postCommentReportAbuseReportMap["method"] =
                        if (selectedParentId == "0") "remove-comment" else "remove-reply"
                    viewModel.postComment(postCommentReportAbuseReportMap)
                }
                "update_comment" -> {
                    var tempComment = selectedCommentText
                    // Strips the grey font suffix that can be attached to the stored text, so that
                    // it does not end up in the edit box.
                    tempComment = tempComment.replace(" <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>", "")
                    postCommentReportAbuseReportMap["method"] =
                        if (selectedParentId == "0") "update-comment" else "update-reply"

                    // Reply bodies are stored as "name$//$text". For "Name$//$hello", the name
                    // becomes "Name" and the box shows "hello", and the post button adds the
                    // prefix back.
                    if (tempComment.contains("$//$")) {
                        val stringsSplit = tempComment.split("$//$")
                        commentedUserFullName = stringsSplit[0]
                        (binding.e.c as EditText).setText(stringsSplit[1])
                    } else {
                        (binding.e.c as EditText).setText(tempComment)
                    }

                    // Setting a label that contains "edit" is what later makes the post button
                    // send an update instead of a new comment.
                    binding.g.text = "Edit Komentar"
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lift the reply box above the bottom insets
        mx7.c(binding.f) { view, insets ->
            val bottomInsets = insets.a.h(519)
            val imeInsets = insets.a.h(8)
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

            // The bottom margin is the sum of the two queried insets. For example, 48 and 300 give
            // a margin of 348, which keeps the reply box visible above them.
            marginLayoutParams.bottomMargin = bottomInsets.d + imeInsets.d

            view.layoutParams = marginLayoutParams

            insets
        }

        // An absent sortBy turns into the text "null" here.
        selectedPositionSortBy = sortBy.toString()

        if (allowComment == true) {
            binding.f.visibility = View.VISIBLE
        }
        else {
            binding.f.visibility = View.GONE
        }

        binding.c.layoutManager = LinearLayoutManager(context)
        binding.c.adapter = commentAdapter


        //set up comment add layout
        val rootSwipeRefreshLayout = binding.d
        val commentAddLayout = binding.e
        val commentReplyGroup = binding.g

        val postCommentButton = commentAddLayout.d as ImageView
        // Pull-to-refresh is turned off for the user; the loading observer below passes the
        // loading state to this layout.
        rootSwipeRefreshLayout.isEnabled = false
        // A tap posts only when the user is signed in; otherwise it goes to login. It also returns
        // early on blank input or when the selected id is "0".
        postCommentButton.setOnClickListener {
            val tempCallback = HashMap<String, String>()

            if (xl6.l()) {
                val commentAddEditText = commentAddLayout.c as EditText
                // Trimming removes leading and trailing spaces and newlines, so input made only of
                // whitespace, such as "  \n ", is ignored.
                if (commentAddEditText.text.trim().toString().replace(" ", "").isEmpty() || commentAddEditText.text.trim().toString().replace("\n", "").isEmpty()) return@setOnClickListener

                var commentStateAction = ""
                var commentText = ""
                when {
                    // An "edit" label gives an update. An all-digit selectedCommentId counts as a
                    // top-level comment, and TextUtils.isDigitsOnly also returns true for an empty
                    // id.
                    commentReplyGroup.text.toString().lowercase().contains("edit") -> {
                        commentStateAction = if (TextUtils.isDigitsOnly(selectedCommentId)) {
                            "update-comment"
                        }
                        else {
                            "update-reply"
                        }
                    }
                    else -> {
                        // An empty label, as left by the close handler, means a new comment. Any
                        // other label, such as the "Membalas" text from replyComment, means a
                        // reply.
                        commentStateAction = if (commentReplyGroup.text.toString().lowercase().contains("edit") || commentReplyGroup.text == "") {
                            "comment"
                        } else {
                            "reply"
                        }
                    }
                }

                tempCallback["type"] = "mobile_apps"
                tempCallback["token"] = xl6.s().toString()
                tempCallback["loginwith"] = (xl6.u()?.j()).toString()
                tempCallback["xml_path"] = viewModel.articleUrl.toString()
                // When commentIn is "child" and a reply target is shown, the name is prefixed, for
                // example "Name$//$thanks". An update-reply keeps the prefix only if the original
                // text had one.
                if (commentIn == "child") {
                    if (commentReplyGroup.text != "") {
                        commentText = "$commentedUserFullName$//$${commentAddEditText.text}"
                    } else {
                        commentText = commentAddEditText.text.toString()
                    }
                } else {
                    if (commentStateAction == "update-reply") {
                        commentText = if (selectedCommentText.contains("$//$")) "$commentedUserFullName$//$${commentAddEditText.text}" else commentAddEditText.text.toString()
                    }
                    else {
                        commentText = commentAddEditText.text.toString()
                    }
                }
                tempCallback["comments"] = commentText
                tempCallback["method"] = commentStateAction
                // update-reply sends both the id and the parent flag. Other non-"comment" methods
                // send only the id, and a plain "comment" sends neither.
                if (commentStateAction == "update-reply") {
                    tempCallback["is_parent"] = selectedParentId
                    tempCallback["comment_id"] = selectedCommentId
                }
                else if (commentStateAction != "comment") {
                    tempCallback["comment_id"] = selectedCommentId
                }

                if (selectedCommentId == "0") {
                    utils.q(requireActivity() as bm, R.string.comment_update_message, null, Snackbar.LENGTH_SHORT)
                    return@setOnClickListener
                }

                navigateTo("post_comment", tempCallback)
                // Runs the close handler so the label is empty again and the next post defaults to
                // a new comment.
                binding.b.performClick()
            } else {
                navigateTo("login", HashMap())
            }
        }

        //set action for close comment reply box
        val commentCloseReply = binding.b
        val commentListRecyclerViewAdapter = binding.c
        commentCloseReply.setOnClickListener {
            commentReplyGroup.text = ""
            binding.h.visibility = View.GONE
            commentListRecyclerViewAdapter.recycledViewPool
            commentListRecyclerViewAdapter.I(indexOfSelectedViewHolder-1)
            detailItemCommentViewBind.i.text = "Balas"
        }

        // Each emoticon view appends its own text to the end of the input, not at the cursor.
        binding.m.setOnClickListener { (binding.e.c as EditText).text.append(binding.m.text) }
        binding.i.setOnClickListener { (binding.e.c as EditText).text.append(binding.i.text) }
        binding.l.setOnClickListener { (binding.e.c as EditText).text.append(binding.l.text) }
        binding.k.setOnClickListener { (binding.e.c as EditText).text.append(binding.k.text) }
        binding.j.setOnClickListener { (binding.e.c as EditText).text.append(binding.j.text) }

        viewModel.loadingState.e(viewLifecycleOwner) {
            vh4.z(it, binding.d)
        }

        viewModel.reportCommentDataState.e(viewLifecycleOwner) {
            showAlertDialogMessage(it)
        }

        viewModel.dataState.e(viewLifecycleOwner) {
            commentAdapter.submitList(it)
        }

        // The pair's first value says whether the post succeeded, and the second holds the message
        // to show.
        viewModel.commentState.e(viewLifecycleOwner) { singleItem ->
            when (singleItem.first) {
                true -> {
                    utils.p(requireActivity() as bm, singleItem.second, Snackbar.LENGTH_SHORT).k()

                    clearReplyBox()
                    submitCanceled = false
                }
                else -> {
                    // On failure, only the digits of the message are kept and placed into a
                    // template string. For example, "err 4a2" gives "42"; a message with no digits
                    // is shown as it is.
                    var numberOnly = ""
                    singleItem.second.forEach {
                        if (it.isDigit()) {
                            numberOnly = numberOnly.plus(it.toString())
                        }
                    }

                    if (numberOnly != "") {
                        utils.p(requireActivity() as bm, resources.getString(R.string.comment_failed, numberOnly), Snackbar.LENGTH_SHORT).k()
                    }
                    else {
                        utils.p(requireActivity() as bm, singleItem.second, Snackbar.LENGTH_SHORT).k()
                    }
                }
            }

            binding.c.g0(0)
        }

        // Another screen can set this key to ask for a refresh. The reload starts at page 1 with
        // the original sortBy argument.
        rr2.w(this).b.f()?.a()?.c<Boolean>("update_comment_list")?.e(viewLifecycleOwner) {
            viewModel.loadComment(guid, sortBy, 1)
        }
    }

    /**
     * Shows the reply target and focuses the input. It stores the id, commentIn value and name
     * that the post button then uses to build the reply.
     */
    fun replyComment(comment: d36) {
        binding.h.visibility = View.VISIBLE
        (binding.e.c as EditText).requestFocus()
        selectedCommentId = comment.b
        commentIn = comment.a
        commentedUserFullName = comment.c
        binding.g.text = Html.fromHtml("Membalas <b>"+pr2.j(commentedUserFullName)+"</b>", Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Shows the report result text with a single "Ok" button. The button's listener is empty, so
     * pressing it runs no extra code.
     */
    private fun showAlertDialogMessage(resultText: String) {
        p74(requireContext(), R.style.DialogType2Blue).apply {
            a.f = resultText

            a.g = "Ok"
            a.h = DialogInterface.OnClickListener { _, _ -> }

            a()
        }
    }
}
