/*
 * Layout modifier that fixes a child's width to its minimum or maximum intrinsic width, chosen by
 * intrinsicSize, while leaving the height free. The width intrinsics follow the same choice, and
 * the height intrinsics pass straight through to the child.
 */
package unnamed;

public final class IntrinsicSizeModifier extends ModifierNode implements LayoutNodeModifier {
    public ExtremeBound intrinsicSize;
    public boolean constrainToInput;

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int h) {
        int w = measurable.maxIntrinsicHeight(h);
        return w;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int w) {
        ExtremeBound it = this.intrinsicSize;
        int h = (it == ExtremeBound.Min) ? measurable.minIntrinsicWidth(w) : measurable.maxIntrinsicWidth(w);
        return h;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, MeasurableItem measurable, long constraints) {
        LayoutItem placed;

        // The intrinsic width is requested at the incoming maximum height, and a negative answer
        // is clamped to 0.
        int w = this.intrinsicSize == ExtremeBound.Min ? measurable.minIntrinsicWidth(OffsetValue.maxHeight(constraints)) : measurable.maxIntrinsicWidth(OffsetValue.maxHeight(constraints));

        int width = w;
        if (width < 0) {
            width = 0;
        }

        long j;
        if (width < 0) {
            Requirements.fail("width must be >= 0");
        }

        // These constraints give an exact width with a height from 0 to unbounded; for example, an
        // intrinsic width of 120 gives a width range of 120 to 120.
        j = ConstraintMath.build(width, width, 0, Integer.MAX_VALUE);

        // With constrainToInput set, the fixed constraints are combined with the incoming ones
        // through constrain before measuring.
        if (constrainToInput) {
            long denormalizedConstraints = ConstraintMath.constrain(constraints, j);

            placed = measurable.measure(denormalizedConstraints);
        } else {
            placed = measurable.measure(j);
        }

        return LayoutScope.layoutWithDefaults(scope, placed.width, placed.height, new PlacementAction(placed, 2));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int w) {

        if (this.intrinsicSize == ExtremeBound.Min) {

            return measurable.minIntrinsicWidth(w);

        } else {
            return measurable.maxIntrinsicWidth(w);
        }
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int h) {

        return measurable.minIntrinsicHeight(h);
    }
}
