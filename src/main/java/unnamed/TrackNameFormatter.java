/*
 * Builds readable track names from a media Format's language and role flags, joining the parts
 * with a list string resource. It also works as a loader factory that builds resource loaders over
 * the same Resources. buildLabel combines the localized language name with the role words, and
 * uses the format's own label only when both are empty.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.Format;

import com.belneza.kompas.official.R;

import java.util.Locale;

public final class TrackNameFormatter implements LoaderFactory
{
    public final Resources resources;
    
    /**
     * n == 1 skips the null check; any other value throws on null resources.
     */
    public TrackNameFormatter(final Resources resources, final int n) {
        switch (n) {
            case 1: {
                this.resources = resources;
                return;
            }
            default: {
                resources.getClass();
                this.resources = resources;
                return;
            }
        }
    }
    
    public String buildRoleString(final Format format) {
        String s = "";
        // Flag 0x2 adds "alternate", 0x4 "supplementary", 0x8 "commentary", and either bit of
        // 0x440 "closed captions". For example, flags 0x6 give the alternate and supplementary
        // words joined.
        if ((format.roleFlags & 0x2) != 0x0) {
            s = this.resources.getString(R.string.exo_track_role_alternate);
        }
        String s2 = s;
        if ((format.roleFlags & 0x4) != 0x0) {
            s2 = this.joinWithSeparator(s, this.resources.getString(R.string.exo_track_role_supplementary));
        }
        s = s2;
        if ((format.roleFlags & 0x8) != 0x0) {
            s = this.joinWithSeparator(s2, this.resources.getString(R.string.exo_track_role_commentary));
        }
        if ((format.roleFlags & 0x440) != 0x0) {
            return this.joinWithSeparator(s, this.resources.getString(R.string.exo_track_role_closed_captions));
        }
        return s;
    }
    
    /**
     * Skips empty parts and folds the rest left to right through the item-list format. For
     * example, ("", "A", "B") gives the item-list format of A and B, and a single non-empty part
     * is returned unchanged. A null element throws on isEmpty.
     */
    public String joinWithSeparator(final String... array) {
        String s = "";
        for (int length = array.length, i = 0; i < length; ++i) {
            final String s2 = array[i];
            if (!s2.isEmpty()) {
                if (TextUtils.isEmpty((CharSequence)s)) {
                    s = s2;
                }
                else {
                    s = this.resources.getString(R.string.exo_item_list, new Object[] { s, s2 });
                }
            }
        }
        return s;
    }
    
    @Override
    public final Loader build(final LoaderRegistry loaderRegistry) {
        // Each call builds a new ResourceLoader with default settings; the registry argument is
        // not used.
        return new ResourceLoader(this.resources, LoaderDefaults.DEFAULT);
    }
    
    public final String buildLabel(final Format format) {
        final String language = format.language;
        final String label = format.label;
        String displayName;
        // An empty language or "und" (undetermined) gives no language name.
        if (!TextUtils.isEmpty((CharSequence)language) && !"und".equals(language)) {
            final Locale forLanguageTag = Locale.forLanguageTag(language);
            final String deviceInfo = ExoUtil.deviceInfo;
            final Locale displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            // The language is named in the device's display locale.
            displayName = forLanguageTag.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty((CharSequence)displayName)) {
                try {
                    // Upper-cases only the first code point, so a leading surrogate pair stays
                    // whole; for example, "français" becomes "Français".
                    final int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + displayName.substring(offsetByCodePoints);
                }
                catch (final IndexOutOfBoundsException ex) {}
            }
            else {
                displayName = "";
            }
        }
        else {
            displayName = "";
        }
        final String joined = this.joinWithSeparator(displayName, this.buildRoleString(format));
        String s;
        // The label is used only when neither language nor roles give text. For example, language
        // "und" with no role flags returns the label, or "" if the label is empty.
        if (TextUtils.isEmpty((CharSequence)joined)) {
            s = "";
            if (!TextUtils.isEmpty((CharSequence)label)) {
                s = label;
            }
        }
        else {
            s = joined;
        }
        return s;
    }
}
