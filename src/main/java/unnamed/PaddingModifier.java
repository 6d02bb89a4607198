/*
 * A layout node that pads one child. It shrinks the incoming constraints by the padding and
 * measures the child. It then reports the child's size plus padding, clamped to the constraints,
 * and places the child offset by the start and top padding.
 */
package unnamed;

public final class PaddingModifier extends ModifierNode implements MeasuringNode {
    public NodeKey paddingValues;

    @Override
    public final MeasureOutcome measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
        // Start and end are resolved from the layout direction, so they map to physical sides only
        // once the direction is known.
        float start = this.paddingValues.startPadding(scope.getLayoutDirection());
        NodeKey paddingValues = this.paddingValues;
        float top = paddingValues.top;
        float end = paddingValues.endPadding(scope.getLayoutDirection());
        float bottom = this.paddingValues.bottom;
        // every side has to be zero or more
        if (((DpMath.compare(start, 0.0F) >= 0 ? 1 : 0) & (DpMath.compare(top, 0.0F) >= 0 ? 1 : 0)
                & (DpMath.compare(end, 0.0F) >= 0 ? 1 : 0) & (DpMath.compare(bottom, 0.0F) >= 0 ? 1 : 0)) == 0) {
            Checks.illegalArgument("Padding must be non-negative");
        }
        int startPx = scope.roundToPx(start);
        int horizontal = scope.roundToPx(end) + startPx;
        int topPx = scope.roundToPx(top);
        int vertical = scope.roundToPx(bottom) + topPx;
        // Example: 8dp start and 4dp end at density 2 round to 16 + 8 = 24px. The child is
        // measured with 24px less width, and the layout reports the child's width plus 24,
        // clamped.
        LayoutItem placeable = measurable.measure(ConstraintMath.offset(-horizontal, -vertical, constraints));
        return MeasureContext.layout(scope, ConstraintMath.constrainWidth(placeable.width + horizontal, constraints),
                ConstraintMath.constrainHeight(placeable.height + vertical, constraints),
                new PlaceAction(startPx, topPx, 2, placeable));
    }
}
