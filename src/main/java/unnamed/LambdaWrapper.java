/*
 * Restartable two-argument composable call that keeps its arguments in generic slots. By kind, it
 * replays either ChannelListener.render (kind 0) or Task2.render (any other kind) with the
 * composer passed to invoke. The flags are rebuilt on each call from the captured changed value
 * with bit 1 set, passed through BundleBuilder.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaWrapper extends ComposeLambdaBase implements Function2 {
   public final Object first;
   /**
    * kind decides how first to fourth are cast in invoke; each constructor sets it to match the
    * slot types it filled.
    */
   public final int kind;
   public final Modifier modifier;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final int changed;

   public LambdaWrapper(Modifier modifier, Source3 source, String text, Alignment2 alignment, Context2 context, int changed) {
      super(2);
      this.kind = 0;
      this.modifier = modifier;
      this.first = source;
      this.second = text;
      this.third = alignment;
      this.fourth = context;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         Source3 source = (Source3)this.first;
         String text = (String)this.second;
         Alignment2 alignment = (Alignment2)this.third;
         Context2 context = (Context2)this.fourth;
         // For example, a captured changed of 4 becomes 5 before updateChangedFlags.
         int flags = BundleBuilder.updateChangedFlags(this.changed | 1);
         ChannelListener.render(this.modifier, source, text, alignment, context, composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         Source2 pagerState = (Source2)this.first;
         Decorator contentPadding = (Decorator)this.second;
         Function1 itemHeight = (Function1)this.third;
         ItemComposable pageContent = (ItemComposable)this.fourth;
         int flags = BundleBuilder.updateChangedFlags(this.changed | 1);
         Task2.render(pagerState, this.modifier, contentPadding, itemHeight, pageContent, composer, flags);
         return Unit.INSTANCE;
      }
      }
   }

   /**
    * The pager state goes in the first slot and modifier in its own field, matching the casts in
    * invoke's default branch.
    */
   public LambdaWrapper(Source2 pagerState, Modifier modifier, Decorator contentPadding, Function1 itemHeight, ItemComposable pageContent, int changed) {
      super(2);
      this.kind = 1;
      this.first = pagerState;
      this.modifier = modifier;
      this.second = contentPadding;
      this.third = itemHeight;
      this.fourth = pageContent;
      this.changed = changed;
   }
}
