/*
 * A sealed set of list row holders that turn feed items into views and click handlers. Each bind
 * acts only when the item has the expected runtime type and otherwise leaves the views untouched.
 * Clicks start activities from the row's context, gate interest changes behind validateLogin, or
 * call back into the owning ForYouFragment to reload.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.belneza.kompas.official.R
import com.belneza.kompas.official.foryou.ForYouFragment

sealed class FeedItemViewHolder(itemView: View) : BaseViewHolder2(itemView) {
    class Header(private val binding: HeaderBinding) : FeedItemViewHolder(binding.root) {
        override fun bind(item: AdViewItem) {
            if (item is ActivityListItem) {
                binding.clickArea.setOnClickListener {
                    // The as? cast yields null when the view's context is not a MainActivity, and
                    // the click then does nothing.
                    val activity = itemView.context as? MainActivity
                    activity?.let {
                        val intent = Intent(it, GoodNewsActivity::class.java)
                        it.changeActivity(intent, binding.clickArea, null)
                    }
                }
            }
        }
    }

    class Section(private val binding: SectionBinding) : FeedItemViewHolder(binding.root) {
        override fun bind(item: AdViewItem) {
            if (item is TitleItem) {
                val context = binding.root.context

                binding.apply {
                    titleText.text = item.title
                    // The divider is hidden for every section title, whichever branch follows.
                    divider.visibility = View.GONE

                    // The interest row is picked by matching this exact title string; any other
                    // title takes the generic action-text branch.
                    if (item.title == "Sesuai Minatmu") {
                        // only an empty interest counts as not set; a missing one does not
                        if (AppPreferences.isLoggedIn && AppPreferences.selectedInterest != "") {
                            // When logged in with an interest, the action text leads to changing
                            // it and the interest group stays hidden.
                            actionText.visibility = View.VISIBLE
                            actionText.text = context.getString(R.string.interest_set)
                            interestGroup.visibility = View.GONE
                            actionText.setOnClickListener {
                                // validateLogin takes the launch as a callback, so
                                // InterestActivity is started only through that check, in both
                                // branches.
                                validateLogin(context) {
                                    context.startActivity(Intent(context, InterestActivity::class.java))
                                }
                            }
                        } else {
                            // Otherwise the action text is hidden and the interest group with its
                            // change button is shown instead.
                            actionText.visibility = View.GONE
                            changeButton.setOnClickListener {
                                validateLogin(context) {
                                    context.startActivity(Intent(context, InterestActivity::class.java))
                                }
                            }
                            interestGroup.visibility = View.VISIBLE
                        }
                    } else {
                        interestGroup.visibility = View.GONE

                        // A null actionText hides the action; any non-null value, even an empty
                        // one, shows it and links to CategoryActivity.
                        if (item.actionText != null) {
                            actionText.text = item.actionText
                            actionText.visibility = View.VISIBLE
                            actionText.setOnClickListener {
                                val intent = Intent(context, CategoryActivity::class.java)
                                context.startActivity(intent.apply {
                                    putExtra(Constant.Label.FROM_ACTION_TAG, true)
                                })
                            }
                        } else {
                            actionText.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    class Footer(private val parent: ForYouFragment, private val binding: ErrorLayoutBinding) : FeedItemViewHolder(binding.root) {
        override fun bind(item: AdViewItem) {
            if (item is FooterItem) {
                binding.retryButton.setOnClickListener {
                    // Retry defers to the fragment passed in at construction instead of reloading
                    // anything itself.
                    parent.reloadContent()
                }
            }
        }
    }
}
