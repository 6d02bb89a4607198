/*
 * A single Function1 whose behavior is picked by the fetch code given at construction. invoke
 * casts target and the argument to the types that code expects, then runs one case: price text
 * formatting, slider and scroll steps, state setters, recomposer shutdown, watch and read
 * tracking. The constructor taking a SliderHolder fixes the code to 3 and ignores its settings
 * argument. A target or argument of the wrong type throws ClassCastException. Cases without their
 * own return yield Unit, and any code outside 0 to 28 goes to the subscription category click.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.belneza.kompas.official.menu.pages.play.PlayIndexFragment
import com.belneza.kompas.official.menu.pages.play.PlayQuizScoreFragment
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment
import com.belneza.kompas.official.onboarding.pages.webview.ObWebviewFragment
import com.belneza.kompas.official.search.SearchFilterDialogFragment
import com.belneza.kompas.official.search.SearchFragment
import com.belneza.kompas.official.subscription.packages.SubscriptionCategoriesAdapter
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

class DispatchFunction1: Function1<Any?, Any?> {
    val fetch: Int
    val target: Any?

    constructor(target: Any?, i: Int) {
        fetch = i
        this.target = target
    }

    constructor(b: SliderHolder, sk: SliderSettings?) {
        fetch = 3
        target = b
    }

    override fun invoke(p1: Any?): Any? {
        when(fetch) {
            0 -> {
                target as ObSubscriptionFragment
                p1 as TripleValue
                // Each price is cut at the first comma, its first three characters are dropped and
                // "Rp" is prefixed again, so "Rp 49.000,00" gives "Rp49.000". A text without "Rp",
                // or a head of three characters or fewer, becomes "Rp0".
                val selectedPackage = if ((p1.first as String).contains("Rp")) {
                    val split = (p1.first as String).split(",").toTypedArray()
                    "Rp${if (split[0].length > 3) split[0].substring(3) else "0"}"
                } else {
                    "Rp0"
                }

                val text = SpannableStringBuilder()
                text.append("Hanya ")
                val next = p1.next as CharSequence
                // A blank next value leaves out the old price, so only "Hanya " and the bold new
                // price are shown.
                if (next.isNotBlank()) {
                    val selections = if (next.contains("Rp")) {
                        val split = (p1.next as String).split(",").toTypedArray()
                        "Rp${if (split[0].length > 3) split[0].substring(3) else "0"}"
                    } else {
                        "Rp0"
                    }
                    text.append("$selections")
                    // The strikethrough covers only the old price, from the end of "Hanya " to the
                    // current end of the text.
                    text.setSpan(StrikethroughSpan(), "Hanya ".length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // daftar holds the length before the new price is appended, so the bold span below
                // covers just that part.
                val daftar = text.length
                // plus is lowercased, has its spaces removed and gets an asterisk, so price "Rp
                // 49.000,00" with plus "/ Bulan" appends " Rp49.000/bulan*".
                text.append(" $selectedPackage${(p1.plus as String).lowercase(Locale.ROOT).replace(" ", "")}*")
                text.setSpan(StyleSpan(Typeface.BOLD), daftar, text.length, 0)
                (target.binding.tvDeadline as TextView).setText(text, TextView.BufferType.SPANNABLE)
                (target.binding.tvCancel as TextView).text = "*dapat dibatalkan kapan saja"

            }
            1 -> {
                target as ObWebviewFragment
                p1 as Boolean
                if(p1) {
                    target.fragmentWebViewBinding.webView.reload()
                }
            }
            2 -> {
                target as UnitSerializer
                p1 as SubscriptionState
                p1.content = target.content
            }
            3 -> {
                target as SliderHolder
                p1 as Float
                val step = target.stepper
                // The drag amount is turned into whole steps: with stepSize 10 and p1 24, 2.4
                // rounds to 2 and the index moves by 2 before clampIndex. A step size of zero
                // moves nothing.
                val delta = (if (step.stepSize() != 0) p1 / step.stepSize() else 0f).roundToInt()
                val newValue = step.clampIndex(step.currentIndex() + delta)
                step.indexState.setIntValue(newValue)
            }
            4 -> {
                return PlayIndexFragment.handlePairResult(target as PlayIndexFragment, p1 as Pair<*, *>)
            }
            5 -> {
                return PlayQuizScoreFragment.handleScoreResult(target as PlayQuizScoreFragment, p1 as TripleValue)
            }
            6 -> {
                // The Int argument is only cast and not used; the event carries the player's
                // current position.
                target as PlaybackHolder
                p1 as Int
                (target.player as PlayerHandle).apply {
                    target.onEvent.invoke(
                        PlayerEvent.CHANGE_VOLUME,
                        this.currentPosition
                    )
                }

            }
            7 -> {
                target as LabelHolder
                p1 as Int
                // Builds a "name: serialName" label for element p1; an index outside elementNames
                // throws.
                return "${target.elementNames[p1]}: ${target.elementDescriptor(p1).serialName()}"
            }
            8 -> {
                target as Ref
                p1 as Node2
                val elem = (p1 as NodeImpl).element
                // The Ref holds the collected elements; the list is created on the first match and
                // stored back after each add.
                var list = target.value as MutableList<Any?>?
                if (list != null) {
                    list.add(elem)
                } else {
                    list = mutableListOf(elem)
                }
                target.value = list
                // Skipping the subtree means nodes under a collected node are not visited, while
                // its siblings still are.
                return TraversalResult.SkipSubtreeAndContinueTraversal
            }
            9 -> {
                target as RangeHolder
                p1 as Sink
                // Progress info is published only once progress is above zero, always with a fixed
                // 0 to 1 range.
                if(target.progress.current() > 0f) {
                    p1.set(
                        SemanticKeys.progressRange,
                        ProgressRangeInfo(
                            current = target.progress.current(),
                            range = 0f..1f
                        )
                    )
                }

            }
            10 -> {
                (target as DispatchAction1).handle(p1)
            }
            11 -> {
                target as EffectHolder
                p1 as Throwable?
                val error: CancellationException = MainHandlerHolder.createCancellation("Recomposer effect job completed", p1)

                // The runner check and the state change happen under stateLock together. With a
                // runner, the state becomes ShuttingDown before the job is cancelled with the
                // error, and SwitchLambda runs when the job completes. With no runner, the error
                // is kept as closeCause and the state goes straight to ShutDown.
                synchronized(target.stateLock) {
                    val job = target.runnerJob
                    if(job != null) {
                        target.state.updateState(null, RecomposerState.ShuttingDown)
                        job.cancel(error)
                        target.pendingRunner = null
                        job.invokeOnCompletion(SwitchLambda(17, target, p1))
                    } else {
                        target.closeCause = error
                        target.state.updateState(null, RecomposerState.ShutDown)
                    }
                }
            }
            12 -> {
                target as StringHolder
                p1 as String
                // The text is stored before the event is posted, so a handler of ValueEvent reads
                // the new value.
                target.text = p1
                target.events.post(
                    ValueEvent(true)
                )
            }
            13 -> {
                target as BooleanHolder
                target.flag = p1 as Boolean?
                target.events.post(ValueEvent(true))
            }
            14 -> {
                target as ServiceHolder
                target.provider = p1 as ServiceProviderHolder
            }
            15 -> {
                target as ZeroHolder
                p1 as Dispatch
                return target.process(p1)
            }
            16 -> {
                val delegate = (target as MapFunctionKey).delegate
                // With no delegate, every input is accepted.
                return if (delegate != null) delegate.evaluate(p1) else true
            }
            17 -> {
                target as FloatHolder
                p1 as Float
                val f = target.intState
                // Adds the delta and the leftover fraction, clamps to 0..max, moves the int state
                // by the rounded part and keeps the rest in accumulator. With value 5, p1 2.7,
                // accumulator 0.4 and max 10, diff is 8.1, the state becomes 8, accumulator 0.1,
                // and 2.7 is returned. With value 9, p1 3 and max 10, diff 12 clamps to 10, and
                // only the used 1.0 is returned.
                val diff = f.getIntValue() + p1 + target.accumulator
                val n = diff.coerceIn(0f..target.maxState.getIntValue().toFloat())
                val reject = diff != n
                val diffInt = n - f.getIntValue()
                val roundedDiff = Math.round(diffInt)
                f.setIntValue(f.getIntValue() + roundedDiff)
                target.accumulator = diffInt - roundedDiff
                return if (reject) diffInt else p1
            }
            18 -> {
                target as ScrollController
                p1 as PackedFloats
                val packed = target.transform(target.origin, p1.packedValue, target.bounds)
                return PackedFloats(packed)
            }
            19 -> {
                return SearchFilterDialogFragment.updateDuration(target as SearchFilterState, p1 as Long)
            }
            20 -> {
                return SearchFragment.updateOldMatch(target as SearchState, p1 as Boolean)
            }
            21 -> {
                target as GeneratedDescriptor
                p1 as Int
                return "${target.elementNames[p1]}: ${target.elementDescriptors[p1].serialName()}"
            }
            22 -> {
                target as SubscriptionHolder
                val subscription = target.subscription
                if (target.subscription != subscription) {
                    Logger.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val watchSet = target.workingWatchSet
                val existingObject = target.workingSoleWatchedObject
                // One watched object is kept in workingSoleWatchedObject; a second moves both into
                // a new WatchSet and clears the single slot, so at most one of the two fields is
                // non-null.
                if(watchSet == null) {
                    if(existingObject == null) {
                        target.workingSoleWatchedObject = p1
                    } else {
                        val newSet = WatchSet()
                        newSet.add(existingObject)
                        newSet.add(p1)
                        target.workingWatchSet = newSet
                        target.workingSoleWatchedObject = null
                    }
                } else {
                    if (existingObject != null) {
                        Logger.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(p1)
                }
            }
            23 -> {
                target as DoubleValueHolder
                target.setDoubleValue(p1 as Double)
            }
            24 -> {
                target as FloatValueHolder
                target.setFloatValue(p1 as Float)
            }
            25 -> {
                target as IntValueHolder
                target.setIntValue(p1 as Int)
            }
            26 -> {
                target as LongValueHolder
                target.setLongValue(p1 as Long)
            }
            27 -> {
                target as ValueHolder
                target.setValue(p1)
            }
            28 -> {
                target as SlotHolder
                synchronized(target.lock) {
                    val scope = target.currentMap
                    // currentScope must be set when this runs; the !! throws otherwise.
                    val current = scope.currentScope!!
                    val currentPos = scope.currentToken
                    var reason = scope.currentInstances
                    // The CollectionIndex is created lazily on the first read in a scope and
                    // registered both as currentInstances and in scopeToValues, so later reads in
                    // that scope reuse it.
                    if(reason == null) {
                        reason = CollectionIndex()
                        scope.currentInstances = reason
                        scope.scopeToValues.put(current, reason)
                    }
                    scope.recordRead(p1, currentPos, current, reason)
                }
            }
            else -> {
                return SubscriptionCategoriesAdapter.onCategoryClicked(target as SubscriptionCategoriesAdapter, p1 as Int)
            }
        }

        return Unit
    }
}
