/*
 * Wraps another interceptor: when inner is present its result is produced first and then wrapped
 * in a ChainedItemHost with this interceptor, otherwise an OwnerItemHost built from this
 * interceptor is returned.
 */
package unnamed;

public final class ChainedInterceptor extends Interceptor {
   public final InterceptorOwner outer;
   public final Interceptor inner;

   public ChainedInterceptor(InterceptorOwner outer, Interceptor inner) {
      super();
      this.outer = outer;
      this.inner = inner;
   }

   @Override
   public final ComposeItemHost intercept(InterceptContext context, ItemContent content) {
      Interceptor next = this.inner;
      // A null inner interceptor ends the chain, so no delegate call is made.
      if (next != null) {
         ComposeItemHost composable = next.intercept(context, content);
         return (ComposeItemHost)(new ChainedItemHost(this, composable));
      } else {
         return (ComposeItemHost)(new OwnerItemHost(this));
      }
   }
}
