/*
 * Compose lambda that draws its stored painter with the stored modifier, offsets, shape and color,
 * using the composer from its first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawCallback implements Function2 {
	public final float offsetX;
	public final float offsetY;
	public final long color;
	public final Painter painter;
	public final Modifier modifier;
	public final Shape shape;
	public DrawCallback(Painter painter, Modifier modifier, float offsetX, float offsetY, Shape shape, long color, int i) {
		this.painter = painter;
		this.modifier = modifier;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.shape = shape;
		this.color = color;
	}
	@Override
	public final Object invoke(Object obj, Object obj2) {
		((Integer) obj2).intValue();
		// The second argument is unboxed but not used; the flags come from passing the fixed value
		// 196609 through updateChangedFlags.
		int i = BundleBuilder.updateChangedFlags(196609);
		this.painter.draw(this.modifier, this.offsetX, this.offsetY, this.shape, this.color, (Composer) obj, i);
		return Unit.INSTANCE;
	}
}
