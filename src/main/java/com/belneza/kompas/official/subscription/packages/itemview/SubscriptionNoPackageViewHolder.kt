/*
 * Binds the row shown when there is no subscription package: it sets the background color from the
 * theme flag and sends clicks on the button to an optional callback.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.annotation.SuppressLint
import android.graphics.Color
import com.belneza.kompas.official.subscription.packages.data.SubscriptionItemUiModel
import unnamed.AppPreferences
import com.belneza.kompas.official.databinding.SubscriptionNoPackageBinding

class SubscriptionNoPackageViewHolder(
    private val viewBind: SubscriptionNoPackageBinding
) : SubscriptionItemViewHolder(viewBind.root) {

    var onClick: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBind(data: SubscriptionItemUiModel) {
        // Any other model type is ignored, and the row keeps its earlier state.
        if (data is SubscriptionItemUiModel.NoPackage) {
            with(viewBind) {
                if (AppPreferences.darkTheme) {
                    background.setBackgroundColor(Color.parseColor("#1E1E1E"))
                } else {
                    background.setBackgroundColor(Color.parseColor("#F4F4F4"))
                }
                // onClick is read only when the click happens, so it can be assigned after
                // binding; while it is null, clicks do nothing.
                button.setOnClickListener {
                    onClick?.invoke()
                }
            }
        }
    }
}
