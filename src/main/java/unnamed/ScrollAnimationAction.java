/*
 * Placement action that, when invoked with a placement scope, places one layout item with a layer
 * configured from the stored model, reverse flag, start and end values and spec.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollAnimationAction implements Function1 {

   public final LayoutItem item;
   public final ScrollModel model;
   public final boolean reverse;
   public final float from;
   public final float to;
   public final ScrollSpec spec;

   public ScrollAnimationAction(LayoutItem item, ScrollModel model, boolean reverse, float from, float to, ScrollSpec spec) {
      this.item = item;
      this.model = model;
      this.reverse = reverse;
      this.from = from;
      this.to = to;
      this.spec = spec;
   }

   @Override
   public final Object invoke(Object o) {
      ip5 scope = (ip5)o;
      // A new configurator is built on each call from the final fields captured at construction.
      LayerConfigurator layerBlock = new LayerConfigurator(this.model, this.reverse, this.from, this.to, this.spec);
      // The item is placed through the scope passed in, which must be an ip5.
      ip5.placeWithLayer(scope, this.item, layerBlock);
      return Unit.INSTANCE;
   }
}
