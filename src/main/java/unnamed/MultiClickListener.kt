/*
 * Routes clicks from many screens through one listener. ordinal picks a branch in onClick, and
 * reference and reference2 are cast to that branch's expected pair, so a mismatched pair fails
 * with ClassCastException only when the view is clicked. The two register branches validate input
 * fields, show a loading overlay and enqueue a network call guarded by the repository's isLoading
 * flag. The settings and tab branches navigate. Most other branches either delegate to a static
 * handler with the clicked view or pack values into a Bundle for an adapter's nullable callback,
 * and do nothing when that callback is unset.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.subpages.commentlist.StickerEmojiPickerAdapter
import com.belneza.kompas.official.events.voucher.VoucherDialogFragment
import com.belneza.kompas.official.register.step3.RegisterStep3Fragment
import com.belneza.kompas.official.register.step4.RegisterStep4Fragment
import com.belneza.kompas.official.search.SearchFilterDialogFragment
import com.belneza.kompas.official.settings.SettingsFragment
import com.belneza.kompas.official.shorts.shortdetail.ShortFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class MultiClickListener(val ordinal: Int, val reference: Any, val reference2: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(ordinal) {
            0 -> {
                val binding = reference as ConnectionTask
                val fragment = reference2 as RegisterStep3Fragment
                // Both field errors are cleared first so messages from an earlier attempt do not
                // linger when this attempt passes.
                with((binding.passwordLayout  as TextInputLayout)) {
                    error = null
                }
                with ((binding.confirmPasswordLayout  as TextInputLayout)) {
                    error = null
                }
                val etPassword =(binding.passwordInput  as TextInputEditText)
                val etConfirmPassword = (binding.confirmPasswordInput  as TextInputEditText)
                var isValid = true
                if (etPassword.text.isNullOrEmpty()) {
                    with ((binding.passwordLayout  as TextInputLayout)) {
                        error = fragment.resources.getString(R.string.password_errormessage)
                    }
                    isValid = false
                }
                // This check also runs when the password is empty, so its message replaces the
                // empty-password one. For example, "abc12345" passes (it has a digit and lowercase
                // letters and is 8 long), while "abcdefgh" fails for lacking a digit.
                if (!fragment.digitPattern.matcher(etPassword.text).find() || !fragment.lowerCasePattern.matcher(etPassword.text).find() || etPassword.text!!.length < 8) {
                    with ((binding.passwordLayout  as TextInputLayout)) {
                        error = "Password barumu harus setidaknya 8 karakter, mengandung angka, huruf kapital, dan huruf kecil."
                    }
                    isValid = false
                }
                if (etPassword.text.toString() != etConfirmPassword.text.toString()) {
                    with ((binding.confirmPasswordLayout  as TextInputLayout)) {
                        error = "Konfirmasi password tidak sama"
                    }
                    isValid = false
                }
                // Checked after the mismatch test, so an empty confirmation shows this message
                // instead of the mismatch one.
                if (etConfirmPassword.text.isNullOrEmpty()) {
                    with ((binding.confirmPasswordLayout  as TextInputLayout)) {
                        error = "Silahkan masukkan konfirmasi password Anda"
                    }
                    isValid = false
                }
                // All four checks run before this point, so every failing field shows its error at
                // once rather than stopping at the first.
                if (isValid) {
                    // The overlay is shown before the isLoading guard below, so it appears even
                    // when a request is already running and this click sends nothing.
                    with((binding.loadingLayout  as RelativeLayout)){
                        visibility = View.VISIBLE
                    }
                    val registerViewModel = fragment.registerViewModel.value
                    val email = fragment.viewModel.email
                    val firstName = fragment.viewModel.firstName
                    val lastName = fragment.viewModel.lastName
                    val userName = fragment.viewModel.userName
                    val onesignalId = fragment.viewModel.onesignalId
                    val captcha = fragment.viewModel.captcha
                    val password = etPassword.text.toString()
                    val confirmPassword = etConfirmPassword.text.toString()
                    val agreement = fragment.viewModel.agreement
                    val repository = registerViewModel.repository
                    val onResponse = ViewModelResponseHandler(registerViewModel, 12)
                    val onFailure = ViewModelFailureHandler(registerViewModel, 27)
                    // Ignore the click while a registration request is still running
                    if (!repository.isLoading) {
                        // The flag is set before the call is enqueued, and the repository is
                        // handed to ApiCallback together with both handlers.
                        repository.isLoading = true
                        // With the ?. operators, a null service or null call means no request is
                        // sent.
                        repository.apiClient.service
                            ?.register(
                                email,
                                firstName,
                                lastName,
                                userName,
                                onesignalId,
                                captcha,
                                password,
                                confirmPassword,
                                agreement,
                                "kompas_apps",
                                "",
                                "",
                                ""
                            )
                            ?.enqueue(ApiCallback(onResponse, repository, onFailure, 27))
                    }
                }
            }
            1 -> {
                val binding = reference as Dummy
                val frag = reference2 as RegisterStep4Fragment
                val otp1 = binding.otp1 as EditText
                val otp6 = binding.otp6 as EditText
                val otp5 = binding.otp5 as EditText
                val otp4 = binding.otp4 as EditText
                val otp3 = binding.otp3 as EditText
                val otp2 = binding.otp2 as EditText
                // The code is sent only when all six boxes hold text; otherwise the error text at
                // the end of this branch is shown instead.
                if (otp1.text.isNotEmpty() && otp2.text.isNotEmpty() && otp3.text.isNotEmpty() &&
                    otp4.text.isNotEmpty() && otp5.text.isNotEmpty() && otp6.text.isNotEmpty()
                ) {
                    with((binding.loadingLayout as RelativeLayout)) {
                        visibility = View.VISIBLE
                    }
                    val viewModel = frag.viewModel.value
                    // The boxes are joined in order otp1 to otp6, so boxes holding 1, 2, 3, 4, 5
                    // and 6 give "123456".
                    val otp = "${(binding.otp1 as EditText).text}${otp2.text}${otp3.text}${otp4.text}${otp5.text}${otp6.text}"
                    val registrationId = frag.sharedViewModel.value.registrationId
                    val repository = viewModel.repository
                    val onResponse = ViewModelResponseHandler(viewModel, 13)
                    val onFailure = ViewModelFailureHandler(viewModel, 28)
                    // Ignore the click while a verification request is still running
                    if (repository.isLoading) {
                        return
                    }
                    repository.isLoading = true
                    repository.apiClient.service
                        ?.verifyOtp(otp, registrationId)
                        ?.enqueue(ApiCallback(onResponse, repository, onFailure, 28))
                    // Returning here means the error text line below runs only when a box was left
                    // empty.
                    return
                }
                (binding.errorText as TextView).text = "Silahkan masukkan kode otp Anda"
            }
            2 -> {
                val f = reference as SearchFilterDialogFragment
                val s = reference2 as SearchFilterDialogBinding
                SearchFilterDialogFragment.submitFilter(f, s, v)
            }
            3 -> {
                val binding = reference as SettingsBinding
                val fragment = reference2 as SettingsFragment
                // Subscription state is decided by comparing the shown status label with a string
                // resource, so the label must already be filled in when the click happens.
                if(binding.tvSubscriptionStatus.text == fragment.resources.getString(R.string.subscription_true_text)) {
                    fragment.findNavController().navigate(SubscriptionDirections("Subscription Info"))
                } else {
                    // Only the path where the label does not match records an analytics event
                    // before navigating.
                    fragment.analytics.trackEvent("kompascom_plus", "gabung", "subscription_list", "news.example Plus")
                    fragment.findNavController().navigate(SubscriptionDirections("Subscription List"))
                }
            }
            4 -> {
                // The work is posted to the view pager, so MultiRunnable variant 9 runs later from
                // the UI thread's message queue rather than inside this click.
                val useWallpaper = reference as ShortBinding
                val mShortFragment = (reference2 as ShortFragment)
                (useWallpaper.viewPager as ViewPager2).post(MultiRunnable(9, mShortFragment, useWallpaper))
            }
            5 -> {
                val tab = reference as PopupHost
                val c = reference2 as View.OnClickListener
                // The wrapped listener handles the click before the popup is closed with argument
                // 1.
                c.onClick(v)
                tab.close(1)
            }
            6 -> {
                val adapter = reference as StickerEmojiPickerAdapter
                val item = reference2 as StickerEmojiPickerAdapter.PickerItem.Emoji
                StickerEmojiPickerAdapter.EmojiViewHolder.onEmojiClick(adapter, item, v)
            }
            7 -> {
                val adapter = reference as StickerEmojiPickerAdapter
                val item = reference2 as StickerEmojiPickerAdapter.PickerItem.Sticker
                StickerEmojiPickerAdapter.StickerViewHolder.onStickerClick(adapter, item, v)
            }
            8 -> {
                val adapter = (reference as UserActTabAdapter)
                val selectedTab = (reference2 as String)
                // Navigation goes through the adapter's fragment. Any Exception it throws is
                // logged and dropped, so the click does not propagate it.
                val activities = adapter.fragment
                try {
                    activities.findNavController()
                        .navigate(
                            UserActDirections(
                                selectedTab, " "
                            )
                        )
                } catch (e: java.lang.Exception) {
                    ErrorLogger.logError()
                }
            }
            9 -> {
                val the = reference as SectionHeaderBinding
                val anInterface = reference2 as RollsListAdapter
                // The action fires only when TextMatcher accepts the title against "rolls" with
                // Locale.ROOT; other section headers ignore the click.
                if (TextMatcher.matches((the.tvTitle as TextView).text.toString(), "rolls", Locale.ROOT)) {
                    val bundle = Bundle()
                    bundle.apply {
                        putBoolean("action_more_clicked", true)
                    }
                    anInterface.onActionClick?.invoke("rolls", bundle)
                }
            }
            10 -> {
                val the = reference as RollsUiModel
                val anInterface = reference2 as RollsListAdapter
                val bundle = Bundle()
                bundle.apply {
                    // The item must be a RollsItemUiModel; any other RollsUiModel throws
                    // ClassCastException here.
                    putString("targetId", (the as RollsItemUiModel).targetId)
                }
                anInterface.onItemClick?.invoke("rolls", bundle)
            }
            11 ->{
                val extra = reference as String
                val anInterface = reference2 as VideoDetailAdapter
                val bundle = Bundle()
                bundle.apply {
                    putString("tags", extra)
                    // This bundle puts video_list_type 1, while branch 14 puts 2, so receivers can
                    // tell the two bundles apart by that key.
                    putInt("video_list_type", 1)
                }
                anInterface.onActionClick?.invoke("tags", bundle)
            }
            12 -> {
                val contentUiModel = reference as ContentUiModel
                val anInterface = reference2 as VideoDetailAdapter
                val bundle = Bundle()
                bundle.apply {
                    putString("title", contentUiModel.title)
                    putString("totalView", "10")
                    putString("date", contentUiModel.dateTime)
                    putString("description", contentUiModel.description)
                }
                anInterface.onActionClick?.invoke("show_description", bundle)
            }

            13 -> {
                val stateUi = reference as SelectableItemState
                val handler = reference2 as ItemClickHandler

                // Disabled items swallow the click. Enabled ones pass their wrapped item, not the
                // state object, to the handler.
                if (stateUi.isEnabled) {
                    handler.onItemClick?.invoke(stateUi.item)
                }
            }

            14 -> {
                val item = reference as VideoListItem
                val listener = reference2 as VideoListAdapter
                val bundle = Bundle()
                bundle.apply {
                    // Requires a VideoPlaylistItem, else the cast throws ClassCastException.
                    putString("id", (item as VideoPlaylistItem).id)
                    putString("title", item.title)
                    putString("thumb", item.thumb)
                    putInt("video_list_type", 2)
                }
                listener.onItemClick?.invoke(bundle)
            }

            15 -> {
                val item = reference as VideoListItem
                val listener = reference2 as VideoListAdapter
                val bundle = Bundle()
                bundle.apply {
                    // Requires a VideoTargetItem. Only its targetId is sent, through the same
                    // callback as branch 14.
                    putString("targetId", (item as VideoTargetItem).targetId)
                }
                listener.onItemClick?.invoke(bundle)
            }

            else -> {
                // Every ordinal not listed above, including negatives and values above 15, lands
                // here.
                val vdf = reference as VoucherDialogFragment
                val item = reference2 as VoucherDialogBinding
                VoucherDialogFragment.onApplyClick(vdf, item, v)
            }
        }
    }

}
