/*
 * Composable callback that renders again with the captured modifier, width and color. It passes
 * the captured flags, with the low bit set, through updateChangedFlags and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderContentLambda implements Function2 {
    public final StyleModifier modifier;
    public final float borderWidth;
    public final long color;
    public final int flags;

    public RenderContentLambda(StyleModifier modifier, float borderWidth, long color, int flags) {
        this.modifier = modifier;
        this.borderWidth = borderWidth;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        ViewFinder.render(this.modifier, this.borderWidth, this.color, (UiComposer) composer, BundleBuilder.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
