/*
 * Emits a container layout node around composable content. The background colour comes from color
 * and elevation, and borderWidth is turned into pixels with the local density. The modifier is
 * built in layers (surface styling first, then properties, then a pointer handler) and is then
 * materialized. The node gets a measure policy from StackLayouts with the default alignment, plus
 * the local map, a key hash and that modifier, and content is invoked inside it.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class ComposeContentLambda(val modifier: UiModifier, val textStyle: ShapeSpec, val color: Long, val elevation: Float, val brush: BrushSpec, val borderWidth: Float,  val content: ItemComposable) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This groups as (changed and 3) != 2, because infix and ranks above !=. For changed = 2
        // the second argument is false. When S returns false, only V runs and nothing is emitted.
        if(!composer.S(changed and 1, changed and 3 != 2)) {
            composer.V()
            return
        }

        val backgroundColor = SurfaceStyles.elevatedColor(color, elevation, composer)
        val dp = (composer.j(UiLocals.localDensity) as DensityScale).toPixels(borderWidth)
        val backgroundModifier = SurfaceStyles.surfaceModifier(modifier = modifier,
            shape = textStyle,
            colors = backgroundColor,
            brush = brush, borderWidth = dp
        )
        val clickableModifier = ModifierProperties.withProperties(backgroundModifier,
            false,
            composer.P().let {
                var remembered = it
                // A new ModifierBlock(23) is built and passed to k0 only when the value read from
                // P is ComposerMarkers.empty. Otherwise the value that was read is reused.
                if (remembered === ComposerMarkers.empty) {
                    remembered = ModifierBlock(23)
                    composer.k0(remembered)
                }
                remembered
            } as (PropertyReceiver) -> Unit)
        val gestureModifier = PointerModifiers.withPointerHandler(clickableModifier,
            Unit, composer.P().let {
                var remembered = it
                if (remembered === ComposerMarkers.empty) {
                    remembered = SurfacePointerHandler
                    composer.k0(remembered)
                }
                remembered
            } as PointerInputEventHandler)
        val rowAlignment = StackLayouts.layoutPolicy(Alignments.defaultAlignment,  true)
        val compositionAtom = ComposerOps.currentKeyHash(composer)
        val compositionLocalSnapshot = composer.l()
        val gestureModifier2 = ModifierMaterializer.materialize(composer, gestureModifier)
        composer.e0()
        if (composer.S) {
            composer.k(NodeSetters.nodeFactory)
        } else {
            composer.n0()
        }
        ComposerOps.setNodeValue(composer, rowAlignment, NodeSetters.setMeasurePolicy)
        ComposerOps.setNodeValue(composer, compositionLocalSnapshot, NodeSetters.setLocalMap)
        NodeSetters.setKeyHash.also { setter ->
            if (composer.S || composer.P() != compositionAtom) {
                BuilderAppender.applyKeyHash(compositionAtom, composer, compositionAtom, setter)
            }
        }
        ComposerOps.setNodeValue(composer, gestureModifier2, NodeSetters.setModifier)
        content.invoke(composer, 0)
        // This call follows content.invoke, so everything content emits falls between e0 and
        // p(true).
        composer.p(true)
    }
}
