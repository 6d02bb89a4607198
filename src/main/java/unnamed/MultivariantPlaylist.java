/*
 * Holds a parsed playlist's variant and rendition lists as unmodifiable views, plus one
 * deduplicated list of every URI they reference. The constructor gathers URIs from variants, then
 * videos, audios, subtitles and closed captions, keeping first-seen order. withStreamKeys builds a
 * filtered copy: selectStreams picks entries from a list by matching stream keys against a group
 * number and a position.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MultivariantPlaylist extends NamedListTask {
    /**
     * Shared instance with an empty url, every list and the map empty, and no session keys.
     */
    public static final MultivariantPlaylist EMPTY = new MultivariantPlaylist(
            "", Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList(),
            false, Collections.emptyMap(), Collections.emptyList());

    public final List<Uri> uris;
    public final List<VariantEntry> variants;
    public final List<RenditionEntry> videos;
    public final List<RenditionEntry> audios;
    public final List<RenditionEntry> subtitles;
    public final List<RenditionEntry> closedCaptions;
    public final androidx.media3.common.b sessionKeys;
    public final List mediaItems;
    public final Map attributes;
    public final List renditions;

    public MultivariantPlaylist(
            String url,
            List list,
            List<VariantEntry> variants,
            List<RenditionEntry> videos,
            List<RenditionEntry> audios,
            List<RenditionEntry> subtitles,
            List<RenditionEntry> closedCaptions,
            androidx.media3.common.b sessionKeys,
            List mediaInfoList,
            boolean hasIndependentSegments,
            Map map,
            List renditions) {

        super(list, url, hasIndependentSegments);

        ArrayList<Uri> allUrls = new ArrayList<>();

        // contains is a linear scan, so deduplication costs grow with the square of the URI count.
        // Variants with a, b, a followed by audios with b, c give [a, b, c].
        for (int i = 0; i < variants.size(); i++) {
            Uri uri = variants.get(i).uri;
            if (!allUrls.contains(uri)) {
                allUrls.add(uri);
            }
        }

        addUniqueUris(videos, allUrls);
        addUniqueUris(audios, allUrls);
        addUniqueUris(subtitles, allUrls);
        addUniqueUris(closedCaptions, allUrls);

        // These are read-only views over the caller's lists, not copies, so later changes to the
        // passed lists show through.
        this.uris = Collections.unmodifiableList(allUrls);
        this.variants = Collections.unmodifiableList(variants);
        this.videos = Collections.unmodifiableList(videos);
        this.audios = Collections.unmodifiableList(audios);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);

        this.sessionKeys = sessionKeys;
        // mediaInfoList may be null and then stays null, but the other lists and the map must be
        // non-null, because unmodifiableList and unmodifiableMap throw NullPointerException on
        // null.
        this.mediaItems = mediaInfoList != null ? Collections.unmodifiableList(mediaInfoList) : null;
        this.attributes = Collections.unmodifiableMap(map);

        this.renditions = Collections.unmodifiableList(renditions);
    }

    /**
     * Every element of list must be a RenditionEntry, or the cast throws ClassCastException.
     */
    public static void addUniqueUris(List list, ArrayList outUris) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = ((RenditionEntry) list.get(i)).uri;
            if (!outUris.contains(uri)) {
                outUris.add(uri);
            }
        }
    }

    /**
     * Keeps element i when any key has the given groupIndex and streamIndex i, in list order. The
     * break keeps duplicate keys from adding an element twice. Keys (1,0), (1,2), (0,1) with group
     * 1 over [A, B, C] give [A, C].
     */
    public static ArrayList selectStreams(List list, int groupIndex, List streamKeys) {
        ArrayList selected = new ArrayList<>(streamKeys.size());

        for (int i = 0; i < list.size(); i++) {
            Object value = list.get(i);

            for (int j = 0; j < streamKeys.size(); j++) {
                StreamKey key = (StreamKey) streamKeys.get(j);
                if (key.groupIndex == groupIndex && key.streamIndex == i) {
                    selected.add(value);
                    break;
                }
            }
        }

        return selected;
    }

    @Override
    public final Object withStreamKeys(List streamKeys) {
        // Groups 0, 1 and 2 select from variants, audios and subtitles. Videos and closed captions
        // come back empty whatever the keys.
        ArrayList variants = selectStreams(this.variants, 0, streamKeys);
        List empty = Collections.emptyList();
        ArrayList audios = selectStreams(this.audios, 1, streamKeys);
        ArrayList subtitles = selectStreams(this.subtitles, 2, streamKeys);

        return new MultivariantPlaylist(this.baseUri, this.streamKeys, variants, empty, audios, subtitles, empty,
                this.sessionKeys, this.mediaItems, this.hasIndependentSegments, this.attributes, this.renditions);
    }
}
