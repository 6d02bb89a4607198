/*
 * Binds a Header item: the title always goes into text view c1, and the title decides which action
 * views show and which string onClick receives. The "Sesuai Minatmu" header changes with the
 * user's sign-in state, while any other header shows view Y0 only when the item carries
 * actionText.
 */
package com.belneza.kompas.official.foryou.itemView

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.UserSession
import j1.ForYouItem

class ForYouHeaderViewHolder(view: View) : ForYouViewHolder(view) {

    /**
     * Receives "interest" from the "Sesuai Minatmu" header and the item's category from other
     * headers; while null, taps do nothing.
     */
    var onClick: ((category: String) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBind(data: ForYouItem) {

        if (data is ForYouItem.Header) {
            itemView.findViewById<TextView>(R.id.c1)
                .setText(data.title)

            // The title must match this string exactly; any other title takes the actionText
            // branch.
            if (data.title == "Sesuai Minatmu") {
                // Counts as signed out when the user is not logged in or the user id is empty; a
                // logged-in user with a null id takes the else branch.
                if (!UserSession.isLoggedIn() || UserSession.getUserId()?.isEmpty() == true) {
                    itemView.findViewById<Group>(R.id.a1).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.Y0).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.b1).visibility = View.GONE
                    itemView.findViewById<Button>(R.id.Z0).setOnClickListener {
                        onClick?.invoke("interest")
                    }
                } else {
                    itemView.findViewById<Group>(R.id.a1).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.Y0).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.b1).visibility = View.GONE
                    // String resource id of the interest action label
                    itemView.findViewById<TextView>(R.id.Y0).setText(
                        itemView.resources.getString(2132017656)
                    )

                    itemView.findViewById<TextView>(R.id.Y0).setOnClickListener {
                        onClick?.invoke("interest")
                    }
                }
            } else {
                // Each branch sets the visibility of a1, Y0 and b1 itself, because a recycled
                // holder keeps the state left by its previous item.
                itemView.findViewById<Group>(R.id.a1).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.b1).visibility = View.GONE

                data.actionText?.let {
                    itemView.findViewById<TextView>(R.id.Y0)
                        .setText(data.actionText)
                    itemView.findViewById<TextView>(R.id.Y0).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.Y0).setOnClickListener {
                        // category must be non-null whenever actionText is set, or this click
                        // throws.
                        onClick?.invoke(data.category!!)
                    }
                } ?: run {
                    itemView.findViewById<TextView>(R.id.Y0).visibility = View.GONE
                }
            }
        }
    }
}
