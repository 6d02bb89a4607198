/*
 * Modifier node that returns itself as parent data, ignoring the value it receives, so a layout
 * can read its alignment.
 */
package unnamed;

public final class TransformingModifierNode extends ModifierNode implements ParentDataProvider {

   public Alignment2 alignment;

   @Override
   public final Object provideParentData(Object parentData) {
      return this;
   }
}
