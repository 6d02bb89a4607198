/*
 * Packs many small callbacks into one function object: the integer kind picks a behavior, first
 * and second are the values captured for it, and the invoke argument is the per-call input. The
 * behaviors cover layout placement, accessibility semantics, layer transforms and clipping,
 * snapshot change tracking, navigation options and back-stack entries, a database upsert,
 * notification subscription toggling, onboarding back handling, registration results, shorts pager
 * setup, link styling and session disposal registrations. Each branch casts first, second and the
 * argument to the types it expects, so a kind must be paired with matching captured values. Only
 * the shorts branch keeps state between calls, in pageCallback.
 */
package unnamed

import android.database.SQLException
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import com.belneza.kompas.official.R
import com.belneza.kompas.official.events.paymentdetail.PaymentDetailDialogFragment
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import com.belneza.kompas.official.menu.MenuViewModel
import com.belneza.kompas.official.onboarding.ObActivity
import com.belneza.kompas.official.register.step2.RegisterStep2Fragment
import com.belneza.kompas.official.search.SearchFragment
import com.belneza.kompas.official.settings.NotificationFragment
import com.belneza.kompas.official.settings.SettingsFragment
import com.belneza.kompas.official.shorts.shortdetail.ShortFragment
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import retrofit2.Call

/**
 * Kinds 0 through 28 each have their own branch, and any other kind falls to the last one. A wrong
 * kind or argument type fails with a ClassCastException when that branch casts it.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    /**
     * Sets kind 24 and stores range as first and state as second, which the link-styling branch
     * reads back. The scope argument is not kept.
     */
    constructor(scope: TextLinkScope, range: AnnotatedRange, state: LinkState) : this(24, range, state)

    /**
     * Only kind 23 reads or writes this field. It remembers the page callback registered on the
     * last call so that the next call can unregister it before adding a new one, which keeps one
     * instance from stacking callbacks.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Places each item paired with its offset provider. If the pairing helper returns
            // null, nothing is placed.
            0 -> {
                val items = first as List<*>
                val node = second as ItemPlacementNode
                val scope = o as PlaceScope
                val placements: ArrayList<*>? = SharedOps.pairPlaceables(items, node.itemsProvider as Function0<*>)
                if (placements != null) {
                    val size = placements.size
                    // The size is read once before the loop, so the list is expected not to change
                    // while placing.
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val placeable = pair.first as PlaceableItem
                        // When a pair has no provider, the item is placed with 0L as its packed
                        // offset.
                        val offsetProvider = pair.second as Function0<*>?
                        PlaceScope.placeRelativeWithOffset(
                            scope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as PixelOffset).packed else 0L
                        )
                    }
                }
                Unit
            }

            1 -> MenuViewModel.applyMenuResult(first as String, second as MenuViewModel, o as List<*>)

            // Builds accessibility semantics for a clickable element: a traversal order, the
            // captured text as its description, and a click action with no label that wraps the
            // captured callback.
            2 -> {
                val description = first as String
                val onClick = second as Function0<*>
                val receiver = o as SemanticsReceiver
                receiver.set(SemanticsKeys.traversalOrder, 1.0f)
                SemanticsSetters.setDescription(receiver, description)
                // ActionLambda kind 5 wraps onClick so the click action can hand it to the
                // semantics receiver.
                val action = ActionLambda(5, onClick)
                receiver.set(SemanticsActionKeys.onClick, LabeledAction(null, action))
                Unit
            }

            // Scales the sheet layer and moves its transform origin according to how far the sheet
            // has been dragged.
            3 -> {
                val sheetState = first as DraggableSheetState
                val scaleAnimatable = second as FloatAnimatable
                val layer = o as LayerScope
                val offset = sheetState.draggableState.offset.floatValue
                // the height is stored in the low 32 bits of the packed size
                val height = Float.fromBits((layer.size and 0xffffffffL).toInt())
                // A NaN offset or height means there is nothing measured yet, and a zero height
                // would divide by zero below. In these cases the layer keeps its current
                // transform.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val scale = (scaleAnimatable.currentValue() as Number).toFloat()
                    layer.setScaleX(ScaleMath.scaleX(layer, scale))
                    layer.setScaleY(ScaleMath.scaleY(layer, scale))
                    // The origin is centered horizontally. Vertically it is (offset + height) /
                    // height: with an offset of -100 and a height of 400 this gives 300 / 400 =
                    // 0.75, and an offset of 0 gives 1.0.
                    layer.setTransformOrigin(TransformOrigins.of(0.5f, (offset + height) / height))
                }
                Unit
            }

            // Records that the argument was seen in this scope. Nothing is deduplicated, so
            // repeated calls add repeated changes.
            4 -> {
                val tracker = first as ScopeTracker
                val scope = second as ObservedScope
                tracker.pendingChanges.add(ScopedChange(o, scope))
                Unit
            }

            // Marks as invalidated every scope that observed the argument, but only when the
            // argument is in the changed set. The map holds either one scope or a ScopeSet for
            // each value.
            5 -> {
                val changedValues = first as Set<*>
                val tracker = second as ScopeTracker
                if (changedValues.contains(o)) {
                    val scopesByValue = tracker.scopesByValue
                    val invalidated = tracker.invalidated
                    val scopes = scopesByValue.get(o)
                    if (scopes != null) {
                        if (scopes is ScopeSet) {
                            val elements = scopes.elements
                            val metadata = scopes.metadata
                            // Metadata holds one 64-bit word of eight control bytes per group, and
                            // the loop visits groups 0 through size - 2. An empty metadata array
                            // or one of size 1 makes lastIndex negative, so nothing is scanned.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // skip groups whose slots are all empty or deleted
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // This gives 8 for every group before the last one and 7
                                        // for the last one. In the last group (group -
                                        // lastIndex).inv() is -1, and -1 ushr 31 is 1.
                                        val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A control byte below 128, with its high bit clear,
                                            // marks a filled slot. Bytes are read from the lowest
                                            // one upward, shifting by 8 bits for each slot.
                                            if ((0xffL and word) < 128L) {
                                                // The element index is group * 8 + slot. For
                                                // example, group 2, slot 3 is element 19.
                                                invalidated.add(elements[(group shl 3) + slot] as ObservedScope)
                                            }
                                            word = word shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            // A value observed by only one scope stores that scope directly
                            // instead of a set.
                            invalidated.add(scopes as ObservedScope)
                        }
                    }
                }
                Unit
            }

            // Signals the channel when the argument equals the file's name. A null argument never
            // matches.
            6 -> {
                val file = first as File
                val sink = second as EventSink
                if (o as String? == file.name) {
                    val channel = sink as EventChannel
                    val result = channel.trySend(Unit)
                    // A failed trySend falls back to blockOn, which blocks the calling thread
                    // until the send task completes.
                    if (result is FailedResult) {
                        // the channel did not take the value right away, so send it blocking
                        val task = BlockingSendTask(channel, Unit, null, 10)
                        (CoroutineBuilders.blockOn(EmptyCoroutineContext, task) as ResultHolder).value
                    }
                }
                Unit
            }

            // Navigation options with no enter or exit animation and -1 for both pop animations.
            7 -> {
                val destination = first as NavDest
                val controller = (second as AppNavController).core
                val builder = o as NavOptionsDsl
                val options = builder.options
                options.enterAnim = 0
                options.exitAnim = 0
                options.popEnterAnim = -1
                options.popExitAnim = -1
                // Walks the sequence seeded with this graph destination. If any element equals the
                // parent of the current destination, the options are left as they are. Otherwise,
                // once the sequence runs out, it pops back to the start destination while saving
                // state.
                if (destination is NavGraphDest) {
                    val iterator = SequenceBuilders.generate(NavLambda(12), destination).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            // not yet inside this graph: pop up to its start destination
                            builder.popUpToId = UtilityOps.findStartDestination(controller.graph()).info.id
                            builder.popUpToInclusive = false
                            builder.popUpToSaveState = true
                            break
                        }
                        val current = iterator.next() as NavDest
                        val currentDestination = controller.currentDestination()
                        // The current destination is read again on every step. If it is null, its
                        // parent is null, so no element can match and the walk runs to the end.
                        if (current == currentDestination?.parent) {
                            break
                        }
                    }
                }
                Unit
            }

            // Turns a back-stack entry into the entry that results from navigating. It returns
            // null when the entry has no destination or when navigate returns null.
            8 -> {
                val navigator = first as DestinationNavigator
                val navOptions = second as NavOpts
                val entry = o as BackStackEntry
                val destination: NavDest? = entry.destination
                val arguments = entry.arguments
                var result: Any? = null
                if (destination != null) {
                    val target = navigator.navigate(destination, arguments.bundle(), navOptions)
                    if (target != null) {
                        // If the navigator lands on the same destination, the original entry is
                        // reused. A different target gets a new entry whose arguments are merged
                        // from the old bundle.
                        result = if (target == destination) {
                            entry
                        } else {
                            navigator.state().createEntry(target, target.mergeArguments(arguments.bundle()))
                        }
                    }
                }
                result
            }

            // Upsert: first tries an insert, and on an SQLException checks it as a
            // unique-constraint clash, then updates the row instead.
            9 -> {
                val dao = first as DaoImpl
                val entity = second as StoredEntity
                val connection = o as DbConnection
                val adapter = dao.upsertAdapter
                val id: Long = try {
                    (adapter.insertAdapter as SharedOps).insertAndReturnId(connection, entity)
                } catch (e: SQLException) {
                    // a unique constraint clash turns the insert into an update
                    UpsertAdapter.checkUniqueConstraint(e)
                    (adapter.updateAdapter as UtilityOps).update(connection, entity)
                    -1L
                }
                // Callers get the inserted row id, or -1L when the row was updated.
                id
            }

            // Toggles push notifications from a switch value. true subscribes, and false sends an
            // unsubscribe request with the platform string, device id and token.
            10 -> {
                val fragment = first as NotificationFragment
                val state = second as MutableStateValue
                val value = o as Boolean
                // The UI state takes the new value before any request is made, so it does not wait
                // for the result.
                state.setValue(o)
                val service: KompasFirebaseMessagingService = fragment.messagingService
                if (value) {
                    service.subscribe()
                } else {
                    val deviceId = DeviceInfo.deviceId()
                    val token = DeviceInfo.token()
                    val api = service.repository.api
                    // With no API client, nothing is sent for an unsubscribe, yet the state has
                    // already changed.
                    if (api != null) {
                        val call: Call<*>? = api.unsubscribe("android", deviceId, token)
                        // enqueue sends the request asynchronously, and the response goes to
                        // SilentCallback.
                        call?.enqueue(SilentCallback(11))
                    }
                }
                Unit
            }

            // Back handling for onboarding, checked in order: a visible nav host navigates up, a
            // pager past page 0 goes back one page (2 becomes 1), and on the first page the
            // activity finishes.
            11 -> {
                val binding = first as ActivityObBinding
                val activity = second as ObActivity
                val callback = o as BackCallback
                val navHostFragment: View = binding.navHostFragment as FragmentContainerView
                val viewPager = binding.viewPager as ViewPager2
                if (navHostFragment.visibility == View.VISIBLE) {
                    activity.onSupportNavigateUp()
                } else if (viewPager.currentItem > 0) {
                    viewPager.currentItem = viewPager.currentItem - 1
                } else {
                    activity.finish()
                }
                Unit
            }

            // Places the item at the node's x and y, each rounded to whole pixels.
            12 -> {
                val node = first as OffsetModifierNode
                val placeable = second as PlaceableItem
                val scope = o as PlaceScope
                val x = node.x
                // rtlAware chooses placeRelativeAt over placeAt. Both receive the same rounded
                // coordinates.
                if (node.rtlAware) {
                    PlaceScope.placeRelativeAt(scope, placeable, scope.roundToPx(x), scope.roundToPx(node.y))
                } else {
                    PlaceScope.placeAt(scope, placeable, scope.roundToPx(x), scope.roundToPx(node.y))
                }
                Unit
            }

            // Passes the event's value and the host node's payload to the callback. The snapshot
            // is taken at the moment of the call.
            13 -> {
                val callback = first as Function2<Any?, Any?, Any?>
                val node = second as HostNode
                callback.invoke((o as ValueEvent).value, node.snapshot().payload)
                Unit
            }

            14 -> {
                val state = first as MutableStateValue
                val placeables = second as ArrayList<*>
                val scope = o as PlaceScope
                val placeAll = PlacementLambda(2, placeables)
                // directPlacement is true only while the captured placeables are placed, and is
                // reset as soon as placement returns.
                scope.directPlacement = true
                placeAll.invoke(scope)
                scope.directPlacement = false
                // reading the state ties this placement to its changes
                state.value
                Unit
            }

            15 -> PaymentDetailDialogFragment.onPositionSelected(
                first as PaymentDetailItems,
                second as PaymentDetailDialogFragment,
                o as Int?
            )

            // Every argument is recorded. It is also added to the observed set when one is
            // captured, and a null set skips that step.
            16 -> {
                val recorder = first as ValueRecorder
                val observed = second as ScopeSet?
                recorder.record(o)
                if (observed != null) {
                    observed.add(o)
                }
                Unit
            }

            // Under the state lock, decides the close cause of the runner and moves its state to
            // ShutDown.
            17 -> {
                val runner = first as RecomposeRunner
                var cause = second as Throwable?
                var jobError = o as Throwable?
                synchronized(runner.stateLock) {
                    if (cause != null) {
                        if (jobError != null) {
                            // A CancellationException from the job is dropped and not attached.
                            // Any other job error becomes a suppressed exception on the cause. For
                            // example, a cause of IOException with a job error of
                            // IllegalStateException gives an IOException that carries the
                            // IllegalStateException.
                            if (jobError is CancellationException) {
                                jobError = null
                            }
                            if (jobError != null) {
                                ThrowableUtils.addSuppressed(cause, jobError)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // With no cause, the job error is discarded completely and the close cause is
                    // null.
                    runner.closeCause = cause
                    val stateFlow = runner.stateFlow
                    stateFlow.updateState(null, RunnerState.ShutDown)
                }
                Unit
            }

            // Handles the registration step-2 result event. Any non-null result also hides the
            // loading layout.
            18 -> {
                val fragment = first as RegisterStep2Fragment
                val viewModelLazy = fragment.viewModel
                val binding = second as FragmentRegisterStep2Binding
                // getContentIfNotHandled gives null once the event has been consumed, so a
                // repeated delivery does nothing, not even hiding the loader.
                val success = (o as Event).getContentIfNotHandled() as Boolean?
                if (success != null) {
                    if (success) {
                        // Copies email and newsletter choice from the form into the shared
                        // registration model before moving to step three. A key that is missing
                        // from the form leaves that field unchanged.
                        val registerViewModel = fragment.sharedViewModel.value as RegisterViewModel
                        val formData = (viewModelLazy.value as RegisterStep2State).formData
                        val email = formData["email"]
                        if (email != null) {
                            registerViewModel.email = email as String
                        }
                        val newsletterSubs = formData["newsletterSubs"]
                        if (newsletterSubs != null) {
                            registerViewModel.newsletterSubscribed = newsletterSubs as Boolean
                        }
                        try {
                            val navController = NavExtensions.findNavController(fragment)
                            // toString on a null String? gives the text "null", so fromPage is
                            // always a non-null string.
                            val fromPage = (fragment.fromPage.value as String?).toString()
                            val arguments = HashMap<String, Any?>()
                            arguments["fromPage"] = fromPage
                            val bundle = Bundle()
                            // The map only ever holds fromPage here, so hideNavbar is always put
                            // as true.
                            if (arguments.containsKey("hideNavbar")) {
                                bundle.putBoolean("hideNavbar", arguments["hideNavbar"] as Boolean)
                            } else {
                                bundle.putBoolean("hideNavbar", true)
                            }
                            if (arguments.containsKey("fromPage")) {
                                bundle.putString("fromPage", arguments["fromPage"] as String?)
                            }
                            navController.navigate(R.id.navigateToStepThree, bundle, null)
                        } catch (e: Exception) {
                            // A navigation failure is reported without the exception, and the user
                            // stays on this step.
                            ErrorLog.report()
                        }
                    } else if ((viewModelLazy.value as RegisterStep2State).hasMessage) {
                        (binding.errorText as TextView).text = (viewModelLazy.value as RegisterStep2State).message
                    } else {
                        (binding.errorText as TextView).text = fragment.getString(R.string.kgmedia_error)
                    }
                    (binding.loadingLayout as RelativeLayout).visibility = View.GONE
                }
                Unit
            }

            // Scrolls by the delta's offset after keeping only one axis, chosen by the node's
            // orientation.
            19 -> {
                val scrollScope = first as ScrollScopeHandle
                val node = second as ScrollableNode
                val delta = o as ScrollDelta
                // A reversed delta flips the direction by multiplying the offset by -1.
                val sign = if (delta.reverse) -1.0f else 1.0f
                val offset = delta.offset
                scrollScope.scrollBy(
                    1,
                    OffsetMath.times(
                        if (node.orientation == ScrollOrientation.Horizontal) {
                            OffsetMath.keepAxis(1, offset)
                        } else {
                            OffsetMath.keepAxis(2, offset)
                        },
                        sign
                    )
                )
                Unit
            }

            20 -> SearchFragment.showSearchResults(first as SearchFragment, second as SearchResultAdapter, o as List<*>)

            // Navigation options with the slide animations for all four transitions.
            21 -> {
                val singleTop = first as Boolean?
                val popUpTo = second as Int?
                val builder = o as NavOptionsDsl
                val options = builder.options
                options.enterAnim = R.anim.nav_slide_enter_anim
                options.exitAnim = R.anim.nav_slide_exit_anim
                options.popEnterAnim = R.anim.nav_slide_pop_enter_anim
                options.popExitAnim = R.anim.nav_slide_pop_exit_anim
                // Both null and false leave launchSingleTop at its default.
                if (singleTop == true) {
                    builder.launchSingleTop = true
                }
                // Pops up to the given destination, keeping it on the stack and without saving
                // state. The other navigation-options branch does save state.
                if (popUpTo != null) {
                    builder.popUpToId = popUpTo
                    builder.popUpToInclusive = false
                    builder.popUpToSaveState = false
                }
                Unit
            }

            // Applies or clears a setting on a new thread, so this returns before the work runs.
            22 -> {
                val fragment = first as SettingsFragment
                val view = second as View
                val value = o as String
                // An empty or whitespace-only value runs the clearing task, and any other value
                // runs the applying task.
                if (value.isNotBlank()) {
                    Thread(ApplySettingTask(fragment, value, view, 0)).start()
                } else {
                    Thread(ClearSettingTask(fragment, view, 0)).start()
                }
                Unit
            }

            // Shows the list of shorts, re-registers the page callback and moves the pager to the
            // selected short.
            23 -> {
                val fragment = first as ShortFragment
                val pagerBinding = second as FragmentShortBinding
                val items = o as List<ShortListItem>
                fragment.shortsAdapter().submitList(items)
                val selectedId = fragment.selectedShortId
                // start on the selected short when it is in the list, else on the first one
                var startIndex = 0
                // Finds the first ShortVideoItem whose id matches the selected id. For items
                // [header, video a, video b] with b selected, startIndex becomes 2. A null
                // selection or no match keeps index 0.
                if (selectedId.value as String? != null) {
                    var position = 0
                    var found = -1
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item is ShortVideoItem && item.id == selectedId.value as String?) {
                            found = position
                            break
                        }
                        position++
                    }
                    if (found != -1) {
                        startIndex = found
                    }
                }
                val viewPager = fragment.binding.viewPager as ViewPager2
                // The previous callback is removed before the new one is added, so each pager has
                // only one callback from this instance.
                pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                val pageChangeCallback = ShortPageCallback(fragment, 2)
                viewPager.registerOnPageChangeCallback(pageChangeCallback)
                pageCallback = pageChangeCallback
                // A start index above 0 jumps there without animation. Index 0, including a match
                // at position 0, instead posts a task to run after the pager's current work.
                if (startIndex > 0) {
                    fragment.currentPosition = startIndex
                    (pagerBinding.viewPager as ViewPager2).setCurrentItem(startIndex, false)
                } else {
                    (pagerBinding.viewPager as ViewPager2).post(PostedTask(pagerBinding, items, fragment, 22))
                }
                Unit
            }

            // Builds the link's current style from the interaction flags and registers an update
            // with the style scope.
            24 -> {
                val range = first as AnnotatedRange
                val flags = (second as LinkState).interactionFlags
                val styleScope = o as StyleScope
                val link = range.item as LinkAnnotation
                val styles = link.styles()
                val baseStyle: SpanStyleSpec? = if (styles != null) styles.style else null
                // bit 1: focused, bit 2: hovered, bit 4: pressed
                var focused: SpanStyleSpec? = if ((flags.intValue and 1) != 0) link.styles()?.focusedStyle else null
                // Merges run on the earlier style, so the base feeds into focused, focused into
                // hovered, and hovered into pressed. For flags 3 the result is base, then the
                // focused style, then the hovered style, with no pressed layer.
                if (baseStyle != null) {
                    focused = baseStyle.merge(focused)
                }
                var hovered: SpanStyleSpec? = if ((flags.intValue and 2) != 0) link.styles()?.hoveredStyle else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                var pressed: SpanStyleSpec? = null
                if ((flags.intValue and 4) != 0) {
                    val pressedStyles = link.styles()
                    if (pressedStyles != null) {
                        pressed = pressedStyles.pressedStyle
                    }
                }
                // With no hovered result, only the pressed style (or null) is passed on.
                val merged: Any? = if (hovered != null) hovered.merge(pressed) else pressed
                val index = MutableIndex(0)
                // Each call registers a new update with a fresh index of 0 and replaces the stored
                // handle.
                styleScope.handle = styleScope.registry.register(StyleUpdateLambda(index, range, merged, 12))
                Unit
            }

            // Clips the link's layer to the outline of its text range.
            25 -> {
                val linkScope = first as TextLinkScope
                val range = second as AnnotatedRange
                val layer = o as LayerScope
                val text = linkScope.text
                val layoutState = linkScope.layoutResult
                val layout = layoutState.value as TextLayout?
                val layoutText = layout?.input?.text
                var path: ShapePath? = null
                // The path is built only when the current layout was made from this scope's text.
                // A stale layout leaves the layer unclipped.
                if (text == layoutText) {
                    val currentLayout = layoutState.value as TextLayout?
                    if (currentLayout != null) {
                        // rangeWithin gives null when no part of the range lies within the layout,
                        // and then no shape is set.
                        val visible = TextLinkScope.rangeWithin(range, currentLayout)
                        if (visible != null) {
                            val end = visible.end
                            val start = visible.start
                            val rangePath = currentLayout.pathForRange(start, end)
                            val startBox = currentLayout.boundingBox(start)
                            val lastIndex = end - 1
                            val endBox = currentLayout.boundingBox(lastIndex)
                            // A range on one line uses the smaller left edge of its first and last
                            // characters. A range that spans lines uses 0. For a start box left of
                            // 40, an end box left of 10 and a top of 20, the path shifts by (-10,
                            // -20).
                            val left = if (currentLayout.lineForOffset(start) == currentLayout.lineForOffset(lastIndex)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val top = startBox.top
                            // flipping both sign bits moves the path by the negated offset
                            rangePath.translate(
                                ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
                                    xor -0x7fffffff80000000L
                            )
                            path = rangePath
                        }
                    }
                }
                val shape: PathShape? = if (path != null) PathShape(path) else null
                // Shape and clip are set together, and only when a path exists.
                if (shape != null) {
                    layer.setShape(shape)
                    layer.setClip(true)
                }
                Unit
            }

            // Places fixed placements first, then placements whose offsets come from providers.
            // Either list may be null and is then skipped.
            26 -> {
                val fixedPlacements = first as List<*>?
                val providedPlacements = second as List<*>?
                val scope = o as PlaceScope
                // Fixed pairs must carry a non-null offset. Only provided pairs fall back to 0L.
                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (index in 0 until size) {
                        val pair = fixedPlacements[index] as Pair<*, *>
                        PlaceScope.placeRelativeWithOffset(scope, pair.first as PlaceableItem, (pair.second as PixelOffset).packed)
                    }
                }
                if (providedPlacements != null) {
                    val size = providedPlacements.size
                    for (index in 0 until size) {
                        val pair = providedPlacements[index] as Pair<*, *>
                        val placeable = pair.first as PlaceableItem
                        val offsetProvider = pair.second as Function0<*>?
                        PlaceScope.placeRelativeWithOffset(
                            scope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as PixelOffset).packed else 0L
                        )
                    }
                }
                Unit
            }

            // Launches a job that stops the captured session, then returns a disposal object of
            // kind 1.
            27 -> {
                val scope = first as CoroutineScopeRef
                val controller = second as SessionController
                CoroutineBuilders.startJob(scope, null, StopSessionTask(controller, null), 1)
                DisposeAction(1)
            }

            28 -> {
                val controller = first as SessionController
                val child = second as SessionController
                // The child is added to the controller's children before the registration that
                // holds both is returned.
                controller.children.add(child)
                DisposeRegistration(3, controller, child)
            }

            else -> {
                // Reached by kind 28 and any other kind. It has no side effect and only returns a
                // registration of kind 4 holding the controller and the listener.
                val controller = first as SessionController
                val listener = second as SessionListener
                DisposeRegistration(4, controller, listener)
            }
        }
    }
}
