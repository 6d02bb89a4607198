/*
 * Builds one clipped, size-constrained box node and runs its content with a content color made
 * from time and a resolved text style. When the changed flags allow skipping, it jumps to the
 * group end instead; otherwise it creates or reuses the node, sets its measure policy, locals, key
 * hash and modifier, then composes the content.
 */
package unnamed

// Emits a box node whose content is given the content color and text style.
class CardContentLambda(
    val size: Float,
    val time: Long,
    val content: ItemComposable,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()
        // shouldExecute receives bit 0 of changed and whether its low two bits differ from 2; with
        // changed = 2 the second argument is false.
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            val modifier = CoreUtils.clip(
                SizeModifiers.sizeIn(BlankModifier.instance, 40.0f, 24.0f, size),
                ContentShapes.shape
            )
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.start, false)
            val keyHash = RuntimeUtils.compositeKeyHash(composer)
            val locals = composer.currentLocals()
            val materialized = ModifierSupport.materialize(composer, modifier)
            val nodeConstructor = NodeSetters.constructor
            composer.startNode()
            // A new node is created only while inserting; otherwise the existing node is reused
            // and the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            RuntimeUtils.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            RuntimeUtils.setNodeValue(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            RuntimeUtils.setNodeValue(composer, materialized, NodeSetters.setModifier)
            val textStyle = TextStyles.resolve(StyleTokens.defaultStyle, composer)
            val values = arrayOf(
                ContentColorLocal.local.provides(ColorValue(time)),
                TextStyleLocal.local.provides(textStyle)
            )
            CommonUtils.provideValues(values, content, composer, 8)
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
