/*
 * Applies values collected from flows to screens, view models and state holders, picking one fixed
 * branch per instance from the integer it was built with. Each branch casts target and the value
 * to the types it expects: billing events for the appreciation fragment, pricing configs for the
 * paywall dialog, download states, paywall items, slider values, notification lists, a user
 * profile, or bookmark event strings. UI branches write straight into view bindings and adapters.
 * State branches replace a state value through a read, build and compareAndSet loop that retries
 * until no other writer intervened. Branch 2 ignores the value and only checks connection state.
 */
package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belneza.kompas.official.appreciation.AppreciationFragment
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.notificationcenter.NotificationCenterFragment
import com.belneza.kompas.official.notificationcenter.NotificationViewModel
import com.belneza.kompas.official.paywall.ContentPaywallDialogFragment
import com.belneza.kompas.official.profile.userprofile.ProfileFragment
import com.belneza.kompas.official.video.detail.VideoDetailActivity
import com.belneza.kompas.official.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ResultUtils.parseDate

/**
 * target and value are untyped and every branch casts them, so a collector built for one branch
 * but fed another branch's values fails with ClassCastException. Any roundingOperation outside 0
 * to 8 takes the bookmark branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class UiStateCollector(
    val target: Any?,
    val roundingOperation: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (roundingOperation) {
            // Branch 0 drives the appreciation payment screen from billing events. Submission is
            // disabled once a purchase launches and enabled again only on a billing failure or
            // idle; success and pending leave it as it is here.
            0 -> {
                val paymentResult = value as BillingEvent
                val fragment = target as AppreciationFragment
                when (paymentResult) {
                    is BillingEvent.PurchaseLaunched -> {
                        fragment.setSubmitEnabled(false)
                    }
                    is BillingEvent.PurchaseSuccess -> {
                        // A success for the appreciation product opens its status page with the
                        // article details; any other product type goes to the subscription status
                        // page with no arguments.
                        if (paymentResult.productType == "appreciation") {
                            val args = Bundle().apply {
                                putString("guid", fragment.statusLazy)
                                putString("fromPage", "detail")
                                putString("sortBy", "terbaru")
                                // allowComment defaults to true when unset; this fragment sets none.
                                putBoolean("allowComment", true)
                                putString("urlPage", fragment.urlPage)
                            }
                            fragment.navigateTo("appreciation_status", args)
                        } else {
                            fragment.navigateTo("subscription_status", Bundle())
                        }
                        fragment.viewModel.resetState()
                        AppreciationFragment.reportPayment(fragment, "success", paymentResult.purchase)
                    }
                    is BillingEvent.PurchaseFailure -> {
                        fragment.viewModel.resetState()
                        // A PurchaseFailure is reported with status pending; only BillingFailure
                        // shows the error toast.
                        AppreciationFragment.reportPayment(fragment, "pending", paymentResult.purchase)
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        // The follow-up work is scoped to the view's lifecycle owner, not the
                        // fragment's.
                        // It leaves for home after a short pause, unless the fragment was detached.
                        viewLifecycleOwner.lifecycleScope.launch {
                            // launch returns at once, so emit does not wait out the 2000 ms pause
                            // and later events are still handled.
                            delay(2000L)
                            if (fragment.isAdded) fragment.navigateTo("home", Bundle())
                        }
                    }
                    is BillingEvent.BillingFailure -> {
                        Toast.makeText(fragment.context, "Purchase failed.", Toast.LENGTH_SHORT).show()
                        fragment.setSubmitEnabled(true)
                        fragment.viewModel.resetState()
                    }
                    is BillingEvent.Idle -> {
                        fragment.setSubmitEnabled(true)
                    }
                }
            }
            // Branch 1 fills the paywall dialog from the pricing list. A null list is ignored, and
            // a missing benefit id or no matching config ends emit early, leaving the views
            // untouched.
            1 -> {
                val pricings = value as List<PaywallConfig>?
                val fragment = target as ContentPaywallDialogFragment
                if (pricings != null) {
                    val benefit = fragment.benefitsLazy.value ?: return
                    val pricing = pricings.firstOrNull { it.paywallId == benefit } ?: return
                    // The matched config is stored on the fragment and read back through
                    // fragment.adapter below.
                    fragment.adapter = pricing

                    val listAdapter = fragment.listAdapter
                    val binding = fragment.viewBind
                    val cardView = binding.tvBadgeMember
                    val cardSubscribe = binding.btnJoin
                    val headPaywallIv = binding.logoKompasCom
                    val benefitRecycler = binding.benefitsRV
                    val tvPrice = binding.tvPrice
                    val starterDeal = binding.tvTitle
                    val cycleDeal = binding.tvDescription

                    // The pricing index picks the entry from features and benefits; a null index
                    // falls back to 0, so the first price and title are shown.
                    tvPrice.text = pricing.features?.get(fragment.pricingLazy.value ?: 0)
                    starterDeal.text = fragment.adapter?.benefits?.get(fragment.pricingLazy.value ?: 0)
                    cardSubscribe.text = fragment.adapter?.buttonText
                    cycleDeal.text = fragment.adapter?.subtitle

                    // Index 1 shows the benefit list and header image and hides the member badge;
                    // any other value, including null, shows only the badge.
                    if (fragment.pricingLazy.value == 1) {
                        benefitRecycler.visibility = View.VISIBLE
                        headPaywallIv.visibility = View.VISIBLE
                        cardView.visibility = View.GONE

                        // Orientation 1 is RecyclerView.VERTICAL, not reversed.
                        benefitRecycler.layoutManager = LinearLayoutManager(benefitRecycler.context, 1, false)
                        benefitRecycler.adapter = listAdapter
                        listAdapter.submitList(fragment.adapter?.items)

                        val nightMode = binding.root.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                        val imageUrl = if (nightMode == Configuration.UI_MODE_NIGHT_YES) fragment.adapter?.imageUrlDark else fragment.adapter?.imageUrl
                        Glide.with(binding.root.context).load(imageUrl).fitCenter().into(headPaywallIv)
                    } else {
                        benefitRecycler.visibility = View.GONE
                        headPaywallIv.visibility = View.GONE
                        cardView.visibility = View.VISIBLE
                    }

                    // The click listener is attached in both layouts.
                    cardSubscribe.setOnClickListener(PaywallClickListener(fragment, 1))
                }
            }
            // Branch 2 ignores the emitted value; each emission reloads with true only when the
            // source is not currently in ConnectedState.
            2 -> {
                val exxception = target as RetryHandler
                if (exxception.stateSource.currentState() !is ConnectedState) {
                    RetryHandler.reload(exxception, true)
                }
            }
            3 -> {
                // Branch 3 converts a download state into a result. The when covers all three
                // state types, and a throwable with no localized message is shown as Network
                // Error.
                val processingState = value as ResultState
                val result = when (processingState) {
                    is DownloadProgress -> ProgressResult(processingState.progress)
                    is FileReady -> SuccessResult2(processingState.file.absolutePath)
                    is ErrorResult2 -> ErrorMessageResult(processingState.throwable.localizedMessage ?: "Network Error")
                }
                val holder = target as ReaderStateHolder
                // Read, add, then compareAndSet, retrying if another writer changed the map in the
                // meantime so that its change is kept. The entry always goes under one fixed key,
                // so each emission replaces the previous result.
                while (true) {
                    val current = holder.stateFlow.value
                    val updated = current + ("https://files.example/data/2026/08/apps/testing_apps.pdf" to result)
                    if (holder.stateFlow.compareAndSet(current, updated)) break
                }
            }
            // Branch 4 stores the paywall item list on the index screen, null included.
            4 -> {
                val unit = value as List<PaywallItem>?
                val fragment = target as IndexFragment
                fragment.paywallItems = unit
            }
            // Branch 5 converts any Number to Float and writes it to the slider state; for
            // example, 3 becomes 3.0f.
            5 -> {
                val ket = (value as Number).toFloat()
                val holder = target as SliderState
                holder.value = ket
            }
            // Branch 6 hands the notification rows to the list adapter.
            6 -> {
                val notifications = value as List<ListItem>
                val adapter = (target as NotificationCenterFragment).adapter
                adapter.submitList(notifications)
            }
            // Branch 7 turns raw notifications into the view model's list rows.
            7 -> {
                val notification = value as List<KGNotification>
                val viewModel = target as NotificationViewModel
                val stateFlow = viewModel.data
                // An empty list becomes a single empty-section row.
                if (notification.isEmpty()) {
                    while (true) {
                        val collection = stateFlow.value
                        val drawable = listOf(NotificationEmptySection())
                        if (stateFlow.compareAndSet(collection, drawable)) break
                    }
                } else {
                    val dynamicForYou = ArrayList<KGNotification>()
                    val contentType = ArrayList<KGNotification>()

                    for (item in notification) {
                        // Items are split by whether their parsed timestamp falls on the device's
                        // current day; order within each group follows the input.
                        if (DateUtils.isToday(parseDate(item.timeStamp).time)) {
                            dynamicForYou.add(item)
                        } else {
                            contentType.add(item)
                        }
                    }

                    val contextual = ArrayList<ListItem>()
                    // A header is added only for a non-empty group: header 0 goes before today's
                    // items and header 1 before the rest. Example: two items from today and one
                    // older give Header(0), item, item, Header(1), item.
                    if (dynamicForYou.isNotEmpty()) {
                        contextual.add(NotificationHeader(0))
                        // Each raw notification is copied field by field into a NotificationItem
                        // row.
                        dynamicForYou.forEach { indew ->
                            contextual.add(NotificationItem(
                                id = indew.id,
                                guid = indew.guid,
                                channel = indew.channel,
                                title = indew.title,
                                body = indew.body,
                                cover = indew.cover,
                                uri = indew.uri,
                                action = indew.action,
                                contentType = indew.contentType,
                                timeStamp = indew.timeStamp,
                                readStatus = indew.readStatus
                            ))
                        }
                    }

                    if (contentType.isNotEmpty()) {
                        contextual.add(NotificationHeader(1))
                        contentType.forEach { indew ->
                            contextual.add(NotificationItem(
                                id = indew.id,
                                guid = indew.guid,
                                channel = indew.channel,
                                title = indew.title,
                                body = indew.body,
                                cover = indew.cover,
                                uri = indew.uri,
                                action = indew.action,
                                contentType = indew.contentType,
                                timeStamp = indew.timeStamp,
                                readStatus = indew.readStatus
                            ))
                        }
                    }

                    // contextual is built before the loop, so a retry only re-reads the current
                    // value and never rebuilds the list.
                    while (true) {
                        val current = stateFlow.value
                        if (stateFlow.compareAndSet(current, contextual)) break
                    }
                }
            }
            // Branch 8 fills the profile screen. For most fields a non-empty value is shown and
            // its completion prompt hidden, while an empty string shows the prompt; null is not
            // the empty string, so it takes the filled branch.
            8 -> {
                val user = value as UserProfile
                val binding = (target as ProfileFragment).profileViewBind

                // First and last names are joined with one space and then passed to formatName.
                binding.profileUserName.text = "${user.firstName} ${user.lastName}".formatName()
                binding.profileEmail.text = user.email

                if (user.gender != "") {
                    // Gender L in either case, or a value containing laki, maps to Laki-laki;
                    // every other value, including null, maps to Perempuan.
                    val gender = if (user.gender?.lowercase() == "l") "Laki-laki" else if (user.gender?.contains("laki") == true) "Laki-laki" else "Perempuan"
                    binding.profileGenderValue.text = gender
                    binding.profileGenderComplete.visibility = View.GONE
                } else {
                    binding.profileGenderComplete.visibility = View.VISIBLE
                }

                if (user.birthdate != "") {
                    binding.profileBirthDateValue.text = user.birthdate
                    binding.profileBirthDateComplete.visibility = View.GONE
                } else {
                    binding.profileBirthDateComplete.visibility = View.VISIBLE
                }

                if (user.jobTitle != "") {
                    binding.profileJobValue.text = user.jobTitle
                    binding.profileJobComplete.visibility = View.GONE
                } else {
                    binding.profileJobComplete.visibility = View.VISIBLE
                }

                if (user.education != "") {
                    binding.profileEducationValue.text = user.education
                    binding.profileEducationComplete.visibility = View.GONE
                } else {
                    binding.profileEducationComplete.visibility = View.VISIBLE
                }

                if (user.address != "") {
                    binding.profileAddressValue.text = user.address
                    binding.profileAddressComplete.visibility = View.GONE
                } else {
                    binding.profileAddressComplete.visibility = View.VISIBLE
                }

                // City, postcode and province have no prompt: the value view itself is hidden when
                // the value is empty.
                if (user.city != "") {
                    binding.profileAddressCityValue.text = user.city
                    binding.profileAddressCityValue.visibility = View.VISIBLE
                } else {
                    binding.profileAddressCityValue.visibility = View.GONE
                }
                if (user.postCode != "") {
                    binding.profileAddressPosCodeValue.text = user.postCode
                    binding.profileAddressPosCodeValue.visibility = View.VISIBLE
                } else {
                    binding.profileAddressPosCodeValue.visibility = View.GONE
                }
                if (user.province != "") {
                    binding.profileAddressProvinceValue.text = user.province
                    binding.profileAddressProvinceValue.visibility = View.VISIBLE
                } else {
                    binding.profileAddressProvinceValue.visibility = View.GONE
                }

                if (user.phoneNumber != "") {
                    binding.profileHpValue.text = user.phoneNumber
                    binding.profileHpComplete.visibility = View.GONE
                } else {
                    binding.profileHpComplete.visibility = View.VISIBLE
                }
                if (user.maritalStatus != "") {
                    binding.profileMaritalValue.text = user.maritalStatus
                    binding.profileMaritalComplete.visibility = View.GONE
                } else {
                    binding.profileMaritalComplete.visibility = View.VISIBLE
                }
            }
            else -> {
                // Bookmark events show a snackbar, with a view action only for add_bookmark; any
                // other string does nothing.
                val event = value as String
                val activity = target as VideoDetailActivity
                if (event == "add_bookmark") {
                    AppUtils.showSnackbar(activity, R.string.snackbar_add_read_later, R.string.snackbar_view, 0)
                } else if (event == "delete_bookmark") {
                    AppUtils.showSnackbar(activity, R.string.snackbar_remove_read_later, null, 0)
                }
            }
        }
    }
}
