/*
 * Wraps a composable lambda held in id so each call runs it inside a restart group keyed by
 * marker. Each invoke overload casts its trailing arguments to a Composer and Int change words,
 * then hands off to the compose method for that arity. That method calls trackRead, merges a flag
 * chosen by composed.changed(this) into the change word, calls id cast to the matching arity and
 * ends the group. When ending the group yields a scope, its block is set to rerun the same call on
 * a later composer. When owner is set, trackRead records the current scope in scope or in the
 * scopes list.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class ComposableLambdaHolder(
    val marker: Int,
    val owner: Boolean,
    var id: ComposableLambda,
) : Function2<Composer, Int, Any?>,
    LambdaArity3,
    LambdaArity4,
    LambdaArity5,
    LambdaArity6,
    LambdaArity7,
    LambdaArity8,
    LambdaArity9,
    LambdaArity10,
    LambdaArity11,
    LambdaArity12,
    LambdaArity13,
    LambdaArity14,
    LambdaArity15,
    LambdaArity16,
    LambdaArity17,
    LambdaArity18,
    LambdaArity19,
    LambdaArity21 {

    /**
     * Most recent scope recorded by trackRead; replaced whenever it is null, invalid, the same
     * scope or shares the current scope's anchor.
     */
    var scope: RecomposeScope? = null
    /**
     * Extra scopes kept while scope holds a valid, distinct one; the list is created on first need
     * and its stale slots are reused.
     */
    var scopes: ArrayList<RecomposeScope?>? = null

    /**
     * The fifth argument must be a Composer and the sixth a Number, or the casts throw; the fourth
     * arrives typed as Long?.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Long?, p5: Any?, p6: Any?): Any? =
        composeWithLong(p1, p2, p3, p4, p5 as Composer, (p6 as Number).toInt())

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        composeWithTwoValues(p1, p2, p3 as Composer, (p4 as Number).toInt())

    /**
     * The restart block is this::invoke, so a restart passes the int the scope supplies as
     * changed, whereas the other compose methods replay the changed value they first received.
     */
    fun composeBlock(changed: Int, composed: Composer): Any? {
        composed.startRestartGroup(marker)
        trackRead(composed)
        // The second bitsForSlot argument matches the count of value parameters before the
        // composer: 0 here, then 1, 2, 4 and 18 in the other compose methods.
        val changedFlags = changed or (if (composed.changed(this)) bitsForSlot(2, 0) else bitsForSlot(1, 0))
        val result = (id as Function2<Composer, Int, Any?>).invoke(composed, changedFlags)
        val endScope = composed.endRestartGroup()
        if (endScope != null) {
            endScope.block = this::invoke
        }
        return result
    }

    fun composeWithValue(value: Any?, composed: Composer, changed: Int): Any? {
        composed.startRestartGroup(marker)
        trackRead(composed)
        val changedFlags = (if (composed.changed(this)) bitsForSlot(2, 1) else bitsForSlot(1, 1)) or changed
        val result = (id as LambdaArity3).invoke(value, composed, changedFlags)
        val endScope = composed.endRestartGroup()
        if (endScope != null) {
            // Captures value and the original changed; the int the scope hands back is ignored.
            endScope.block = { nextComposer, _ -> composeWithValue(value, nextComposer, changed) }
        }
        return result
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        p9: Any?,
        p10: Any?,
        p11: Any?,
        p12: Any?,
        p13: Any?,
        p14: Any?,
        p15: Any?,
        p16: Any?,
        p17: Any?,
        p18: Any?,
        p19: Any?,
        p20: Any?,
        p21: Any?,
    ): Any? {
        // p19 to p21 are the composer and two change words; only changed1 later gets this holder's
        // flag merged in.
        return composeWithManyValues(
            p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18,
            p19 as Composer, (p20 as Number).toInt(), (p21 as Number).toInt(),
        )
    }

    fun composeWithTwoValues(p1: Any?, p2: Any?, composed: Composer, changed: Int): Any? {
        composed.startRestartGroup(marker)
        trackRead(composed)
        val changedFlags = (if (composed.changed(this)) bitsForSlot(2, 2) else bitsForSlot(1, 2)) or changed
        val result = (id as LambdaArity4).invoke(p1, p2, composed, changedFlags)
        val endScope = composed.endRestartGroup()
        if (endScope != null) {
            endScope.block = { nextComposer, _ -> composeWithTwoValues(p1, p2, nextComposer, changed) }
        }
        return result
    }

    fun composeWithLong(p1: Any?, p2: Any?, p3: Any?, p4: Long?, composed: Composer, changed: Int): Any? {
        composed.startRestartGroup(marker)
        trackRead(composed)
        val changedFlags = changed or (if (composed.changed(this)) bitsForSlot(2, 4) else bitsForSlot(1, 4))
        val result = (id as LambdaArity6).invoke(p1, p2, p3, p4, composed, changedFlags)
        val endScope = composed.endRestartGroup()
        if (endScope != null) {
            endScope.block = { nextComposer, _ -> composeWithLong(p1, p2, p3, p4, nextComposer, changed) }
        }
        return result
    }

    fun composeWithManyValues(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        p9: Any?,
        p10: Any?,
        p11: Any?,
        p12: Any?,
        p13: Any?,
        p14: Any?,
        p15: Any?,
        p16: Any?,
        p17: Any?,
        p18: Any?,
        composed: Composer,
        changed: Int,
        changed1: Int,
    ): Any? {
        composed.startRestartGroup(marker)
        trackRead(composed)
        // changed passes through untouched, and the flag for this holder goes into changed1 only.
        val changedFlags = changed1 or (if (composed.changed(this)) bitsForSlot(2, 18) else bitsForSlot(1, 18))
        val result = (id as LambdaArity21).invoke(
            p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18,
            composed, changed, changedFlags,
        )
        val endScope = composed.endRestartGroup()
        if (endScope != null) {
            endScope.block = { nextComposer, _ ->
                composeWithManyValues(
                    p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18,
                    nextComposer, changed, changed1,
                )
            }
        }
        return result
    }

    // Marks the current scope as used and remembers it; scopes with another anchor go into the list,
    // taking the slot of an empty, invalid or matching entry when there is one.
    fun trackRead(composed: Composer) {
        // Without owner, no scope is marked or recorded.
        if (owner) {
            val currentScope = composed.currentRecomposeScope()
            if (currentScope != null) {
                currentScope.flags = currentScope.flags or 1
                val tracked = scope
                // If scope is null, invalid, the same object or shares the anchor, control falls
                // through and the current scope replaces it.
                if (tracked != null && tracked.isValid() && tracked !== currentScope &&
                    tracked.anchor != currentScope.anchor
                ) {
                    val list = scopes
                    if (list == null) {
                        // The first extra scope starts the list, and scope itself stays as it was.
                        scopes = arrayListOf<RecomposeScope?>(currentScope)
                        return
                    }
                    val size = list.size
                    for (index in 0 until size) {
                        val existing = list[index]
                        if (existing == null || !existing.isValid() || existing === currentScope ||
                            existing.anchor == currentScope.anchor
                        ) {
                            list[index] = currentScope
                            return
                        }
                    }
                    // No reusable slot was found, so the list grows by one.
                    list.add(currentScope)
                    return
                }
                scope = currentScope
            }
        }
    }

    override fun invoke(composed: Composer, changed: Int): Any? = composeBlock(changed, composed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        composeWithValue(p1, p2 as Composer, (p3 as Number).toInt())
}
