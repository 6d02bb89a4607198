/*
 * Shows an article's comments in a bottom sheet dialog, with an input bar for posting comments,
 * replies, edits, emojis and stickers. onCreate asks the view model for page 1 of the comments and
 * for the sticker groups. onViewCreated wires the views and observes the view model's LiveData,
 * which feeds the list adapter, the header count, snackbars and the sticker picker. List rows act
 * through navigateTo and replyComment, and the action picked in the article dialog comes back
 * through the back stack entry's savedStateHandle in onResume. The window insets listener, the
 * outside-tap handler and the picker buttons share keyboard and picker flags, so the picker can
 * take the keyboard's place without both showing at once.
 */
package com.belneza.kompas.official.detail.subpages.commentlist

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.MainNavigationDirections
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppPreferences
import unnamed.ReplyRequest
import org.koin.core.parameter.parametersOf
import unnamed.DetailItemCommentItemBinding
import unnamed.FragmentCommentListBinding
import com.belneza.kompas.official.databinding.ItemCommentSortBinding
import unnamed.Analytics
import unnamed.formatName
import unnamed.getInitials
import unnamed.toXmlPath
import unnamed.Utils
import java.util.Locale

/**
 * The bottom sheet dialog behind the comment list. Its arguments are read lazily from the
 * fragment's bundle, and the view model is keyed by this fragment and guid. Public vars hold the
 * comment the user last picked, and the view model's results come back through LiveData observed
 * in onViewCreated.
 */
class DetailCommentListFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView, which throws if any required view is missing. Every later use can
     * therefore assume it is initialized.
     */
    private lateinit var binding: FragmentCommentListBinding
    /**
     * Inflated on its own in onCreateView with attachToRoot false and never added to this
     * fragment's view tree here. onReplyCancelClick writes its tvReply text.
     */
    private lateinit var detailItemCommentViewBind: DetailItemCommentItemBinding

    /**
     * Each argument is read on first access and then cached. It is null when the fragment has no
     * arguments or the key is absent.
     */
    val guid by lazy {
        arguments?.getString("guid")
    }
    val fromPage by lazy {
        arguments?.getString("fromPage")
    }
    val sortBy by lazy {
        arguments?.getString("sortBy")
    }
    /**
     * getBoolean gives false for a missing key when arguments exist, and null when there are none.
     * onViewCreated shows the reply bar only for true.
     */
    val allowComment by lazy {
        arguments?.getBoolean("allowComment")
    }

    /**
     * Koin builds the view model with this fragment and guid as parameters. Because guid is lazy,
     * the arguments must be in place before the first access, which happens in onCreate.
     */
    val viewModel: DetailCommentListViewModel by viewModel { parametersOf(this, guid) }

    /**
     * Built on first access with this fragment passed in.
     */
    val commentAdapter: DetailCommentListAdapter by lazy {
        DetailCommentListAdapter(this)
    }

    private val utils = Utils()

    /**
     * Holds Analytics itself; navigateTo("login") calls logEvent2 on it.
     */
    private var logEvent = Analytics
    /**
     * Name of the user being replied to. It is prefixed to child replies as "name$//$text", and
     * onResume fills it back in when an edited comment carries that prefix.
     */
    private var commentedUserFullName = ""
    /**
     * Takes the viewId of the ReplyRequest passed to replyComment. The value "child" makes text
     * and sticker replies carry the commentedUserFullName prefix.
     */
    private var commentIn = ""
    private var savedCommentList: List<DetailItemUiModel> = ArrayList()
    /**
     * Current sort value. The popup puts a check next to the matching item, and onSortItemSelected
     * reloads only when the choice differs from it.
     */
    var selectedPositionSortBy = "terbaru"

    /**
     * Set to false after a successful comment result.
     */
    var submitCanceled = true
    /**
     * The three selected fields are set by navigateTo("open_dialog") and replyComment. They are
     * read when building the request in onResume and onSubmitCommentClick, and parent id "0" marks
     * a top-level comment.
     */
    var selectedCommentId = ""
    var selectedCommentText = ""
    var selectedParentId = ""
    /**
     * onReplyCancelClick scrolls to one position before this index.
     */
    var indexOfSelectedViewHolder = 0
    var indexOfReportedCommentChild = 0

    /**
     * Updated only by the insets listener, from whether the IME bottom inset is above zero.
     */
    private var isKeyboardVisible = false
    /**
     * Last nonzero IME height in pixels. showStickerPicker sizes the picker to it so the picker
     * takes the keyboard's place.
     */
    private var lastKeyboardHeight = 0
    private var hasKeyboardBeenShown = false
    private var isStickerPickerVisible = false
    private var isEmoticonMode = false
    /**
     * Set when the picker opens while the keyboard is still up. While it is set, the insets
     * listener does not close the picker as the keyboard goes away, and the outside-tap handler
     * ignores taps. It is cleared once the insets report the keyboard hidden.
     */
    private var isSwitchingToPicker = false
    /**
     * The outside-tap handler ignores taps that come within 300 ms of this time, so a picker
     * button tap is not also read as a tap outside.
     */
    private var lastPickerButtonClickTime = 0L

    /**
     * Emojis picked or typed since the last submit. onSubmitCommentClick moves them into the saved
     * recent emojis and then clears the set.
     */
    private val emojisUsedInCurrentSession = mutableSetOf<String>()

    private var stickerGroups: List<DetailItemUiModel.StickerGroup> = emptyList()
    /**
     * URL of the sticker just posted. On success, onCommentResultReceived moves it to the front of
     * the recent stickers, and it is cleared either way.
     */
    private var lastSubmittedStickerUrl: String = ""

    /**
     * Registers a menu provider tied to the view lifecycle at RESUMED. Creating the menu only
     * updates the MainActivity toolbar, and returning false leaves every menu item unhandled here.
     */
    private fun addMenuProvider() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                if (activity is MainActivity) {
                    (activity as MainActivity).updateToolbar("", true, false)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives a configuration change; it reads this fragment, not the destroyed one.
        viewModel.fragment = this
        // Loads page 1 with the sortBy argument before the view exists. The dataState observer in
        // onViewCreated then receives the result.
        viewModel.loadComment(guid, sortBy, 1)

        // When no user is stored, the safe call gives null and toString turns it into the text
        // "null".
        viewModel.getStickerGroup(AppPreferences.user?.userId.toString())
    }

    /**
     * Sizes the sheet once it is shown. Both its height and its peek height start at 75% of the
     * screen, so on a 2400 px screen both are 1800. The behavior's own dragging is turned off, and
     * the touch listener below resizes the sheet by hand.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            if (isAdded) {
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    val context = dialog.context
                    val screenHeight = context.resources.displayMetrics.heightPixels
                    val peekHeight = (screenHeight * 0.75).toInt()

                    bottomSheet.layoutParams.height = peekHeight
                    behavior.setPeekHeight(peekHeight, false)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isDraggable = false

                    var startY = 0f
                    var startHeight = 0

                    // Drag resizing between the peek height and the full screen height
                    bottomSheet.setOnTouchListener { view, event ->
                        if (isKeyboardVisible) {
                            false
                        } else
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    startY = event.rawY
                                    startHeight = view.layoutParams.height
                                    false
                                }

                                MotionEvent.ACTION_MOVE -> {
                                    // diff is positive when the finger moves up. For example,
                                    // startHeight 1800 with the finger 300 px higher gives 2100; a
                                    // new height of 2700 is clamped to the 2400 screen height, and
                                    // anything below 1800 is raised to the peek height.
                                    val diff = (startY - event.rawY).toInt()
                                    val newHeight = (startHeight + diff).coerceIn(peekHeight, screenHeight)

                                    view.layoutParams.height = newHeight
                                    behavior.setPeekHeight(newHeight, false)
                                    view.requestLayout()

                                    true
                                }

                                MotionEvent.ACTION_UP -> {
                                    // On release the sheet snaps to the nearer end. With peek 1800
                                    // and screen 2400 the midpoint is 2100, so a height of 2200
                                    // snaps to 2400 and 2000 snaps back to 1800.
                                    val targetHeight =
                                        if (view.layoutParams.height > (peekHeight + screenHeight) / 2) {
                                            screenHeight
                                        } else peekHeight

                                    view.layoutParams.height = targetHeight
                                    behavior.setPeekHeight(targetHeight, false)
                                    view.requestLayout()
                                    true
                                }

                                else -> false
                            }
                    }
                }

                // A tap outside the sheet first closes the keyboard or picker and keeps the dialog
                // open. Only a tap while neither is showing cancels the dialog.
                val touchOutside = dialog.findViewById<View>(R.id.touch_outside)
                touchOutside?.setOnClickListener {
                    if (System.currentTimeMillis() - lastPickerButtonClickTime < 300L || isSwitchingToPicker) {
                        return@setOnClickListener
                    }

                    if (isKeyboardVisible || isStickerPickerVisible) {
                        hideStickerPicker()

                        // Hides the IME using the focused view's window token, or the decor view's
                        // token when nothing has focus.
                        val imm =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val currentFocus = dialog.currentFocus
                        if (currentFocus != null) {
                            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                        } else {
                            val windowToken = dialog.window?.decorView?.windowToken
                            if (windowToken != null) {
                                imm.hideSoftInputFromWindow(windowToken, 0)
                            }
                        }
                        // Posted so the check runs after the layout pass. hideStickerPicker has
                        // just cleared both buttons' selection, so unless they are reselected
                        // first, the emoticon group ends up hidden.
                        binding.root.post {
                            onCreateDialogPostLayout()
                        }

                        binding.btnStickerInBox.visibility = View.VISIBLE
                        binding.btnEmoticonInBox.visibility = View.VISIBLE
                    } else {
                        dialog.cancel()
                    }
                }
            }
        }
        return dialog
    }

    /**
     * Keeps the emoticon row visible only while both picker buttons are selected, and hides it
     * otherwise.
     */
    private fun onCreateDialogPostLayout() {
        if (binding.btnSticker.isSelected && binding.btnEmoticon.isSelected) {
            binding.commentEmoticonGroup.visibility = View.VISIBLE
        } else {
            binding.commentEmoticonGroup.visibility = View.GONE
        }
    }

    /**
     * Builds FragmentCommentListBinding by hand. Before each lookup, missingId is set to the view
     * it is about to find. The first lookup that returns null leaves run early, and the exception
     * after the block then names that view. Some views are only checked for presence and are not
     * passed into the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_comment_list, container, false)
        var missingId = R.id.bottomSheetHandle
        run {
            ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.bottomSheetHandle) ?: return@run
            missingId = R.id.btnEmoticon
            val btnEmoticon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnEmoticon) ?: return@run
            missingId = R.id.btnEmoticonInBox
            val btnEmoticonInBox =
                ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnEmoticonInBox) ?: return@run
            missingId = R.id.btnSticker
            val btnSticker = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnSticker) ?: return@run
            missingId = R.id.btnStickerInBox
            val btnStickerInBox =
                ViewBindings.findChildViewById<ImageView>(rootView, R.id.btnStickerInBox) ?: return@run
            missingId = R.id.commentCloseReply
            val commentCloseReply =
                ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.commentCloseReply) ?: return@run
            missingId = R.id.commentEmoticonGroup
            val commentEmoticonGroup =
                ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.commentEmoticonGroup) ?: return@run
            missingId = R.id.commentHeader
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.commentHeader) ?: return@run
            missingId = R.id.commentInput
            val commentInput = ViewBindings.findChildViewById<EditText>(rootView, R.id.commentInput) ?: return@run
            missingId = R.id.commentInputContainer
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.commentInputContainer) ?: return@run
            missingId = R.id.commentListRecyclerView
            val commentListRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.commentListRecyclerView) ?: return@run
            missingId = R.id.commentReplyBox
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.commentReplyBox) ?: return@run
            missingId = R.id.commentReplyGroup
            val commentReplyGroup =
                ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.commentReplyGroup) ?: return@run
            missingId = R.id.commentReplyInnerContainer
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.commentReplyInnerContainer)
                ?: return@run
            missingId = R.id.commentReplyTo
            val commentReplyTo = ViewBindings.findChildViewById<TextView>(rootView, R.id.commentReplyTo) ?: return@run
            missingId = R.id.commentReplyToGroup
            val commentReplyToGroup =
                ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.commentReplyToGroup) ?: return@run
            missingId = R.id.commentSubmit
            val commentSubmit = ViewBindings.findChildViewById<ImageView>(rootView, R.id.commentSubmit) ?: return@run
            missingId = R.id.commentSwipeRefresh
            val commentSwipeRefresh =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.commentSwipeRefresh) ?: return@run
            missingId = R.id.dividerStickerTabs
            val dividerStickerTabs =
                ViewBindings.findChildViewById<View>(rootView, R.id.dividerStickerTabs) ?: return@run
            missingId = R.id.emoticonGrinning
            val emoticonGrinning =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.emoticonGrinning) ?: return@run
            missingId = R.id.emoticonHeartEyes
            val emoticonHeartEyes =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.emoticonHeartEyes) ?: return@run
            missingId = R.id.emoticonLaughing
            val emoticonLaughing =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.emoticonLaughing) ?: return@run
            missingId = R.id.emoticonSmiley
            val emoticonSmiley = ViewBindings.findChildViewById<TextView>(rootView, R.id.emoticonSmiley) ?: return@run
            missingId = R.id.emoticonSurprised
            val emoticonSurprised =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.emoticonSurprised) ?: return@run
            missingId = R.id.headerDivider
            val headerDivider = ViewBindings.findChildViewById<View>(rootView, R.id.headerDivider) ?: return@run
            missingId = R.id.ivSort
            val ivSort = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivSort) ?: return@run
            missingId = R.id.rvStickerTabs
            val rvStickerTabs = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvStickerTabs) ?: return@run
            missingId = R.id.rvStickersGrid
            val rvStickersGrid =
                ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvStickersGrid) ?: return@run
            missingId = R.id.stickerPickerContainer
            val stickerPickerContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.stickerPickerContainer) ?: return@run
            missingId = R.id.tvAvatar
            val tvAvatar = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvAvatar) ?: return@run
            missingId = R.id.tvCommentSubTitle
            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvCommentSubTitle) ?: return@run
            missingId = R.id.tvCommentTitle
            val tvCommentTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvCommentTitle) ?: return@run

            binding = FragmentCommentListBinding(
                rootView as ConstraintLayout,
                btnEmoticon, btnEmoticonInBox, btnSticker, btnStickerInBox, commentCloseReply,
                commentEmoticonGroup, commentInput, commentListRecyclerView, commentReplyGroup, commentReplyTo,
                commentReplyToGroup, commentSubmit, commentSwipeRefresh, dividerStickerTabs, emoticonGrinning,
                emoticonHeartEyes, emoticonLaughing, emoticonSmiley, emoticonSurprised, headerDivider,
                ivSort, rvStickerTabs, rvStickersGrid, stickerPickerContainer, tvAvatar,
                tvCommentTitle
            )
            // Inflated with the container only for layout parameters, so it is never attached.
            detailItemCommentViewBind = DetailItemCommentItemBinding.bind(
                inflater.inflate(
                    R.layout.detail_item_comment_item,
                    container,
                    false
                )
            )
            // Returns from onCreateView itself. The throw below is reached only when a lookup
            // failed.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Removes the reload flag so that a later view does not get a leftover value from the
        // LiveData in onViewCreated.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("update_comment_list")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending dialog action when the fragment pauses, so it is not acted on when the
        // fragment resumes.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("selected_comment_action")
    }

    override fun onResume() {
        super.onResume()

        // This cast throws if the host is not a MainActivity.
        val mainActivity = requireActivity() as MainActivity
        mainActivity.updateToolbar("", false, false)

        // Receives the action picked in the article dialog for the comment stored in
        // selectedCommentId, selectedCommentText and selectedParentId by
        // navigateTo("open_dialog"). The first observer to see it takes it out, so it is handled once.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String>("selected_comment_action")
            ?.observe(viewLifecycleOwner) {
                val result = savedStateHandle.remove<String>("selected_comment_action") ?: return@observe
                // Shared request fields for deleting or editing the picked comment. The xml_path
                // value comes from the article URL through toXmlPath.
                val requestQueue = HashMap<String, String>()
                requestQueue["type"] = "mobile_apps"
                requestQueue["token"] = AppPreferences.userAuthToken.toString()
                requestQueue["loginwith"] = AppPreferences.user?.loginVendor.toString()
                requestQueue["xml_path"] = viewModel.articleUrl.toString().toXmlPath()
                requestQueue["comments"] = selectedCommentText
                requestQueue["comment_id"] = selectedCommentId
                requestQueue["is_parent"] = selectedParentId
                // Deletion is posted at once. Parent id "0" means a top-level comment, which uses
                // "remove-comment"; any other value uses "remove-reply".
                if (result == "delete_comment") {
                    requestQueue["method"] =
                        if (selectedParentId == "0") {
                            "remove-comment"
                        } else "remove-reply"
                    viewModel.postComment(requestQueue)
                } else if (result == "update_comment") {
                    // An edit does not post here. The stored text loses its moderation note and is
                    // put into the input, and onSubmitCommentClick sends the update later.
                    val htmlComment = selectedCommentText.replace(
                        " <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>",
                        ""
                    )
                    requestQueue["method"] =
                        if (selectedParentId == "0") {
                            "update-comment"
                        } else "update-reply"
                    // Text with the "$//$" separator is a child reply. For example, "Name$//$great
                    // point" puts "Name" into commentedUserFullName and "great point" into the
                    // input. Only the first two parts are used.
                    if (htmlComment.contains("\$//\$")) {
                        val htmlCommentSplit = htmlComment.split("\$//\$")
                        commentedUserFullName = htmlCommentSplit[0]
                        binding.commentInput.setText(htmlCommentSplit[1])
                    } else {
                        binding.commentInput.setText(htmlComment)
                    }
                    // onSubmitCommentClick looks for "edit" in this label to pick an update
                    // method.
                    binding.commentReplyTo.text = "Edit Komentar"
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMenuProvider()

        // Resolves the theme's bgColor with references followed, so data holds the final colour
        // for the reply card.
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(
            R.attr.bgColor, typedValue, true
        )
        binding.commentReplyGroup.setCardBackgroundColor(typedValue.data)

        // Resizes the window for the keyboard, so the insets listener below receives the IME
        // inset.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val rootView = binding.root
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // A bottom IME inset above zero means the keyboard is showing. Its height is saved so
            // the picker can later open at the same size.
            val imeVisible = imeHeight > 0
            if (imeVisible) {
                lastKeyboardHeight = imeHeight
                // The keyboard appearing closes the picker, unless the picker is taking over from
                // the keyboard.
                if (!isSwitchingToPicker) {
                    hideStickerPicker()
                }
            }
            isKeyboardVisible = imeVisible

            if (isStickerPickerVisible) {
                binding.stickerPickerContainer.visibility = View.VISIBLE
                // Moves the picker down by the current IME height, so while the keyboard is still
                // up it sits below the visible area.
                binding.stickerPickerContainer.translationY = imeHeight.toFloat()
                // Match the picker height to the last known keyboard height
                if (lastKeyboardHeight > 32 && binding.stickerPickerContainer.height != lastKeyboardHeight) {
                    val layoutParams = binding.stickerPickerContainer.layoutParams
                    layoutParams.height = lastKeyboardHeight
                    binding.stickerPickerContainer.layoutParams = layoutParams
                }
                // The picker buttons show as selected only once the keyboard is gone, each for its
                // own mode.
                binding.btnSticker.isSelected = !isKeyboardVisible && !isEmoticonMode
                binding.btnEmoticon.isSelected = !isKeyboardVisible && isEmoticonMode
                // The switch is done once the keyboard reports hidden with the picker open.
                if (isSwitchingToPicker && !isKeyboardVisible) {
                    isSwitchingToPicker = false
                }
            } else {
                binding.stickerPickerContainer.visibility = View.GONE
                if (!isKeyboardVisible) {
                    isSwitchingToPicker = false
                }
            }

            // Idle means no keyboard, no picker and no switch in progress. In that state the
            // in-box buttons show and the emoticon row is hidden; otherwise the reverse.
            val isInputIdle = !isKeyboardVisible && !isStickerPickerVisible && !isSwitchingToPicker
            binding.btnStickerInBox.visibility = if (isInputIdle) View.VISIBLE else View.GONE
            binding.btnEmoticonInBox.visibility = if (isInputIdle) View.VISIBLE else View.GONE
            if (isInputIdle) {
                if (binding.commentEmoticonGroup.visibility != View.GONE) {
                    binding.commentEmoticonGroup.visibility = View.GONE
                    binding.commentReplyGroup.requestLayout()
                }
            } else {
                if (binding.commentEmoticonGroup.visibility != View.VISIBLE) {
                    binding.commentEmoticonGroup.visibility = View.VISIBLE
                    binding.commentReplyGroup.requestLayout()
                }
            }
            // Adds 32 px of bottom padding while the keyboard is up. The insets are returned as
            // they are, so child views still receive them.
            v.setPadding(0, 0, 0, if (imeHeight > 0) 32 else 0)
            insets
        }
        // Falls back to "terbaru" when no sortBy argument was given.
        selectedPositionSortBy = sortBy ?: "terbaru"

        val bottomSheetDialog = dialog as? BottomSheetDialog
        if (bottomSheetDialog != null) {
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = bottomSheetDialog.behavior

            val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // keyboardHeight is the part of the sheet that lies below its parent's bottom
                    // edge. For example, a parent of 2400 with the sheet top at 900 leaves 1500
                    // visible; a sheet 1800 tall then has 300 hidden, so the reply bar moves up by
                    // 300. It is 0 when nothing is hidden.
                    val parentHeight = (bottomSheet.parent as? View)?.height ?: resources.displayMetrics.heightPixels
                    val coordinatorConstraint = (parentHeight - bottomSheet.top)
                    val keyboardHeight = (bottomSheet.height - coordinatorConstraint).takeIf { it > 0 } ?: 0

                    binding.commentReplyGroup.apply {
                        translationY = (-keyboardHeight).toFloat()
                    }

                    if (isStickerPickerVisible) {
                        binding.stickerPickerContainer.apply {
                            translationY = (-keyboardHeight).toFloat()
                        }
                    }
                }
            }

            behavior.addBottomSheetCallback(bottomSheetCallback)

            if (bottomSheet != null) {
                // Applies the same offset once after the first layout, before any slide happens.
                bottomSheet.post {
                    val parentHeight = (bottomSheet.parent as? View)?.height ?: resources.displayMetrics.heightPixels
                    val coordinatorConstraint = (parentHeight - bottomSheet.top)
                    val keyboardHeight = (bottomSheet.height - coordinatorConstraint).takeIf { it > 0 } ?: 0
                    binding.commentReplyGroup.translationY = (-keyboardHeight).toFloat()
                }
            }
        }

        val avatarView = binding.tvAvatar

        // Shows the reply bar only when allowComment is true.
        if (allowComment == true) {
            binding.commentReplyGroup.visibility = View.VISIBLE
        } else {
            binding.commentReplyGroup.visibility = View.GONE
        }

        val kompasId = AppPreferences.user

        avatarView.visibility = View.VISIBLE

        if (AppPreferences.isLoggedIn) {
            // Show profile image if available, otherwise show initials
            if (kompasId?.profilePicture?.isNotEmpty() == true) {
                avatarView.text = ""
                // Loads the profile picture cropped to a circle as the avatar's background. If
                // loading fails, the avatar shows initials on the rounded background instead.
                Glide.with(this)
                    .load(kompasId.profilePicture)
                    .circleCrop()
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            binding.tvAvatar.background = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            binding.tvAvatar.text = (
                                (kompasId.firstName ?: "") + " " + (kompasId.lastName ?: "")
                            ).getInitials()
                            binding.tvAvatar.setBackgroundResource(R.drawable.bg_rounded_imageview)
                        }
                    })
            } else {
                val firstName = kompasId?.firstName ?: ""
                val lastName = kompasId?.lastName
                avatarView.text = (firstName + " " + (lastName ?: "")).getInitials()
                avatarView.setBackgroundResource(R.drawable.bg_rounded_imageview)
            }
        } else {
            // Default account icon for guests
            avatarView.text = ""
            avatarView.visibility = View.VISIBLE
            // Draws the account icon on top of the rounded background. The tint is cleared so the
            // layers keep their own colours.
            val drawables = arrayOf(
                requireContext().getDrawable(R.drawable.bg_rounded_imageview),
                requireContext().getDrawable(R.drawable.ic_account_circle)
            )
            avatarView.background = LayerDrawable(drawables)
            avatarView.backgroundTintList = null
        }

        val commentListRecyclerView = binding.commentListRecyclerView
        commentListRecyclerView.layoutManager = LinearLayoutManager(context)
        commentListRecyclerView.adapter = commentAdapter

        // Flips this button and clears the other one. toggleStickerPicker then decides, from
        // isStickerPickerVisible and the mode, whether to open, switch or close, and it sets the
        // selection again when it opens.
        binding.btnSticker.setOnClickListener { v ->
            lastPickerButtonClickTime = System.currentTimeMillis()
            v.isSelected = !v.isSelected
            if (v.isSelected) {
                binding.btnEmoticon.isSelected = false
            }
            toggleStickerPicker(false)
        }
        binding.btnEmoticon.setOnClickListener { v ->
            lastPickerButtonClickTime = System.currentTimeMillis()
            v.isSelected = !v.isSelected
            if (v.isSelected) {
                binding.btnSticker.isSelected = false
            }
            toggleStickerPicker(true)
        }
        // The in-box buttons show the emoticon row and hide themselves before opening the picker,
        // in sticker mode and emoticon mode respectively.
        binding.btnStickerInBox.setOnClickListener {
            lastPickerButtonClickTime = System.currentTimeMillis()
            binding.commentEmoticonGroup.visibility = View.VISIBLE
            binding.btnStickerInBox.visibility = View.GONE
            binding.btnEmoticonInBox.visibility = View.GONE
            toggleStickerPicker(false)
        }
        binding.btnEmoticonInBox.setOnClickListener {
            lastPickerButtonClickTime = System.currentTimeMillis()
            binding.commentEmoticonGroup.visibility = View.VISIBLE
            binding.btnStickerInBox.visibility = View.GONE
            binding.btnEmoticonInBox.visibility = View.GONE
            toggleStickerPicker(true)
        }
        binding.ivSort.setOnClickListener { v -> showSortPopup(v) }

        val rvStickerTabs = binding.rvStickerTabs
        rvStickerTabs.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Tabs used until sticker groups arrive. updateStickerTabs then replaces them with
        // "ic_recent" followed by each group's image.
        val defaultTabs = listOf(
            "ic_recent", "\ud83d\ude0a", "\ud83d\udc31", "\ud83d\udc3b", "\ud83d\udc36",
            "\ud83d\udc30", "\ud83e\udd8a", "\ud83e\udd81"
        )
        rvStickerTabs.adapter = StickerTabAdapter(defaultTabs) { item, position ->
            onStickerTabClicked(item, position)
        }
        rvStickerTabs.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Keep the bottom sheet from intercepting scrolls on the tabs
                rv.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        val rvStickersGrid = binding.rvStickersGrid
        // Four columns, matching the sticker mode layout set later by updatePickerMode.
        rvStickersGrid.layoutManager = GridLayoutManager(requireContext(), 4)
        // Empty placeholder until the picker adapter is set
        rvStickersGrid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return object : RecyclerView.ViewHolder(View(parent.context)) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            }

            override fun getItemCount(): Int = 0
        }
        rvStickersGrid.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Keep the bottom sheet from intercepting scrolls on the grid
                rv.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        val commentBinding = binding
        // Enable the submit button only when there is text
        commentBinding.commentInput.doOnTextChanged { text, _, _, _ ->
            commentBinding.commentSubmit.isEnabled = !text.isNullOrBlank()
        }

        binding.commentSubmit.setOnClickListener { onSubmitCommentClick() }
        binding.commentCloseReply.setOnClickListener { onReplyCancelClick() }

        binding.emoticonSmiley.setOnClickListener { v -> onEmoticonClick(v) }
        binding.emoticonSurprised.setOnClickListener { v -> onEmoticonClick(v) }
        binding.emoticonLaughing.setOnClickListener { v -> onEmoticonClick(v) }
        binding.emoticonGrinning.setOnClickListener { v -> onEmoticonClick(v) }
        binding.emoticonHeartEyes.setOnClickListener { v -> onEmoticonClick(v) }

        // Every report result is shown in an alert dialog with a single Ok button.
        viewModel.reportCommentDataState.observe(viewLifecycleOwner) { message ->
            showAlertDialogMessage(message)
        }

        // Pull to refresh is turned off, so the layout only shows loadingState as its spinner.
        binding.commentSwipeRefresh.isEnabled = false

        viewModel.loadingState.observe(viewLifecycleOwner) { data ->
            binding.commentSwipeRefresh.isRefreshing = data
        }

        viewModel.dataState.observe(viewLifecycleOwner) { list ->
            binding.tvCommentTitle.text = if (viewModel.totalComment != 0) {
                viewModel.totalComment.toString() + " Komentar"
            } else "Komentar"
            // Under the "apresiasi" sort, a list whose only item is CommentEmpty is shown as an
            // empty list, so no empty-state row appears.
            if (selectedPositionSortBy == "apresiasi" && list.size == 1 &&
                list[0] is DetailItemUiModel.CommentEmpty
            ) {
                commentAdapter.submitList(ArrayList())
            } else {
                commentAdapter.submitList(list)
            }
        }

        viewModel.commentState.observe(viewLifecycleOwner) { result ->
            onCommentResultReceived(result)
        }

        // Groups are always stored. Tabs are rebuilt and the first group's pack is requested only
        // when the picker is open in sticker mode.
        viewModel.stickerGroupState.observe(viewLifecycleOwner) { groups ->
            stickerGroups = groups
            if (isStickerPickerVisible && !isEmoticonMode) {
                updateStickerTabs()
                if (groups.isNotEmpty()) {
                    viewModel.getStickerPack(groups[0].code)
                }
            }
        }

        // Ignored in emoticon mode or while the grid still has the placeholder adapter.
        viewModel.stickerPackState.observe(viewLifecycleOwner) { stickers ->
            if (!isEmoticonMode) {
                val pickerAdapter = binding.rvStickersGrid.adapter as? StickerEmojiPickerAdapter
                    ?: return@observe
                val tabAdapter = binding.rvStickerTabs.adapter as? StickerTabAdapter
                // Tab 0 is the recent tab, so the group index is the tab position minus one; tab 2
                // gives group 1. Without a tab adapter the position counts as 1, giving group 0.
                // An index out of range falls back to the title "Stickers".
                val groupIndex = (tabAdapter?.selectedPosition ?: 1) - 1
                val title = if (groupIndex >= 0 && groupIndex < stickerGroups.size) {
                    stickerGroups[groupIndex].title
                } else "Stickers"
                pickerAdapter.submitStickerPack(title, stickers)
            }
        }

        // Any value set under "update_comment_list" reloads page 1 using the sortBy argument.
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("update_comment_list")
            ?.observe(viewLifecycleOwner) {
                viewModel.loadComment(guid, sortBy, 1)
            }
    }

    /**
     * Handles the result of a post, given as (success, message). The snackbar is anchored to the
     * dialog's content view when it can be found, and otherwise to the binding root.
     */
    private fun onCommentResultReceived(result: Pair<Boolean, String>) {
        val snackbarView = dialog?.window?.decorView?.findViewById<View>(android.R.id.content) ?: binding.root
        val isSuccess = result.first
        val message = result.second
        if (isSuccess) {
            Snackbar.make(snackbarView, message, Snackbar.LENGTH_SHORT).show()
            // On success the reply state and input are cleared through clearReplyBox.
            clearReplyBox()
            submitCanceled = false
            if (lastSubmittedStickerUrl.isNotEmpty()) {
                // Move the sticker to the front of the recent stickers (max 20)
                val recentStickers = AppPreferences.recentStickers.toMutableList()
                recentStickers.remove(lastSubmittedStickerUrl)
                recentStickers.add(0, lastSubmittedStickerUrl)
                if (recentStickers.size > 20) {
                    recentStickers.removeAt(recentStickers.size - 1)
                }
                val json = Gson().toJson(recentStickers)
                AppPreferences.preferences.edit().putString("recent_stickers", json).apply()
                lastSubmittedStickerUrl = ""
            }
        } else {
            lastSubmittedStickerUrl = ""
            // Keeps only the digits of the message, joined together: "E1 code 2" gives "12". Those
            // digits go into comment_failed; a message without digits is shown as it is.
            val errorCode = message.filter { it.isDigit() }
            if (errorCode != "") {
                Snackbar.make(
                    snackbarView,
                    resources.getString(R.string.comment_failed, errorCode),
                    Snackbar.LENGTH_SHORT
                ).show()
            } else {
                Snackbar.make(snackbarView, message, Snackbar.LENGTH_SHORT).show()
            }
        }
        // Scrolls to the top of the list after every result.
        binding.commentListRecyclerView.smoothScrollToPosition(0)
        // Unless the message contains "Menghapus", this runs the outside-tap handler. That handler
        // closes the keyboard or picker if either is showing; otherwise, outside the 300 ms window
        // and with no switch in progress, it cancels the dialog.
        if (!message.contains("Menghapus")) {
            dialog?.findViewById<View>(R.id.touch_outside)?.performClick()
        }
    }

    /**
     * Turns the input into a post request. It returns without posting on empty input or a blank
     * input, and guests are sent to login before the blank check. It also saves the emojis used
     * and picks the method from the reply label.
     */
    private fun onSubmitCommentClick() {
        val commentInput = binding.commentInput
        val commentReplyTo = binding.commentReplyTo
        if (commentInput.text.isEmpty()) {
            return
        }
        val requestQueue = HashMap<String, String>()
        if (!AppPreferences.isLoggedIn) {
            navigateTo("login", HashMap())
            return
        }
        if (commentInput.text.trim().toString().replace(" ", "").isEmpty()) {
            return
        }
        if (commentInput.text.trim().toString().replace("\n", "").isEmpty()) {
            return
        }

        // Collect the emojis typed in the comment and save them as recent emojis (max 14)
        val text = commentInput.text.toString()
        // Matches runs of code points in the listed ranges, so emojis typed next to each other are
        // saved as a single entry.
        val emojiRegex = Regex(
            "[\\x{1F600}-\\x{1F64F}\\x{1F300}-\\x{1F5FF}\\x{1F680}-\\x{1F6FF}\\x{1F1E0}-\\x{1F1FF}\\x{2600}-\\x{27BF}\\x{2700}-\\x{27BF}\\x{FE00}-\\x{FEFF}\\x{1F900}-\\x{1F9FF}\\x{1FA00}-\\x{1FA6F}\\x{1FA70}-\\x{1FAFF}\\x{200D}\\x{20E3}\\x{E0020}-\\x{E007F}]+"
        )
        for (match in emojiRegex.findAll(text)) {
            emojisUsedInCurrentSession.add(match.value)
        }
        // Each session emoji is moved to the front of the saved list, which is trimmed to 14, and
        // the list is written back each time. The set keeps insertion order, so the emoji added
        // last ends up first.
        for (emoji in emojisUsedInCurrentSession) {
            val recentEmojis = AppPreferences.recentEmojis.toMutableList()
            recentEmojis.remove(emoji)
            recentEmojis.add(0, emoji)
            if (recentEmojis.size > 14) {
                recentEmojis.removeAt(recentEmojis.size - 1)
            }
            val editor = AppPreferences.preferences.edit()
            editor.putString("recent_emojis", Gson().toJson(recentEmojis))
            editor.apply()
        }
        emojisUsedInCurrentSession.clear()

        // A label containing "edit" means an update. An all-digit selectedCommentId gives
        // "update-comment" and any other id gives "update-reply". Otherwise a non-empty label
        // means "reply" and an empty one means "comment".
        val method = if (commentReplyTo.text.toString().lowercase(Locale.ROOT).contains("edit")) {
            if (TextUtils.isDigitsOnly(selectedCommentId)) "update-comment" else "update-reply"
        } else {
            if (!commentReplyTo.text.toString().lowercase(Locale.ROOT).contains("edit") &&
                commentReplyTo.text != ""
            ) "reply" else "comment"
        }

        requestQueue["type"] = "mobile_apps"
        requestQueue["token"] = AppPreferences.userAuthToken.toString()
        requestQueue["loginwith"] = AppPreferences.user?.loginVendor.toString()
        requestQueue["xml_path"] = viewModel.articleUrl.toString()

        var comment = Regex("https?://[^\\s]+").replace(commentInput.text.toString(), "[url]")
        // A child reply gets the "name$//$" prefix while a reply label is set. An edited reply
        // keeps the prefix only if the stored text had one.
        if (commentIn == "child") {
            if (commentReplyTo.text != "") {
                comment = "$commentedUserFullName\$//\$$comment"
            }
        } else if (method == "update-reply" && selectedCommentText.contains("\$//\$")) {
            comment = "$commentedUserFullName\$//\$$comment"
        }
        requestQueue["comments"] = comment
        requestQueue["method"] = method
        // "update-reply" also sends the parent id. Every method except "comment" sends the
        // selected comment id.
        if (method == "update-reply") {
            requestQueue["is_parent"] = selectedParentId
            requestQueue["comment_id"] = selectedCommentId
        } else if (method != "comment") {
            requestQueue["comment_id"] = selectedCommentId
        }

        // Stops with a message instead of posting when the selected comment id is "0".
        if (selectedCommentId == "0") {
            utils.showMessage(requireActivity() as AppCompatActivity, R.string.comment_update_message, null, -1)
            return
        }
        navigateTo("post_comment", requestQueue)
        // Runs onReplyCancelClick to clear the reply label.
        binding.commentCloseReply.performClick()
    }

    /**
     * Clearing the label makes the next submit a plain comment. It then scrolls back to the row
     * before the selected one.
     */
    private fun onReplyCancelClick() {
        binding.commentReplyTo.text = ""
        binding.commentReplyToGroup.visibility = View.GONE
        val recyclerView = binding.commentListRecyclerView
        recyclerView.recycledViewPool
        recyclerView.scrollToPosition(indexOfSelectedViewHolder - 1)
        detailItemCommentViewBind.tvReply.text = "Balas"
    }

    /**
     * Appends the tapped emoticon's text at the end of the input.
     */
    private fun onEmoticonClick(view: View) {
        binding.commentInput.text.append((view as TextView).text)
    }

    /**
     * Runs each action by name. Row actions and the fragment's own handlers call it, and unknown
     * names do nothing. "like" and "dislike" both call postLikeDislike with the data as given.
     */
    fun navigateTo(destination: String, navigationData: HashMap<String, String>) {
        when (destination) {
            "detail" -> {
                // When opened from a dialog it goes to the detail page with guid, which throws if
                // guid is null; otherwise it pops back.
                if (fromPage?.lowercase() == "dialog") {
                    findNavController().navigate(
                        MainNavigationDirections.navigateToDetail(guid!!, "comment page")
                    )
                } else {
                    findNavController().popBackStack()
                }
            }

            "comment_list" -> {
                // Uses the sortBy from the data, not the fragment's argument, and always asks for
                // page 1.
                viewModel.loadComment(guid, navigationData["sortBy"], 1)
            }

            "post_comment" -> {
                viewModel.postComment(navigationData)
            }

            "post_comment_sticker" -> {
                viewModel.postCommentSticker(navigationData)
            }

            "like" -> {
                viewModel.postLikeDislike(navigationData)
            }

            "dislike" -> {
                viewModel.postLikeDislike(navigationData)
            }

            "open_dialog" -> {
                // Opens the article dialog for a comment and stores the id, text and parent id.
                // The result observer in onResume reads them when the action comes back.
                val navController = findNavController()
                val action = MainNavigationDirections.navigateToArticleDialog(
                    true,
                    guid ?: "",
                    "",
                    "",
                    0L,
                    "",
                    viewModel.articleUrl.toString()
                )
                action.setCommentId(navigationData["comment_id"])
                action.setCommentText(navigationData["comment_text"])
                action.setIsParent(navigationData["is_parent"])
                action.setIsMine(navigationData["is_mine"])
                navController.navigate(action)
                // toString turns a missing key into the text "null".
                selectedCommentId = navigationData["comment_id"].toString()
                selectedCommentText = navigationData["comment_text"].toString()
                selectedParentId = navigationData["is_parent"].toString()
            }

            "login" -> {
                logEvent.logEvent2(
                    "view_login", "komentar_list",
                    "Northwind Account", "Login - Northwind Account"
                )
                val navController = findNavController()

                // Ask the detail page to reopen the comment list after login
                try {
                    // getBackStackEntry throws when detailFragment is not on the back stack. The
                    // empty catch lets login go ahead without the flag.
                    navController
                        .getBackStackEntry(R.id.detailFragment)
                        .savedStateHandle["reopen_comment_list"] = true
                } catch (e: Exception) {
                }
                val action = MainNavigationDirections.navigateToLogin("comment")
                navController.navigate(action)
            }
        }
    }

    /**
     * callOnClick runs onReplyCancelClick first. The input is then emptied and loses focus.
     */
    fun clearReplyBox() {
        binding.run {
            commentCloseReply.callOnClick()
            commentInput.setText("")
            commentInput.clearFocus()
        }
    }

    /**
     * Puts the input into reply mode for the given comment. The parent id becomes
     * selectedCommentId, and the viewId and name are stored for the prefix rule. The label, with
     * the formatted name in bold, is what onSubmitCommentClick reads to choose "reply".
     */
    fun replyComment(comment: ReplyRequest) {
        val userFullName = comment.userFullName
        binding.run {
            commentReplyToGroup.visibility = View.VISIBLE
            commentInput.requestFocus()
            selectedCommentId = comment.parentCommentId
            commentIn = comment.viewId
            commentedUserFullName = userFullName
            commentReplyTo.text =
                Html.fromHtml(
                    "Membalas <b>" + userFullName.formatName() + "</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )
        }
    }

    /**
     * Fills one sort row and shows its check only when value equals selectedPositionSortBy. A tap
     * goes to onSortItemSelected.
     */
    private fun setupSortItem(
        itemBinding: ItemCommentSortBinding,
        text: String,
        value: String,
        popupWindow: PopupWindow
    ) {
        itemBinding.tvName.text = text
        itemBinding.ivCheck.visibility = if (selectedPositionSortBy == value) View.VISIBLE else View.GONE
        itemBinding.root.setOnClickListener { onSortItemSelected(this, value, popupWindow, it) }
    }

    companion object {
        /** A sort choice's tap (ClickDispatcher2's kind 1). */
        @JvmStatic
        fun onSortItemSelected(fragment: DetailCommentListFragment, value: String, popupWindow: PopupWindow, view: View) = with(fragment) {
            // Picking the current sort only closes the popup. A new value is stored and reloads
            // page 1 through navigateTo("comment_list").
            if (selectedPositionSortBy != value) {
                selectedPositionSortBy = value
                val navigationData = HashMap<String, String>()
                navigationData["sortBy"] = value
                navigateTo("comment_list", navigationData)
            }
            popupWindow.dismiss()
        }
    }

    /**
     * Builds the sort popup with the same missing-view check as onCreateView. The four rows share
     * one focusable PopupWindow that is 220 dp wide.
     */
    private fun showSortPopup(anchor: View) {
        val popupView = layoutInflater.inflate(R.layout.layout_comment_sort_popup, null, false)
        var missingId = R.id.itemApresiasi
        run {
            val itemApresiasi = ViewBindings.findChildViewById<View>(popupView, R.id.itemApresiasi) ?: return@run
            val apresiasiBinding = ItemCommentSortBinding.bind(itemApresiasi)
            missingId = R.id.itemTerbaru
            val itemTerbaru = ViewBindings.findChildViewById<View>(popupView, R.id.itemTerbaru) ?: return@run
            val terbaruBinding = ItemCommentSortBinding.bind(itemTerbaru)
            missingId = R.id.itemTerlama
            val itemTerlama = ViewBindings.findChildViewById<View>(popupView, R.id.itemTerlama) ?: return@run
            val terlamaBinding = ItemCommentSortBinding.bind(itemTerlama)
            missingId = R.id.itemTerpopuler
            val itemTerpopuler = ViewBindings.findChildViewById<View>(popupView, R.id.itemTerpopuler) ?: return@run
            val terpopulerBinding = ItemCommentSortBinding.bind(itemTerpopuler)

            val card = popupView as MaterialCardView
            val width = utils.dpToPx(requireContext(), 220f)
            val popupWindow = PopupWindow(card, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            setupSortItem(apresiasiBinding, "Apresiasi", "apresiasi", popupWindow)
            setupSortItem(terbaruBinding, "Terbaru", "terbaru", popupWindow)
            setupSortItem(terlamaBinding, "Terlama", "terlama", popupWindow)
            setupSortItem(terpopulerBinding, "Terpopuler", "terpopuler", popupWindow)
            popupWindow.elevation = 10f
            // Align the popup's right edge with the anchor's right edge
            popupWindow.showAsDropDown(anchor, -(width - anchor.width), 0)
            return
        }
        // Reached only when a popup row was missing.
        throw NullPointerException("Missing required view with ID: " + popupView.resources.getResourceName(missingId))
    }

    private fun showAlertDialogMessage(message: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.DialogType2Blue)
            .setMessage(message)
            .setPositiveButton("Ok") { _, _ -> }
            .show()
    }

    /**
     * Hides the keyboard and sets the visible flag first, so the insets callback that follows
     * keeps the picker shown. With no keyboard height yet, the height falls back to 35% of the
     * screen: 840 px on a 2400 px screen.
     */
    private fun showStickerPicker(isEmoticon: Boolean) {
        // Hide keyboard if visible
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.commentInput.windowToken, 0)

        isStickerPickerVisible = true

        binding.stickerPickerContainer.visibility = View.VISIBLE

        // Update mode and UI
        updatePickerMode(isEmoticon)

        // Set height to keyboard height
        val heightToUse = if (lastKeyboardHeight > 0) {
            lastKeyboardHeight
        } else {
            // Fallback to a default height if keyboard height unknown
            (resources.displayMetrics.heightPixels * 0.35).toInt()
        }

        val layoutParams = binding.stickerPickerContainer.layoutParams
        layoutParams.height = heightToUse
        binding.stickerPickerContainer.layoutParams = layoutParams
    }

    /**
     * Rebuilds the tabs as "ic_recent" followed by each group's image. The first selected tab is 0
     * when recent emojis exist, 1 when only groups exist, and 0 otherwise.
     */
    private fun updateStickerTabs() {
        val tabIconUrls = listOf("ic_recent") + stickerGroups.map { it.image }

        val isRecent = AppPreferences.recentEmojis.isNotEmpty()

        binding.rvStickerTabs.adapter = StickerTabAdapter(
            tabIconUrls,
            if (isRecent) 0 else if (stickerGroups.isNotEmpty()) 1 else 0
        ) { item, position ->
            onStickerTabClicked(item, position)
        }
    }

    /**
     * Tab 0 shows the saved recent stickers under a header, or an empty recent section when there
     * are none. Any other tab shows group position minus one and asks for its pack; a position
     * beyond the groups is ignored.
     */
    private fun onStickerTabClicked(item: String, position: Int) {
        if (position == 0) {
            val adapter = binding.rvStickersGrid.adapter as? StickerEmojiPickerAdapter ?: return
            val recentStickers = AppPreferences.recentStickers
            if (recentStickers.isNotEmpty()) {
                val stickerItems = recentStickers.map { StickerEmojiPickerAdapter.PickerItem.Sticker(it) }
                val items = ArrayList<StickerEmojiPickerAdapter.PickerItem>()
                items.add(StickerEmojiPickerAdapter.PickerItem.Header("Terakhir Digunakan"))
                items.addAll(stickerItems)
                adapter.submitItems(items)
                return
            }
            adapter.submitStickers("Terakhir Digunakan", 0)
        } else {
            val groupIndex = position - 1
            if (groupIndex < stickerGroups.size) {
                val group = stickerGroups[groupIndex]
                val adapter = binding.rvStickersGrid.adapter as? StickerEmojiPickerAdapter ?: return
                adapter.submitStickers(group.title, 24)
                viewModel.getStickerPack(group.code)
            }
        }
    }

    private fun updateStickersGridForPack(item: String, position: Int) {
        val adapter = binding.rvStickersGrid.adapter as? StickerEmojiPickerAdapter ?: return
        adapter.submitStickers(if (position == 0) "Terakhir Digunakan" else "Sticker Pack $item", 24)
    }

    /**
     * Clears the visible flag and both button selections and hides the container. The keyboard is
     * left alone.
     */
    private fun hideStickerPicker() {
        isStickerPickerVisible = false

        // Visual toggle: turn off active state on buttons
        binding.btnSticker.isSelected = false
        binding.btnEmoticon.isSelected = false

        binding.stickerPickerContainer.visibility = View.GONE
    }

    /**
     * Tapping the mode already open closes the picker, and tapping the other mode switches it
     * without reopening. Opening while the keyboard is up sets isSwitchingToPicker, so the insets
     * listener does not close the picker as the keyboard goes away.
     */
    private fun toggleStickerPicker(isEmoticon: Boolean) {
        if (isStickerPickerVisible) {
            // Jika mode sama, tutup
            if (isEmoticonMode == isEmoticon) {
                hideStickerPicker()
                return
            }
            // Jika mode beda, switch
            updatePickerMode(isEmoticon)
            return
        }

        // Buka Picker
        // Jika keyboard sedang muncul, tandai logic switching
        if (isKeyboardVisible) {
            isSwitchingToPicker = true
        }

        if (isEmoticon) {
            binding.btnEmoticon.isSelected = true
            binding.btnSticker.isSelected = false
        } else {
            binding.btnSticker.isSelected = true
            binding.btnEmoticon.isSelected = false
        }
        showStickerPicker(isEmoticon)
    }

    private fun updatePickerMode(isEmoticon: Boolean) {
        isEmoticonMode = isEmoticon

        // Adjust top padding based on mode
        // Sticker mode: need padding for tabs spacing (8dp)
        // Emoticon mode: no tabs, so no padding needed
        val topPadding = if (isEmoticon) 0 else {
            utils.dpToPx(requireContext(), 8f)
        }
        // Only the top and bottom padding change; the side padding is kept.
        val paddingStart = binding.rvStickerTabs.paddingLeft
        val paddingEnd = binding.rvStickerTabs.paddingRight
        binding.rvStickerTabs.setPadding(paddingStart, topPadding, paddingEnd, topPadding)

        if (isEmoticon) {
            binding.rvStickerTabs.visibility = View.GONE

            val emojis = AppPreferences.recentEmojis
            val emoticons = listOf(
                "\ud83d\ude1c", "\ud83d\ude04", "\ud83d\ude42", "\ud83d\ude0f",
                "\ud83d\ude14", "\ud83d\ude02", "\ud83e\udd23", "\ud83d\ude2d", "\ud83d\ude18", "\ud83e\udd70",
                "\ud83d\ude0e", "\ud83e\udd14", "\ud83d\ude44", "\ud83e\udd28", "\ud83d\ude10", "\ud83d\ude11",
                "\ud83d\ude36", "\ud83d\ude36\u200d\ud83c\udf2b\ufe0f", "\ud83d\ude31", "\ud83d\ude28",
                "\ud83d\ude30", "\ud83d\ude25", "\ud83d\ude13", "\ud83d\ude34", "\ud83e\udd24", "\ud83d\ude2a",
                "\ud83d\ude35", "\ud83d\ude35\u200d\ud83d\udcab", "\ud83e\udd10", "\ud83e\udd74", "\ud83e\udd22",
                "\ud83e\udd2e", "\ud83e\udd27", "\ud83d\ude37", "\ud83e\udd12", "\ud83e\udd15"
            )

            // Emoticon mode uses seven columns. View type 0 takes a whole row and every other item
            // takes one cell. The recent emojis are submitted first, then the fixed list.
            val adapter =
                StickerEmojiPickerAdapter {
                    onEmojiPicked(it)
                }
            binding.rvStickersGrid.adapter = adapter

            val layoutManager = GridLayoutManager(requireContext(), 7)
            layoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (adapter.getItemViewType(position)) {
                            0 -> 7
                            else -> 1
                        }
                    }
                }
            binding.rvStickersGrid.layoutManager = layoutManager

            adapter.submitEmoticons(emojis, emoticons)
        } else {
            binding.rvStickerTabs.visibility = View.VISIBLE

            // Tabs are rebuilt only when groups are already loaded. Until then the tabs from
            // onViewCreated remain.
            if (stickerGroups.isNotEmpty()) {
                updateStickerTabs()
            }

            val adapter =
                StickerEmojiPickerAdapter {
                    onStickerPicked(it)
                }
            binding.rvStickersGrid.adapter = adapter

            // Four columns in sticker mode, where view type 0 again takes a whole row.
            val layoutManager = GridLayoutManager(requireContext(), 4)
            layoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (adapter.getItemViewType(position)) {
                            0 -> 4
                            else -> 1
                        }
                    }
                }
            binding.rvStickersGrid.layoutManager = layoutManager

            // Load the first sticker pack
            if (stickerGroups.isNotEmpty()) {
                val targetGroup = stickerGroups[0]
                adapter.submitStickers(targetGroup.title, 24)
                viewModel.getStickerPack(targetGroup.code)
            } else {
                // With no groups yet, the grid shows "Loading..." with 0. The stickerGroupState
                // observer fills it once groups arrive while the picker is open.
                adapter.submitStickers("Loading...", 0)
            }
        }
    }

    /**
     * Appends the emoji to the input and records it for the recent list saved at submit.
     */
    private fun onEmojiPicked(item: StickerEmojiPickerAdapter.PickerItem) {
        if (item is StickerEmojiPickerAdapter.PickerItem.Emoji) {
            binding.commentInput.append(item.code)
            emojisUsedInCurrentSession.add(item.code)
        }
    }

    /**
     * Posts the sticker as soon as it is tapped. It is a reply when the reply bar is showing and a
     * new comment otherwise. Guests are sent to login instead.
     */
    private fun onStickerPicked(item: StickerEmojiPickerAdapter.PickerItem) {
        if (item is StickerEmojiPickerAdapter.PickerItem.Sticker) {
            if (AppPreferences.isLoggedIn) {

                var newCommentText = ""
                val requestQueue = HashMap<String, String>()
                requestQueue["token"] = AppPreferences.userAuthToken.toString()
                requestQueue["loginwith"] = AppPreferences.user?.loginVendor.toString()
                requestQueue["xml_path"] = viewModel.articleUrl.toString().toXmlPath()
                requestQueue["comments"] = item.url

                if (binding.commentReplyToGroup.visibility == View.VISIBLE) {
                    // reply
                    newCommentText = if (commentIn == "child") {
                        if (commentedUserFullName != "")
                            "$commentedUserFullName\$//\$${item.url}"
                        else item.url
                    } else item.url
                    requestQueue["comments"] = newCommentText
                    requestQueue["method"] = "reply"
                    requestQueue["comment_id"] = selectedCommentId
                } else {
                    // comment
                    requestQueue["comments"] = item.url
                    requestQueue["method"] = "comment"
                }

                navigateTo("post_comment_sticker", requestQueue)
                // Stored so that a successful result adds the sticker to the recent list.
                lastSubmittedStickerUrl = item.url
                binding.commentCloseReply.performClick()
            } else {
                navigateTo("login", HashMap())
            }
        }
    }
}
