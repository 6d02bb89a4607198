/*
 * Supplies settings rows from parallel title, subtitle and icon arrays indexed by position, hiding
 * rather than removing rows the player can't run. Subtitles start all null, so subtitle lines stay
 * gone until entries are filled in.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;

public final class SettingsListAdapter extends RecyclerView.Adapter {
    public final Drawable[] icons;
    public final String[] titles;
    public final String[] subtitles;
    public final PlayerFragment owner;

    public SettingsListAdapter(final PlayerFragment owner, final String[] titles, final Drawable[] icons) {
        this.owner = owner;
        this.titles = titles;
        // icons needs at least as many entries as titles, or binding a later row throws
        // ArrayIndexOutOfBoundsException.
        this.subtitles = new String[titles.length];
        this.icons = icons;
    }

    /**
     * With no player every row is disabled; row 0 needs command 13, row 1 needs commands 30 and
     * 29, and any other row is enabled.
     */
    public final boolean isItemEnabled(final int n) {
        final PlayerFragment owner = this.owner;
        final PlayerControl player = owner.player;
        if (player != null) {
            if (n == 0) {
                return player.isCommandAvailable(13);
            }
            if (n != 1 || player.isCommandAvailable(30) && owner.player.isCommandAvailable(29)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        return this.titles.length;
    }

    @Override
    public final long getItemId(final int n) {
        // Ids equal positions.
        return (long)n;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final SettingsViewHolder settingsViewHolder = (SettingsViewHolder)holder;
        if (this.isItemEnabled(n)) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; a disabled row gets 0 by 0 so it keeps
            // its position but takes no space.
            settingsViewHolder.itemView.setLayoutParams(new ItemLayoutParams(-1, -2));
        }
        else {
            settingsViewHolder.itemView.setLayoutParams(new ItemLayoutParams(0, 0));
        }
        settingsViewHolder.titleView.setText((CharSequence)this.titles[n]);
        final String s = this.subtitles[n];
        final TextView subtitleView = settingsViewHolder.subtitleView;
        if (s == null) {
            // 8 is View.GONE.
            subtitleView.setVisibility(8);
        }
        else {
            subtitleView.setText((CharSequence)s);
            // 0 is View.VISIBLE.
            subtitleView.setVisibility(0);
        }
        final Drawable drawable = this.icons[n];
        final ImageView iconView = settingsViewHolder.iconView;
        if (drawable == null) {
            iconView.setVisibility(8);
        }
        else {
            iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new SettingsViewHolder(this.owner, LayoutInflater.from(this.owner.getContext()).inflate(R.layout.exo_styled_settings_list_item, viewGroup, false));
    }
}
