/*
 * Implements a two-argument Kotlin function whose behaviour is chosen by a variant number fixed at
 * construction; each variant casts its first argument to hu2 and its second to an Integer flag
 * value. Variant 0 wraps a variant-1 instance and passes it to xe4.b, and variant 1 wraps a
 * variant-2 instance and passes it to ha7.a, so the three nest in that order around one shared
 * fragment. The innermost variant reads the view-model state, resolves the playlist, builds or
 * reuses callback objects and hands them all to AudioDetailScreen. Each variant returns
 * Unit.INSTANCE.
 */
package unnamed;

import com.belneza.kompas.official.audio.detail.AudioDetailFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class AudioDetailLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and any other value runs the
     * default branch.
     */
    public final /* synthetic */ int variant;
    /**
     * Same fragment reference for every nested instance; each variant passes it on to the next
     * instance it creates.
     */
    public final /* synthetic */ AudioDetailFragment fragment;

    public /* synthetic */ AudioDetailLambda(AudioDetailFragment audioDetailFragment, int variant) {
        this.variant = variant;
        this.fragment = audioDetailFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int variant = this.variant;
        AudioDetailFragment audioDetailFragment = this.fragment;
        switch (variant) {
            case 0: {
                hu2 composer = (hu2) object;
                int changed = (Integer) object2;
                // Trace: changed = 2 gives changed & 1 = 0 and (changed & 3) != 2 false, while
                // changed = 3 gives 1 and true. When S returns false, the branch builds nothing
                // and calls V instead.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Builds the variant-1 instance around the same fragment, so this branch
                    // supplies only the outermost layer.
                    xe4.b(null, null, null, wo0.K(686317379, new AudioDetailLambda(audioDetailFragment, 1), composer), composer, 3072, 7);
                    return Unit.INSTANCE;
                }
                composer.V();
                return Unit.INSTANCE;
            }
            case 1: {
                hu2 composer = (hu2) object;
                int changed = (Integer) object2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Variant 2 is nested here, and it is the only branch that reads view-model
                    // state.
                    ha7.a(null, null, 0L, 0L, 0.0f, 0.0f, null, wo0.K(2017034760, new AudioDetailLambda(audioDetailFragment, 2), composer), composer, 12582912, 127);
                    return Unit.INSTANCE;
                }
                composer.V();
                return Unit.INSTANCE;
            }
            default: {
                hu2 composer = (hu2) object;
                int changed = (Integer) object2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Every field below is read through a fresh getValue() call on this same h15
                    // object rather than from one saved snapshot.
                    h15 state = fe1.q(audioDetailFragment.getViewModel().uiState, composer);
                    Unit effectKey = Unit.INSTANCE;
                    boolean invalid = composer.h(audioDetailFragment);
                    Object effect = composer.P();
                    lh0 empty = uz0.a;
                    // A new callback is built and handed to k0 only when the check on the fragment
                    // returns true or P returns the uz0.a sentinel. Otherwise the object returned
                    // by P is used as is. The same pattern repeats for each callback below.
                    if (invalid || effect == empty) {
                        effect = new AudioDetailCallback(audioDetailFragment, 0);
                        composer.k0(effect);
                    }
                    // The key passed here is the constant Unit.INSTANCE, so it is the same on
                    // every call.
                    qr8.a(effectKey, (Function1) effect, composer);
                    String audioId = ((AudioDetailState) state.getValue()).audioId;
                    String title = ((AudioDetailState) state.getValue()).title;
                    String description = ((AudioDetailState) state.getValue()).description;
                    String imageUrl = ((AudioDetailState) state.getValue()).imageUrl;
                    String category = ((AudioDetailState) state.getValue()).category;
                    String publishedAt = ((AudioDetailState) state.getValue()).publishedAt;
                    String shareUrl = ((AudioDetailState) state.getValue()).shareUrl;
                    PlaybackViewModel playbackViewModel = audioDetailFragment.getViewModel();
                    String playlistId = ((AudioDetailState) state.getValue()).playlistId;
                    playbackViewModel.getClass();
                    // Lookup keyed by the playlist id held in the current state.
                    j47 playlistFlow = (j47) playbackViewModel.playlistStore.playlists.get(playlistId);
                    Iterable items;
                    // Missing or null playlists fall back to an empty list
                    if (playlistFlow == null || (items = (List) playlistFlow.getValue()) == null) {
                        items = o22.a;
                    }
                    // Each playlist item is converted with toUiModel(false) in iteration order. An
                    // empty or missing playlist gives an empty list.
                    ArrayList list = new ArrayList<>(nv0.l(items, 10));
                    for (AudioDetailData item : (Iterable<AudioDetailData>) items) {
                        list.add(item.toUiModel(false));
                    }
                    long position = ((AudioDetailState) state.getValue()).position;
                    long duration = ((AudioDetailState) state.getValue()).duration;
                    boolean playing = ((AudioDetailState) state.getValue()).playing;
                    boolean buffering = ((AudioDetailState) state.getValue()).buffering;
                    float speed = ((AudioDetailState) state.getValue()).speed;
                    boolean seekInvalid = composer.h(audioDetailFragment);
                    Object onSeek = composer.P();
                    if (seekInvalid || onSeek == empty) {
                        onSeek = new AudioDetailCallback(audioDetailFragment, 1);
                        composer.k0(onSeek);
                    }
                    boolean togglePlayInvalid = composer.h(audioDetailFragment);
                    Object onTogglePlay = composer.P();
                    if (togglePlayInvalid || onTogglePlay == empty) {
                        onTogglePlay = new AudioDetailAction(audioDetailFragment, 8);
                        composer.k0(onTogglePlay);
                    }
                    boolean speedChangeInvalid = composer.h(audioDetailFragment);
                    Object onSpeedChange = composer.P();
                    if (speedChangeInvalid || onSpeedChange == empty) {
                        onSpeedChange = new AudioDetailCallback(audioDetailFragment, 2);
                        composer.k0(onSpeedChange);
                    }
                    boolean skipBackInvalid = composer.h(audioDetailFragment);
                    Object onSkipBack = composer.P();
                    if (skipBackInvalid || onSkipBack == empty) {
                        onSkipBack = new AudioDetailAction(audioDetailFragment, 1);
                        composer.k0(onSkipBack);
                    }
                    boolean skipForwardInvalid = composer.h(audioDetailFragment);
                    Object onSkipForward = composer.P();
                    if (skipForwardInvalid || onSkipForward == empty) {
                        onSkipForward = new AudioDetailAction(audioDetailFragment, 2);
                        composer.k0(onSkipForward);
                    }
                    boolean closeInvalid = composer.h(audioDetailFragment);
                    Object onClose = composer.P();
                    if (closeInvalid || onClose == empty) {
                        onClose = new AudioDetailAction(audioDetailFragment, 3);
                        composer.k0(onClose);
                    }
                    // Unlike the other callbacks, this one is built around state, so the check is
                    // f(state) rather than h on the fragment.
                    boolean stateChanged = composer.f(state);
                    Object onStateAction = composer.P();
                    if (stateChanged || onStateAction == empty) {
                        onStateAction = new AudioDetailStateCallback(state, 0);
                        composer.k0(onStateAction);
                    }
                    // The stored callbacks are cast to Function0 or Function1 to match each
                    // parameter, and the composer is passed through with a trailing 0.
                    audioDetailFragment.AudioDetailScreen(audioId, title, description, imageUrl, category, publishedAt, shareUrl, list, position, duration, playing, buffering, speed, (Function1) onSeek, (Function0) onTogglePlay, (Function1) onSpeedChange, (Function0) onSkipBack, (Function0) onSkipForward, (Function0) onClose, (Function1) onStateAction, composer, 0);
                    return Unit.INSTANCE;
                }
                // Reached when S returns false: no screen is built, and the branch still returns
                // Unit.INSTANCE.
                composer.V();
                return Unit.INSTANCE;
            }
        }
    }
}
