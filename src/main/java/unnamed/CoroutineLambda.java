/*
 * Base for suspending lambdas that stores their arity. When no completion continuation is
 * attached, toString renders a lambda description instead of the inherited text.
 */
package unnamed;

public abstract class CoroutineLambda extends RestrictedContinuation implements FunctionBase {
  private final int arity;

  public CoroutineLambda(final int arity, final Continuation3 completion) {
    super(completion);
    this.arity = arity;
  }

  @Override
  public final int getArity() {
    return arity;
  }

  @Override
  public final String toString() {
    if (this.getCompletion() == null) {
      ClassReferenceFactory.factory.getClass();
      String rendered = LambdaStringRenderer.render(this);
      return rendered;
    } else {
      return super.toString();
    }
  }
}
