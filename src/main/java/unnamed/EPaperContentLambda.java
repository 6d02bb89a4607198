/*
 * Builds the nested composable content of EPaperViewerFragment in three levels, each an instance
 * of this class with a different kind. Kind 0 wraps everything in ContentSlot with a dark or light
 * icon picked from the theme, kind 1 draws a border filled with the background color from
 * ColorLocals.LocalColors, and any other kind shows the viewer for the fragment's current URI.
 * Each level creates the next through ComposeLambdas.createLambda with a fixed key.
 */
package unnamed;

import android.net.Uri;

import com.belneza.kompas.official.pdfviewer.EPaperViewerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EPaperContentLambda implements Function2 {
    public final int kind;
    public final EPaperViewerFragment fragment;

    public EPaperContentLambda(EPaperViewerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                // Work runs only when shouldExecute agrees, given bit 0 of the flags and whether
                // the low two bits differ from 2; otherwise the group is skipped and earlier
                // output stays.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ContentSlot.show(ThemeHelper.isDarkTheme(composer) ? PodcastComponents.darkIcon : PodcastComponents.lightIcon, null, AppTypography.typography, ComposeLambdas.createLambda(-1078071996, new EPaperContentLambda(this.fragment, 1), composer), composer, 3456, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) object;
                int flags = (Integer) object2;
                if (composer2.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    BorderKt.drawBorder(null, null, ((AppColors) composer2.consume(ColorLocals.LocalColors)).background, 0L, 0.0f, 0.0f, null, ComposeLambdas.createLambda(-1173692961, new EPaperContentLambda(this.fragment, 2), composer2), composer2, 12582912, 123);
                } else {
                    composer2.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                MutableState mutableState = this.fragment.currentUri;
                Composer composer3 = (Composer) object;
                int flags = (Integer) object2;
                if (composer3.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Two distinct group keys keep the URI-present and URI-absent branches apart,
                    // and both are closed by the single endGroup below.
                    if (((Uri) mutableState.getValue()) != null) {
                        composer3.startGroup(-158186350);
                        Uri uri = (Uri) mutableState.getValue();
                        this.fragment.ViewerContent(uri, composer3, 0);
                    } else {
                        composer3.startGroup(-162305661);
                    }
                    composer3.endGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
