/*
 * One click listener class with three behaviours chosen by mode: 0 opens a video quality bottom
 * sheet, 1 opens a stream option sheet, and any other mode returns quality to automatic. Each
 * branch dismisses the sheet it was given after acting, so the new menu replaces the old one.
 * Option rows get OptionClickListener instances with modes 11 and 12, and the Otomatis row in the
 * quality sheet reuses this class with mode 2.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.video.detail.VideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QualityMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoDetailActivity activity;
    public final BottomSheetFragment sheet;

    public QualityMenuClickListener(VideoDetailActivity activity, BottomSheetFragment sheet, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BottomSheetFragment sheet = this.sheet;
        VideoDetailActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Quality picker: one row per track of every video track group (type 2)
                BottomSheetFragment qualitySheet = new BottomSheetFragment(activity);
                LinearLayout layout = new LinearLayout(activity);
                // Orientation 1 is vertical; width -1 fills the parent and height -2 wraps the
                // rows.
                layout.setOrientation(1);
                layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                // One 16 dp value, converted to pixels, pads all four sides of every row.
                int padding = DisplayUtils.dpToPx(activity, 16.0F);
                List<QualityOption> options = new ArrayList<>();
                Player player = activity.player;
                // Without a player the sheet opens with no rows at all, since the automatic row
                // below also needs one.
                if (player != null) {
                    TracksInfo tracks = player.getCurrentTracks();
                    ReadOnlyListIterator groups = tracks.groups.listIterator(0);
                    while (groups.hasNext()) {
                        TrackGroupInfo group = (TrackGroupInfo) groups.next();
                        // Type 2 is the video track type, so audio and text groups add no rows.
                        if (group.trackGroup.type == 2) {
                            int length = group.length;
                            for (int i = 0; i < length; i++) {
                                androidx.media3.common.Format format = group.trackGroup.formats[i];
                                // Each row keeps its group, track index and current selection flag
                                // for the option listener.
                                options.add(new QualityOption(format.w, format.v, group, i, group.selected[i]));
                            }
                        }
                    }
                }
                Player autoPlayer = activity.player;
                boolean isAuto;
                if (autoPlayer != null) {
                    TextView autoView = new TextView(activity);
                    autoView.setText("Otomatis");
                    // Unit 2 is scaled pixels, so the label follows the user's font size setting.
                    autoView.setTextSize(2, 16.0F);
                    autoView.setPadding(padding, padding, padding, padding);
                    TrackSelectionParams params = autoPlayer.getTrackSelectionParameters();
                    ReadOnlyMap overrides = params.overrides;
                    // Automatic unless the first option's track group carries an override
                    if (!overrides.isEmpty()) {
                        // Only the first option's group is checked, so an override on a different
                        // video group still counts as automatic here.
                        QualityOption first = CollectionsKt.firstOrNull(options);
                        isAuto = !overrides.containsKey(first != null ? first.group.trackGroup : null);
                    } else {
                        isAuto = true;
                    }
                    if (isAuto) {
                        autoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_blue, 0);
                    }
                    autoView.setOnClickListener(new QualityMenuClickListener(activity, qualitySheet, 2));
                    layout.addView(autoView);
                } else {
                    isAuto = true;
                }
                for (QualityOption option : options) {
                    TextView optionView = new TextView(activity);
                    // Rows are labelled by height with a p suffix, e.g. 720 becomes 720p.
                    optionView.setText(option.height + "p");
                    optionView.setPadding(padding, padding, padding, padding);
                    // In automatic mode no quality row is checked, not even a track marked
                    // selected.
                    if (!isAuto && option.selected) {
                        optionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_blue, 0);
                    }
                    optionView.setOnClickListener(new OptionClickListener(activity, option, qualitySheet, 11));
                    layout.addView(optionView);
                }
                qualitySheet.setContentView(layout);
                // State 3 shows the sheet fully expanded.
                qualitySheet.getBehavior().setState(3);
                qualitySheet.show();
                sheet.dismiss();
                return;
            }
            case 1: {
                // Stream option picker; the current option is checked
                BottomSheetFragment optionSheet = new BottomSheetFragment(activity);
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(1);
                layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                int padding = DisplayUtils.dpToPx(activity, 16.0F);
                // One row per StreamOption entry, in declaration order, labelled by its
                // descriptor.
                for (StreamOption option : (Iterable<StreamOption>) StreamOption.entries) {
                    TextView optionView = new TextView(activity);
                    optionView.setText((CharSequence) option.descriptor.label);
                    optionView.setTextSize(2, 16.0F);
                    optionView.setPadding(padding, padding, padding, padding);
                    // The enum value is compared by reference, so exactly the current option gets
                    // the check mark.
                    if (activity.getViewModel().selectedStream == option) {
                        optionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_blue, 0);
                    }
                    optionView.setOnClickListener(new OptionClickListener(activity, optionSheet, option, 12));
                    layout.addView(optionView);
                }
                optionSheet.setContentView(layout);
                optionSheet.getBehavior().setState(3);
                optionSheet.show();
                sheet.dismiss();
                return;
            }
            default: {
                // Back to automatic quality: drop the video (type 2) overrides
                Player exoPlayer = activity.player;
                if (exoPlayer != null) {
                    // The cast requires the parameters to be DefaultTrackParams; any other type
                    // throws ClassCastException.
                    DefaultTrackParams params = (DefaultTrackParams) exoPlayer.getTrackSelectionParameters();
                    // getClass() throws on null parameters before the builder is made.
                    params.getClass();
                    DefaultTrackParamsBuilder builder = new DefaultTrackParamsBuilder(params);
                    // Only video overrides (type 2) are removed; overrides for other track types
                    // stay in place.
                    builder.clearOverridesOfType(2);
                    exoPlayer.setTrackSelectionParameters(builder.build());
                    // The view model's label changes only when a player exists, while the sheet
                    // below closes either way.
                    activity.getViewModel().selectedQuality = "Otomatis";
                }
                sheet.dismiss();
                return;
            }
        }
    }
}
