/*
 * Combines clamping to the owner's bounds with a transfer function: field 0 clamps the input and
 * then applies the output transfer, and any other field applies the input transfer and then clamps
 * its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScaleMapper extends ComposeLambdaBase implements Function1 {

   public final int field;
   public final ScaleHolder owner;

   public ScaleMapper(ScaleHolder cdfMap, int field) {
      super(1);
      this.field = field;
      this.owner = cdfMap;
   }

   @Override
   public final Object invoke(Object value) {
      switch (field){
          case 0:{
              double p = ((Number)value).doubleValue();
              return owner.outputTransfer.apply(RangeMath.clamp(p, owner.lowerBound, owner.upperBound));
          }
          default:{
              double sat = ((Number) value).doubleValue();
              // Here the clamp limits the transfer's output rather than its input.
              return RangeMath.clamp(owner.inputTransfer.apply(sat), owner.lowerBound, owner.upperBound);
          }
      }
   }

}
