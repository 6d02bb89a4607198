/*
 * Single-result task whose subscription path is chosen by an integer kind fixed at construction.
 * The target and the argument are untyped and cast according to the kind. A kind that does not
 * match its objects fails with a ClassCastException only when someone subscribes.
 */
package unnamed;

@SuppressWarnings("unused")
public final class MultiCaseEmitter extends SingleTask {
   public final int kind;
   public final Object target;
   public final Object argument;
   public MultiCaseEmitter(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }
   // The kind decides how the target is subscribed and which wrapper receives the observer.
   @Override
   public final void subscribeActual(ResultObserver observer) {
      int kind = this.kind;
      Object argument = this.argument;
      Object target = this.target;
      switch (kind) {
         // Kind 0 uses the argument as a predicate, and the target registers the wrapped observer
         // instead of subscribing it.
         case 0:
            ((TypefaceRequestCallback)target).register(new PredicateSingleObserver(observer, (ValuePredicate)argument));
            break;
         case 1:
            ((SingleTask)target).subscribe(new MultiRoleHolder(12, this, observer, false));
            break;
         // Every other kind, including negative values, takes this path and uses the argument as a
         // result callback.
         default:
            ((SingleTask)target).subscribe(new ForwardingObserver(5, observer, (ResultCallback)argument));
      }
   }
}
