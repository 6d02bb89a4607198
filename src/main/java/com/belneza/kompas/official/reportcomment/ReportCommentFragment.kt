/*
 * Lets the reader report a comment. onCreate builds a list of a title row and five reasons, and
 * onViewCreated hands that list and this fragment to ReportCommentAdapter, then fills the terms
 * text with highlighted phrases. The three public setters store the reason id, its label and any
 * free text typed; submitReport reads them when the submit button is tapped. submitReport may
 * first record the comment in AppPreferences.reportedCommentId, then posts a form map through
 * RestClient. The reply callback shows either a confirming dialog, whose OK flags the previous
 * screen and goes back, or an error toast.
 */
package com.belneza.kompas.official.reportcomment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import unnamed.Analytics
import com.belneza.kompas.official.databinding.FragmentReportCommentBinding
import com.belneza.kompas.official.reportcomment.data.ReportCommentItem
import com.belneza.kompas.official.reportcomment.data.ReportCommentItem.Choice as ChoicesItem
import com.belneza.kompas.official.reportcomment.data.ReportCommentItem.Choices as ChoicesList
import com.belneza.kompas.official.reportcomment.data.ReportCommentItem.Title as CommentReportTitle
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.ErrorReporter
import unnamed.RestClient
import unnamed.ViewFinder
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the report reasons list and the terms text. The submit button sends the report; once the
 * server confirms it, the reader's OK returns to the previous screen.
 */
class ReportCommentFragment : Fragment() {

    private lateinit var reportCommentViewBind: FragmentReportCommentBinding
    /**
     * Stays 0 until setSelectedReportId runs; if no reason was picked, "0" is sent as alasan_id.
     */
    private var selectedReasonId: Int = 0

    /**
     * Filled once in onCreate; the adapter receives this same list.
     */
    private val items: ArrayList<ReportCommentItem> = ArrayList()

    /**
     * Label of the picked reason, sent for every reason id except 5.
     */
    private var comment = ""

    /**
     * Free text for reason 5, sent only when selectedReasonId is 5.
     */
    private var source = ""

    /**
     * Its apiService is nullable; when it is null, the ?. chain in submitReport sends nothing and
     * shows neither the dialog nor the toast.
     */
    private val contentState = RestClient()

    private val firstOptionLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(getString(R.string.report_first_reason), Html.FROM_HTML_MODE_COMPACT)
        } else Html.fromHtml(getString(R.string.report_first_reason))
    }
    private val secondOptionLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                getString(R.string.report_second_reason),
                Html.FROM_HTML_MODE_COMPACT
        )
        else Html.fromHtml(getString(R.string.report_second_reason))
    }
    private val thirdOptionLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                getString(R.string.report_third_reason),
                Html.FROM_HTML_MODE_COMPACT
        )
        else Html.fromHtml(getString(R.string.report_third_reason))
    }
    private val fourthOptionLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                getString(R.string.report_fourth_reason),
                Html.FROM_HTML_MODE_COMPACT
        )
        else Html.fromHtml(getString(R.string.report_fourth_reason))
    }
    private val tncHelper = AppUtils
    /**
     * The two phrases that highlightTerms marks inside the terms description.
     */
    private val reportOptions = arrayListOf(
            "Ketentuan Layanan",
            "Kebijakan Data Pribadi Northwind Group"
    )
    private val analytics = Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list shows the title row first, then one Choices row holding reasons 1 to 5, where
        // id 5 is the reason whose typed text is sent.
        items.run {
            add(CommentReportTitle())
            add(
                    ChoicesList(
                            listOf(
                                    ChoicesItem(1, "Iklan atau spam"),
                                    ChoicesItem(
                                            2,
                                            "Pornografi atau asusila"
                                    ),
                                    ChoicesItem(
                                            3,
                                            "Ujaran kebencian atau SARA"
                                    ),
                                    ChoicesItem(
                                            4,
                                            "Perundungan atau pelecehan"
                                    ),
                                    ChoicesItem(5, "Lainnya")
                            )
                    )
            )
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Same pattern as other screens: missingId tracks the view being looked up, so
        // ErrorReporter.fail names the first one that is absent.
        val view = inflater.inflate(R.layout.fragment_report_comment, container, false)
        // id of the view checked last, reported when it is missing
        var missingId = R.id.comment_box
        run {
            if (ViewFinder.findChildViewById(R.id.comment_box, view) as ConstraintLayout? == null) return@run
            missingId = R.id.comment_submit
            val commentSubmit = ViewFinder.findChildViewById(R.id.comment_submit, view) as Button? ?: return@run
            missingId = R.id.hide_comment_status
            val hideCommentStatus = ViewFinder.findChildViewById(R.id.hide_comment_status, view) as CheckBox? ?: return@run
            missingId = R.id.report_comment_list_recycler_view
            val reportCommentListRecyclerView =
                    ViewFinder.findChildViewById(R.id.report_comment_list_recycler_view, view) as RecyclerView? ?: return@run
            missingId = R.id.report_comment_t_n_c
            val reportCommentTNC = ViewFinder.findChildViewById(R.id.report_comment_t_n_c, view) as TextView? ?: return@run
            // The root must be a ConstraintLayout; if it is not, the cast throws instead of
            // reaching ErrorReporter.
            val rootView = view as ConstraintLayout
            reportCommentViewBind = FragmentReportCommentBinding.bind(rootView)
            return rootView
        }
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reportCommentViewBind.run {

            with(reportCommentListRecyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
                // The adapter receives the fragment itself alongside the items.
                adapter = ReportCommentAdapter(this@ReportCommentFragment, items)
                // LinkMovementMethod makes clickable spans in the terms text respond to taps;
                // without it, the spans would show but do nothing.
                reportCommentTNC.movementMethod = LinkMovementMethod.getInstance()
                val tncDescription = this@ReportCommentFragment.resources.getString(R.string.tnc_description)
                // SPANNABLE keeps the text as a Spannable, so the spans from highlightTerms stay
                // attached.
                reportCommentTNC.setText(
                        tncHelper.highlightTerms(
                                this@ReportCommentFragment,
                                tncDescription,
                                reportOptions
                        ),
                        TextView.BufferType.SPANNABLE
                )
            }

            commentSubmit.setOnClickListener {
                submitReport()
            }
        }
    }

    /**
     * Sends the report of the comment named by the navigation arguments. With "hide" ticked, the
     * comment is also added to the stored reportedCommentId list (kept to 15 entries), which hides
     * it.
     */
    private fun submitReport() {
        // Read again from the fragment's arguments on each submit.
        val args = ReportCommentFragmentArgs.fromBundle(requireArguments())
        Analytics.logAction("comment_interaction", "click_submit_report_comment", "comment")
        // Reason 5 sends the typed text; every other reason sends its label.
        val userComment = if (selectedReasonId == 5) source else comment
        if (reportCommentViewBind.hideCommentStatus.isChecked) {
            Analytics.logAction("comment_interaction", "click_hide_comment", "comment")
            val commentId = AppPreferences.reportedCommentId
            // Each stored entry is compared whole, so an id already saved is not added
            // twice.
            if (commentId != null && commentId.split(",").none {
                    it.trim() == "${AppPreferences.user?.userId}//${args.guid}//${args.commentId}"
                }) {
                // The separator goes in only before a second or later entry: "" becomes "u//g//c",
                // and that then becomes "u//g//c, u//g2//c2".
                if (commentId.isNotEmpty()) {
                    AppPreferences.reportedCommentId = AppPreferences.reportedCommentId + ", "
                }
                // Each entry has the form userId//guid//commentId, the one the comment list hides.
                AppPreferences.reportedCommentId = AppPreferences.reportedCommentId +
                    AppPreferences.user?.userId + "//" + args.guid + "//" + args.commentId
                // Splitting on commas counts the entries. With 16 entries there are 16 parts, so
                // the first entry with its trailing comma is replaced by a space, leaving 15.
                // replace removes every occurrence of that text, not only the first.
                val idList = AppPreferences.reportedCommentId.toString().split(",")
                if (idList.size > 15) {
                    AppPreferences.reportedCommentId = AppPreferences.reportedCommentId.toString()
                        .replace(idList[0] + ",", " ")
                }
            }
        }
        val postDataReport = HashMap<String, String>()
        // A missing token or user becomes the text "null" through toString and the string
        // template.
        postDataReport["token"] = AppPreferences.userAuthToken.toString()
        postDataReport["loginwith"] = "${AppPreferences.user?.loginVendor}"
        // The value is "kid" only for loginVendor "kompasid"; any other vendor, or no user at all,
        // gives "sc".
        postDataReport["acc_type"] = if ("${AppPreferences.user?.loginVendor}" == "kompasid") "kid" else "sc"
        postDataReport["alasan_id"] = selectedReasonId.toString()
        postDataReport["alasan_text"] = userComment
        postDataReport["comment_id"] = "${args.commentId}"
        postDataReport["comment_text"] = "${args.commentText}"
        // is_parent is sent only for values other than "0".
        if (args.isParent != "0") {
            postDataReport["is_parent"] = "${args.isParent}"
        }
        contentState.apiService?.reportComment(postDataReport)?.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                // Only a JSON object with a true "status" counts as success. An empty or error
                // body, a non-object or a missing status shows the error toast.
                val body = response.body()?.takeIf { it.isJsonObject }?.asJsonObject
                // The isAdded check stops the dialog when the reply arrives after the fragment has
                // left its activity, since requireContext would then throw; in that case
                // showReportError returns too, so nothing is shown.
                if (body?.get("status")?.asBoolean != true || !isAdded) return showReportError()
                // The checkbox is read when the reply arrives, not when the report was sent, so
                // unticking it in the meantime drops the 30-day notice.
                val message = if (reportCommentViewBind.hideCommentStatus.isChecked) {
                    resources.getString(
                        R.string.report_comment_success,
                        "Kami tidak akan menampilkan komentar ini selama 30 hari."
                    )
                } else {
                    resources.getString(R.string.report_comment_success, "")
                }
                AlertDialog.Builder(requireContext(), R.style.DialogType2Blue)
                    .setMessage(message)
                    .setPositiveButton("Ok") { _, _ ->
                        // The comment list reloads when the screen below comes back.
                        findNavController().previousBackStackEntry?.savedStateHandle
                            ?.set("update_comment_list", true)
                        // navigateUp runs after the flag is set, so the previous entry already
                        // holds the flag when it comes back.
                        findNavController().navigateUp()
                    }
                    .show()
            }

            // Network and parse failures end here and show the same toast as a rejected report.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                showReportError()
            }
        })
    }

    /**
     * Called from network callbacks that can run after the fragment is detached; without this
     * guard, requireContext would throw.
     */
    private fun showReportError() {
        if (!isAdded) return
        Toast.makeText(requireContext(), "Laporan gagal dikirim. Silakan coba lagi.", Toast.LENGTH_SHORT).show()
    }

    /** The id of the reason the reader picked (5 is "Lainnya"). */
    fun setSelectedReportId(id: Int) {
        selectedReasonId = id
    }

    /** The label of the reason the reader picked. */
    fun setSelectedReason(reason: String) {
        comment = reason
    }

    /** The text typed for "Lainnya". */
    fun setReasonForReporting(reason: String) {
        source = reason
    }
}
