/*
 * Function1 that receives a PlacementScope and places the stored LayoutItem shifted back by
 * distance along one of two axes, then returns Unit. The mode chosen at construction decides which
 * of place's two offset arguments gets the negative distance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShiftAction implements Function1 {
    public final int mode;
    public final LayoutItem transition;
    public final int distance;

    /**
     * The arguments come in the order distance, mode, item, which differs from the field order.
     */
    public ShiftAction(int i, int i2, LayoutItem placeable) {
        this.mode = i2;
        this.transition = placeable;
        this.distance = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        int i2 = this.distance;
        LayoutItem placeable = this.transition;
        PlacementScope placementScope = (PlacementScope) obj;
        // Mode 0 passes offsets (0, -distance) and any other mode passes (-distance, 0); with
        // distance 8 that is (0, -8) or (-8, 0).
        switch (i) {
            case 0:
                PlacementScope.place(placementScope, placeable, 0, -i2);
                return Unit.INSTANCE;
            default:
                PlacementScope.place(placementScope, placeable, -i2, 0);
                return Unit.INSTANCE;
        }
    }
}
