/*
 * RecyclerView adapter for a list that mixes the fragment's own MenuItemAssistance entries with
 * LivingAssistanceItem cards of five kinds: gold, weather, AQI, prayer times and shortcut.
 * getItemViewType maps each entry to a type number, onCreateViewHolder inflates the matching
 * layout and gathers its child views into a binding and holder, and onBindViewHolder fills that
 * holder from the entry at the same position. Menu entries are given the shortcut type, so their
 * bind branch can cast the holder to ShortcutViewHolder2. Menu taps call the fragment's
 * navigateTo; card taps go through LivingAssistanceClickListener with this adapter, the position
 * and a kind index.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList;
import com.belneza.kompas.official.index.data.IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem;
import com.belneza.kompas.official.livingassistanceindex.LivingAssistanceIndexFragment;
import com.belneza.kompas.official.livingassistanceindex.MenuItemAssistance;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class AssistanceIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives navigateTo calls when a menu entry is tapped.
     */
    public final LivingAssistanceIndexFragment fragment;
    /**
     * Entries are read by position and must each be a MenuItemAssistance or a
     * LivingAssistanceItem; any other type fails the casts in getItemViewType and onBindViewHolder
     * with ClassCastException. The list is stored as given, so the adapter sees later changes to
     * it.
     */
    public final List items;

    public AssistanceIndexAdapter(LivingAssistanceIndexFragment livingAssistanceIndexFragment, List<?> list) {
        // Dereferences the list so that a null list fails here with NullPointerException instead
        // of on first use.
        list.getClass();
        this.fragment = livingAssistanceIndexFragment;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The screen's own menu entries show as shortcut cards.
        if (this.items.get(position) instanceof MenuItemAssistance) return LivingAssistanceList.Type.SHORTCUT.getIntValue();
        // Other entries use the int value of their own type, which onCreateViewHolder compares
        // with GOLD, WEATHER, AQI and PRAYER_TIMES; every other value, SHORTCUT included, gets the
        // shortcut layout.
        return ((LivingAssistanceItem) this.items.get(position)).getType().getIntValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AqiLevel type;
        int aqiValue;
        // Same early null check, this time on the holder.
        holder.getClass();
        List list = this.items;
        // Menu entries are tested first because their holder is a ShortcutViewHolder2; reaching
        // the last branch instead would cast the entry to LivingAssistanceItem and throw.
        if (list.get(position) instanceof MenuItemAssistance) {
            // A menu entry: its icon and title; a tap takes its action with its values.
            MenuItemAssistance menu = (MenuItemAssistance) list.get(position);
            ShortcutViewHolder2 shortcut = (ShortcutViewHolder2) holder;
            shortcut.icon.setImageResource(menu.getIcon());
            shortcut.title.setText(menu.getTitle());
            // A new Bundle is built on each bind and captured by the click lambda, so a tap sends
            // the values present when the row was last bound.
            Bundle bundle = new Bundle();
            if (menu.getBundle() != null) {
                // Each map entry is copied in as a string extra; a null map leaves the bundle
                // empty.
                for (Map.Entry<String, String> value : menu.getBundle().entrySet()) bundle.putString(value.getKey(), value.getValue());
            }
            shortcut.cardView.setOnClickListener(view -> fragment.navigateTo(menu.getAction(), bundle));
        } else if (holder instanceof GoldViewHolder2) {
            // Glide loads the item's icon into the card's ImageView once into() is called below.
            RequestBuilder<Drawable> request = Glide.with(holder.itemView.getContext()).load(((LivingAssistanceItem) list.get(position)).getIcon());
            GoldViewHolder2 gold = (GoldViewHolder2) holder;
            TextView percentage = gold.percentage;
            request.into(gold.icon);
            gold.title.setText(((LivingAssistanceItem) list.get(position)).getTitle());
            gold.price.setText(((LivingAssistanceItem) list.get(position)).getValue1());
            // Finds the first signed decimal number in value2, for example "+1.25" in "+1.25%" or
            // "-0.4" in "-0.4 %"; only this match decides color and arrow, while the full value2
            // is still shown.
            MatchResult match = new Regex("[+-]?([0-9]*[.])?[0-9]+").find(((LivingAssistanceItem) list.get(position)).getValue2(), 0);
            Float f = null;
            String value = match != null ? match.getValue() : null;
            if (value != null) {
                // The pattern only matches text that Float.parseFloat accepts, so a match always
                // yields a number; no match leaves f null.
                f = Float.valueOf(Float.parseFloat(value));
            }
            // A positive number picks the first color with an up arrow, a negative one the second
            // color with a down arrow; zero or no number gives the third color and no arrow.
            Pair pair = f != null ? f.floatValue() > 0.0f ? new Pair("#0E9F6E", "↗ ") : f.floatValue() < 0.0f ? new Pair("#f2543d", "↘ ") : new Pair("#e7e7e7", "") : new Pair("#e7e7e7", "");
            percentage.setTextColor(Color.parseColor((String) pair.getFirst()));
            // Example: value2 "+1.25%" is shown as "↗ (+1.25%)", and "0%" as "(0%)".
            percentage.setText(pair.getSecond() + "(" + ((LivingAssistanceItem) list.get(position)).getValue2() + ")");
            // Gold cards pass kind index 0 to the shared click listener, together with the
            // position at bind time.
            gold.cardView.setOnClickListener(new LivingAssistanceClickListener(this, position, 0));
        } else if (holder instanceof WeatherViewHolder2) {
            Glide.with(holder.itemView.getContext()).load(((LivingAssistanceItem) list.get(position)).getIcon()).into(((WeatherViewHolder2) holder).icon);
            WeatherViewHolder2 weather = (WeatherViewHolder2) holder;
            weather.title.setText(((LivingAssistanceItem) list.get(position)).getTitle());
            weather.location.setText(((LivingAssistanceItem) list.get(position)).getValue1());
            // Weather cards show value1 as the location and value3 as the temperature; value2 is
            // not read here.
            weather.temperature.setText(((LivingAssistanceItem) list.get(position)).getValue3());
            // Weather cards use kind index 1.
            weather.cardView.setOnClickListener(new LivingAssistanceClickListener(this, position, 1));
        } else if (holder instanceof CardViewHolder3) {
            // value1 carries the AQI number as text and must be an integer string, since
            // Integer.parseInt throws NumberFormatException otherwise; a null value becomes -1.
            String value1 = ((LivingAssistanceItem) list.get(position)).getValue1();
            if (value1 != null) {
                aqiValue = Integer.parseInt(value1);
            } else {
                aqiValue = -1;
            }
            // Map the AQI value onto its level band; anything else has no level.
            if (aqiValue < 0 || aqiValue >= 51) {
                // Bands: 0 to 50 is LVL_1, 51 to 100 LVL_2, 101 to 150 LVL_3, 151 to 200 LVL_4,
                // 201 to 300 LVL_5; for example 120 fails the first two tests and lands in LVL_3.
                if (51 > aqiValue || aqiValue >= 101) {
                    if (101 > aqiValue || aqiValue >= 151) {
                        if (151 > aqiValue || aqiValue >= 201) {
                            if (201 > aqiValue || aqiValue >= 301) {
                                // Only values above 300 reach LVL_6; what is left here is
                                // negative, including the -1 used for a missing value, and gets
                                // LVL_0.
                                if (aqiValue > 300) {
                                    type = AqiLevel.LVL_6;
                                } else {
                                    type = AqiLevel.LVL_0;
                                }
                            } else {
                                type = AqiLevel.LVL_5;
                            }
                        } else {
                            type = AqiLevel.LVL_4;
                        }
                    } else {
                        type = AqiLevel.LVL_3;
                    }
                } else {
                    type = AqiLevel.LVL_2;
                }
            } else {
                type = AqiLevel.LVL_1;
            }
            CardViewHolder3 aqi = (CardViewHolder3) holder;
            TextView valueText = aqi.secondaryText;
            aqi.primaryText.setText(((LivingAssistanceItem) list.get(position)).getTitle());
            valueText.setText(((LivingAssistanceItem) list.get(position)).getValue1());
            // LVL_2 uses colorPrimaryBlack for the value text and every other level
            // colorPrimaryWhite; getColor resolves against a freshly created theme, not the view's
            // context theme.
            if (type == AqiLevel.LVL_2) {
                valueText.setTextColor(holder.itemView.getResources().getColor(R.color.colorPrimaryBlack, holder.itemView.getResources().newTheme()));
            } else {
                valueText.setTextColor(holder.itemView.getResources().getColor(R.color.colorPrimaryWhite, holder.itemView.getResources().newTheme()));
            }
            // The value's background is tinted with the level's colorHex, which Color.parseColor
            // requires to be a valid color string, and the level's label fills the third text
            // view.
            valueText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(type.colorHex)));
            aqi.tertiaryText.setText(type.label);
            // AQI cards use kind index 2.
            aqi.cardView.setOnClickListener(new LivingAssistanceClickListener(this, position, 2));
        } else if (holder instanceof PrayerTimeViewHolder2) {
            Glide.with(holder.itemView.getContext()).load(((LivingAssistanceItem) list.get(position)).getIcon()).into(((PrayerTimeViewHolder2) holder).icon);
            PrayerTimeViewHolder2 prayer = (PrayerTimeViewHolder2) holder;
            prayer.title.setText(((LivingAssistanceItem) list.get(position)).getTitle());
            // Prayer cards show value1 as the period, value2 as the time and value3 as the
            // location.
            prayer.period.setText(((LivingAssistanceItem) list.get(position)).getValue1());
            prayer.time.setText(((LivingAssistanceItem) list.get(position)).getValue2());
            prayer.location.setText(((LivingAssistanceItem) list.get(position)).getValue3());
            // Prayer cards use kind index 3.
            prayer.cardView.setOnClickListener(new LivingAssistanceClickListener(this, position, 3));
        } else if (holder instanceof ShortcutViewHolder2) {
            // Shortcut cards built from a LivingAssistanceItem load their icon through Glide,
            // while menu entries above set a drawable resource id directly.
            Glide.with(holder.itemView.getContext()).load(((LivingAssistanceItem) list.get(position)).getIcon()).into(((ShortcutViewHolder2) holder).icon);
            ShortcutViewHolder2 shortcut = (ShortcutViewHolder2) holder;
            shortcut.title.setText(((LivingAssistanceItem) list.get(position)).getTitle());
            // Shortcut cards from items use kind index 4.
            shortcut.cardView.setOnClickListener(new LivingAssistanceClickListener(this, position, 4));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Early null check on the parent view group.
        viewGroup.getClass();
        // Each branch inflates its layout without attaching it to the parent, as RecyclerView
        // attaches holder views itself, then looks up the required children one at a time.
        if (viewType == LivingAssistanceList.Type.GOLD.getIntValue()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_gold, viewGroup, false);
            // missingId is set before each lookup, so when a lookup returns null the report below
            // names exactly that view.
            int missingId = R.id.gold_card_view;
            MaterialCardView cardView = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_card_view, view);
            if (cardView != null) {
                missingId = R.id.gold_icon;
                ImageView icon = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_icon, view);
                if (icon != null) {
                    missingId = R.id.gold_percentage;
                    TextView percentage = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_percentage, view);
                    if (percentage != null) {
                        missingId = R.id.gold_price;
                        TextView price = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_price, view);
                        if (price != null) {
                            missingId = R.id.gold_title;
                            TextView title = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_title, view);
                            if (title != null) {
                                // The layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout root = (LinearLayout) view;
                                GoldItemBinding binding = new GoldItemBinding(root, cardView, icon, percentage, price, title);
                                return new GoldViewHolder2(binding);
                            }
                        }
                    }
                }
            }
            // Reached when any required child is missing: the resource name of that id is reported
            // and null is returned instead of a holder.
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == LivingAssistanceList.Type.WEATHER.getIntValue()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_weather, viewGroup, false);
            int missingId = R.id.weather_card_view;
            MaterialCardView cardView = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_card_view, view);
            if (cardView != null) {
                missingId = R.id.weather_icon;
                ImageView icon = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_icon, view);
                if (icon != null) {
                    missingId = R.id.weather_location;
                    TextView location = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_location, view);
                    if (location != null) {
                        missingId = R.id.weather_location_icon;
                        // The location icon must be present, but it is only checked and is not
                        // kept in the binding.
                        if (((ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_location_icon, view)) != null) {
                            missingId = R.id.weather_temperature;
                            TextView temperature = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_temperature, view);
                            if (temperature != null) {
                                missingId = R.id.weather_title;
                                TextView title = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_title, view);
                                if (title != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    // The weather binding reuses GoldItemBinding, with location
                                    // and temperature in the slots that the gold card fills with
                                    // percentage and price.
                                    GoldItemBinding binding = new GoldItemBinding(root, cardView, icon, location, temperature, title);
                                    return new WeatherViewHolder2(binding);
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == LivingAssistanceList.Type.AQI.getIntValue()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_aqi, viewGroup, false);
            int missingId = R.id.aqi_card_view;
            MaterialCardView cardView = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.aqi_card_view, view);
            if (cardView != null) {
                missingId = R.id.aqi_description;
                TextView description = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.aqi_description, view);
                if (description != null) {
                    missingId = R.id.aqi_icon;
                    TextView aqiIcon = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.aqi_icon, view);
                    if (aqiIcon != null) {
                        missingId = R.id.aqi_title;
                        TextView title = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.aqi_title, view);
                        if (title != null) {
                            LinearLayout root = (LinearLayout) view;
                            // The AQI binding takes the card, the description, the icon text view
                            // and the title.
                            AqiItemBinding binding = new AqiItemBinding(root, cardView, description, aqiIcon, title, 0);
                            return new CardViewHolder3(binding);
                        }
                    }
                }
            }
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else if (viewType == LivingAssistanceList.Type.PRAYER_TIMES.getIntValue()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_prayer_time, viewGroup, false);
            int missingId = R.id.prayer_card_view;
            MaterialCardView cardView = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_card_view, view);
            if (cardView != null) {
                missingId = R.id.prayer_icon;
                ImageView icon = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_icon, view);
                if (icon != null) {
                    missingId = R.id.prayer_period;
                    TextView period = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_period, view);
                    if (period != null) {
                        missingId = R.id.prayer_time;
                        TextView time = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_time, view);
                        if (time != null) {
                            missingId = R.id.prayer_time_location;
                            TextView location = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_time_location, view);
                            if (location != null) {
                                missingId = R.id.prayer_time_location_icon;
                                // As with weather, the location icon is only checked for presence
                                // and is not kept.
                                if (((ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_time_location_icon, view)) != null) {
                                    missingId = R.id.prayer_title;
                                    TextView title = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_title, view);
                                    if (title != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        CardViewHolder binding = new CardViewHolder(root, cardView, icon, period, time, location, title);
                                        return new PrayerTimeViewHolder2(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else {
            // Every type not matched above, SHORTCUT and any unknown value included, gets the
            // shortcut layout.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_shortcut, viewGroup, false);
            int missingId = R.id.assistCardView;
            MaterialCardView cardView = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.assistCardView, view);
            if (cardView != null) {
                missingId = R.id.assistIcon;
                ImageView icon = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.assistIcon, view);
                if (icon != null) {
                    missingId = R.id.assistTitle;
                    TextView title = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.assistTitle, view);
                    if (title != null) {
                        LinearLayout root = (LinearLayout) view;
                        ReportCommentBinding binding = new ReportCommentBinding(root, cardView, icon, title, 4);
                        return new ShortcutViewHolder2(binding);
                    }
                }
            }
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        }
    }
}
