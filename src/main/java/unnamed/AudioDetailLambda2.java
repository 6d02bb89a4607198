/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an Integer. The kind field is fixed by the constructor used: 0 targets the
 * fragment's DetailContent and 1 targets InteractivePushHelper.ClickableSurface. The Object fields
 * are shared slots whose runtime type depends on kind, so invoke casts them back to whatever that
 * constructor stored.
 */
package unnamed;

import com.belneza.kompas.official.audio.detail.AudioDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AudioDetailLambda2 implements Function2 {
    /**
     * Set only by the constructors to 0 or 1, but invoke sends every value other than 0 to the
     * surface branch.
     */
    public final int kind;
    public final Object fragment;
    public final Function0 onDismiss;
    /**
     * Holds a Function1 for kind 0 and a ColorSchemeSpec for kind 1, so it must only be read
     * through the matching cast.
     */
    public final Object onSelect;
    public final boolean expanded;
    public final Object titleArg;
    public final Object subtitleArg;
    public final Object idArg;
    public final Object urlArg;
    public final int flagsArg;

    public AudioDetailLambda2(AudioDetailFragment fragment, Function0 function0, Function1 function1, boolean expanded, String titleArg, String subtitleArg, String idArg, String urlArg, int flagsArg, int unusedFlags) {
        this.kind = 0;
        this.fragment = fragment;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.expanded = expanded;
        this.titleArg = titleArg;
        this.subtitleArg = subtitleArg;
        this.idArg = idArg;
        this.urlArg = urlArg;
        this.flagsArg = flagsArg;
    }

    /**
     * Builds the kind-1 form, reusing the fragment, onSelect and string slots for the modifier,
     * color scheme, typography, shape, node key and content holder.
     */
    public AudioDetailLambda2(Function0 onDismiss, Modifier modifier, boolean expanded, ColorSchemeSpec colorScheme, TypographySpec typography, ShapeSpec shape, NodeKey nodeKey, ComposableLambdaHolder composableLambdaHolder, int flagsArg) {
        this.kind = 1;
        this.onDismiss = onDismiss;
        this.fragment = modifier;
        this.expanded = expanded;
        this.onSelect = colorScheme;
        this.titleArg = typography;
        this.subtitleArg = shape;
        this.idArg = nodeKey;
        this.urlArg = composableLambdaHolder;
        this.flagsArg = flagsArg;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        String title;
        switch (this.kind) {
            default: {
                Modifier modifier = (Modifier)this.fragment;
                ColorSchemeSpec colorScheme = (ColorSchemeSpec)this.onSelect;
                TypographySpec typographyArg = (TypographySpec)this.titleArg;
                ShapeSpec shapeArg = (ShapeSpec)this.subtitleArg;
                NodeKey nodeKey = (NodeKey)this.idArg;
                ComposableLambdaHolder composableLambdaHolder = (ComposableLambdaHolder)this.urlArg;
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // The Integer argument is unboxed but not used; the stored flags with bit 0 forced
                // on go through updateChangedFlags to form the call's last argument.
                int n = BundleBuilder.updateChangedFlags(this.flagsArg | 1);
                InteractivePushHelper.ClickableSurface(this.onDismiss, modifier, this.expanded, colorScheme, typographyArg, shapeArg, nodeKey, composableLambdaHolder, composer, n);
                Unit value2 = Unit.INSTANCE;
                return value2;
            }
            case 0: {
                AudioDetailFragment fragment = (AudioDetailFragment)this.fragment;
                Function1 onSelect = (Function1)this.onSelect;
                title = (String)this.titleArg;
                String subtitle = (String)this.subtitleArg;
                String id = (String)this.idArg;
                String url = (String)this.urlArg;
                Composer composer2 = (Composer)object;
                ((Integer)object2).intValue();
                // Here only the constant 1 goes through updateChangedFlags, while flagsArg reaches
                // DetailContent as its own separate int argument.
                int n = BundleBuilder.updateChangedFlags(1);
                fragment.DetailContent(this.onDismiss, onSelect, this.expanded, title, subtitle, id, url, this.flagsArg, composer2, n);
                Unit o = Unit.INSTANCE;
                return o;
            }
        }
    }
}
