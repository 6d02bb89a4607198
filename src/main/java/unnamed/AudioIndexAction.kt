/*
 * Runs one of three callbacks chosen by kind, casting first, second and the invoke argument to
 * types that depend on that kind. Kind 0 adds one interval covering every entry of a list to an
 * ItemListScope. Kind 1 removes entries from an ObjectIntTable whose stored token differs from
 * param, and also unlinks them from the composition's observations. Any other kind places a
 * PlaceableItem shifted by the scroll position, capped at param. The secondary constructor always
 * selects kind 0.
 */
package unnamed

import com.belneza.kompas.official.audio.index.AudioIndexFragment

public class AudioIndexAction(public val first: Any?, public val param: Int, public val second: Any?, public val kind: Int) : Function1<Any?, Unit> {
    /**
     * Stores the list as first and the fragment as second, so kind 0 can cast them back in that
     * order.
     */
    public constructor(items: List<*>, fragment: AudioIndexFragment, param: Int) : this(items, param, fragment, 0)

    @Override
    public override fun invoke(arg: Any?) {
        val kind = this.kind
        val second = this.second
        val param = this.param
        val first = this.first
        when (kind) {
            0 -> {
                val list = first as List<*>
                val fragment = second as AudioIndexFragment
                val scope = arg as ItemListScope
                // The interval gets list.size entries, and the key, type and content lambdas all
                // read from the same list.
                val keySelector = ItemKeySelector(1)
                val size = list.size
                val keyLambda = ItemKeyLambda(0, keySelector, list)
                val typeLambda = ItemTypeLambda(list, 0)
                val content = AudioItemContent(list, fragment, param)
                val composable = ItemComposable(2039820996, true, content)
                scope.intervals.addInterval(size, ItemInterval(keyLambda, typeLambda, composable))
            }
            1 -> {
                val tracker = first as ScopeEntry
                val instances = second as ObjectIntTable
                val composition = arg as CompositionHandle
                // Pruning runs only when param is the tracker's current token, the table is the
                // tracker's own tracked table, and the composition is a TrackedComposition;
                // otherwise nothing changes.
                if (tracker.currentToken == param && instances == tracker.trackedInstances && composition is TrackedComposition) {
                    val metadata = instances.metadata
                    // lastGroup is negative when metadata has fewer than two words, and then the
                    // loop is skipped.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // groups whose eight slots are all empty or deleted are skipped
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // The result is 8 for every group before lastGroup and 7 for
                                // lastGroup itself; for example, with lastGroup 2, groups 0 and 1
                                // scan 8 slots and group 2 scans 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // An entry is read only when the low byte of slots is below
                                    // 128; the shift at the end of each pass brings the next
                                    // slot's byte down.
                                    if ((slots and 0xffL) < 128L) {
                                        // Group 2, slot 3 gives index 19 into keys and values.
                                        val index = (group shl 3) + slot
                                        val instance = instances.keys[index]
                                        val stale = instances.values[index] != param
                                        if (stale) {
                                            val observations = composition.observations
                                            ScopeMapUtils.removeScope(observations, instance, tracker)
                                            if (instance is DerivedValue) {
                                                // A derived value's entry in derivedStates is
                                                // dropped only once no other scope still observes
                                                // it.
                                                if (!observations.contains(instance)) {
                                                    ScopeMapUtils.removeKey(composition.derivedStates, instance)
                                                }
                                                val dependencies = tracker.trackedDependencies
                                                if (dependencies != null) {
                                                    dependencies.remove(instance)
                                                }
                                            }
                                        }
                                        // Removal waits until the cleanup above has finished using
                                        // the instance taken from this index.
                                        if (stale) {
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // A short count means lastGroup was just scanned, so the walk
                                // stops.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }
            }
            else -> {
                val state = first as ScrollingLayoutState
                val placeable = second as PlaceableItem
                val scope = arg as PlacementContext
                var offset = state.scroll.position.getIntValue()
                if (offset < 0) {
                    offset = 0
                }
                // The offset is clamped to the range 0 to param, then negated; with param 100, a
                // position of 150 gives -100 and a position of -5 gives 0.
                val shift = -(if (offset <= param) offset else param)
                val vertical = state.vertical
                // Only the axis along the scroll direction moves; the other coordinate stays 0.
                val x = if (vertical) 0 else shift
                val y = if (!vertical) 0 else shift
                // active is true only for the duration of the place call.
                scope.active = true
                PlacementContext.place(scope, placeable, x, y)
                scope.active = false
            }
        }
    }
}
