/*
 * Draws the lazy-list row for one index as a composable item lambda. The item at that index
 * decides what is drawn. A PlaylistHeader shows the fragment's icon. An AudioEntry shows a
 * highlighted or a regular row, with a callback kept across recompositions. An AudioLink shows an
 * extra box only when showIndicator is set. Each group opened with a0 is closed by a matching p
 * call, and any new branch must keep that balance.
 */
package unnamed;

import com.belneza.kompas.official.audio.playlistdetail.AudioPlaylistDetailFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistItemContent implements ComposableFunction4 {
    public final List items;
    public final AudioPlaylistDetailFragment fragment;
    public final boolean showIndicator;

    public PlaylistItemContent(List items, AudioPlaylistDetailFragment fragment, boolean showIndicator) {
        this.items = items;
        this.fragment = fragment;
        this.showIndicator = showIndicator;
    }

    @Override
    public Object renderItem(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemFactory scope = (LazyItemFactory) scopeArg;
        int index = ((Number) indexArg).intValue();
        hu2 composer = (hu2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits 1 and 2 of changed describe scope, and bits 4 and 5 describe index. When the caller
        // left them at 0, the composer is asked instead: f gives 4 if true, else 2, and d gives 32
        // if true, else 16.
        if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        int force = dirty & 1;
        // S gets bit 0 of dirty and whether the bits under mask 147 differ from 146. Example:
        // changed = 128 with f and d both false gives dirty = 146, so the test is false. If f had
        // returned true, dirty = 148 and 148 & 147 = 144, so the test is true. When S returns
        // false nothing is drawn and V is called.
        if (composer.S(force, (dirty & 147) != 146)) {
            // index must lie within items, or get throws.
            PlaylistItem item = (PlaylistItem) this.items.get(index);
            composer.a0(-1724660567);
            if (item instanceof PlaylistHeader) {
                composer.a0(2022575840);
                AudioPlaylistDetailFragment fragment = this.fragment;
                // The theme is read on every pass: playlistIconDarkUrl is used in dark theme and
                // playlistIconLightUrl otherwise.
                fragment.PlaylistIcon(AppPreferences.isDarkTheme() ? ((PlaylistHeader) item).playlistIconDarkUrl : ((PlaylistHeader) item).playlistIconLightUrl, composer, 0);
                composer.p(false);
            } else {
                ew4 modifier = ew4.a;
                if (item instanceof AudioEntry) {
                    composer.a0(-1724468058);
                    AudioEntry entry = (AudioEntry) item;
                    String title = entry.title;
                    if (entry.highlighted) {
                        composer.a0(-1724445769);
                        AudioPlaylistDetailFragment fragment = this.fragment;
                        boolean fragmentChanged = composer.h(fragment);
                        // P returns the value stored at this slot. A new PlaylistItemCallback is
                        // built and stored with k0 only when the fragment changed or nothing is
                        // stored yet, so later passes reuse the same callback object.
                        Object remembered = composer.P();
                        if (fragmentChanged || remembered == ComposerEmptySentinel.a) {
                            remembered = new PlaylistItemCallback(fragment, 0);
                            composer.k0(remembered);
                        }
                        fragment.HighlightedAudioRow((Function1) remembered, entry.d, entry.e, entry.f, title, entry.h, composer, 0);
                        composer.p(false);
                    } else {
                        composer.a0(-1723881569);
                        AudioPlaylistDetailFragment fragment = this.fragment;
                        boolean fragmentChanged = composer.h(fragment);
                        Object remembered = composer.P();
                        if (fragmentChanged || remembered == ComposerEmptySentinel.a) {
                            // Same caching as for highlighted rows, but built with 1 instead of 0
                            // and kept in its own group.
                            remembered = new PlaylistItemCallback(fragment, 1);
                            composer.k0(remembered);
                        }
                        PodcastComponents.AudioRow((Function1) remembered, entry.d, entry.e, entry.f, title, entry.h, composer, 0);
                        // Only regular rows are followed by this ViewFinder.a element; highlighted
                        // rows are not.
                        ViewFinder.a(NavUtils.g0(modifier, 20.0f, 20.0f, 20.0f, 0.0f, 8), 1.0f, ColorConstants.e, composer, 432);
                        composer.p(false);
                    }
                    // Closes the AudioEntry group; the inner highlighted or regular group was
                    // already closed.
                    composer.p(false);
                } else if (item instanceof AudioLink) {
                    composer.a0(-1723103345);
                    if (this.showIndicator) {
                        composer.a0(-1723064626);
                        // A layout node is emitted only when showIndicator is set. Otherwise an
                        // empty group with a different key keeps the group structure aligned.
                        hw4 boxModifier = NavUtils.c0(LayoutModifiersKt.fillFraction(modifier, 1.0f), 16.0f);
                        u02 alignment = u02.f;
                        ng4 policy = ge0.d(alignment, false);
                        int hashCode = Long.hashCode(composer.T);
                        vn5 locals = composer.l();
                        hw4 nodeModifier = hw2.N(composer, boxModifier);
                        pz0.j0.getClass();
                        b11 nodeFactory = ThemeTokens.shapeTokens;
                        // e0 starts the node. It is created through nodeFactory only while
                        // composer.S is set; otherwise n0 reuses the existing node. The Z and U
                        // calls then write the policy, locals, hash and modifier before p(true)
                        // closes the node.
                        composer.e0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        CoroutineScopes.Z(composer, policy, ThemeTokens.tertiaryTokens);
                        CoroutineScopes.Z(composer, locals, ThemeTokens.backgroundTokens);
                        CoroutineScopes.Z(composer, hashCode, ThemeTokens.neutralTokens);
                        CoroutineScopes.U(composer, ThemeTokens.elevationTokens);
                        CoroutineScopes.Z(composer, nodeModifier, ThemeTokens.secondaryTokens);
                        az5.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                        composer.p(true);
                    } else {
                        composer.a0(-1735779803);
                    }
                    // Closes whichever indicator group was opened; the next call closes the
                    // AudioLink group.
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.a0(2022575770);
                    composer.p(false);
                    // Any other item type closes its own group, calls Branches.unreachable() and
                    // returns null.
                    Branches.unreachable();
                    return null;
                }
            }
            // Closes the group keyed -1724660567 for each handled item type.
            composer.p(false);
        } else {
            composer.V();
        }
        // Returns Unit.a whether the row was drawn or skipped.
        return Unit.a;
    }
}
