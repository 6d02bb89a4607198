/*
 * Builds the rows of a subscription screen and publishes them, with a loading flag, as LiveData
 * for the fragment. update picks one of two loads from the page string. The membership path copies
 * the data source's items and ends with a footer taken from stored preferences. The package path
 * filters catalog items by app version and asks Play Billing for their SKU details. It then builds
 * a header, one row per returned SKU and a footer with the order ID and source. Failures become a
 * single error row, and a null details list first triggers one retry via the fragment's viewModel.
 */
package com.belneza.kompas.official.subscription.packages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import b3.SubscriptionDataSource
import b3.SubscriptionPackageItemUiModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The fragment supplies string resources, the billing client and the viewModel used for the retry.
 */
class SubscriptionPackageViewModel(
    private val subscriptionPackageFragment: SubscriptionPackageFragment,
    private val dataSource: SubscriptionDataSource
) : ViewModel() {

    /**
     * Each load path sets this to false when it finishes; nothing in this class sets it to true.
     */
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    private val _dataState = MutableLiveData<List<SubscriptionPackageItemUiModel>>()
    val dataState: LiveData<List<SubscriptionPackageItemUiModel>> = _dataState

    /**
     * Starting at 1 with the check `< 2` allows exactly one retry. The counter is never reset, so
     * a later null details list from this instance goes straight to the error row.
     */
    private var numberOfErrorAttempts = 1

    private fun getMembershipInfo() {
        dataSource.loadMembershipInfo(onSuccess = { items ->
            val newItems = arrayListOf<SubscriptionPackageItemUiModel>().also { list ->
                items?.forEach { list.add(it) }

                // The resource text is only used when the stored value is present but empty
                val membershipTitle = AppPrefs.membershipTitle()
                // A null stored title is kept rather than replaced, and toString below turns it
                // into text.
                val footerTitle = if (membershipTitle?.isEmpty() == true) {
                    subscriptionPackageFragment.resources.getString(R.string.header_title_2017739)
                } else {
                    membershipTitle
                }

                val membershipSubtitle = AppPrefs.membershipSubtitle()
                val footerSubtitle = if (membershipSubtitle?.isEmpty() == true) {
                    subscriptionPackageFragment.resources.getString(R.string.header_subtitle_2017738)
                } else {
                    membershipSubtitle
                }

                list.add(
                    SubscriptionPackageItemUiModel.Footer(
                        title = footerTitle.toString(),
                        subtitle = footerSubtitle.toString()
                    )
                )

            }
            _dataState.value = newItems
            _loadingState.value = false
        }, onFailure = {
            val newItems = arrayListOf<SubscriptionPackageItemUiModel>().also {
                // Any data source failure replaces the whole list with a single error row.
                it.add(SubscriptionPackageItemUiModel.ErrorItem())
            }
            _dataState.value = newItems
            _loadingState.value = false
        })
    }

    private fun getPackageData(fromPage: String) {
        dataSource.loadPackageData(
            onSuccess = { items, title, orderID, source ->
                val newItems = arrayListOf<SubscriptionPackageItemUiModel>()
                val skuList = arrayListOf<String>()
                val benefitlist = arrayListOf<List<String>>()
                val descriptionlist = arrayListOf<String>()

                AppPrefs.setOrderId(orderID)
                AppPrefs.setSource(source)

                items?.forEach { item ->
                    if (item.minVersion <= AppPrefs.appVersionCode()) {
                        // These three lists are filled in step, so one index points at the same
                        // item's SKU, benefits and description in each.
                        skuList.add(item.sku)
                        benefitlist.add(item.benefits)
                        descriptionlist.add(item.description)
                    }
                }

                if (skuList.size != 0) {
                    // The header and the optional upgrade row appear only when at least one item
                    // passes the version filter. Otherwise a no-package row is added, but the
                    // billing query below still runs with the empty SKU list.
                    newItems.add(SubscriptionPackageItemUiModel.Header(title.toString()))
                    if (AppPrefs.isUpgradeAllowed()) {
                        newItems.add(SubscriptionPackageItemUiModel.UpgradeItem())
                    }
                } else {
                    newItems.add(SubscriptionPackageItemUiModel.NoPackageItem())
                }

                val skuDetailParams = SkuDetailsParams.newBuilder()
                skuDetailParams.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                val skuClient = subscriptionPackageFragment.billingClient
                skuClient.querySkuDetailsAsync(
                    skuDetailParams.build()
                ) { billingResult, skuDetailsList ->
                    if (skuDetailsList != null) {
                        // skuIndex finds each returned SKU's position in the filtered lists, so
                        // its description and benefits come from the matching catalog item
                        // whatever order Billing returns.
                        skuDetailsList.forEachIndexed { index, sku ->
                            val skuIndex = skuList.indexOf(skuDetailsList[index].sku)

                            // Short Play Store prices fall back to the price given by the API
                            val playstorePriceFormatter = if (sku.price.length > 5) {
                                // For example, "€12.99" (6 characters) is kept, while "$4.99" (5
                                // characters) switches to the API price at the same index, or to
                                // an empty string past the end.
                                sku.price
                            } else {
                                if (index < items!!.size) {
                                    items[index].price
                                } else {
                                    ""
                                }
                            }

                            // substringBefore drops everything from the first parenthesis, so
                            // "Gold (App)" becomes "Gold ", and a title without one is kept whole.
                            newItems.add(
                                SubscriptionPackageItemUiModel.PackageItem(
                                    sku = skuDetailsList[index].sku,
                                    title = sku.title.substringBefore("("),
                                    price = playstorePriceFormatter,
                                    priceCurrencyCode = sku.priceCurrencyCode,
                                    subscriptionPeriod = sku.subscriptionPeriod,
                                    freeTrialPeriod = sku.freeTrialPeriod,
                                    description = descriptionlist[skuIndex],
                                    introductoryPricePeriod = sku.introductoryPricePeriod,
                                    introductoryPrice = sku.introductoryPrice,
                                    benefits = benefitlist[skuIndex],
                                    skuDetails = sku
                                )
                            )
                        }

                        // The footer reuses the orderID and source that were also saved to
                        // AppPrefs above.
                        newItems.add(
                            SubscriptionPackageItemUiModel.Footer(
                                title = orderID.toString(),
                                subtitle = source.toString()
                            )
                        )
                        // The Billing callback is not tied to the main thread, so the list is
                        // assigned inside a Main-dispatcher coroutine, as LiveData.setValue
                        // requires.
                        CoroutineScope(Dispatchers.Main).launch {
                            _dataState.value = newItems
                        }
                    } else if (numberOfErrorAttempts < 2) {
                        // Retry the query once before showing the error item
                        numberOfErrorAttempts++
                        subscriptionPackageFragment.viewModel.update(fromPage)
                    } else {
                        // Reached once the single retry has been used and details are still null.
                        val newItems = arrayListOf<SubscriptionPackageItemUiModel>().also {
                            it.add(SubscriptionPackageItemUiModel.ErrorItem())
                        }
                        _dataState.value = newItems
                    }

                }
                _loadingState.value = false
            },
            onFailure = {
                val newItems = arrayListOf<SubscriptionPackageItemUiModel>().also {
                    it.add(SubscriptionPackageItemUiModel.ErrorItem())
                }
                _dataState.value = newItems
                _loadingState.value = false
            }
        )
    }

    /**
     * The match ignores case, so "MembershipInfo" becomes "membershipinfo", contains "info" and
     * loads membership info. Any page without "info", such as "home", loads packages.
     */
    fun update(fromPage: String) {
        if (fromPage.lowercase(Locale.getDefault()).contains("info")) {
            getMembershipInfo()
        } else {
            getPackageData(fromPage)
        }
    }
}
