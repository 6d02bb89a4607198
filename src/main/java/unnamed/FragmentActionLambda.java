/*
 * No-argument action whose kind picks one of four uses of two untyped arguments: opening audio
 * detail for a playlist header's first item, opening a playlist's detail screen, posting a string
 * into a MutableLiveData, or handing a PdfDocument to a Function1.
 */
package unnamed;

import android.os.Bundle;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.audio.index.AudioIndexFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentActionLambda implements Function0 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public FragmentActionLambda(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 needs arg1 to be a PlaylistHeader and arg2 the AudioIndexFragment; both
                // casts sit outside the try, so a wrong type still throws.
                AudioIndexFragment fragment = (AudioIndexFragment) this.arg2;
                Bundle bundle = new Bundle();
                bundle.putString("ref_id", ((PlaylistHeader) this.arg1).firstItemRefId);
                try {
                    NavigationHelper.findNavController(fragment)
                            .navigate(R.id.audioDetailFragment, bundle, (NavOptions) fragment.navOptions.getValue());
                } catch (Exception exception) {
                    // navigation failures are ignored
                }
                break;
            }
            case 1: {
                Bundle playlistBundle = new Bundle();
                playlistBundle.putString("playlist_id", ((AudioLink) this.arg1).playlistId);
                // Unlike kind 0, transition options come from AnimationOptions.forMode(3) rather
                // than the fragment's navOptions.
                try {
                    NavigationHelper.findNavController((AudioIndexFragment) this.arg2)
                            .navigate(R.id.audioPlaylistDetailFragment, playlistBundle, AnimationOptions.forMode(3));
                } catch (Exception exception) {
                    // navigation failures are ignored
                }
                break;
            }
            case 2: {
                ((MutableLiveData) this.arg2).setValue((String) this.arg1);
                break;
            }
            // Every kind other than 0, 1 and 2 lands here, with arg1 as the callback and arg2 as
            // its document.
            default: {
                ((Function1) this.arg1).invoke((PdfDocument) this.arg2);
            }
        }
        return Unit.INSTANCE;
    }
}
