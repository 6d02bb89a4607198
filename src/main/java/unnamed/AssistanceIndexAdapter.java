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

/**
 * Adapter whose view type is the item's Type int value. Each type has its own layout and holder
 * class.
 */
public final class AssistanceIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LivingAssistanceIndexFragment fragment;
    public final List items;

    public AssistanceIndexAdapter(LivingAssistanceIndexFragment livingAssistanceIndexFragment, List<?> list) {
        // getClass() serves as a null check: a null list throws NullPointerException here rather
        // than at first bind.
        list.getClass();
        this.fragment = livingAssistanceIndexFragment;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * This must match a Type tested in onCreateViewHolder. Any value other than GOLD, WEATHER, AQI
     * or PRAYER_TIMES gets the shortcut layout.
     */
    @Override
    public final int getItemViewType(int i) {
        // The screen's own menu entries show as shortcut cards.
        if (this.items.get(i) instanceof MenuItemAssistance) return LivingAssistanceList.Type.SHORTCUT.getIntValue();
        return ((LivingAssistanceItem) this.items.get(i)).getType().getIntValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AqiLevel type;
        int parseInt;
        holder.getClass();
        List list = this.items;
        // The holder's class picks the binding. A holder of any other class is left unbound.
        if (list.get(i) instanceof MenuItemAssistance) {
            // A menu entry: its icon and title; a tap takes its action with its values.
            MenuItemAssistance menu = (MenuItemAssistance) list.get(i);
            ShortcutViewHolder2 shortcut = (ShortcutViewHolder2) holder;
            shortcut.icon.setImageResource(menu.getIcon());
            shortcut.title.setText(menu.getTitle());
            Bundle bundle = new Bundle();
            if (menu.getBundle() != null) {
                for (Map.Entry<String, String> value : menu.getBundle().entrySet()) bundle.putString(value.getKey(), value.getValue());
            }
            shortcut.cardView.setOnClickListener(view -> fragment.navigateTo(menu.getAction(), bundle));
        } else if (holder instanceof GoldViewHolder2) {
            RequestBuilder<Drawable> request = Glide.with(holder.itemView.getContext()).load(((LivingAssistanceItem) list.get(i)).getIcon());
            GoldViewHolder2 goldViewHolder2 = (GoldViewHolder2) holder;
            TextView textView = goldViewHolder2.percentage;
            request.into(goldViewHolder2.icon);
            goldViewHolder2.title.setText(((LivingAssistanceItem) list.get(i)).getTitle());
            goldViewHolder2.price.setText(((LivingAssistanceItem) list.get(i)).getValue1());
            // The pattern takes an optional sign, an optional integer part with a dot, then
            // digits. For example, "+1.25%" contains "+1.25" and ".5" is also accepted. Every such
            // match parses as a float.
            MatchResult match = new Regex("[+-]?([0-9]*[.])?[0-9]+").find(((LivingAssistanceItem) list.get(i)).getValue2(), 0);
            Float f = null;
            String value = match != null ? match.getValue() : null;
            // If value2 holds no number, f stays null and the item is drawn as neutral.
            if (value != null) {
                f = Float.valueOf(Float.parseFloat(value));
            }
            // Positive gives green with an up arrow, and negative gives red with a down arrow.
            // Zero or no number gives grey with no arrow. Since -0.0f < 0.0f is false, "-0" is
            // grey.
            Pair pair = f != null ? f.floatValue() > 0.0f ? new Pair("#0E9F6E", "↗ ") : f.floatValue() < 0.0f ? new Pair("#f2543d", "↘ ") : new Pair("#e7e7e7", "") : new Pair("#e7e7e7", "");
            textView.setTextColor(Color.parseColor((String) pair.getFirst()));
            // The arrow comes first, then value2 in parentheses, e.g. "↗ (+1.25%)".
            textView.setText(((Object) pair.getSecond()) + "(" + ((LivingAssistanceItem) list.get(i)).getValue2() + ")");
            // The third argument identifies the card kind: 0 gold, 1 weather, 2 AQI, 3 prayer
            // time, 4 shortcut. The position is fixed at bind time.
            goldViewHolder2.cardView.setOnClickListener(new LivingAssistanceClickListener(this, i, 0));
        } else if (holder instanceof WeatherViewHolder2) {
            Glide.with(holder.itemView.getContext()).load(((LivingAssistanceItem) list.get(i)).getIcon()).into(((WeatherViewHolder2) holder).icon);
            WeatherViewHolder2 weatherViewHolder2 = (WeatherViewHolder2) holder;
            weatherViewHolder2.title.setText(((LivingAssistanceItem) list.get(i)).getTitle());
            weatherViewHolder2.location.setText(((LivingAssistanceItem) list.get(i)).getValue1());
            weatherViewHolder2.temperature.setText(((LivingAssistanceItem) list.get(i)).getValue3());
            weatherViewHolder2.cardView.setOnClickListener(new LivingAssistanceClickListener(this, i, 1));
        } else if (holder instanceof CardViewHolder3) {
            String value1 = ((LivingAssistanceItem) list.get(i)).getValue1();
            if (value1 != null) {
                // value1 must be a plain integer string; "42.5" throws NumberFormatException. A
                // null value1 becomes -1 and falls into LVL_0.
                parseInt = Integer.parseInt(value1);
            } else {
                parseInt = -1;
            }
            // Map the AQI value onto its level band; anything else has no level.
            if (parseInt < 0 || parseInt >= 51) {
                // Bands: 0–50 LVL_1, 51–100 LVL_2, 101–150 LVL_3, 151–200 LVL_4, 201–300 LVL_5,
                // above 300 LVL_6. Negative values get LVL_0.
                if (51 > parseInt || parseInt >= 101) {
                    if (101 > parseInt || parseInt >= 151) {
                        if (151 > parseInt || parseInt >= 201) {
                            if (201 > parseInt || parseInt >= 301) {
                                if (parseInt > 300) {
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
            CardViewHolder3 cardViewHolder3 = (CardViewHolder3) holder;
            TextView textView2 = cardViewHolder3.secondaryText;
            cardViewHolder3.primaryText.setText(((LivingAssistanceItem) list.get(i)).getTitle());
            // The raw value1 string is shown, so the displayed number and the band both come from
            // the same text.
            textView2.setText(((LivingAssistanceItem) list.get(i)).getValue1());
            AqiLevel type2 = AqiLevel.LVL_2;
            View view = holder.itemView;
            // Only LVL_2 uses black text over its tinted background. Every other level, LVL_0
            // included, uses white.
            if (type == type2) {
                // The colour is resolved against a newly created, empty theme rather than the
                // view's context theme.
                textView2.setTextColor(view.getResources().getColor(R.color.colorPrimaryBlack, holder.itemView.getResources().newTheme()));
            } else {
                textView2.setTextColor(view.getResources().getColor(R.color.colorPrimaryWhite, holder.itemView.getResources().newTheme()));
            }
            // colorHex must be in a form Color.parseColor accepts; otherwise it throws
            // IllegalArgumentException during bind.
            textView2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(type.colorHex)));
            cardViewHolder3.tertiaryText.setText(type.label);
            cardViewHolder3.cardView.setOnClickListener(new LivingAssistanceClickListener(this, i, 2));
        } else if (holder instanceof PrayerTimeViewHolder2) {
            Glide.with(holder.itemView.getContext()).load(((LivingAssistanceItem) list.get(i)).getIcon()).into(((PrayerTimeViewHolder2) holder).icon);
            PrayerTimeViewHolder2 prayerTimeViewHolder2 = (PrayerTimeViewHolder2) holder;
            prayerTimeViewHolder2.title.setText(((LivingAssistanceItem) list.get(i)).getTitle());
            prayerTimeViewHolder2.period.setText(((LivingAssistanceItem) list.get(i)).getValue1());
            prayerTimeViewHolder2.time.setText(((LivingAssistanceItem) list.get(i)).getValue2());
            prayerTimeViewHolder2.location.setText(((LivingAssistanceItem) list.get(i)).getValue3());
            prayerTimeViewHolder2.cardView.setOnClickListener(new LivingAssistanceClickListener(this, i, 3));
        } else if (holder instanceof ShortcutViewHolder2) {
            Glide.with(holder.itemView.getContext()).load(((LivingAssistanceItem) list.get(i)).getIcon()).into(((ShortcutViewHolder2) holder).icon);
            ShortcutViewHolder2 shortcutViewHolder2 = (ShortcutViewHolder2) holder;
            shortcutViewHolder2.title.setText(((LivingAssistanceItem) list.get(i)).getTitle());
            shortcutViewHolder2.cardView.setOnClickListener(new LivingAssistanceClickListener(this, i, 4));
        }
    }

    /**
     * Inflates the layout for the view type and looks up every required child. On the first child
     * not found, the error is reported with that ID's resource name and null is returned.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        if (i == LivingAssistanceList.Type.GOLD.getIntValue()) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_gold, viewGroup, false);
            // missingId is advanced before each lookup, so the report names exactly the first view
            // that was absent.
            int missingId = R.id.gold_card_view;
            MaterialCardView materialCardView = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_card_view, inflate);
            if (materialCardView != null) {
                missingId = R.id.gold_icon;
                ImageView imageView = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_icon, inflate);
                if (imageView != null) {
                    missingId = R.id.gold_percentage;
                    TextView textView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_percentage, inflate);
                    if (textView != null) {
                        missingId = R.id.gold_price;
                        TextView textView2 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_price, inflate);
                        if (textView2 != null) {
                            missingId = R.id.gold_title;
                            TextView textView3 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.gold_title, inflate);
                            if (textView3 != null) {
                                // Each layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                GoldItemBinding binding = new GoldItemBinding(linearLayout, materialCardView, imageView, textView, textView2, textView3);
                                return new GoldViewHolder2(binding);
                            }
                        }
                    }
                }
            }
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            return null;
        } else if (i == LivingAssistanceList.Type.WEATHER.getIntValue()) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_weather, viewGroup, false);
            int missingId = R.id.weather_card_view;
            MaterialCardView materialCardView2 = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_card_view, inflate2);
            if (materialCardView2 != null) {
                missingId = R.id.weather_icon;
                ImageView imageView2 = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_icon, inflate2);
                if (imageView2 != null) {
                    missingId = R.id.weather_location;
                    TextView textView4 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_location, inflate2);
                    if (textView4 != null) {
                        missingId = R.id.weather_location_icon;
                        // The location icon is only checked for presence. It is not kept in the
                        // binding.
                        if (((ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_location_icon, inflate2)) != null) {
                            missingId = R.id.weather_temperature;
                            TextView textView5 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_temperature, inflate2);
                            if (textView5 != null) {
                                missingId = R.id.weather_title;
                                TextView textView6 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.weather_title, inflate2);
                                if (textView6 != null) {
                                    LinearLayout linearLayout2 = (LinearLayout) inflate2;
                                    // Weather reuses GoldItemBinding, with location and
                                    // temperature in the slots gold uses for percentage and price.
                                    GoldItemBinding binding2 = new GoldItemBinding(linearLayout2, materialCardView2, imageView2, textView4, textView5, textView6);
                                    return new WeatherViewHolder2(binding2);
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
            return null;
        } else if (i == LivingAssistanceList.Type.AQI.getIntValue()) {
            View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_aqi, viewGroup, false);
            int missingId = R.id.aqi_card_view;
            MaterialCardView materialCardView3 = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.aqi_card_view, inflate3);
            if (materialCardView3 != null) {
                missingId = R.id.aqi_description;
                TextView textView7 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.aqi_description, inflate3);
                if (textView7 != null) {
                    missingId = R.id.aqi_icon;
                    TextView textView8 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.aqi_icon, inflate3);
                    if (textView8 != null) {
                        missingId = R.id.aqi_title;
                        TextView textView9 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.aqi_title, inflate3);
                        if (textView9 != null) {
                            LinearLayout linearLayout3 = (LinearLayout) inflate3;
                            AqiItemBinding binding3 = new AqiItemBinding(linearLayout3, materialCardView3, textView7, textView8, textView9, 0);
                            return new CardViewHolder3(binding3);
                        }
                    }
                }
            }
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
            return null;
        } else if (i == LivingAssistanceList.Type.PRAYER_TIMES.getIntValue()) {
            View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_prayer_time, viewGroup, false);
            int missingId = R.id.prayer_card_view;
            MaterialCardView materialCardView4 = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_card_view, inflate4);
            if (materialCardView4 != null) {
                missingId = R.id.prayer_icon;
                ImageView imageView3 = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_icon, inflate4);
                if (imageView3 != null) {
                    missingId = R.id.prayer_period;
                    TextView textView10 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_period, inflate4);
                    if (textView10 != null) {
                        missingId = R.id.prayer_time;
                        TextView textView11 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_time, inflate4);
                        if (textView11 != null) {
                            missingId = R.id.prayer_time_location;
                            TextView textView12 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_time_location, inflate4);
                            if (textView12 != null) {
                                missingId = R.id.prayer_time_location_icon;
                                // As with weather, the location icon is required but not stored.
                                if (((ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_time_location_icon, inflate4)) != null) {
                                    missingId = R.id.prayer_title;
                                    TextView textView13 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.prayer_title, inflate4);
                                    if (textView13 != null) {
                                        LinearLayout linearLayout4 = (LinearLayout) inflate4;
                                        CardViewHolder cardViewHolder = new CardViewHolder(linearLayout4, materialCardView4, imageView3, textView10, textView11, textView12, textView13);
                                        return new PrayerTimeViewHolder2(cardViewHolder);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingId)));
            return null;
        } else {
            // Fallback for every view type not matched above, not only the shortcut type.
            View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.assistance_index_item_shortcut, viewGroup, false);
            int missingId = R.id.assistCardView;
            MaterialCardView materialCardView5 = (MaterialCardView) ViewFinder.INSTANCE.findChildViewById(R.id.assistCardView, inflate5);
            if (materialCardView5 != null) {
                missingId = R.id.assistIcon;
                ImageView imageView4 = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.assistIcon, inflate5);
                if (imageView4 != null) {
                    missingId = R.id.assistTitle;
                    TextView textView14 = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.assistTitle, inflate5);
                    if (textView14 != null) {
                        LinearLayout linearLayout5 = (LinearLayout) inflate5;
                        ReportCommentBinding binding4 = new ReportCommentBinding(linearLayout5, materialCardView5, imageView4, textView14, 4);
                        return new ShortcutViewHolder2(binding4);
                    }
                }
            }
            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingId)));
            return null;
        }
    }
}
