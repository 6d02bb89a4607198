/*
 * Produces provided entries in two kinds picked by the constructor. Kind 0 wraps a function in a
 * ComputedValueHolder, gives entries no mutation policy and returns that holder from b(). Kind 1
 * stores the StructuralPolicy singleton as the entries' policy and leaves b() to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateHolderFactory extends androidx.compose.runtime.e {

   public final int kind;
   public final Object holder;

   public StateHolderFactory(Function1 function) {
      super(new DefaultValueProvider(15));
      kind = 0;
      this.holder = new ComputedValueHolder(function);
   }

   @Override
   public final ProvidedEntry a(Object value) {
      switch (this.kind) {
      case 0:
         // The third argument records whether the provided value is null.
         ProvidedEntry entry = new ProvidedEntry(this, value, value == null, (MutationPolicy) null, true);
         return entry;
      default:
         return new ProvidedEntry(this, value, value == null, (MutationPolicy) this.holder, true);
      }
   }

   @Override
   public ValueHolder b() {
      switch (this.kind) {
      case 0:
         // Kind 0 returns its own ComputedValueHolder instead of the superclass holder.
         return (ComputedValueHolder) this.holder;
      default:
         return super.b();
      }
   }

   public StateHolderFactory(Function0 function) {
      super(function);
      kind = 1;
      StructuralPolicy policy = StructuralPolicy.INSTANCE;
      holder = policy;
   }
}
