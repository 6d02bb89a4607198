/*
 * Builds the composable body of a modal sheet. When the composer does not skip, it emits one
 * layout node carrying a fill modifier and a remembered properties block, and sets its measure
 * policy, locals, key hash and modifier. It then draws a scrim whose visibility follows the sheet
 * state, followed by the sheet content, inside that node. When the composer skips, nothing is
 * emitted and composition jumps to the end of the group.
 */
package unnamed

public class SheetContentLambda(public val containerColor: Long, public val onDismiss: Function0<Unit>, public val sheetState: SubscriptionJob, public val properties: SheetProperties, public val shape: SheetAnimatable, public val insets: SheetScope, public val onStateChange: Function1<Any?, Unit>, public val modifier: Holder, public val elevation: Float, public val isDraggable: Boolean, public val shapes: ShapeSpec, public val contentColor: Long, public val scrimColor: Long, public val titleContent: Function2<Owner, Int, Unit>, public val bodyContent: Function2<Owner, Int, Unit>, public val footerContent: ItemComposable) : Function2<Owner, Int, Unit> {
    @Override
    public override fun invoke(composer: Owner, changed: Int) {
        // Bit 0 of changed is passed through, and execution is forced whenever bits 0 and 1 are
        // not exactly 2.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val baseModifier = Modifiers.combine(BaseModifiers.root, Modifiers.defaultFill)
            var block = composer.rememberedValue()
            // The properties block is created once and reused from the composer's remembered slot
            // on later recompositions.
            if (block === ComposerDefaults.empty) {
                block = PropertiesBlock(9)
                composer.updateRememberedValue(block)
            }
            val propertiesModifier = ModifierFactory.withProperties(baseModifier, false, block as Function1<Any?, Any?>)
            val policy = LayoutPolicies.create(Alignments.start, false)
            val hash = ComposeHelpers.compositeKeyHash(composer)
            val localMap = composer.localMap()
            val materializedModifier = ModifierMaterializer.materialize(composer, propertiesModifier)
            val factory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            // A new node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.setValue(composer, policy, UiNodeOps.setMeasurePolicy)
            ComposeHelpers.setValue(composer, localMap, UiNodeOps.setLocalMap)
            val hashSetter = UiNodeOps.setCompositeKeyHash
            // The key hash is written on insertion, or when the remembered value no longer equals
            // it.
            if (composer.inserting || composer.rememberedValue() != hash) {
                CompositionUtils.applyCompositeKeyHash(hash, composer, hash, hashSetter)
            }
            ComposeHelpers.setValue(composer, materializedModifier, UiNodeOps.setModifier)
            val state = this.sheetState
            // The scrim counts as visible whenever the current drag value is anything other than
            // Hidden.
            val visible = (state.dragState.current.getValue() as SheetVisibility) != SheetVisibility.Hidden
            val dismissible = this.properties.dismissible
            val color = this.containerColor
            val dismiss = this.onDismiss
            SheetComponents.scrim(
             color,
             dismiss,
             visible,
             dismissible,
             composer,
             0,
             )
            SheetComponents.content(
             this.shape,
             this.insets,
             dismiss,
             this.onStateChange,
             this.modifier,
             state,
             this.elevation,
             this.isDraggable,
             this.shapes,
             this.contentColor,
             this.scrimColor,
             0.0f,
             this.titleContent,
             this.bodyContent,
             this.footerContent,
             composer,
             70,
             )
            // This closes the node opened by startReusableNode, so the scrim and content are its
            // children.
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
        return
    }

}
