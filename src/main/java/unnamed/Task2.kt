/*
 * A value collector whose emit behaviour depends on kind. Kind 0 passes values through while a
 * predicate holds, and kind 1 captures the first value that matches. Both end collection by
 * throwing FlowAbort with this collector. Kind 2 keeps the active hover, focus and press events
 * and publishes them as a bit mask on a node. Kind 3 drives a highlight layer's alpha animation
 * from the newest hover, focus or drag. Any other kind counts presses to toggle a node's pressed
 * flag.
 */
package unnamed

/**
 * Flow collector whose behaviour is selected by [kind].
 */
class MultiCollector(
    @JvmField val kind: Int,
    @JvmField val handler: Any?,
    @JvmField val target: Any?,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Passes values downstream while the predicate holds, then stops the upstream flow.
                if ((handler as SuspendPredicate).invoke(value)) {
                    (target as ValueCollector).emit(value)
                } else {
                    throw FlowAbort(this)
                }
            }
            1 -> {
                // Keeps the first value matching the predicate and stops the upstream flow.
                @Suppress("UNCHECKED_CAST")
                val predicate = handler as suspend (Any?) -> Boolean
                // Only the first match is stored because the throw ends collection. If nothing
                // matches, the holder's value stays as it was.
                if (predicate(value)) {
                    (target as ObjectHolder).value = value
                    throw FlowAbort(this)
                }
            }
            2 -> {
                val interaction = value as InteractionEvent
                val node = target as InteractionFlagsNode
                val events = handler as EventList
                // Start events are added, and each end event removes its matching start, so the
                // list holds only unfinished interactions. Any other event leaves the list
                // unchanged, but the flags are still recomputed.
                if (interaction !is HoverEnterEvent && interaction !is FocusGainedEvent && interaction !is PressStartEvent) {
                    if (interaction is HoverExitEvent) {
                        events.remove(interaction.enter)
                    } else if (interaction is FocusLostEvent) {
                        events.remove(interaction.focus)
                    } else if (interaction is PressReleaseEvent) {
                        events.remove(interaction.press)
                    } else if (interaction is PressCancelEvent) {
                        events.remove(interaction.press)
                    }
                } else {
                    events.add(interaction)
                }
                val items = events.items
                val count = events.size
                var flags = 0
                // Flags are rebuilt from scratch on each event: focus 1, hover 2, press 4. An
                // element that is hovered and pressed gives 6.
                for (i in 0 until count) {
                    val item = items[i] as InteractionEvent
                    if (item is HoverEnterEvent) {
                        flags = flags or 2
                    } else if (item is FocusGainedEvent) {
                        flags = flags or 1
                    } else if (item is PressStartEvent) {
                        flags = flags or 4
                    }
                }
                node.flagsState.intValue = flags
            }
            3 -> {
                val interaction = value as InteractionEvent
                val node = handler as IndicationNode
                // Press events go to handlePressEvent once the node is ready. Before that they
                // queue in pendingEvents.
                if (interaction is PressEvent) {
                    if (node.ready) {
                        node.handlePressEvent(interaction)
                    } else {
                        node.pendingEvents.add(interaction)
                    }
                } else {
                    val scope = target as TaskScope
                    var layer = node.highlightLayer
                    var alpha = 0f
                    // The layer is created on the first non-press event and kept on the node,
                    // along with a draw invalidation. This happens even if the event is then
                    // ignored.
                    if (layer == null) {
                        val bounded = node.bounded
                        val invalidate = node.invalidateCallback
                        layer = HighlightLayer()
                        layer.bounded = bounded
                        layer.onInvalidate = invalidate
                        layer.animatedAlpha = NodeUtils.animatableOf(0f)
                        layer.interactions = ArrayList<Any?>()
                        Coroutines2.invalidateDraw(node)
                        node.highlightLayer = layer
                    }
                    @Suppress("UNCHECKED_CAST")
                    val interactions = layer.interactions as ArrayList<Any?>
                    if (interaction is HoverEnterEvent) {
                        interactions.add(interaction)
                    } else if (interaction is HoverExitEvent) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusGainedEvent) {
                        interactions.add(interaction)
                    } else if (interaction is FocusLostEvent) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragStartEvent) {
                        interactions.add(interaction)
                    } else if (interaction is DragStopEvent) {
                        interactions.remove(interaction.start)
                    } else {
                        // Events other than hover, focus and drag start, stop or cancel return
                        // here and leave the animation alone.
                        if (interaction !is DragCancelEvent) {
                            return
                        }
                        interactions.remove(interaction.start)
                    }
                    // The newest still-active interaction decides the highlight. If it is the one
                    // already shown, nothing is launched.
                    val current = interactions.lastOrNull() as InteractionEvent?
                    if (layer.current != current) {
                        if (current != null) {
                            (layer.onInvalidate as Action).invoke()
                            // Target alpha is 0.08 for hover, 0.1 for focus and 0.16 for drag.
                            // Hover keeps the default spec, while focus and drag use TimedSpec(45,
                            // ...).
                            val hover = current is HoverEnterEvent
                            if (hover) {
                                alpha = 0.08f
                            } else if (current is FocusGainedEvent) {
                                alpha = 0.1f
                            } else if (current is DragStartEvent) {
                                alpha = 0.16f
                            }
                            var spec = SpecDefaults.defaultSpec
                            if (!hover) {
                                if (current is FocusGainedEvent) {
                                    spec = TimedSpec(45, Easings.defaultEasing)
                                } else if (current is DragStartEvent) {
                                    spec = TimedSpec(45, Easings.defaultEasing)
                                }
                            }
                            Launchers.launch(scope, null, LayerFadeTask(layer, alpha, spec, null, 1), 3)
                        } else {
                            // With no active interaction left, the layer is hidden. TimedSpec(150,
                            // ...) is used only when the last shown interaction was a drag;
                            // otherwise the default spec is used.
                            val previous = layer.current as InteractionEvent?
                            var spec = SpecDefaults.defaultSpec
                            if (previous !is HoverEnterEvent && previous !is FocusGainedEvent && previous is DragStartEvent) {
                                spec = TimedSpec(150, Easings.defaultEasing)
                            }
                            Launchers.launch(scope, null, LayerHideTask(layer, spec, null, 8), 3)
                        }
                        // Recording the shown interaction lets the next event be compared against
                        // it.
                        layer.current = current
                    }
                }
            }
            else -> {
                val interaction = value as InteractionEvent
                val counter = handler as IntHolder
                // Counts overlapping presses: two starts and one release leave 1, so the node
                // stays pressed. Release and cancel both decrement.
                if (interaction is PressStartEvent) {
                    counter.value++
                } else if (interaction is PressReleaseEvent) {
                    counter.value--
                } else if (interaction is PressCancelEvent) {
                    counter.value--
                }
                val pressed = counter.value > 0
                val node = target as PressStateNode
                // The node is invalidated only when the pressed state flips.
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    NodeUtils.invalidateNode(node)
                }
            }
        }
    }
}
