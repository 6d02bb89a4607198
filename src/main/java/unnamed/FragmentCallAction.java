/*
 * Lets one Function2 class stand in for four different composable calls. Each constructor fixes
 * type, from 0 to 3, and fills the shared action, arg1, function and ext slots, whose meaning
 * depends on that type. When Compose calls invoke with a Composer and an Integer, the matching
 * branch casts the slots back to their real types and calls the composable.
 */
package unnamed;

import android.content.Context;

import com.belneza.kompas.official.audio.detail.AudioDetailFragment;
import com.belneza.kompas.official.pdfviewer.EPaperIndexFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FragmentCallAction implements Function2 {

    /** Selects which composable {@link #invoke} calls. */
    public final int type;

    /**
     * Holds a String for type 0, a DownloadState for 1, a Context for 2 and a SpanProvider for 3.
     */
    public final Object action;

    /**
     * Holds an ArrayList for type 0, a Modifier for 1, a PdfDocument for 2 and a LayoutInfo for 3.
     */
    public final Object arg1;

    public final Function0<Unit> function;

    /**
     * Holds the receiving fragment for types 0 to 2; for type 3 it holds the Modifier passed to
     * ViewFinder.render.
     */
    public final Object ext;

    public FragmentCallAction(AudioDetailFragment audioDetailFragment, Function0<Unit> function0, String str, ArrayList arrayList, int i) {
        this.type = 0;
        this.ext = audioDetailFragment;
        this.function = function0;
        this.action = str;
        this.arg1 = arrayList;
    }

    /**
     * Sets type 2, while the DownloadState constructor below sets type 1, so type codes do not
     * follow declaration order.
     */
    public FragmentCallAction(EPaperIndexFragment ePaperIndexFragment, Context context, PdfDocument pdfDocument, Function0<Unit> function0, int i) {
        this.type = 2;
        this.ext = ePaperIndexFragment;
        this.action = context;
        this.arg1 = pdfDocument;
        this.function = function0;
    }

    public FragmentCallAction(EPaperIndexFragment ePaperIndexFragment, DownloadState downloadState, Function0<Unit> function0, Modifier modifier, int i) {
        this.type = 1;
        this.ext = ePaperIndexFragment;
        this.action = downloadState;
        this.function = function0;
        this.arg1 = modifier;
    }

    public FragmentCallAction(Function0<Unit> function0, Modifier modifier, SpanProvider richTextManager, LayoutInfo layoutInfo, int i) {
        this.type = 3;
        this.function = function0;
        this.ext = modifier;
        this.action = richTextManager;
        this.arg1 = layoutInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and unboxes obj2, so a null or non-Integer second
        // argument throws. It passes ComposeFlags.updateChangedFlags(1) as the changed flags
        // instead of the caller's value.
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int filledShift = ComposeFlags.updateChangedFlags(1);
                ((AudioDetailFragment) this.ext).audioDetailContent(this.function, (String) this.action, (ArrayList) this.arg1, composer, filledShift);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int filledShift2 = ComposeFlags.updateChangedFlags(1);
                ((EPaperIndexFragment) this.ext).downloadStateContent((DownloadState) this.action, this.function, (Modifier) this.arg1, composer2, filledShift2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int filledShift3 = ComposeFlags.updateChangedFlags(1);
                ((EPaperIndexFragment) this.ext).pdfIndexContent((Context) this.action, (PdfDocument) this.arg1, this.function, composer3, filledShift3);
                return Unit.INSTANCE;
            // The type-3 constructor depends on this branch catching every code other than 0, 1
            // and 2. It calls a static renderer instead of a fragment method.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int filledShift4 = ComposeFlags.updateChangedFlags(1);
                ViewFinder.render(this.function, (Modifier) this.ext, (SpanProvider) this.action, (LayoutInfo) this.arg1, composer4, filledShift4);
                return Unit.INSTANCE;
        }
    }
}
