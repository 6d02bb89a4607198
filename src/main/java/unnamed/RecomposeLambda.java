/*
 * Two-argument compose callback that renders the stored modifier and content again with the given
 * composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda extends ComposeLambdaBase implements Function2 {
   public final ModifierChain modifier;
   public final Function2 content;
   public final int flags;

   public RecomposeLambda(ModifierChain modifier, Function2 function, int flags) {
      super(2);
      this.modifier = modifier;
      this.content = function;
      this.flags = flags;
   }

   public final Object invoke(Object composer, Object changed) {
      ComposerScope scope = (ComposerScope)composer;
      ((Number)changed).intValue();
      // The changed argument is only cast; the stored flags with bit 1 set, passed through
      // updateFlags, are used instead.
      int updatedFlags = BundleBuilder.updateFlags(this.flags | 1);
      CoroutineLauncher.render(this.modifier, this.content, scope, updatedFlags);
      return Unit.INSTANCE;
   }
}
