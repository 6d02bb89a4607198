/*
 * Holds the arguments of one ContentHost.a call so the call can be repeated with a new Composer.
 * invoke passes the stored state, content, parameters and context along, with changed adjusted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda extends ComposeLambdaBase implements Function2 {
    public final ContentState state;
    public final Function0 content;
    public final ContentParams parameters;
    public final ComposableLambdaHolder context;
    public final int changed;

    public ContentLambda(ContentState state, Function0 content, ContentParams parameters, ComposableLambdaHolder context, int i) {
        super(2);
        this.state = state;
        this.content = content;
        this.parameters = parameters;
        this.context = context;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Number) param2).intValue();
        // changed | 1 forces the lowest bit on, so 6 becomes 7 before X receives it.
        ContentHost.a(this.state, this.content, this.parameters, this.context, composer, BundleBuilder.X(changed | 1));
        return Unit.a;
    }
}
