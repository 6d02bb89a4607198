/*
 * Mutable builder for track selection parameters. It covers limits on size, frame rate, bitrate,
 * audio and viewport, preferred languages, MIME types and roles, per-group overrides and disabled
 * track types. Most setters return this for chaining. build() passes the builder to the
 * TrackParams constructor, and copyFrom loads every field back from an existing TrackParams, so a
 * builder can start from defaults or from earlier parameters. Overrides sit in a map keyed by
 * track group, and the override helpers keep or drop entries by group type.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ParametersBuilder {

    public int rendererMode;
    public boolean forceHighestSupportedBitrate;
    public boolean usesDefaultTextPreferences;
    public boolean allowVideoMixedMimeTypes;
    public boolean allowMultipleAdaptiveSelection;
    public boolean viewportOrientationMayChange;
    public boolean ignoreViewportLimits;
    public boolean exceedRendererCapabilities;
    public boolean exceedAudioConstraints;
    public int maxWidth;
    public int preferredWidth;
    public int maxHeight;
    /**
     * Keyed by TrackOverride.trackGroup, so a later put with an equal key replaces the earlier
     * override.
     */
    public HashMap selectionOverrides;
    public int viewportWidth;
    public ImmutableList preferredVideoLanguages;
    public int maxFrameRate;
    /**
     * Holds boxed Integer track types, which setDisabledTrackType adds and removes.
     */
    public HashSet disabledTrackTypes;
    public int preferredTextRoleFlags;
    public ImmutableList preferredAudioLanguages;
    public int preferredFrameRate;
    public int maxBitrate;
    public SelectionMode selectionMode;
    public int viewportHeight;
    public int preferredHeight;
    public ImmutableList preferredTextMimeTypes;
    public ImmutableList preferredTextLanguages;
    public ImmutableList preferredAudioRoles;
    public ImmutableList preferredAudioMimeTypes;
    public int tunnelingAudioSessionId;
    public int preferredVideoRoleFlags;
    public int preferredBitrate;
    public ImmutableList viewportMimeTypes;
    public int maxAudioChannels;
    public int maxAudioBitrate;
    public ImmutableList preferredVideoMimeTypes;

    /**
     * Limits start at Integer.MAX_VALUE and list preferences start as the empty list.
     * preferredWidth, preferredHeight, preferredFrameRate and preferredBitrate are not assigned
     * here, so they stay 0.
     */
    public ParametersBuilder() {

        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
        maxFrameRate = Integer.MAX_VALUE;
        maxBitrate = Integer.MAX_VALUE;
        maxAudioChannels = Integer.MAX_VALUE;
        maxAudioBitrate = Integer.MAX_VALUE;
        forceHighestSupportedBitrate = true;
        allowVideoMixedMimeTypes = true;
        preferredVideoLanguages = RegularImmutableList.EMPTY;
        preferredTextLanguages = RegularImmutableList.EMPTY;
        preferredVideoMimeTypes = RegularImmutableList.EMPTY;
        preferredVideoRoleFlags = 0;
        preferredAudioMimeTypes = RegularImmutableList.EMPTY;
        preferredTextMimeTypes = RegularImmutableList.EMPTY;

        tunnelingAudioSessionId = 0;
        viewportWidth = Integer.MAX_VALUE;
        viewportHeight = Integer.MAX_VALUE;
        viewportMimeTypes = RegularImmutableList.EMPTY;
        selectionMode = SelectionMode.DEFAULT;
        viewportOrientationMayChange = false;
        preferredAudioLanguages = RegularImmutableList.EMPTY;
        preferredTextRoleFlags = 0;
        usesDefaultTextPreferences = true;
        preferredAudioRoles = RegularImmutableList.EMPTY;
        rendererMode = 0;
        exceedAudioConstraints = false;
        exceedRendererCapabilities = false;
        ignoreViewportLimits = false;
        allowMultipleAdaptiveSelection = false;
        // The override map and disabled set are new for each builder, so builders made this way
        // share no mutable containers.
        selectionOverrides = new HashMap();
        disabledTrackTypes = new HashSet();
    }

    /**
     * Builds the list by passing each string through ClampUtilAlt.normalizeLanguage in array
     * order. An empty array gives an empty list.
     */
    public static RegularImmutableList stringsToList(String[] strings) {
        ImmutableListBuilder listBuilder = ImmutableList.builder();
        for (String str : strings) {
            listBuilder.add(ClampUtilAlt.normalizeLanguage(str));
        }
        return listBuilder.build();
    }

    public void addOverride(TrackOverride override) {
        // Unlike replaceOverride, this keeps other overrides of the same type and replaces only an
        // entry for an equal track group.
        this.selectionOverrides.put(override.trackGroup, override);
    }

    public TrackParams build() {
        return new TrackParams(this);
    }

    public ParametersBuilder clearOverrides() {
        this.selectionOverrides.clear();
        return this;
    }

    public ParametersBuilder removeOverridesOfType(int type) {
        // Uses an explicit iterator so entries can be removed mid-loop without
        // ConcurrentModificationException. For example, with overrides of types 1, 2 and 1,
        // calling with 1 leaves only the type-2 entry.
        Iterator it = this.selectionOverrides.values().iterator();
        while (it.hasNext()) {
            if (((TrackOverride) it.next()).trackGroup.type == type) {
                it.remove();
            }
        }
        return this;
    }

    /**
     * Copies every field from the given parameters. The lists are assigned by reference, but the
     * disabled set and override map are copied into new containers, so later edits here do not
     * change trackParameters. This also fills the set and map that the int constructor leaves
     * null.
     */
    public final void copyFrom(TrackParams trackParameters) {
        this.maxWidth = trackParameters.maxWidth;
        this.maxHeight = trackParameters.maxHeight;
        this.maxFrameRate = trackParameters.maxFrameRate;
        this.maxBitrate = trackParameters.maxBitrate;
        this.preferredWidth = trackParameters.preferredWidth;
        this.preferredHeight = trackParameters.preferredHeight;
        this.preferredFrameRate = trackParameters.preferredFrameRate;
        this.preferredBitrate = trackParameters.preferredBitrate;
        this.maxAudioChannels = trackParameters.maxAudioChannels;
        this.maxAudioBitrate = trackParameters.maxAudioBitrate;
        this.forceHighestSupportedBitrate = trackParameters.forceHighestSupportedBitrate;
        this.allowVideoMixedMimeTypes = trackParameters.allowVideoMixedMimeTypes;
        this.preferredTextLanguages = trackParameters.preferredTextLanguages;
        this.preferredVideoLanguages = trackParameters.preferredVideoLanguages;
        this.preferredVideoRoleFlags = trackParameters.preferredVideoRoleFlags;
        this.preferredVideoMimeTypes = trackParameters.preferredVideoMimeTypes;
        this.preferredAudioMimeTypes = trackParameters.preferredAudioMimeTypes;
        this.tunnelingAudioSessionId = trackParameters.tunnelingAudioSessionId;
        this.preferredTextMimeTypes = trackParameters.preferredTextMimeTypes;
        this.viewportWidth = trackParameters.viewportWidth;
        this.viewportHeight = trackParameters.viewportHeight;
        this.viewportMimeTypes = trackParameters.viewportMimeTypes;
        this.selectionMode = trackParameters.selectionMode;
        this.viewportOrientationMayChange = trackParameters.viewportOrientationMayChange;
        this.preferredAudioLanguages = trackParameters.preferredAudioLanguages;
        this.preferredTextRoleFlags = trackParameters.preferredTextRoleFlags;
        this.usesDefaultTextPreferences = trackParameters.usesDefaultTextPreferences;
        this.preferredAudioRoles = trackParameters.preferredAudioRoles;
        this.rendererMode = trackParameters.rendererMode;
        this.exceedAudioConstraints = trackParameters.exceedAudioConstraints;
        this.exceedRendererCapabilities = trackParameters.exceedRendererCapabilities;
        this.ignoreViewportLimits = trackParameters.ignoreViewportLimits;
        this.allowMultipleAdaptiveSelection = trackParameters.allowMultipleAdaptiveSelection;
        this.disabledTrackTypes = new HashSet(trackParameters.disabledTrackTypes);
        this.selectionOverrides = new HashMap(trackParameters.selectionOverrides);
    }

    public ParametersBuilder resetRendererMode() {
        // Sets rendererMode to -3, which differs from the constructor's default of 0.
        this.rendererMode = -3;
        return this;
    }

    public ParametersBuilder replaceOverride(TrackOverride override) {
        TrackGroupRef trackGroupRef = override.trackGroup;
        // Every override whose group has the same type is removed before this one is added, so
        // afterwards it is the only override of that type. For example, with overrides for groups
        // A (type 1) and B (type 2), replacing with C (type 1) leaves B and C.
        removeOverridesOfType(trackGroupRef.type);
        this.selectionOverrides.put(trackGroupRef, override);
        return this;
    }

    public ParametersBuilder clearPreferredAudioLanguages() {
        // Calls the varargs setter with no arguments, so the list becomes empty and
        // usesDefaultTextPreferences is also set to false.
        return setPreferredAudioLanguages();
    }

    public ParametersBuilder setPreferredAudioLanguages(String... strArr) {
        this.preferredAudioLanguages = stringsToList(strArr);
        this.usesDefaultTextPreferences = false;
        return this;
    }

    public ParametersBuilder clearPreferredTextRoleFlags() {
        this.preferredTextRoleFlags = 0;
        this.usesDefaultTextPreferences = false;
        return this;
    }

    public ParametersBuilder setDisabledTrackType(int type, boolean disabled) {
        HashSet hashSet = this.disabledTrackTypes;
        if (disabled) {
            // type is autoboxed to Integer. Adding a type already present, or removing one that is
            // absent, leaves the set unchanged.
            hashSet.add(type);
        } else {
            hashSet.remove(type);
        }
        return this;
    }

    // Leaves every field at its Java default.
    public ParametersBuilder(int ignored) {
    }
}
