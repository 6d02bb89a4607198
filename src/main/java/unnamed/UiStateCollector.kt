package unnamed

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.belneza.kompas.official.appreciation.AppreciationFragment
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.notificationcenter.NotificationCenterFragment
import com.belneza.kompas.official.paywall.ContentPaywallDialogFragment
import com.belneza.kompas.official.profile.userprofile.ProfileFragment
import com.belneza.kompas.official.video.detail.VideoDetailActivity
import com.belneza.kompas.official.R

/**
 * One collector serves several screens. roundingOperation picks the branch and fixes the types
 * that target and value must have. A mismatch throws ClassCastException.
 */
internal class UiStateCollector(
    val target: Any?,
    val roundingOperation: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (roundingOperation) {
            0 -> {
                val paymentResult = value as PaymentResult
                val fragment = target as AppreciationFragment
                // Loading disables submit, while idle and failure enable it again. Success and
                // pending leave it as it is.
                when (paymentResult) {
                    is PaymentLoading -> {
                        fragment.setSubmitEnabled(false)
                    }
                    is PaymentSuccess -> {
                        if (paymentResult.type == "appreciation") {
                            val args = Bundle().apply {
                                putString("guid", fragment.statusLazy.value)
                                putString("fromPage", "detail")
                                putString("sortBy", "terbaru")
                                // allowComment defaults to true when unset.
                                putBoolean("allowComment", fragment.messageLazy.value ?: true)
                                putString("urlPage", fragment.urlPage.value)
                            }
                            fragment.navigateTo("appreciation_status", args)
                        } else {
                            // Every payment type other than "appreciation" goes to the
                            // subscription status screen with empty arguments.
                            fragment.navigateTo("subscription_status", Bundle())
                        }
                        // Success, pending and failure reset the view-model state; loading and
                        // idle do not.
                        fragment.viewModel.resetState()
                        AppreciationFragment.reportPayment(fragment, "success", paymentResult.payment)
                    }
                    is PaymentPendingResult -> {
                        fragment.viewModel.resetState()
                        AppreciationFragment.reportPayment(fragment, "pending", paymentResult.payment)
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        // The follow-up work is scoped to the view's lifecycle owner, not the
                        // fragment's.
                        CoroutineLauncher.launch(
                            QueryTransformerEmptyHandler.lifecycleScope(viewLifecycleOwner),
                            null,
                            CoroutineTask(fragment, null, 0),
                            3
                        )
                    }
                    is PaymentFailed -> {
                        Toast.makeText(fragment.context, "Purchase failed.", Toast.LENGTH_SHORT).show()
                        fragment.setSubmitEnabled(true)
                        fragment.viewModel.resetState()
                    }
                    is PaymentIdle -> {
                        fragment.setSubmitEnabled(true)
                    }
                }
            }
            1 -> {
                val pricings = value as List<PricingItem>?
                val fragment = target as ContentPaywallDialogFragment
                // A null list, an unset benefit id, or no pricing matching that id returns without
                // touching any view.
                if (pricings != null) {
                    val benefit = fragment.benefitsLazy.value ?: return
                    val pricing = pricings.firstOrNull { it.id() == benefit } ?: return
                    fragment.adapter = pricing

                    val listAdapter = fragment.listAdapter
                    val binding = fragment.viewBind
                    val cardView = binding.cardView
                    val cardSubscribe = binding.subscribeButton
                    val headPaywallIv = binding.headerImage
                    val benefitRecycler = binding.benefitRecycler
                    val tvPrice = binding.priceText
                    val starterDeal = binding.starterDealText
                    val cycleDeal = binding.cycleDealText

                    // pricingLazy selects the index into features and benefits and defaults to 0.
                    // A null list leaves the text null.
                    tvPrice.text = pricing.features()?.get(fragment.pricingLazy.value ?: 0)
                    starterDeal.text = fragment.adapter?.benefits()?.get(fragment.pricingLazy.value ?: 0)
                    cardSubscribe.text = fragment.adapter?.buttonText()
                    cycleDeal.text = fragment.adapter?.subtitle()

                    // Only value 1 shows the benefit list and header image. Any other value,
                    // including null, shows the card instead.
                    if (fragment.pricingLazy.value == 1) {
                        benefitRecycler.visibility = View.VISIBLE
                        headPaywallIv.visibility = View.VISIBLE
                        cardView.visibility = View.GONE

                        benefitRecycler.layoutManager = LinearLayoutManager(benefitRecycler.context, 1, false)
                        benefitRecycler.adapter = listAdapter
                        listAdapter.submitList(fragment.adapter?.items())

                        val imageUrl = if (ThemeUtils.isDarkMode()) fragment.adapter?.imageUrlDark() else fragment.adapter?.imageUrl()
                        (Glide.with(binding.rootLayout.context).load(imageUrl)
                            .transform(ImageTransformation(), true) as ImageRequestBuilder).into(headPaywallIv)
                    } else {
                        benefitRecycler.visibility = View.GONE
                        headPaywallIv.visibility = View.GONE
                        cardView.visibility = View.VISIBLE
                    }

                    // The click listener is reattached on every emission of a matching pricing.
                    cardSubscribe.setOnClickListener(PaywallClickListener(fragment, 1))
                }
            }
            2 -> {
                val exxception = target as RetryHandler
                // The emitted value is ignored. A reload is requested only while the state is not
                // ConnectedState.
                if (exxception.stateSource.currentState() !is ConnectedState) {
                    RetryHandler.reload(exxception, true)
                }
            }
            3 -> {
                val processingState = value as ResultState
                // A missing error message falls back to "Network Error".
                val result = when (processingState) {
                    is DownloadProgress -> ProgressResult(processingState.progress)
                    is FileReady -> SuccessResult2(processingState.file.absolutePath)
                    is ErrorResult2 -> ErrorMessageResult(processingState.throwable.localizedMessage ?: "Network Error")
                }
                val holder = target as ReaderStateHolder
                // Retries until no concurrent update slips in between read and write. The entry
                // under the single fixed key is replaced each time, and other entries are kept.
                while (true) {
                    val current = holder.stateFlow.value
                    val updated = current + ("https://files.example/data/2026/08/apps/testing_apps.pdf" to result)
                    if (holder.stateFlow.compareAndSet(current, updated)) break
                }
            }
            4 -> {
                val unit = value as List<*>
                val fragment = target as IndexFragment
                fragment.indexList = unit
            }
            5 -> {
                val ket = (value as Number).toFloat()
                val holder = target as SliderHolder
                holder.slider.setFloatValue(ket)
            }
            6 -> {
                val notifications = value as List<*>
                val adapter = (target as NotificationCenterFragment).adapter.value
                adapter.submitList(notifications)
            }
            7 -> {
                val notification = value as List<KGNotification>
                val viewModel = target as NotificationCenterViewModel
                val stateFlow = viewModel.stateFlow
                // An empty list replaces the whole state with one empty-section item.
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
                        // Items are split by whether their timestamp falls on today in the device
                        // time zone. Order within each group follows the input.
                        if (DateUtils.isToday(item.timeStamp.parseDate().time)) {
                            dynamicForYou.add(item)
                        } else {
                            contentType.add(item)
                        }
                    }

                    val contextual = ArrayList<Any>()
                    // Header 0 precedes today's items and header 1 precedes older ones. A group
                    // with no items gets no header. Example: 2 today plus 3 older gives 7 entries.
                    if (dynamicForYou.isNotEmpty()) {
                        contextual.add(NotificationHeader(0))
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

                    // The state is replaced wholesale; the loop only retries after a concurrent
                    // change.
                    while (true) {
                        val current = stateFlow.value
                        if (stateFlow.compareAndSet(current, contextual)) break
                    }
                }
            }
            8 -> {
                val user = value as UserProfile
                val binding = (target as ProfileFragment).profileViewBind

                binding.nameText.text = formatName("${user.firstName} ${user.lastName}")
                binding.emailText.text = user.email

                if (user.gender != "") {
                    // "l" in any case, or any value containing lowercase "laki", maps to the first
                    // label. Everything else, including null, maps to the second.
                    val gender = if (user.gender?.lowercase() == "l") "Laki-laki" else if (user.gender?.contains("laki") == true) "Laki-laki" else "Perempuan"
                    binding.genderText.text = gender
                    binding.genderRow.visibility = View.GONE
                } else {
                    binding.genderRow.visibility = View.VISIBLE
                }

                if (user.birthdate != "") {
                    binding.birthdateText.text = user.birthdate
                    binding.birthdateRow.visibility = View.GONE
                } else {
                    binding.birthdateRow.visibility = View.VISIBLE
                }

                if (user.jobTitle != "") {
                    binding.jobTitleText.text = user.jobTitle
                    binding.jobTitleRow.visibility = View.GONE
                } else {
                    binding.jobTitleRow.visibility = View.VISIBLE
                }

                if (user.education != "") {
                    binding.educationText.text = user.education
                    binding.educationRow.visibility = View.GONE
                } else {
                    binding.educationRow.visibility = View.VISIBLE
                }

                if (user.address != "") {
                    binding.addressText.text = user.address
                    binding.addressRow.visibility = View.GONE
                } else {
                    binding.addressRow.visibility = View.VISIBLE
                }

                // City, post code and province hide only their own text view when empty.
                if (user.city != "") {
                    binding.cityText.text = user.city
                } else {
                    binding.cityText.visibility = View.GONE
                }
                if (user.postCode != "") {
                    binding.postCodeText.text = user.postCode
                } else {
                    binding.postCodeText.visibility = View.GONE
                }
                if (user.province != "") {
                    binding.provinceText.text = user.province
                } else {
                    binding.provinceText.visibility = View.GONE
                }

                if (user.phoneNumber != "") {
                    binding.phoneText.text = user.phoneNumber
                    binding.phoneRow.visibility = View.GONE
                } else {
                    binding.phoneRow.visibility = View.VISIBLE
                }
                if (user.maritalStatus != "") {
                    binding.maritalText.text = user.maritalStatus
                    binding.maritalRow.visibility = View.GONE
                } else {
                    binding.maritalRow.visibility = View.VISIBLE
                }
            }
            else -> {
                // Any other roundingOperation expects a String. Only the two bookmark events show
                // a snackbar, and only the add event offers an action; other strings are ignored.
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
