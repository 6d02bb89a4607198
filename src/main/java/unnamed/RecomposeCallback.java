/*
 * Captures the arguments of an icon label composable so the composer can call it again later to
 * recompose that label with the same icon, text, modifier and color.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeCallback implements Function2 {
   public final LabelIcon icon;
   public final String text;
   public final Modifier modifier;
   public final long color;
   public final int changed;

   public RecomposeCallback(LabelIcon icon, String text, Modifier modifier, long color, int changed) {
      this.icon = icon;
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.changed = changed;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Modifier modifier = this.modifier;
      // Bit 1 is ORed into the stored changed flags before they are updated; the composer passed
      // in is used, and changedArg is ignored.
      LabelComposables.iconLabel(this.icon, this.text, modifier, this.color, composer, BundleBuilder.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
