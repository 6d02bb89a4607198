/*
 * Serves as the base for suspend lambdas. It records the function's arity and, when the lambda has
 * no completion continuation, renders its text through the reflection factory instead of the
 * continuation's string form.
 */
package unnamed;

public abstract class SuspendLambdaBase extends ContinuationImpl implements FunctionBase {
    private final int arity;

    public SuspendLambdaBase(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            Reflection.factory.getClass();
            return ReflectionFactory.renderLambdaToString(this);
        }
        return super.toString();
    }
}
