/*
 * Binds one interest row: its text, its image and a check box whose state is read from and written
 * back to the comma-terminated list in InterestPrefs. Tapping the row container forwards to the
 * check box, so both kinds of tap run the same toggle.
 */
package com.belneza.kompas.official.onboarding.interest.itemView

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.InterestPrefs
import e2.InterestItem
import java.util.Locale

class ObInterestItemViewHolder(
    val fragment: Fragment,
    itemView: View
) : ObInterestViewHolder(itemView) {
    override fun onBind(data: InterestItem) {
        if (data is InterestItem.Interest) {
            // Label text is set only for interests without an image URL.
            if (data.imageUrl.isEmpty()) {
                itemView.findViewById<TextView>(R.id.C).text = data.label
            }
            // The box is checked when the lowercased key is found among the comma-separated
            // entries; otherwise indexOf gives -1.
            itemView.findViewById<CheckBox>(R.id.H).isChecked = InterestPrefs.selectedInterests?.split(",")?.indexOf(data.key.lowercase(Locale.getDefault())).toString() != "-1"
            itemView.findViewById<TextView>(R.id.b5).text = data.name
            Glide
                .with(fragment.requireContext())
                .load(data.imageUrl)
                .transform(CenterCrop(), RoundedCorners(10))
                .placeholder(2131099733)
                .into(itemView.findViewById<ImageView>(R.id.x1))
            // performClick toggles the check box and runs its listener, so a tap on the row
            // updates the stored list the same way a tap on the box does.
            itemView.findViewById<ConstraintLayout>(R.id.J2).setOnClickListener {
                itemView.findViewById<CheckBox>(R.id.H).performClick()
            }
            itemView.findViewById<CheckBox>(R.id.H).setOnClickListener {
                checkExistedInterest(
                    data.key
                )
            }
        }
    }

    // Toggles the interest in the stored lowercase, comma-terminated list.
    private fun checkExistedInterest(text: String) {
        if (InterestPrefs.selectedInterests != "") {
            val data: MutableList<String> = InterestPrefs.selectedInterests?.split(",") as ArrayList<String>
            val index = data.indexOf(text.lowercase(Locale.getDefault()))
            if (index == -1) {
                InterestPrefs.selectedInterests = InterestPrefs.selectedInterests.orEmpty() + text.lowercase(Locale.getDefault()) + ","
            } else {
                // Removal keeps the trailing comma: "a,b," splits to [a, b, ""], and dropping "a"
                // joins to "b,". Removing the only key leaves "", so the next add takes the else
                // branch.
                data.removeAt(index)
                InterestPrefs.selectedInterests = data.joinToString(",")
            }
        } else {
            InterestPrefs.selectedInterests = InterestPrefs.selectedInterests.orEmpty() + text.lowercase(Locale.getDefault()) + ","
        }
    }
}
