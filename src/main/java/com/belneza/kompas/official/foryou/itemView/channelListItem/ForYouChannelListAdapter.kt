/*
 * Adapts a list of channel entries into cards, each with a title, an optional source label and an
 * image. Each card's tap goes to the optional clickListener. That listener gets item.b() as its
 * guid argument and item.a() as its channel argument. Child views are looked up by id on every
 * bind, because the holder keeps only the root view.
 */
package com.belneza.kompas.official.foryou.itemView.channelListItem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.belneza.kompas.official.R
import f3.b_2
import j1.d_2
import lf.m_2
import qe.i0_2
import z.f0_2
import z.j_2

class ForYouChannelListAdapter(
    private val forYouFragment: Fragment,
    private val clickListener: ((guid: String, channel: String) -> i0_2)?,
    val data: List<d_2.d_3.a_2>
) : RecyclerView.Adapter<ForYouChannelListAdapter.ChannelListItemViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ChannelListItemViewHolder, i: Int) {
        val item = data[i]

        with(holder.view) {
            /** channel Item click listener */
            findViewById<ConstraintLayout>(R.id.main_item_channel_container).setOnClickListener {
                // The order is b() then a() to match the (guid, channel) parameters. Swapping them
                // would send the channel where the guid is expected.
                clickListener?.invoke(item.b(), item.a())
            }

            /** channel title */
            findViewById<TextView>(R.id.main_item_title).text = m_2.p(item.a())


            /** show the channel name as source when there is no thumbnail */
            if (item.c().isEmpty()) {
                // Only when item.c() is an empty string is the title text reused as the source
                // label.
                findViewById<TextView>(R.id.main_item_channel_source).text =
                    m_2.p(item.a())
            } else {
                // Clearing the label is needed because views are recycled. Without it, a card with
                // an image could keep a source label from an earlier binding.
                findViewById<TextView>(R.id.main_item_channel_source).text = ""
            }

            /** channel thumbnail */
            c_2.t(forYouFragment.requireContext())
                .m(item.c())
                .c0(R.drawable.placeholder_thumbnail)
                .t0(j_2(),
                    f0_2(10)
                )
                .H0(findViewById<ImageView>(R.id.main_item_channel_image))


        }
    }

    /**
     * The view type i is not used. Every row gets its view from b_2.c with the same
     * main_item_channel_landing layout and the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ChannelListItemViewHolder {
        return ChannelListItemViewHolder(
            b_2.c(
                parent.context,
                R.layout.main_item_channel_landing,
                parent
            )
        )
    }

    /**
     * Holds only the root view. onBindViewHolder looks up each child by id.
     */
    class ChannelListItemViewHolder(val view: View) : RecyclerView.ViewHolder(view)

}
