/*
 * When invoked on a GraphicsLayerState, sets its clip flag to true only if forceDisabled is false
 * and the condition function returns true, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnabledStateUpdater extends ComposeLambdaBase implements Function1 {
    public final boolean forceDisabled;
    public final Function0 condition;

    public EnabledStateUpdater(boolean forceDisabled, Function0 condition) {
        super(1);
        this.forceDisabled = forceDisabled;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object target) {
        GraphicsLayerState graphicsLayerState = (GraphicsLayerState) target;
        // Because of the short-circuit, condition is not called at all while forceDisabled is
        // true.
        boolean enabled = !this.forceDisabled && ((Boolean) this.condition.invoke()).booleanValue();
        graphicsLayerState.setClip(enabled);
        return Unit.INSTANCE;
    }
}
