/*
 * Feeds the subscription screen's RecyclerView without holding a list of its own: item count, view
 * type and binding all read fragment.viewModel.dataState.value when RecyclerView asks. update
 * hands new data to SubscriptionDiffCallback together with this adapter. onCreateViewHolder maps
 * each ViewType to a layout, checks that the layout's required child views exist, builds the
 * binding and holder, and wires holder callbacks back to the fragment or its view model for
 * category clicks, package selection and refresh. A view type that matches no branch gets a
 * SubscriptionErrorViewHolder.
 */
package com.belneza.kompas.official.subscription.packages

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.subscription.packages.data.SubscriptionDiffCallback
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionBenefitsViewHolder
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionCategoriesViewHolder
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionErrorViewHolder
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionHeaderViewHolder
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionItemViewHolder
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionMembershipViewHolder
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionNoPackageViewHolder
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionPackageViewHolder
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionTnCViewHolder
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionWarningViewHolder
import com.google.android.material.button.MaterialButton
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import com.belneza.kompas.official.databinding.SubscriptionBenefitsBinding
import com.belneza.kompas.official.databinding.SubscriptionHeaderBinding
import com.belneza.kompas.official.databinding.SubscriptionListCategoryBinding
import com.belneza.kompas.official.databinding.SubscriptionNoPackageBinding
import com.belneza.kompas.official.databinding.SubscriptionPackagesBinding
import com.belneza.kompas.official.databinding.SubscriptionPackageItemMembershipBinding
import com.belneza.kompas.official.databinding.SubscriptionPackageItemTncBinding
import com.belneza.kompas.official.databinding.SubscriptionPackageItemWarningBinding
import unnamed.ErrorReporter
import unnamed.ViewFinder

/**
 * The fragment is the shared link: its viewModel supplies the data and receives clicks, and
 * several holders receive the fragment itself.
 */
class SubscriptionAdapter(val fragment: SubscriptionFragment) :
    RecyclerView.Adapter<SubscriptionItemViewHolder>() {

    /**
     * One instance per adapter, used by every update call.
     */
    private val diffCallback = SubscriptionDiffCallback()

    /**
     * Not cached, so count, type and bind each see the current dataState value; a null value
     * counts as no items.
     */
    private fun getData(): List<SubscriptionItemUiModel>? =
        fragment.viewModel.dataState.value

    override fun getItemCount(): Int {
        // Null data gives zero items, so RecyclerView then asks for no types or bindings.
        return (getData()?.size ?: 0)
    }

    override fun getItemViewType(position: Int): Int =
        getData()?.get(position)?.viewType ?: 0

    override fun onBindViewHolder(holder: SubscriptionItemViewHolder, position: Int) {
        // With null data nothing is bound and the holder keeps what it showed before.
        getData()?.let {
            holder.onBind(it[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionItemViewHolder {
        // Each type branch inflates its layout without attaching it to parent, looks up the
        // required views, and returns a holder only when every lookup succeeds; otherwise
        // ErrorReporter.fail reports the missing ID. Should fail return, control falls through the
        // later type checks to the error holder at the end.
        if (viewType == SubscriptionItemUiModel.ViewType.WARNING.intValue) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_package_item_warning, parent, false)
            // The TextView is only checked for presence; the binding itself is built from the root
            // by bind.
            val warningText = ViewFinder.findChildViewById(R.id.subscription_warning, view) as TextView?
            if (warningText != null) {
                val layout = view as RelativeLayout
                return SubscriptionWarningViewHolder(fragment, SubscriptionPackageItemWarningBinding.bind(layout))
            }
            ErrorReporter.fail(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.subscription_warning)
            )
        }
        if (viewType == SubscriptionItemUiModel.ViewType.TNC.intValue) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_package_item_tnc, parent, false)
            // id is advanced before each lookup, so the failure message names the first missing
            // view; with the CS text present but no TnC text, it names subscription_package_TnC.
            var id = R.id.subscription_package_CS
            val csText = ViewFinder.findChildViewById(R.id.subscription_package_CS, view) as TextView?
            if (csText != null) {
                id = R.id.subscription_package_TnC
                val tncText = ViewFinder.findChildViewById(R.id.subscription_package_TnC, view) as TextView?
                if (tncText != null) {
                    val layout = view as LinearLayout
                    // Like the warning holder, this one receives the fragment together with a
                    // binding built from the root.
                    return SubscriptionTnCViewHolder(fragment, SubscriptionPackageItemTncBinding.bind(layout))
                }
            }
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Inflates the membership layout; the holder receives the fragment and a binding built by
        // bind from the root.
        if (viewType == SubscriptionItemUiModel.ViewType.MEMBERSHIP.intValue) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_package_item_membership, parent, false)
            // The guideline, the header and every title except the settings title are only checked
            // for presence. They are never passed to the holder's binding. The settings title and
            // the value views are.
            var id = R.id.guideline
            // The lookups run in a fixed order and id always names the one in progress, so the
            // error reports the first missing view in the chain; if the header is missing, the
            // message names information_membership_header even when later views are missing too.
            if ((ViewFinder.findChildViewById(R.id.guideline, view) as Guideline?) != null) {
                id = R.id.information_membership_header
                if ((ViewFinder.findChildViewById(R.id.information_membership_header, view) as TextView?) != null) {
                    id = R.id.title_membership_email
                    if ((ViewFinder.findChildViewById(R.id.title_membership_email, view) as TextView?) != null) {
                        id = R.id.title_membership_name
                        if ((ViewFinder.findChildViewById(R.id.title_membership_name, view) as TextView?) != null) {
                            id = R.id.title_membership_orderId
                            if ((ViewFinder.findChildViewById(R.id.title_membership_orderId, view) as TextView?) != null) {
                                id = R.id.title_membership_package
                                if ((ViewFinder.findChildViewById(R.id.title_membership_package, view) as TextView?) != null) {
                                    id = R.id.title_membership_payment_method
                                    if ((ViewFinder.findChildViewById(R.id.title_membership_payment_method, view) as TextView?) != null) {
                                        id = R.id.title_membership_settings
                                        val settingsTitle =
                                            ViewFinder.findChildViewById(R.id.title_membership_settings, view) as TextView?
                                        if (settingsTitle != null) {
                                            id = R.id.title_membership_subscription_date
                                            if ((ViewFinder.findChildViewById(R.id.title_membership_subscription_date, view) as TextView?) != null) {
                                                id = R.id.title_membership_subscription_end_date
                                                if ((ViewFinder.findChildViewById(R.id.title_membership_subscription_end_date, view) as TextView?) != null) {
                                                    id = R.id.value_membership_email
                                                    val emailValue =
                                                        ViewFinder.findChildViewById(R.id.value_membership_email, view) as TextView?
                                                    if (emailValue != null) {
                                                        id = R.id.value_membership_name
                                                        val nameValue =
                                                            ViewFinder.findChildViewById(R.id.value_membership_name, view) as TextView?
                                                        if (nameValue != null) {
                                                            id = R.id.value_membership_orderId
                                                            val orderIdValue =
                                                                ViewFinder.findChildViewById(R.id.value_membership_orderId, view) as TextView?
                                                            if (orderIdValue != null) {
                                                                id = R.id.value_membership_package
                                                                val packageValue =
                                                                    ViewFinder.findChildViewById(R.id.value_membership_package, view) as TextView?
                                                                if (packageValue != null) {
                                                                    id = R.id.value_membership_payment_method
                                                                    val paymentMethodValue =
                                                                        ViewFinder.findChildViewById(R.id.value_membership_payment_method, view) as TextView?
                                                                    if (paymentMethodValue != null) {
                                                                        id = R.id.value_membership_subscription_date
                                                                        val subscriptionDateValue =
                                                                            ViewFinder.findChildViewById(R.id.value_membership_subscription_date, view) as TextView?
                                                                        if (subscriptionDateValue != null) {
                                                                            id = R.id.value_membership_subscription_end_date
                                                                            val subscriptionEndDateValue =
                                                                                ViewFinder.findChildViewById(R.id.value_membership_subscription_end_date, view) as TextView?
                                                                            if (subscriptionEndDateValue != null) {
                                                                                // Reached only when all seventeen lookups found
                                                                                // their views; the root must be a ConstraintLayout
                                                                                // for this cast to hold.
                                                                                val layout = view as ConstraintLayout
                                                                                return SubscriptionMembershipViewHolder(
                                                                                    fragment,
                                                                                    SubscriptionPackageItemMembershipBinding.bind(layout)
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        if (viewType == SubscriptionItemUiModel.ViewType.LIST_CATEGORY.intValue) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_list_category_item, parent, false)
            // Unlike the warning branch, this binding is built by its constructor from the root
            // and the found list.
            val groupList = ViewFinder.findChildViewById(R.id.subsListGroupRV, view) as RecyclerView?
            if (groupList != null) {
                val layout = view as RelativeLayout
                val holder = SubscriptionCategoriesViewHolder(SubscriptionListCategoryBinding(layout, groupList))
                // The holder reports the picked category through onClick, and the adapter forwards
                // it to the view model's setSelectedSubsCategory.
                holder.onClick = { fragment.viewModel.setSelectedSubsCategory(it) }
                return holder
            }
            ErrorReporter.fail(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.subsListGroupRV)
            )
        }
        if (viewType == SubscriptionItemUiModel.ViewType.HEADER.intValue) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_package_item_header, parent, false)
            // Checked in the order icon, subtitle, title; id tracks the current one, so a header
            // with an icon but no subtitle is reported as subtitle.
            var id = R.id.icon
            val icon = ViewFinder.findChildViewById(R.id.icon, view) as ImageView?
            if (icon != null) {
                id = R.id.subtitle
                val subtitle = ViewFinder.findChildViewById(R.id.subtitle, view) as TextView?
                if (subtitle != null) {
                    id = R.id.title
                    val title = ViewFinder.findChildViewById(R.id.title, view) as TextView?
                    if (title != null) {
                        val layout = view as ConstraintLayout
                        // Unlike the other bindings, SubscriptionHeaderBinding takes the root last.
                        return SubscriptionHeaderViewHolder(SubscriptionHeaderBinding(icon, subtitle, title, layout))
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        if (viewType == SubscriptionItemUiModel.ViewType.BENEFITS.intValue) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_benefits_item, parent, false)
            // The benefits holder receives no fragment and no callback, only the binding built
            // from the root and this list.
            val benefitsList = ViewFinder.findChildViewById(R.id.benefitsRV, view) as RecyclerView?
            if (benefitsList != null) {
                val layout = view as LinearLayout
                return SubscriptionBenefitsViewHolder(SubscriptionBenefitsBinding(layout, benefitsList))
            }
            ErrorReporter.fail(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.benefitsRV)
            )
        }
        if (viewType == SubscriptionItemUiModel.ViewType.PACKAGES.intValue) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_packages_item, parent, false)
            val packagesList = ViewFinder.findChildViewById(R.id.packagesRV, view) as RecyclerView?
            if (packagesList != null) {
                val layout = view as LinearLayout
                // The packages holder receives no fragment; it reaches the fragment only through
                // selectedPackageSubs set below.
                return SubscriptionPackageViewHolder(SubscriptionPackagesBinding(layout, packagesList)).apply {
                    // A selection stores the chosen product details on the fragment, then calls
                    // disablePurchaseButton with false for null and true otherwise: picking a
                    // package passes true, a null selection passes false.
                    selectedPackageSubs = { productDetails ->
                        fragment.productDetails = productDetails
                        if (productDetails == null) {
                            fragment.disablePurchaseButton(false)
                        } else {
                            fragment.disablePurchaseButton(true)
                        }
                    }
                }
            }
            ErrorReporter.fail(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.packagesRV)
            )
        }
        if (viewType == SubscriptionItemUiModel.ViewType.NO_PACKAGE.intValue) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_no_package_item, parent, false)
            // id starts at the container and moves to refreshButton, so a layout missing both
            // reports noPackageLL.
            var id = R.id.noPackageLL
            val noPackageLayout = ViewFinder.findChildViewById(R.id.noPackageLL, view) as LinearLayout?
            if (noPackageLayout != null) {
                id = R.id.refreshButton
                val refreshButton = ViewFinder.findChildViewById(R.id.refreshButton, view) as MaterialButton?
                if (refreshButton != null) {
                    val layout = view as LinearLayout
                    return SubscriptionNoPackageViewHolder(
                        SubscriptionNoPackageBinding(layout, noPackageLayout, refreshButton)
                    ).apply {
                        // The refresh button calls the view model's update with an empty string
                        // argument.
                        onClick = {
                            fragment.viewModel.update("")
                        }
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Reached for any view type no branch matched, and after a failed branch if
        // ErrorReporter.fail returns.
        return SubscriptionErrorViewHolder(
            fragment,
            ErrorLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    fun update(newData: List<SubscriptionItemUiModel>) {
        // The adapter passes itself along with newData; newData is not stored here, and item reads
        // keep coming from dataState.
        diffCallback.updateAdapter(newData, this)
    }
}
