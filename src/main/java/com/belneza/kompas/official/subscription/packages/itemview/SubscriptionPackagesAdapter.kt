/*
 * Shows subscription products as checkable cards and reports the chosen product's ProductDetails
 * through selectedPackage. update stores the starting selected index and submits the list, and
 * DiffCallback matches rows by productId. Each bind builds the price text from the first offer's
 * pricing phases, shows or hides the best-value badge, and sets the checked state and style from
 * selectedPosition. Checking a row records its position and rebinds the row that was selected
 * before, so that row redraws unchecked. A row whose productId appears in the active subscription
 * string is disabled and dimmed.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.belneza.kompas.official.R
import com.belneza.kompas.official.databinding.SubscriptionPackageRowBinding
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel.NewPackageDetail
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.ErrorReporter
import unnamed.ViewFinder

class SubscriptionPackagesAdapter : ListAdapter<NewPackageDetail, SubscriptionPackagesAdapter.SubscriptionPackageViewHolder>(DiffCallback()) {

    /**
     * Adapter index of the checked row, or -1 when no row is checked. -1 equals
     * RecyclerView.NO_POSITION, and the check listener relies on that.
     */
    private var selectedPosition = -1

    /**
     * One LayoutParams instance is assigned to every row's groupPackage. Each bind sets the
     * margins before assigning it.
     */
    private val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    private val utils = AppUtils
    /**
     * Called with the checked item's productDetails, which may itself be null, or with null when
     * the selected row is unchecked.
     */
    var selectedPackage: ((ProductDetails?) -> Unit) ? = null

    /**
     * Marks a row as selected: the stroke and checkbox tint take the strong theme color, and the
     * inner layout gets a filled background. The colors depend on AppPreferences.darkTheme.
     */
    private fun applySelectedStyle(holder: SubscriptionPackageViewHolder) {
        val ctx = holder.itemView.context

        if (AppPreferences.darkTheme) {
            holder.packageCardView.strokeColor = ctx.getColor(R.color.colorPrimaryWhite)
            holder.checkBox.buttonTintList = ContextCompat.getColorStateList(
                ctx,
                R.color.colorPrimaryWhite,
            )
            holder.packageLL.setBackgroundColor(holder.itemView.context.getColor(R.color.colorOnyxHearth))
        } else {
            holder.packageCardView.strokeColor = ctx.getColor(R.color.colorOnyxHearth)
            holder.checkBox.buttonTintList = ContextCompat.getColorStateList(
                ctx,
                R.color.colorOnyxHearth,
            )
            holder.packageLL.setBackgroundColor(holder.itemView.context.getColor(R.color.colorGhostWhite))
        }
    }

    /**
     * Counterpart of applySelectedStyle: it uses muted stroke and tint colors for each theme and a
     * transparent inner background. A rebound or recycled row therefore loses any earlier
     * highlight.
     */
    private fun applyUnselectedStyle(holder: SubscriptionPackageViewHolder) {
        val ctx = holder.itemView.context

        if (AppPreferences.darkTheme) {
            holder.packageCardView.strokeColor = ctx.getColor(R.color.colorSettingOptionBackgroundDark)
            holder.checkBox.buttonTintList = ContextCompat.getColorStateList(
                ctx,
                R.color.colorSettingOptionBackgroundDark,
            )
            holder.packageLL.setBackgroundColor(holder.itemView.context.getColor(android.R.color.transparent))
        } else {
            holder.packageCardView.strokeColor = ctx.getColor(R.color.colorLetItRain)
            holder.checkBox.buttonTintList = ContextCompat.getColorStateList(
                ctx,
                R.color.colorLetItRain,
            )
            holder.packageLL.setBackgroundColor(holder.itemView.context.getColor(android.R.color.transparent))
        }
    }

    /**
     * Returns the same count as ListAdapter's own, read from the submitted list.
     */
    override fun getItemCount(): Int = currentList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SubscriptionPackageViewHolder, position: Int) {
        val item = currentList[position]

        holder.infoSku.text = item.productId
        holder.title.text = item.name

        val productDetails = item.productDetails

        // Only the first subscription offer is read. A product with no details or no offers leaves
        // every derived value below null.
        val subsOffersDetail =
            productDetails?.subscriptionOfferDetails?.firstOrNull()

        val pricingPhases =
            subsOffersDetail?.pricingPhases?.pricingPhaseList

        val firstPricingPhase =
            pricingPhases?.firstOrNull()

        // With two or more phases, the last phase is shown as the current price and the first as
        // the original. For example, phases [A, B, C] show A struck through and C as the main
        // price. One phase or none gives null here.
        val secondPricingPhase =
            if ((pricingPhases?.size ?: 0) > 1)
                pricingPhases?.lastOrNull()
            else
                null

        if (secondPricingPhase != null) {

            val discountedPrice = secondPricingPhase.formattedPrice

            holder.hintPrice.apply {
                visibility = View.VISIBLE
                // The flag is assigned, not added, so any other paint flags on this view are
                // cleared.
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                // Each price has ",00" removed before display, so "12.000,00" becomes "12.000". A
                // missing first phase gives an empty argument.
                text = holder.itemView.resources.getString(
                    R.string.subscription_package_price,
                    firstPricingPhase?.formattedPrice?.replace(",00", "") ?: ""
                )
            }

            holder.mainPrice.apply {
                visibility = View.VISIBLE
                // The last phase's price has ",00" removed and is lowercased. If it then equals
                // either of the two fixed words, a fixed label is shown instead of the formatted
                // price.
                text =
                    if (discountedPrice.replace(",00", "")
                            .lowercase() == "free"
                        || discountedPrice.replace(",00", "")
                            .lowercase() == "tanpa biaya"
                    ) "Coba Gratis 1 Bulan"
                    else
                        holder.itemView.resources.getString(
                            R.string.subscription_package_price,
                            discountedPrice.replace(",00", "")
                        )
            }

        } else {

            // For one phase or none, there is no struck-through hint. The main price gets a period
            // suffix from getPackagePeriod: a formatted "12.000,00" with "P1M" becomes the
            // resource text around "12.000", followed by "/bulan".
            val price = firstPricingPhase?.formattedPrice
            // A missing phase gives an empty period, and getPackagePeriod maps that to no suffix.
            val period = firstPricingPhase?.billingPeriod ?: ""

            holder.hintPrice.visibility = View.GONE

            holder.mainPrice.text =
                "${
                    holder.itemView.resources.getString(
                        R.string.subscription_package_price,
                        price?.replace(",00", "") ?: ""
                    )
                }${getPackagePeriod(period)}"
        }

        // isBestValue is text, not a flag. Any non-empty value shows the badge, is shown itself as
        // the description, and sets all margins to zero.
        if (item.isBestValue != "") {
            holder.badgeBestValue.visibility = View.VISIBLE
            params.setMargins(
                0,
                0,
                0,
                0
            )
            holder.groupPackage.layoutParams = params
            holder.priceDescYearly.visibility = View.VISIBLE
            holder.priceDescYearly.text = item.isBestValue
        } else {
            // Rows without the badge get a 16dp top margin, converted to pixels. Only topMargin is
            // written here, so the other margins keep whatever the shared params last held.
            params.topMargin = utils.dpToPx(holder.itemView.context, 16f)
            holder.groupPackage.layoutParams = params
            holder.badgeBestValue.visibility = View.GONE
            holder.priceDescYearly.visibility = View.GONE
            holder.priceDescYearly.text = ""
        }


        // The old listener is detached first because the holder may be recycled. Otherwise,
        // setting isChecked below would fire the previous row's listener and change the selection.
        holder.checkBox.setOnCheckedChangeListener(null)
        if (selectedPosition == position) {
            holder.checkBox.isChecked = true
            applySelectedStyle(holder)
        } else {
            holder.checkBox.isChecked = false
            applyUnselectedStyle(holder)
        }

        // A tap anywhere on the group toggles the checkbox, so it goes through the same listener.
        holder.groupPackage.setOnClickListener {
            holder.checkBox.performClick()
        }

        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedPackage?.invoke(item.productDetails)
                // The previous row is rebound through notifyItemChanged, and onBindViewHolder then
                // redraws it unchecked. When prev is -1 (NO_POSITION), there is no row to redraw.
                // bindingAdapterPosition gives the row's current index even if the list has
                // changed since binding.
                val prev = selectedPosition
                selectedPosition = holder.bindingAdapterPosition
                if (prev != RecyclerView.NO_POSITION) {
                    notifyItemChanged(prev)
                }
                applySelectedStyle(holder)
            } else {
                // Tapping the checked row again leads here. The selection is cleared and null is
                // sent only if the position captured at bind time still equals selectedPosition.
                if (selectedPosition == position) {
                    selectedPosition = -1
                    applyUnselectedStyle(holder)
                    selectedPackage?.invoke(null)
                }
            }
        }

        // activeSubscription is searched for the productId as a case-sensitive substring. A match
        // disables the card and halves the layout's opacity; a null value counts as no match.
        if(AppPreferences.activeSubscription?.contains(item.productId,ignoreCase = false) == true) {
            holder.packageCardView.isEnabled = false
            holder.packageLL.alpha = 0.5f
        } else {
            holder.packageCardView.isEnabled = true
            holder.packageLL.alpha = 1f
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionPackageViewHolder {
        // Each required child is looked up by ID. The first one missing is reported by resource
        // name and thrown, and no holder is created.
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.subscription_package_item,
                parent,
                false
        )

        val badgeBestValueOrNull = ViewFinder.findChildViewById(R.id.badgeBestValue, view) as ImageView?
        val checkBoxOrNull = ViewFinder.findChildViewById(R.id.checkBox, view) as MaterialCheckBox?
        val groupPackageOrNull = ViewFinder.findChildViewById(R.id.groupPackage, view) as ConstraintLayout?
        val hintPriceOrNull = ViewFinder.findChildViewById(R.id.hintPrice, view) as TextView?
        val infoSkuOrNull = ViewFinder.findChildViewById(R.id.infoSku, view) as TextView?
        val mainPriceOrNull = ViewFinder.findChildViewById(R.id.mainPrice, view) as TextView?
        val packageCardViewOrNull = ViewFinder.findChildViewById(R.id.packageCardView, view) as MaterialCardView?
        val packageLLOrNull = ViewFinder.findChildViewById(R.id.packageLL, view) as LinearLayout?
        val priceDescYearlyOrNull = ViewFinder.findChildViewById(R.id.priceDescYearly, view) as TextView?
        val titleOrNull = ViewFinder.findChildViewById(R.id.title, view) as TextView?

        val badgeBestValue = badgeBestValueOrNull ?: run {
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.badgeBestValue))
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.badgeBestValue))
        }
        val checkBox = checkBoxOrNull ?: run {
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.checkBox))
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.checkBox))
        }
        val groupPackage = groupPackageOrNull ?: run {
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.groupPackage))
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.groupPackage))
        }
        val hintPrice = hintPriceOrNull ?: run {
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.hintPrice))
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.hintPrice))
        }
        val infoSku = infoSkuOrNull ?: run {
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.infoSku))
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.infoSku))
        }
        val mainPrice = mainPriceOrNull ?: run {
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.mainPrice))
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.mainPrice))
        }
        val packageCardView = packageCardViewOrNull ?: run {
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.packageCardView))
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.packageCardView))
        }
        val packageLL = packageLLOrNull ?: run {
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.packageLL))
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.packageLL))
        }
        // The root must be a LinearLayout. priceDescYearly and title are checked inline as
        // constructor arguments, so they are checked last, after packageLL.
        return SubscriptionPackageViewHolder(
            SubscriptionPackageRowBinding(
                view as LinearLayout,
                badgeBestValue,
                checkBox,
                groupPackage,
                hintPrice,
                infoSku,
                mainPrice,
                packageCardView,
                packageLL,
                priceDescYearlyOrNull ?: run {
                    ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.priceDescYearly))
                    ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.priceDescYearly))
                }, titleOrNull ?: run {
                    ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
                    ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
                }
            )
        )
    }

    /**
     * The selection is stored before the list is submitted, so rows bound from this submission use
     * it. Passing -1, as SubscriptionPackageViewHolder does, starts with no row checked.
     */
    fun update(newData: List<NewPackageDetail>, defaultSelected: Int) {
        selectedPosition = defaultSelected
        submitList(newData)
    }

    /**
     * Two rows are the same product when their productIds match. Their contents are equal when the
     * items compare equal with ==, and then the row is not rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<NewPackageDetail>() {
        override fun areItemsTheSame(
            oldItem: NewPackageDetail,
            newItem: NewPackageDetail
        ): Boolean {
            return  oldItem.productId == newItem.productId
        }

        override fun areContentsTheSame(
            oldItem: NewPackageDetail,
            newItem: NewPackageDetail
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Holds direct references to the row's views, taken from the binding once when the holder is
     * created.
     */
    class SubscriptionPackageViewHolder(
        viewBinding: SubscriptionPackageRowBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        var checkBox: CheckBox = viewBinding.checkBox
        var groupPackage: ConstraintLayout = viewBinding.groupPackage
        var badgeBestValue: ImageView = viewBinding.badgeBestValue
        var title: TextView = viewBinding.title
        var packageCardView: MaterialCardView = viewBinding.packageCardView
        var hintPrice : TextView = viewBinding.hintPrice
        var mainPrice : TextView = viewBinding.mainPrice
        var priceDescYearly: TextView = viewBinding.priceDescYearly
        var infoSku: TextView = viewBinding.infoSku
        var packageLL: LinearLayout = viewBinding.packageLL
    }

    /**
     * Maps an ISO 8601 billing period code to a price suffix for one week, one month, three
     * months, six months or one year. Any other code, including an empty one, returns an empty
     * string.
     */
    fun getPackagePeriod(billingPeriod: String): String {
        val period: String
        when (billingPeriod) {
            "P1W" -> {
                period = "/minggu"
            }
            "P1M" -> {
                period = "/bulan"
            }
            "P3M" -> {
                period = "/3 bulan"
            }
            "P6M" -> {
                period = "/6 bulan"
            }
            "P1Y" -> {
                period = "/tahun"
            }
            else -> {
                period = ""
            }
        }
        return period
    }
}
