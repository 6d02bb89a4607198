package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A bookmark request the reaction service refused or never answered: the failure is logged
 * (kinds 16, 17 and 21 only tell the callers apart).
 */
public final class NodeFactory implements Function1 {
    public final int kind;

    public NodeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object failure) {
        ((ApiCallFailureLogger) failure).logFailure();
        return Unit.INSTANCE;
    }
}
