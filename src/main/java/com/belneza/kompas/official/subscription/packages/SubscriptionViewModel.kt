/*
 * Builds the list of items for a subscription screen, either membership details or purchasable
 * packages grouped into categories. update picks the path, and the packages path then runs
 * getPackagesData, getSkuDetails and setSelectedSubsCategory in that order. These methods share
 * mutable state: categories, listPackageIds, listProductDetails, the ListCategory held in items,
 * and selectedPackage. Results reach observers through dataState and loadingState.
 */
package com.belneza.kompas.official.subscription.packages

import com.belneza.kompas.official.subscription.packages.data.SubscriptionDataSource
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import unnamed.AppPreferences

class SubscriptionViewModel(
    private val dataSource: SubscriptionDataSource,
    private val billingClient: BillingClient
) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = loading
    private val data = MutableLiveData<List<SubscriptionItemUiModel>>()
    val dataState: LiveData<List<SubscriptionItemUiModel>>
        get() = data
    private var numberOfErrorAttempts = 1
    val items = mutableListOf<SubscriptionItemUiModel>()
    val listPackageIds = mutableListOf<String>()
    var listProductDetails: MutableList<ProductDetails> = mutableListOf()
    var categories: List<SubscriptionItemUiModel.Categories>? = null
    /**
     * Before getPackagesData runs this may hold a category group id to open. After that method
     * finishes it holds a position in categories.
     */
    var selectedPackage = 0

    private fun getMembershipInfo() {
        // On success, the returned entries are shown with a TnC item added at the end. A null
        // result shows only the TnC item. On failure, the list is replaced by a single
        // NoConnectionItem.
        dataSource.getMembershipData({ membershipInfo ->
            val newItems = mutableListOf<SubscriptionItemUiModel>()
            membershipInfo?.let {
                for (data in it) {
                    newItems.add(data)
                }
            }
            newItems.add(SubscriptionItemUiModel.TnC())
            data.postValue(newItems)
            loading.setValue(false)
        }, { _ ->
            val newItems = mutableListOf<SubscriptionItemUiModel>()
            newItems.add(SubscriptionItemUiModel.NoConnectionItem())
            data.postValue(newItems)
            loading.setValue(false)
        })
    }

    private fun getPackagesData() {
        loading.setValue(true)
        dataSource.getPackageData(
            { packageCategories ->
                items.clear()
                listPackageIds.clear()
                listProductDetails.clear()
                categories = packageCategories
                val listCategory = mutableListOf<SubscriptionItemUiModel.Category>()
                // True when selectedPackage holds the group id of a category to open
                var isRedirected = packageCategories?.firstOrNull { it.groupID == selectedPackage.toString() } != null
                packageCategories?.forEachIndexed { catIndex, category ->
                    if (!isRedirected) {
                        // When no group id matches, the last category with a non-empty groupBg
                        // becomes the selection. If no category has a groupBg, selectedPackage
                        // keeps its previous value.
                        if (category.groupBg != "") {
                            selectedPackage = catIndex
                        }
                    } else {
                        // Runs only once, on the first category. For example, with selectedPackage
                        // 12 and group ids "5" and "12", the selection becomes position 1.
                        if (catIndex == 0) {
                            // Turn the requested group id into the category's position
                            selectedPackage =
                                packageCategories.indexOfFirst { it.groupID == selectedPackage.toString() }
                        }
                    }
                    // Only products whose versionCode is at most the app's version code are
                    // queried, so newer packages are hidden from older builds.
                    category.packages?.forEach { packageDetail ->
                        if (packageDetail.versionCode <= AppPreferences.appsVersionCode) listPackageIds.add(
                            packageDetail.productId
                        )
                    }
                    listCategory.add(
                        SubscriptionItemUiModel.Category(
                            catIndex,
                            category.groupName,
                            category.groupBg
                        )
                    )
                    // The category strip is posted and the billing query started only after the
                    // last category. An empty or null category list posts nothing and starts no
                    // query.
                    if (catIndex == packageCategories.size - 1) {
                        items.add(SubscriptionItemUiModel.ListCategory(listCategory))
                        data.postValue(items)
                        getSkuDetails(listPackageIds)
                    }
                }
            },
            { _ -> }
        )
    }

    fun getSkuDetails(skuListToQuery: List<String>) {
        val productList = skuListToQuery.map { skuId ->
            val product = QueryProductDetailsParams.Product.newBuilder()
            product.setProductId(skuId)
            // Every product is queried as a subscription.
            product.setProductType("subs")
            product.build()
        }
        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        paramsBuilder.setProductList(productList)
        val queryProductDetailsParams = paramsBuilder.build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == 0 && productDetailsList.isNotEmpty()) {
                listProductDetails = productDetailsList
                setSelectedSubsCategory(selectedPackage)
            } else {
                setSelectedSubsCategory(selectedPackage)
            }
        }
    }

    /**
     * Rebuilds the whole screen for the category at index, which must be a valid position in
     * categories. Items are added in this order: warning, category strip, header, benefits, and
     * then packages or NoPackage.
     */
    fun setSelectedSubsCategory(index: Int) {
        val items = mutableListOf<SubscriptionItemUiModel>()
        val listPackages = mutableListOf<SubscriptionItemUiModel.NewPackageDetail>()
        selectedPackage = index
        val preference = AppPreferences.preferences
        if (preference.getBoolean("subscriptionWarning", false)) {
            items.add(SubscriptionItemUiModel.Warning())
        }
        val item = categories?.get(selectedPackage)
        // This reads the field items filled by getPackagesData, not the local list of the same
        // name.
        val listCategory = this.items.firstOrNull { listCategory -> listCategory is SubscriptionItemUiModel.ListCategory }
        listCategory?.let {
            (listCategory as SubscriptionItemUiModel.ListCategory).listCategory.forEachIndexed { categoryIndex, category ->
                category.isSelected = categoryIndex == selectedPackage
                if (categoryIndex == listCategory.listCategory.lastIndex) {
                    items.add(listCategory)
                }
            }
        }
        item?.header?.let {
            items.add(it)
        }
        item?.benefits?.let {
            items.add(SubscriptionItemUiModel.Benefits(it))
        }
        if (listProductDetails.isNotEmpty()) {
            item?.packages?.forEachIndexed { pckg, packageDetail ->
                listProductDetails.firstOrNull { it.productId == packageDetail.productId }?.let {
                    val offerDetails = it.subscriptionOfferDetails?.firstOrNull()
                    val detailsOffer = offerDetails?.pricingPhases?.pricingPhaseList
                    // Only an offer with more than one pricing phase has a promotional phase
                    val offer = if (detailsOffer != null && detailsOffer.size > 1) detailsOffer.last() else null
                    listPackages.add(
                        SubscriptionItemUiModel.NewPackageDetail(
                            packageDetail.productId,
                            packageDetail.name,
                            packageDetail.price,
                            packageDetail.billingPeriod,
                            packageDetail.discount,
                            offer?.billingPeriod ?: "",
                            offer?.formattedPrice ?: "",
                            packageDetail.isBestValue,
                            packageDetail.versionCode,
                            it
                        )
                    )
                }
                // Packages is added once, after the last package. NoPackage is added as well when
                // none of the packages matched billing details.
                if (pckg == item.packages.lastIndex) {
                    items.add(SubscriptionItemUiModel.Packages(listPackages))
                    if (listPackages.isEmpty()) {
                        items.add(SubscriptionItemUiModel.NoPackage())
                    }
                }
            }
        } else {
            // No billing details at all shows NoPackage, but only when the category lists
            // packages.
            if (item?.packages?.isNotEmpty() == true) {
                items.add(SubscriptionItemUiModel.NoPackage())
            }
        }
        data.setValue(items)
        loading.setValue(false)
    }

    fun update(fromPage: String) {
        // Subscribed logged-in users see membership info, except when coming from the content
        // paywall, which always shows packages.
        if (AppPreferences.isLoggedIn && AppPreferences.isSubscribed && fromPage != "content_paywall") getMembershipInfo()
        else getPackagesData()
    }
}
