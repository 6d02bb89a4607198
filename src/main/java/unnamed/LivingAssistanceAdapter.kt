/*
 * Turns a list of LivingAssistanceItem values into RecyclerView cards in five layouts: gold,
 * weather, AQI, prayer times and a default shortcut card. getItemViewType passes each item's
 * type.intValue to onCreateViewHolder. That method inflates the matching layout, looks up its
 * child views one at a time and stores them, together with the onItemClick callback, on a typed
 * holder. onBindViewHolder then chooses a branch by holder class and fills the views from the item
 * at that position. It also attaches an IndexItemClickListener or, for one shortcut id, a direct
 * call to the callback. The items list is read on every bind and is never changed here.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem
import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.Type
import com.google.android.material.card.MaterialCardView

class LivingAssistanceAdapter(
    val onItemClick: (String, Bundle) -> Unit,
    @JvmField val items: List<LivingAssistanceItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type is the item's Type.intValue, so items with the same Type share recycled
     * holders. A value other than GOLD, WEATHER, AQI or PRAYER_TIMES ends up in the shortcut
     * layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.intValue
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == Type.GOLD.intValue) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.index_item_assist_gold, parent, false)
            // missingId moves forward before each lookup, so when a lookup returns null the
            // exception names the first absent view. The checks run card, content, icon,
            // percentage, title.
            var missingId = R.id.goldCardView
            val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.goldCardView)
            if (cardView != null) {
                missingId = R.id.goldContent
                val contentView = ViewBindings.findChildViewById<TextView>(view, R.id.goldContent)
                if (contentView != null) {
                    missingId = R.id.goldIcon
                    val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.goldIcon)
                    if (iconView != null) {
                        missingId = R.id.goldPercentage
                        val percentageView =
                            ViewBindings.findChildViewById<TextView>(view, R.id.goldPercentage)
                        if (percentageView != null) {
                            missingId = R.id.goldTitle
                            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.goldTitle)
                            if (titleView != null) {
                                // The cast needs the layout's root to be a ConstraintLayout. The
                                // holder fields are set after construction, so onBindViewHolder
                                // depends on this path having run.
                                val holder = GoldViewHolder(view as ConstraintLayout)
                                holder.cardView = cardView
                                holder.titleView = titleView
                                holder.contentView = contentView
                                holder.percentageView = percentageView
                                holder.iconView = iconView
                                holder.callback = onItemClick
                                return holder
                            }
                        }
                    }
                }
            }
            // This is reached only when one lookup fails, and getResourceName turns missingId into
            // the full resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // This follows the same lookup chain as gold but has no percentage view, and the view with
        // id weatherTitle is stored as locationView.
        if (viewType == Type.WEATHER.intValue) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.index_item_assist_weather, parent, false)
            var missingId = R.id.weatherCardView
            val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.weatherCardView)
            if (cardView != null) {
                missingId = R.id.weatherContent
                val contentView = ViewBindings.findChildViewById<TextView>(view, R.id.weatherContent)
                if (contentView != null) {
                    missingId = R.id.weatherIcon
                    val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.weatherIcon)
                    if (iconView != null) {
                        missingId = R.id.weatherTitle
                        val locationView = ViewBindings.findChildViewById<TextView>(view, R.id.weatherTitle)
                        if (locationView != null) {
                            val holder = WeatherViewHolder(view as ConstraintLayout)
                            holder.cardView = cardView
                            holder.iconView = iconView
                            holder.locationView = locationView
                            holder.contentView = contentView
                            holder.callback = onItemClick
                            return holder
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        if (viewType == Type.AQI.intValue) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.index_item_assist_aqi, parent, false)
            var missingId = R.id.aqi_card_view
            val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.aqi_card_view)
            if (cardView != null) {
                missingId = R.id.aqi_description
                val descriptionView = ViewBindings.findChildViewById<TextView>(view, R.id.aqi_description)
                if (descriptionView != null) {
                    missingId = R.id.aqi_icon
                    // aqi_icon is looked up as a TextView, not an ImageView, because
                    // onBindViewHolder writes the number into it and tints its background.
                    val iconView = ViewBindings.findChildViewById<TextView>(view, R.id.aqi_icon)
                    if (iconView != null) {
                        missingId = R.id.aqi_title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.aqi_title)
                        if (titleView != null) {
                            val holder = AqiViewHolder(view as ConstraintLayout)
                            holder.cardView = cardView
                            holder.iconView = iconView
                            holder.titleView = titleView
                            holder.descriptionView = descriptionView
                            holder.callback = onItemClick
                            return holder
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        if (viewType == Type.PRAYER_TIMES.intValue) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.index_item_assist_prayer_time, parent, false)
            var missingId = R.id.prayer_time_card_view
            val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.prayer_time_card_view)
            if (cardView != null) {
                missingId = R.id.prayer_time_icon
                val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.prayer_time_icon)
                if (iconView != null) {
                    missingId = R.id.prayer_time_location
                    val locationView = ViewBindings.findChildViewById<TextView>(view, R.id.prayer_time_location)
                    if (locationView != null) {
                        missingId = R.id.prayer_time_location_icon
                        // The location icon must exist, but it is only checked for presence and is
                        // not stored on the holder.
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.prayer_time_location_icon) != null) {
                            missingId = R.id.prayer_time_period
                            val periodView = ViewBindings.findChildViewById<TextView>(view, R.id.prayer_time_period)
                            if (periodView != null) {
                                missingId = R.id.prayer_time_title
                                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.prayer_time_title)
                                if (titleView != null) {
                                    val holder = PrayerTimeViewHolder(view as ConstraintLayout)
                                    holder.cardView = cardView
                                    holder.iconView = iconView
                                    holder.titleView = titleView
                                    holder.periodView = periodView
                                    holder.locationView = locationView
                                    holder.callback = onItemClick
                                    return holder
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // Any view type not matched above gets the shortcut layout. Here the lookup order is icon,
        // title, card.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.index_item_assist_shortcut, parent, false)
        var missingId = R.id.assistIcon
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.assistIcon)
        if (iconView != null) {
            missingId = R.id.assistTitle
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.assistTitle)
            if (titleView != null) {
                missingId = R.id.shortcutCardView
                val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.shortcutCardView)
                if (cardView != null) {
                    val holder = ShortcutViewHolder(view as ConstraintLayout)
                    holder.cardView = cardView
                    holder.iconView = iconView
                    holder.titleView = titleView
                    holder.callback = onItemClick
                    return holder
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The branch is chosen by the holder's class, so it follows whatever onCreateViewHolder built.
     * Every branch reads items[position] and sets a new click listener on each bind, so a recycled
     * card does not keep the click target of an earlier position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GoldViewHolder) {
            Glide.with(holder.itemView.context).load(items[position].icon).into(holder.iconView)
            holder.titleView.text = items[position].title
            holder.contentView.text = items[position].value1

            // Signed number inside value2 decides the trend colour and arrow
            val pattern = "[+-]?([0-9]*[.])?[0-9]+"
            val regex = Regex(pattern)
            // regex.find takes the first match. For example, value2 "+1.25%" yields "+1.25" and
            // then 1.25f, and "-0.40%" yields -0.4f. A null value2 becomes an empty string, which
            // has no match, so valProfit is null.
            val valProfit = regex.find(items[position].value2.orEmpty())?.value?.toFloat()

            // Zero and no match both fall into the last case, which uses the third colour and no
            // arrow. For example, "0.00%" parses to 0.0f, which is neither above nor below zero.
            val (color, symbol) = if (valProfit != null && valProfit > 0.0f) {
                Pair("#0E9F6E", "↗ ")
            } else if (valProfit != null && valProfit < 0.0f) {
                Pair("#f2543d", "↘ ")
            } else {
                Pair("#e7e7e7", "")
            }

            holder.percentageView.setTextColor(Color.parseColor(color))
            // value2 is shown in parentheses after the arrow, so "+1.25%" becomes "↗ (+1.25%)".
            holder.percentageView.text = symbol + "(" + items[position].value2 + ")"
            // The trailing integer differs by card type: gold passes 2, weather 3, AQI 4 and
            // prayer times 5, while the shortcut branch uses 0, 1 or the three-argument form.
            holder.cardView.setOnClickListener(IndexItemClickListener(this, position, holder, 2))
        } else if (holder is WeatherViewHolder) {
            Glide.with(holder.itemView.context).load(items[position].icon).into(holder.iconView)
            holder.locationView.text = items[position].location
            holder.contentView.text = items[position].value1
            holder.cardView.setOnClickListener(IndexItemClickListener(this, position, holder, 3))
        } else if (holder is AqiViewHolder) {
            // AQI category from the numeric index; missing value counts as -1
            val aqiValue = items[position].value1?.toIntOrNull() ?: -1
            // The bands are contiguous from 0, for example 75 gives LVL_2 and 301 gives LVL_6. A
            // negative value, including the -1 for a missing value, gives LVL_0. A value1 that is
            // present but not an integer string also counts as -1.
            val aqiConclusion = when {
                aqiValue in 0..50 -> AqiLevel.LVL_1
                aqiValue in 51..100 -> AqiLevel.LVL_2
                aqiValue in 101..150 -> AqiLevel.LVL_3
                aqiValue in 151..200 -> AqiLevel.LVL_4
                aqiValue in 201..300 -> AqiLevel.LVL_5
                aqiValue > 300 -> AqiLevel.LVL_6
                else -> AqiLevel.LVL_0
            }

            holder.run {
                titleView.text = items[position].title
                // The raw value1 string is shown as written, while the level comes from its parsed
                // integer, so value1 "75" shows "75" on an LVL_2 colour.
                iconView.text = items[position].value1

                // Only LVL_2 gets black text, and every other level, LVL_0 included, gets white.
                // Both colours are resolved against a new theme from resources.newTheme().
                if (aqiConclusion == AqiLevel.LVL_2) iconView.setTextColor(
                    itemView.resources.getColor(
                        R.color.colorPrimaryBlack,
                        itemView.resources.newTheme()
                    )
                ) else iconView.setTextColor(
                    itemView.resources.getColor(
                        R.color.colorPrimaryWhite, itemView.resources.newTheme()
                    )
                )

                // Each AqiLevel carries a colorHex string, which is parsed here and replaces the
                // background tint of the number view. The level's label then fills
                // descriptionView.
                iconView.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(aqiConclusion.colorHex))

                descriptionView.text = aqiConclusion.label
            }
            holder.cardView.setOnClickListener(IndexItemClickListener(this, position, holder, 4))
        } else if (holder is PrayerTimeViewHolder) {
            Glide.with(holder.itemView.context).load(items[position].icon).into(holder.iconView)
            holder.titleView.text = items[position].title
            // The period line joins value1 and value2 with two spaces, and value3 fills the
            // location line.
            holder.periodView.text = "${items[position].value1}  ${items[position].value2}"
            holder.locationView.text = items[position].value3
            holder.cardView.setOnClickListener(IndexItemClickListener(this, position, holder, 5))
        } else if (holder is ShortcutViewHolder) {
            holder.run {
                titleView.text = items[position].title

                // An item whose id equals "lihat_semua" gets a fixed drawable instead of its own
                // icon, and a click that calls the callback directly instead of going through an
                // IndexItemClickListener.
                val isLastItem = items[position].id == "lihat_semua"

                if (isLastItem) {
                    Glide.with(itemView.context).load(R.drawable.ic_next_circle).into(iconView)
                    // callback is read with a safe call, so a holder whose callback is null
                    // ignores the click. Otherwise the key "assistance_index" is sent with an
                    // empty Bundle.
                    cardView.setOnClickListener { callback?.invoke("assistance_index", Bundle()) }
                } else {
                    Glide.with(itemView.context).load(items[position].icon).into(iconView)

                    // "minat" and "plus" each get their own variant of IndexItemClickListener.
                    // Every other id uses the three-argument form.
                    if (items[position].id == "minat") {
                        cardView.setOnClickListener(
                            IndexItemClickListener(this@LivingAssistanceAdapter, position, this, 0))

                    } else if (items[position].id == "plus") {
                        cardView.setOnClickListener(
                            IndexItemClickListener(this@LivingAssistanceAdapter, position, this, 1))
                    } else {
                        // Here the holder comes first and the adapter second, the reverse of the
                        // order used in the four-argument calls.
                        cardView.setOnClickListener(
                            IndexItemClickListener(this, this@LivingAssistanceAdapter, position))
                    }
                }
            }
        }
    }
}
