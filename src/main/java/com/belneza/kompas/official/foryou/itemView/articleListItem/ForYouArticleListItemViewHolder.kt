/*
 * Fills one article row from a d_2.c_2 item: the channel text, two texts derived from f() and c(),
 * a thumbnail from e(), and two click targets. A tap on the row passes d() to onArticleClick. A
 * tap on the V0 button passes six values to onOverflowClick. Both callbacks are read when the tap
 * happens, so they can be set after binding.
 */
package com.belneza.kompas.official.foryou.itemView.articleListItem

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.c_2
import com.belneza.kompas.official.R
import com.belneza.kompas.official.foryou.itemView.ForYouViewHolder
import com.belneza.kompas.official.util.n0_2

import f3.i_2

import j1.d_2

import java.util.Locale

import z.f0_2
import z.j_2

class ForYouArticleListItemViewHolder(
    private val fragment: Fragment,
    view: View
) : ForYouViewHolder(view) {

    private var utils = n0_2()

    var onArticleClick: ((articleId: String) -> Unit)? = null
    var onOverflowClick: ((
        articleId: String?,
        articleChannel: String?,
        articleTitle: String?,
        articleMillis: Long?,
        articleImageUrl: String?,
        articleUrl: String?
    ) -> Unit)? = null

    /**
     * Items other than d_2.c_2 return early, and the row keeps whatever was bound to it before.
     */
    override fun onBind(data: d_2) {

        if (data !is d_2.c_2) return

        val root = this.itemView

        root.findViewById<TextView>(R.id.S0).text = data.b()
        // Letter case is ignored, so "KataNetizen" also shows T0. Other channels hide it, so a
        // recycled row never keeps it showing.
        if (data.b().lowercase(Locale.ROOT) == "katanetizen") {
            root.findViewById<TextView>(R.id.T0).visibility = View.VISIBLE
        } else {
            root.findViewById<TextView>(R.id.T0).visibility = View.GONE
        }
        root.findViewById<TextView>(R.id.X0).text = i_2.p(data.f())
        root.findViewById<TextView>(R.id.U0).text = utils.d(fragment.resources, data.c())

        // The values go in this order: d(), b(), f(), c() parsed by i_2.e into millis, e(), g().
        // The parse runs only when the button is tapped.
        root.findViewById<ImageButton>(R.id.V0).setOnClickListener {
            onOverflowClick?.let { listener ->
                listener(
                    data.d(),
                    data.b(),
                    data.f(),
                    i_2.e(data.c()).time,
                    data.e(),
                    data.g()
                )
            }
        }

        c_2
            .t(root.context)
            .m(data.e())
            .c0(R.drawable.logo_ruanguru_550)
            .t0(j_2(), f0_2(10))
            .H0(root.findViewById<ImageView>(R.id.W0))

        // This is set again on every bind, so a recycled row reports the current item's d().
        this.itemView.setOnClickListener { onArticleClick?.let { it(data.d()) } }
    }
}
