/*
 * Models each row a subscription list can show as one sealed hierarchy, and every subclass exposes
 * an integer viewType taken from the nested ViewType enum. Rendering code can switch on that
 * integer to pick a layout, and the sealed type lets a when over subclasses be exhaustive.
 * Composite rows nest other models: Categories holds its own Header, benefits and NewPackageDetail
 * list.
 */
package com.belneza.kompas.official.subscription.packages.data

import com.android.billingclient.api.ProductDetails

sealed class SubscriptionItemUiModel {

    /**
     * Each constant has a distinct integer from 0 to 11, so one viewType value names exactly one
     * row kind, and a new constant needs an unused number.
     */
    enum class ViewType(val intValue: Int) {
        HEADER(0),
        WARNING(1),
        TNC(2),
        ERROR(3),
        MEMBERSHIP(4),
        LIST_CATEGORY(5),
        NEW_PACKAGE_DETAIL(6),
        BENEFITS(7),
        CATEGORIES(8),
        CATEGORY(9),
        PACKAGES(10),
        NO_PACKAGE(11)
    }

    /**
     * Some subclasses fix this value in their body, while others take it as a constructor
     * parameter with a default, so those can be built with another code.
     */
    abstract val viewType: Int

    data class Header(val title: String, val subtitle: String, val icon: String) :
        SubscriptionItemUiModel() {
        override val viewType: Int = ViewType.HEADER.intValue
    }

    /**
     * Because viewType is a constructor parameter here, it is part of equals, so two Warning
     * instances are equal only when their codes match.
     */
    data class Warning(override val viewType: Int = ViewType.WARNING.intValue) :
        SubscriptionItemUiModel()

    data class TnC(override val viewType: Int = ViewType.TNC.intValue) :
        SubscriptionItemUiModel()

    data class NoConnectionItem(override val viewType: Int = ViewType.ERROR.intValue) :
        SubscriptionItemUiModel()

    data class NoPackage(override val viewType: Int = ViewType.NO_PACKAGE.intValue) :
        SubscriptionItemUiModel()

    data class Membership(
        val order_id: String,
        val name: String,
        val email: String,
        val package_name: String,
        val subscription_date: String,
        val subscription_end_date: String,
        val pay_method: String,
    ) : SubscriptionItemUiModel() {
        override val viewType: Int = ViewType.MEMBERSHIP.intValue
    }

    data class ListCategory(val listCategory: List<Category>) : SubscriptionItemUiModel() {
        override val viewType: Int = ViewType.LIST_CATEGORY.intValue
    }

    data class Category(
        val position: Int,
        val title: String,
        val background: String,
        var isSelected: Boolean = false
    ) : SubscriptionItemUiModel() {
        override val viewType: Int = ViewType.CATEGORY.intValue
    }

    data class Categories(
        val groupID: String,
        val groupName: String,
        val groupBg: String,
        val header: Header?,
        val benefits: List<String>?,
        val packageIds: List<String>,
        val packages: List<NewPackageDetail>?
    ): SubscriptionItemUiModel() {
        override val viewType: Int = ViewType.CATEGORIES.intValue
    }

    data class Packages(
        val packages: List<NewPackageDetail>
    ) : SubscriptionItemUiModel() {
        override val viewType: Int = ViewType.PACKAGES.intValue
    }

    data class NewPackageDetail(
        val productId: String,
        val name: String,
        val price: String,
        val billingPeriod: String,
        val discount: String,
        val introductoryPricePeriod: String,
        val introductoryPrice: String,
        val isBestValue: String,
        val versionCode: Int,
        val productDetails: ProductDetails?
    ) : SubscriptionItemUiModel() {
        override val viewType: Int = ViewType.NEW_PACKAGE_DETAIL.intValue
    }

    data class Benefits(val benefits: List<String>) : SubscriptionItemUiModel() {
        override val viewType: Int = ViewType.BENEFITS.intValue
    }

}
