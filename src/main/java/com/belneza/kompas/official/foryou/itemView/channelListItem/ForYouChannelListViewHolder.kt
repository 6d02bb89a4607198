/*
 * Binds a For You row that holds a nested horizontal RecyclerView of channels. Each bind builds a
 * new ForYouChannelListAdapter from data.b(), using the current onChannelClick.
 */
package com.belneza.kompas.official.foryou.itemView.channelListItem

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.foryou.itemView.ForYouViewHolder
import j1.d_2
import qe.i0_2

class ForYouChannelListViewHolder(
    private val fragment: Fragment,
    private val viewPool: RecyclerView.RecycledViewPool,
    view: View
) : ForYouViewHolder(view) {

    /**
     * Set this before onBind runs. Its value is handed to the adapter at bind time, so a later
     * assignment does not reach cards that are already bound.
     */
    var onChannelClick: ((guid: String, channel: String) -> i0_2)? = null

    override fun onBind(data: d_2) {
        // Other d_2 variants leave the nested list unchanged.
        if (data is d_2.d_3) {
            with(itemView.findViewById<RecyclerView>(R.id.main_content_channel_recycler_view)) {
                // A new layout manager and adapter are created on each bind, replacing the old
                // ones.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = ForYouChannelListAdapter(
                    fragment, onChannelClick, data.b()
                )
                // Every nested list given this same pool can reuse its card views.
                setRecycledViewPool(viewPool)
            }
        }
    }
}
