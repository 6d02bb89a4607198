/*
 * Adapter for the list of Lestari channels shown in a dialog. Each row shows the channel ID on a
 * tile tinted with the channel's color, and the title in sentence case. Taps are reported through
 * the nested OnClickListener. It must be registered with setOnClickListener before any row is
 * tapped, because the click handler dereferences it with !!.
 */
package com.belneza.kompas.official.detail.itemView.lestari

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.databinding.AlertdialogLestariListItemBinding
import java.util.Locale
import android.view.ViewGroup

class LestariListAdapterDialog(val context: Context, val data: List<DetailItemUiModel.Lestari>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getItemCount() = data?.size ?: 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The name resolves to the nested holder declared below, not to the detail row holder of
        // the same name in this package. Every holder built by onCreateViewHolder is of that
        // nested type.
        if (holder is DetailItemLestariViewHolder) {

            holder.lestariItemId.text = data?.get(position)?.lestariId.toString()
            holder.lestariItemId.background.setTint(Color.parseColor(data?.get(position)?.lestariColor))

            // The title is split after its first character, so "HUTAN kota" becomes "H" plus "utan
            // kota", giving "Hutan kota".
            val firstLetter = data?.get(position)?.lestariTitle?.substring(0, 1)?.uppercase(Locale.ROOT)
            val restOfTitle = data?.get(position)?.lestariTitle?.substring(1)?.lowercase(Locale.ROOT)

            holder.lestariItemTitle.text = "$firstLetter$restOfTitle"

            // The listener receives the position captured at bind time, and the ID converted to a
            // string.
            holder.lestariItemRv.setOnClickListener {
                onClickListener!!.onClick(
                    position,
                    data?.get(position)?.lestariId.toString()
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            AlertdialogLestariListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DetailItemLestariViewHolder(view)
    }

    class DetailItemLestariViewHolder(viewBinding: AlertdialogLestariListItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val lestariItemId: TextView = viewBinding.root.requireViewById(R.id.lestariItemId)
        val lestariItemTitle: TextView = viewBinding.root.requireViewById(R.id.lestariItemTitle)
        val lestariItemRv: ConstraintLayout = viewBinding.root.requireViewById(R.id.lestariItemRv)
    }

    interface OnClickListener {
        fun onClick(position: Int, lestariId: String)
    }
}
