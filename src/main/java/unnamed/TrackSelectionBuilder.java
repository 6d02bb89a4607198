/*
 * Builder for track-selection parameters that adds video, audio, text and renderer options to
 * SelectionParametersBuilder. The no-argument and Context constructors give the same defaults. The
 * third constructor copies every option from an existing DefaultTrackSelector$Parameters and
 * deep-copies its per-key override maps, so the builder and the source never share those maps. All
 * options are final, so a builder keeps the values it was constructed with.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$Parameters;

import java.util.HashMap;
import java.util.Map;

public final class TrackSelectionBuilder extends SelectionParametersBuilder {
    public final boolean allowAudioMixedChannelCount;
    public final boolean allowAudioMixedMimeType;
    public final boolean allowAudioMixedSampleRate;
    public final boolean allowMultipleAdaptiveSelections;
    public final boolean allowVideoMixedMimeType;
    public final boolean allowVideoNonSeamless;
    public final int disabledTextTrackFlags;
    public final boolean exceedAudioConstraints;
    public final boolean exceedRendererCapabilities;
    public final boolean exceedVideoConstraints;
    /**
     * Keys are the int keys of the source's array; each value is a Map, rebuilt as a new HashMap
     * when copying.
     */
    public final SparseArray selectionOverrides;
    public final SparseBooleanArray rendererDisabledFlags;
    public final boolean tunnelingEnabled;

    public TrackSelectionBuilder() {
        this.selectionOverrides = new SparseArray<>();
        this.rendererDisabledFlags = new SparseBooleanArray();
        // Defaults: the three exceed flags, allowVideoNonSeamless and
        // allowMultipleAdaptiveSelections are true; the mixed MIME type, sample rate and channel
        // count flags and tunnelingEnabled are false; and disabledTextTrackFlags is 0.
        this.exceedVideoConstraints = true;
        this.allowVideoMixedMimeType = false;
        this.allowVideoNonSeamless = true;
        this.exceedAudioConstraints = true;
        this.allowAudioMixedMimeType = false;
        this.allowAudioMixedSampleRate = false;
        this.allowAudioMixedChannelCount = false;
        this.disabledTextTrackFlags = 0;
        this.exceedRendererCapabilities = true;
        this.tunnelingEnabled = false;
        this.allowMultipleAdaptiveSelections = true;
    }

    @Override
    public final SelectionParametersBuilder setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
        // Returns this builder rather than whatever super returns, so chained calls keep targeting
        // this instance.
        super.setMaxVideoSize(maxVideoWidth, maxVideoHeight);
        return this;
    }

    public TrackSelectionBuilder(Context context) {
        super(context);
        this.selectionOverrides = new SparseArray<>();
        this.rendererDisabledFlags = new SparseBooleanArray();
        // Same defaults as the no-argument constructor; only the superclass setup differs, since
        // it takes the context.
        this.exceedVideoConstraints = true;
        this.allowVideoMixedMimeType = false;
        this.allowVideoNonSeamless = true;
        this.exceedAudioConstraints = true;
        this.allowAudioMixedMimeType = false;
        this.allowAudioMixedSampleRate = false;
        this.allowAudioMixedChannelCount = false;
        this.disabledTextTrackFlags = 0;
        this.exceedRendererCapabilities = true;
        this.tunnelingEnabled = false;
        this.allowMultipleAdaptiveSelections = true;
    }

    public TrackSelectionBuilder(DefaultTrackSelector$Parameters defaultTrackSelector$Parameters) {
        super(defaultTrackSelector$Parameters);
        this.disabledTextTrackFlags = defaultTrackSelector$Parameters.disabledTextTrackSelectionFlags;
        this.exceedVideoConstraints = defaultTrackSelector$Parameters.exceedVideoConstraintsIfNecessary;
        this.allowVideoMixedMimeType = defaultTrackSelector$Parameters.allowVideoMixedMimeTypeAdaptiveness;
        this.allowVideoNonSeamless = defaultTrackSelector$Parameters.allowVideoNonSeamlessAdaptiveness;
        this.exceedAudioConstraints = defaultTrackSelector$Parameters.exceedAudioConstraintsIfNecessary;
        this.allowAudioMixedMimeType = defaultTrackSelector$Parameters.allowAudioMixedMimeTypeAdaptiveness;
        this.allowAudioMixedSampleRate = defaultTrackSelector$Parameters.allowAudioMixedSampleRateAdaptiveness;
        this.allowAudioMixedChannelCount = defaultTrackSelector$Parameters.allowAudioMixedChannelCountAdaptiveness;
        this.exceedRendererCapabilities = defaultTrackSelector$Parameters.exceedRendererCapabilitiesIfNecessary;
        this.tunnelingEnabled = defaultTrackSelector$Parameters.tunnelingEnabled;
        this.allowMultipleAdaptiveSelections = defaultTrackSelector$Parameters.allowMultipleAdaptiveSelections;
        SparseArray sparseArray = defaultTrackSelector$Parameters.selectionOverrides;
        SparseArray sparseArray2 = new SparseArray<>();
        // Copies each entry's map into a fresh HashMap; the keys and values inside those maps are
        // still shared.
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray2.put(sparseArray.keyAt(i), new HashMap<>((Map) sparseArray.valueAt(i)));
        }
        this.selectionOverrides = sparseArray2;
        // clone gives the builder its own SparseBooleanArray, so flag changes here leave the
        // source unchanged.
        this.rendererDisabledFlags = defaultTrackSelector$Parameters.rendererDisabledFlags.clone();
    }
}
