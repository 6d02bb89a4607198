/*
 * Shows one text row per string of a nullable list. Each holder inflates
 * subscription_benefit_desc_item and binds the string, run through toPlainText, to its description
 * TextView.
 */
package com.belneza.kompas.official.subscription.packages.itemview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belneza.kompas.official.R

import f3.inflate
import f3.toPlainText

/**
 * A null list counts as zero rows, so no rows are shown and no bind happens.
 */
class SubscriptionPackageBenefitDescAdapter(val data: List<String>?) : RecyclerView.Adapter<SubscriptionPackageBenefitDescAdapter.BenefitViewHolder>() {

    class BenefitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The TextView is looked up once per holder and reused on every later bind.
         */
        val benefitDesc: TextView = itemView.findViewById<TextView>(R.id.tvSubscriptionPackageBenefitDesc)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        return parent.context.inflate(R.layout.subscription_benefit_desc_item, parent).let {
            BenefitViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        // A null entry or a null toPlainText result sets an empty string, which clears any text
        // left from a recycled holder.
        holder.benefitDesc.text = data?.get(position)?.toPlainText() ?: ""
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
