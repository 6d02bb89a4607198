/*
 * Immutable list of track group states that can report whether any track of a given type is
 * selected. Equality and hash come from that list alone.
 */
package unnamed;

public final class SelectedTracks {

    public static final SelectedTracks EMPTY;

    public static final String GROUPS_KEY;
    public final ImmutableSeq trackGroups;

    static {
        SeqIterator emptyIterator = ImmutableSeq.emptyIterator;
        SelectedTracks selectedTracks = new SelectedTracks(ArraySeq.EMPTY);
        EMPTY = selectedTracks;
        String deviceInfo = ExoUtil.deviceInfo;
        // Integer.toString(0, 36) is "0".
        GROUPS_KEY = Integer.toString(0, 36);
    }

    public SelectedTracks(ArraySeq groups) {
        this.trackGroups = ImmutableSeq.copyOf(groups);
    }

    /**
     * Returns true at the first selected track whose group has the given type. It returns false
     * when none matches, which is always the case for EMPTY.
     */
    public final boolean isTypeSelected(int type) {
        for (int i = 0; i < this.trackGroups.size(); i++) {
            TrackGroupState state = (TrackGroupState) this.trackGroups.get(i);
            for (int j = 0; j < state.selected.length; j++) {
                if (true == state.selected[j] && state.trackGroup.type == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && SelectedTracks.class == obj.getClass() && this.trackGroups.equals(((SelectedTracks) obj).trackGroups);
    }

    public final int hashCode() {
        return this.trackGroups.hashCode();
    }
}
