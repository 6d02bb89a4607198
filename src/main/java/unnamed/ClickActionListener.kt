/*
 * Routes every click for many screens through one View.OnClickListener, choosing the behaviour by
 * the integer id given at construction. The untyped holder and data values are cast to the types
 * each branch expects, so the id must be paired with matching objects or the cast throws
 * ClassCastException when the view is tapped. Most ids forward the holder, the data and the
 * clicked view to a static handler on the owning class. The longer inline branches submit the
 * profile edit form, check the register email, route banner and notification taps, and advance
 * onboarding pages. Some branches read and set shared flags (sharedStateResult, isLoading,
 * isRedirectPending) to block a second request or to change what the next tap does.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.EventDetailBinding
import com.belneza.kompas.official.databinding.FragmentDialogLoginBinding
import com.belneza.kompas.official.databinding.FragmentEditProfileBinding
import com.belneza.kompas.official.databinding.FragmentRegisterTwoBinding
import com.belneza.kompas.official.databinding.OnboardingBinding
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.articleList.DetailArticleListBigItemViewHolder
import com.belneza.kompas.official.detail.itemView.articleList.DetailArticleListHorizontalAdapter
import com.belneza.kompas.official.detail.itemView.articleList.DetailArticleListISmallItemViewHolder
import com.belneza.kompas.official.detail.itemView.comment.DetailItemCommentListViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemImageViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemTagsViewHolder
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListAdapter
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment
import com.belneza.kompas.official.devicemanagement.data.DeviceListItemUiModel
import com.belneza.kompas.official.devicemanagement.itemview.DeviceViewHolder
import com.belneza.kompas.official.events.eventdetail.EventDetailFragment
import com.belneza.kompas.official.events.eventdetail.itemview.EventDetailDetailViewHolder
import com.belneza.kompas.official.events.eventticket.EventTicketFragment
import com.belneza.kompas.official.events.index.EventMyTicketListAdapter
import com.belneza.kompas.official.events.index.data.EventItemUiModel
import com.belneza.kompas.official.events.index.itemview.EventRegularViewHolder
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel
import com.belneza.kompas.official.events.myticket.itemview.MyTicketHistoryItemViewHolder
import com.belneza.kompas.official.events.myticket.itemview.MyTicketItemViewHolder
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.login.LoginDialogFragment
import com.belneza.kompas.official.menu.data.MenuItemUiModel
import com.belneza.kompas.official.menus.itemview.MenuListItemViewHolder
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListBigItemViewHolder
import com.belneza.kompas.official.menu.pages.play.PlayQuizFragment
import com.belneza.kompas.official.menu.pages.play.data.Quiz
import com.belneza.kompas.official.onboarding.ObActivity
import com.belneza.kompas.official.onboarding.pages.notification.ObNotificationFragment
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment
import com.belneza.kompas.official.onboarding.pages.welcome.ObWelcomeFragment
import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment
import com.belneza.kompas.official.register.step2.RegisterStep2Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Locale

import kotlinx.coroutines.launch

import tv.teads.sdk.core.components.player.EndScreen
import tv.teads.sdk.utils.browser.BrowserActivity

/**
 * The id picks the branch, and holder and data carry whatever that branch needs. Their meaning
 * differs per id: in some branches holder is the view holder, in others it is the UI model, and
 * data takes the other role.
 */
class ClickActionListener(val id: Int, val holder: Any?, val data: Any?) : View.OnClickListener {
    /**
     * The tapped view is passed on to the forwarding handlers. The inline branches work only from
     * holder and data.
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> ArticleListBigItemViewHolder.onBigArticleClick(holder as ArticleListBigItemViewHolder, data as ArticleListItemUiModel, v)
            // The call receives the holder cast as BrowserActivity, the data cast as ImageButton,
            // and the view.
            1 -> BrowserActivity.j(holder as BrowserActivity, data as ImageButton, v)
            2 -> DetailArticleListBigItemViewHolder.handleBigArticleClick(holder as DetailItemUiModel, data as DetailArticleListBigItemViewHolder, v)
            3 -> DetailArticleListHorizontalAdapter.handleHorizontalItemClick(holder as DetailItemUiModel.ArticleListHorizontal.HorizontalArticleItem, data as DetailArticleListHorizontalAdapter, v)
            4 -> DetailArticleListISmallItemViewHolder.handleSmallItemClick(holder as DetailArticleListISmallItemViewHolder, data as DetailItemUiModel, v)
            5 -> DetailCommentListAdapter.onArticleHintClicked(holder as DetailItemUiModel.CommentArticleHint, data as DetailCommentListAdapter, v)
            6 -> DetailCommentListAdapter.onMoreOptionClicked(holder as DetailItemUiModel.Comment, data as DetailCommentListAdapter, v)
            7 -> DetailCommentListFragment.onDialogCloseClick(holder as DetailCommentListFragment, data as BottomSheetDialog, v)
            8 -> DetailItemCommentListViewHolder.onOpenDialogClick(holder as DetailItemUiModel, data as DetailItemCommentListViewHolder, v)
            9 -> DetailItemImageViewHolder.dispatchImageClick(holder as DetailItemImageViewHolder, data as DetailItemUiModel, v)
            10 -> DetailItemTagsViewHolder.openTag(holder as String, data as DetailItemTagsViewHolder, v)
            11 -> DeviceViewHolder.onDeviceClicked(holder as DeviceViewHolder, data as DeviceListItemUiModel.Device, v)
            12 -> {
                // The holder is the form binding and the data is the fragment. run makes the
                // fragment's members such as resources and profileViewModel reachable without a
                // qualifier.
                val binding = holder as FragmentEditProfileBinding
                (data as EditProfileFragment).run {
                    // All three required fields are checked before returning, so every empty field
                    // shows its error at once rather than only the first one.
                    var isValid = true
                    if (binding.editProfileFullNameInput.text.isNullOrEmpty()) {
                        binding.editProfileFullNameLayout.apply {
                            error = this@run.resources.getString(R.string.fullname_errormessage)
                            // Asks the parent to scroll or focus this layout so the error is
                            // brought into view. When more than one field is empty, the last one
                            // checked wins the focus.
                            parent.requestChildFocus(this, this)
                        }
                        isValid = false
                    }

                    if (binding.editProfileGenderInput.text.isNullOrEmpty()) {
                        binding.editProfileGenderLayout.apply {
                            error = this@run.resources.getString(R.string.gender_errormessage)
                            parent.requestChildFocus(this, this)
                        }
                        isValid = false
                    }

                    if (binding.editProfileBirthDateInput.text.isNullOrEmpty()) {
                        binding.editProfileBirthDateLayout.apply {
                            error = this@run.resources.getString(R.string.birth_errormessage)
                            parent.requestChildFocus(this, this)
                        }
                        isValid = false
                    }

                    if (!isValid) return

                    profileViewModel.userProfile.apply {
                        // The first space-separated word becomes firstName. For "A B C", firstName
                        // is "A".
                        firstName = fragmentEditProfileBinding.editProfileFullNameInput.text.toString().split(" ").first()
                        // Every word after the first is rejoined with single spaces, so "A B C"
                        // gives lastName "B C". A single word gives an empty lastName.
                        lastName = fragmentEditProfileBinding.editProfileFullNameInput.text.toString().split(" ").filterIndexed { i, v -> i > 0 }.joinToString(" ")
                        // Any gender text containing "Laki" maps to "l" and all other text maps to
                        // "p".
                        gender = if (fragmentEditProfileBinding.editProfileGenderInput.text.toString().contains("Laki")) "l" else "p"
                        // The parsed birth date is divided by 1000 and stored as a string, so
                        // 86400000 becomes "86400". If parsing yields null, the earlier birthdate
                        // value is kept.
                        val birthdate = fragmentEditProfileBinding.editProfileBirthDateInput.text.toString().toTimestamp("dd MMMM yyyy", Locale.getDefault())
                        birthdate?.let { this.birthdate = "${(it.toLong() / 1000)}" }
                        maritalStatus = fragmentEditProfileBinding.editProfileMaritalInput.text.toString()
                        phoneNumber = fragmentEditProfileBinding.editProfileHpInput.text.toString()
                        address = fragmentEditProfileBinding.editProfileAddressInput.text.toString()
                        province = fragmentEditProfileBinding.editProfileProvinceInput.text.toString()
                        city = fragmentEditProfileBinding.editProfileCityInput.text.toString()
                        postCode = fragmentEditProfileBinding.editProfilePosCodeInput.text.toString()
                        education = fragmentEditProfileBinding.editProfileEducationInput.text.toString()
                        jobTitle = fragmentEditProfileBinding.editProfileJobInput.text.toString()
                    }

                    // The model's state flag doubles as an in-flight marker. It is set here and is
                    // not cleared anywhere in this branch.
                    val model = profileViewModel
                    // Ignore clicks while a submit is already running
                    if (model.sharedStateResult.value == true) return
                    model.sharedStateResult.value = true

                    val repository = model.sessionRepository
                    val payload = model.userProfile!!
                    // Separate handler instances for success and error, told apart by the second
                    // argument. Both are passed to the callback below.
                    val onSuccess = UserSessionHandler(model, 0)
                    val onError = UserSessionHandler(model, 1)

                    val params = LinkedHashMap<String, String>()
                    params["token"] = AppPreferences.userAuthToken.toString()
                    // A name with no last part leaves a trailing space, and trimEnd removes it:
                    // "A" plus "" gives "A".
                    params["fullname"] = "${payload.firstName!!} ${payload.lastName.orEmpty()}".trimEnd()
                    // Each field is force-unwrapped, so a null in any of them throws before the
                    // request is built.
                    params["gender"] = payload.gender!!
                    params["birthdate"] = payload.birthdate!!
                    params["marital_status"] = payload.maritalStatus!!
                    params["phone_2"] = payload.phoneNumber!!
                    params["street_addr"] = payload.address!!
                    params["provinsi"] = payload.province!!
                    params["kota"] = payload.city!!
                    params["kode_pos"] = payload.postCode!!
                    params["last_education"] = payload.education!!
                    params["job"] = payload.jobTitle!!

                    // If apiClient.apiService is null, nothing is sent and the in-flight flag
                    // stays true.
                    repository.apiClient.apiService?.updateProfile(params)?.enqueue(SwitchCallback(13, onSuccess, onError))
                }
            }
            // Forwards the holder cast as EndScreen.EndscreenActionListener, the data cast as
            // EndScreen, and the view.
            13 -> EndScreen.f(holder as EndScreen.EndscreenActionListener, data as EndScreen, v)
            14 -> EventDetailDetailViewHolder.toggleDescription(holder as EventDetailDetailViewHolder, data as EventDetailBinding, v)
            15 -> EventMyTicketListAdapter.onTicketClick(holder as EventItemUiModel.MyTicket, data as EventMyTicketListAdapter, v)
            16 -> EventRegularViewHolder.onRegularEventClick(holder as EventItemUiModel.RegularEvent, data as EventRegularViewHolder, v)
            17 -> {
                val item = holder as ChannelItem
                val host = data as BannerCallbackHolder
                // The map carries the tapped item's id and channel. If the host has no callback
                // set, the tap does nothing.
                val bundle = hashMapOf(
                    "id" to item.id,
                    "channel" to item.channel
                )
                host.callback?.invoke(bundle)
            }
            18 -> {
                val item = holder as FeedItemViewHolder
                val title = data as TitleItem
                (item.binding as ShareCallback?)?.invoke(title.title)
            }
            19 -> {
                val indexItem = holder as IndexItemUiModel
                val host = data as HighlightBannerHolder

                val bundle = Bundle()
                // Throws if the index item is any other subtype than HighlightImage.
                indexItem as IndexItemUiModel.HighlightImage
                // The result of extractGuid is recomputed for each use. A non-empty guid
                // containing "xml" sends route code 1 with that guid.
                if (indexItem.url.extractGuid() != "" && indexItem.url.extractGuid().contains("xml")) {
                    bundle.putString("guid", indexItem.url.extractGuid())
                    bundle.putString("origin", "highlight banner")
                    host.callback?.invoke(1, bundle)
                } else {
                    // Event links take the last path segment as the id.
                    // ".../eventandticket/event/123" gives "123", which opens eventDetailFragment.
                    // A trailing slash gives "", which falls back to the eventFragment list, and
                    // both go out with code 2.
                    if (indexItem.url.contains("eventandticket/event")) {
                        val id = indexItem.url.split("/").last()
                        val bundle1 = Bundle()
                        // contains with "[0-9]+" accepts any segment holding at least one digit,
                        // so "a1" also counts as an id.
                        if (id != "" && id.contains("[0-9]+".toRegex())) {
                            bundle1.putString("id", id)
                            bundle1.putString("clickedFrom", "widget")
                            bundle1.putString("nav_page_route", "eventDetailFragment")
                        } else {
                            bundle1.putString("nav_page_route", "eventFragment")
                        }
                        host.callback?.invoke(2, bundle1)
                    } else {
                        // Every other URL is passed through unchanged with route code 0.
                        bundle.putString("url", indexItem.url)
                        bundle.putString("origin", "highlight banner")
                        host.callback?.invoke(0, bundle)
                    }
                }
            }
            20 -> {
                val item = holder as LogoBannerHolder
                val notification = data as ListItem
                // The primary host gets the notification id before routing, on every tap,
                // including content types that match nothing below.
                item.primaryHost?.invoke((notification as NotificationItem).id)
                val notificationItem = notification as NotificationItem
                val contentType = notificationItem.contentType
                val guid = notificationItem.guid
                val uri = notificationItem.uri
                when (contentType) {
                    "01" -> {
                        // A uri on either of the two listed hosts goes to tertiaryHost as a link.
                        // Any other uri falls back to the guid, which is used only when it is
                        // non-null and not blank.
                        if (uri.contains("jeo.portal.example") || uri.contains("vik.portal.example")) {
                            item.tertiaryHost?.invoke(uri)
                        } else {
                            if (guid != null && !guid.isBlank()) {
                                item.secondaryHost?.invoke(guid)
                            }
                        }
                    }
                    "02" -> item.tertiaryHost?.invoke(uri)
                    "03" -> item.footerHost?.invoke()
                    "04" -> item.titleHost?.invoke(uri)
                    "reply_comment" -> item.actionHost?.invoke(guid)
                }
            }
            21 -> {
                val views = holder as FragmentDialogLoginBinding
                val dialog = data as LoginDialogFragment
                // The login dialog's current root height in pixels travels with the vendor, so the
                // root must be a LinearLayout or the cast throws.
                val bundle = bundleOf("vendor" to "google")
                bundle.putInt("height", (views.root as LinearLayout).height)
                dialog.findNavController().navigate(R.id.loginLoadingDialogFragment, bundle, AnimationOptions.of(3))
            }
            22 -> {
                val activity = holder as MainActivity
                val fragment = data as AlertDialog
                // Navigation happens first, and the dialog is dismissed afterwards using the
                // activity's shared navOptions.
                activity.navController.navigate(R.id.devicesListFragment, null, activity.navOptions)
                fragment.dismiss()
            }
            23 -> {
                val currentFragment = holder as Fragment
                val activity = data as MainActivity
                // The two when checks are independent. A fragment matches at most one of them, and
                // any other fragment type makes this tap do nothing.
                when (currentFragment) {
                    is EventTicketFragment -> {
                        // A logged-in user goes straight to "detail_order". Everyone else is sent
                        // to "login" first.
                        if (AppPreferences.isLoggedIn) {
                            currentFragment.navigateTo("detail_order", Bundle())
                        } else {
                            currentFragment.navigateTo("login", Bundle())
                        }
                    }
                }
                when (currentFragment) {
                    is EventDetailFragment -> {
                        val bundle = Bundle().apply {
                            // The bottom bar's confirm button label is copied into the bundle, so
                            // the order page receives the same title.
                            putString("buttonTitle", activity.binding.bottomBar.confirmButton.text.toString())
                        }

                        currentFragment.navigateTo("order", bundle)
                    }
                }
            }
            24 -> MenuListItemViewHolder.onMenuItemClick(holder as MenuListItemViewHolder, data as MenuItemUiModel, v)
            25 -> MyTicketHistoryItemViewHolder.openPaymentLink(holder as MyTicketItemUiModel.MyEvent, data as MyTicketHistoryItemViewHolder, v)
            26 -> MyTicketItemViewHolder.openTicketPreview(holder as MyTicketItemUiModel.MyTicket, data as MyTicketItemViewHolder, v)
            27 -> {
                val onboardingBinding = holder as OnboardingBinding
                val activity = data as ObActivity
                val viewPager = onboardingBinding.viewPager as ViewPager2
                val currentPosition = viewPager.currentItem
                // Indexes the activity's own fragment list by pager position, which assumes that
                // list lines up with the adapter's pages.
                val currentFragment = activity.fragments[currentPosition]
                // With no adapter, pageCount is 0, so the else branch below goes straight to
                // openMain.
                val pageCount = viewPager.adapter?.itemCount ?: 0

                when {
                    // The first tap on a welcome, notification or subscription page launches its
                    // redirect and sets isRedirectPending. The next tap on that page finds the
                    // flag set and falls to the else branch.
                    currentFragment is ObWelcomeFragment && !activity.isRedirectPending -> {
                        activity.isRedirectPending = true
                        val fragment = currentFragment as ObWelcomeFragment
                        // The coroutine runs in the page's view lifecycle scope, so it is
                        // cancelled when that page's view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.redirect()
                        }
                    }
                    currentFragment is ObNotificationFragment && !activity.isRedirectPending -> {
                        val fragment = currentFragment as ObNotificationFragment
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.redirect()
                        }
                        activity.isRedirectPending = true
                    }
                    currentFragment is ObSubscriptionFragment && !activity.isRedirectPending -> {
                        val fragment = currentFragment as ObSubscriptionFragment
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.redirect()
                        }
                        activity.isRedirectPending = true
                    }
                    else -> {
                        // Clearing the flag lets the next special page redirect once. With 3
                        // pages, a tap at position 1 moves to 2, and a tap at position 2 calls
                        // openMain.
                        activity.isRedirectPending = false
                        if (currentPosition < pageCount - 1) {
                            viewPager.currentItem = currentPosition + 1
                        } else {
                            activity.openMain()
                        }
                    }
                }
            }
            // Forwards the holder cast as Quiz, the data cast as PlayQuizFragment, and the view.
            28 -> PlayQuizFragment.onClueClick(holder as Quiz, data as PlayQuizFragment, v)
            else -> {
                // Every id without its own branch, including unexpected ones, lands here and must
                // carry the register step 2 binding and fragment.
                val binding = holder as FragmentRegisterTwoBinding
                (data as RegisterStep2Fragment).run {
                    // Errors from an earlier attempt are cleared first, so only the result of this
                    // tap is shown.
                    binding.useremailLayout.error = null
                    binding.responseErrorMessageReg2.text = ""

                    if (binding.useremail.text.isNullOrEmpty() || !binding.useremail.text.toString().contains("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}".toRegex())) {
                        binding.useremailLayout.error = getString(R.string.email_errormessage)
                        return
                    } else {
                        // The loading overlay is shown before the in-flight check below, so a
                        // repeated tap returns with the overlay still visible.
                        binding.loadLayout.visibility = View.VISIBLE
                    }

                    val viewModel = viewModel.value
                    val email = binding.useremail.text.toString()
                    val mediaId = sharedViewModel.value.mediaId
                    // The checkbox state is read now and handed to the success handler along with
                    // the email.
                    val termsAgreed = binding.checkbox.isChecked

                    val repository = viewModel.repository
                    val onSuccess = PreRegisterResultHandler(viewModel, email, termsAgreed)
                    val onError = IndexedAction(viewModel, 26)
                    // Only one pre-register request at a time
                    if (repository.isLoading) return
                    repository.isLoading = true
                    repository.apiClient.service?.preRegister(email, mediaId)?.enqueue(ApiResultCallback(onSuccess, repository, onError, 26))
                }
            }
        }
    }
}
