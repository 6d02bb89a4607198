/*
 * Turns one argument into one of many unrelated actions, chosen by caseIndex and applied to
 * target: toggling loading or refresh views, forwarding failures or lists to screen classes,
 * re-fetching a font request, starting the dependency container, consuming scroll deltas for two
 * list states, building dispose actions for effects, and updating onboarding notification state.
 * invoke casts target and value to the types its branch expects. A caseIndex that doesn't match
 * the object passed as target fails with a ClassCastException. Some branches return Unit and
 * others return whatever the delegated call produces. Any index outside 0 to 28 falls to the final
 * branch.
 */
package unnamed

import android.app.Dialog
import com.belneza.kompas.official.KompasComApp
import com.belneza.kompas.official.events.eventticket.EventTicketFragment
import com.belneza.kompas.official.events.eventticket.EventTicketViewModel
import com.belneza.kompas.official.events.index.EventViewModel
import com.belneza.kompas.official.events.myticket.MyTicketFragment
import com.belneza.kompas.official.events.myticket.MyTicketPreviewFragment
import com.belneza.kompas.official.foryou.InterestArticleListFragment
import com.belneza.kompas.official.menu.MenuViewModel
import com.belneza.kompas.official.menu.pages.kolom.KolomListFragment
import com.belneza.kompas.official.onboarding.pages.notification.ObNotificationFragment
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.google.firebase.sessions.SessionDataSerializer
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

// Single-argument callback whose behaviour is selected by caseIndex.
class FontKey(@JvmField val target: Any?, @JvmField val caseIndex: Int) :
  (Any?) -> Any? {

  /**
   * The owner argument is not stored. The index is fixed at 25, so invoking this instance only
   * resumes the waiter with null.
   */
  constructor(
    waiter: ResultWaiter,
    owner: Owner,
  ) : this(waiter, 25)

  /**
   * Nullable casts such as Boolean? let a null value through to the delegate. Non-nullable casts
   * such as Float reject null.
   */
  override fun invoke(value: Any?): Any? =
    when (caseIndex) {
      0 ->
        EventTicketFragment.setRefreshingState(target as EventTicketBinding, value as Boolean?)
      1 ->
        EventTicketViewModel.onLoadFailure(target as EventTicketViewModel, value as ApiResponse?)
      2 ->
        EventViewModel.onLoadFailed(target as EventViewModel, value as ApiResponse?)
      3 ->
        FirebaseSessionsComponent.MainModule.Companion.d(
          target as SessionDataSerializer,
          value as StoreCorruption?,
        )
      4 -> {
        val wrapper = target as FontRequestWrapper
        // Copies weight, style, variation and extra into a new request whose first field is null,
        // then returns the value of the fetched result.
        val request = value as FontRequestState
        val weight = request.weight
        val style = request.style
        val variation = request.variation
        val extra = request.extra
        wrapper.fetch(FontRequestState(null, weight, style, variation, extra)).value
      }
      5 -> {
        val binding = target as TopikPilihanBinding
        ViewUtils.setVisible(value as Boolean?, binding.loadingView)
        Unit
      }
      // The same visitor call gets the fixed label "listRecursively" along with the path.
      6 ->
        (target as PathVisitor).onPathResult(value as FsPath, "listRecursively")
      7 -> {
        val source = target as PathSource
        val pathTarget = value as PathTarget
        PathFrame(0, source, pathTarget)
      }
      8 -> {
        val source = target as NotificationSource
        ViewUtils.setVisible(value as Boolean?, source.loadingView)
        Unit
      }
      9 -> {
        val fragment = target as InterestArticleListFragment
        val loading = value as Boolean?
        val binding = fragment.binding
        ViewUtils.setVisible(loading, binding.loadingView)
        Unit
      }
      10 ->
        KolomListFragment.setRefreshing(target as KolomBinding, value as Boolean?)
      11 ->
        KolomListFragment.updateAdapterList(target as KolomListFragment, value as List<*>?)
      12 -> {
        val app = target as KompasComApp
        val config = value as ContainerApplication
        val container = config.container
        val logger: AppLogger = DefaultLogger(0)
        // The logger level is set to 2 before the check, so the isLoggable(2) test below decides
        // whether the init messages are written.
        logger.level = 2
        container.logger = logger
        if (logger.isLoggable(2)) {
          val currentLogger = container.logger as AppLogger
          currentLogger.log(2, "[init] declare Android Context")
        }
        // Register the module that provides the application context first.
        val contextDeclaration = ModuleInitializer(app, 0)
        val contextModule = DiModule()
        contextDeclaration.invoke(contextModule)
        // The context module is loaded with override forced to true, whatever config.allowOverride
        // says.
        container.loadModules(listOf(contextModule), true)
        val modules = listOf(
          AppModules.firstModule, AppModules.twelfthModule, AppModules.fourteenthModule,
          AppModules.nineteenthModule, AppModules.secondModule, AppModules.thirdModule,
          AppModules.fourthModule, AppModules.ninthModule, AppModules.tenthModule,
          AppModules.eleventhModule, AppModules.thirteenthModule, AppModules.eighteenthModule,
          AppModules.fifteenthModule, AppModules.sixteenthModule, AppModules.seventeenthModule,
          AppModules.twentiethModule, AppModules.twentyFirstModule, AppModules.twentySecondModule,
          AppModules.fifthModule, AppModules.sixthModule, AppModules.eighthModule,
          AppModules.twentyThirdModule, AppModules.seventhModule, AppModules.twentyFourthModule,
        )
        // Loading takes one of two paths. When level-2 logging is on, it runs through
        // DeferredAction(21, config, modules) and is timed. Otherwise the modules go straight to
        // loadModules with config.allowOverride.
        if ((container.logger as AppLogger).isLoggable(2)) {
          // Load the modules while measuring how long it takes.
          val loadAction = DeferredAction(21, config, modules)
          val start = System.nanoTime()
          loadAction.invoke()
          // The nanosecond difference is divided by 1E06, giving milliseconds as a Double. For
          // example, 2,500,000 ns becomes 2.5 ms.
          val elapsedMs = (System.nanoTime() - start) / 1E06
          // The definition count in the log is the size of the container store's inner
          // ConcurrentHashMap.
          val size = ((container.store as Container).store as ConcurrentHashMap<*, *>).size
          val currentLogger = container.logger as AppLogger
          val message = "loaded " + size + " definitions - " + elapsedMs + " ms"
          currentLogger.log(2, message)
        } else {
          container.loadModules(modules, config.allowOverride)
        }
        Unit
      }
      13 ->
        (target as PageLoader).loadPage(value as Int?)
      14 -> {
        // Applies a drag delta; sub-pixel remainders stay pending.
        val state = target as IntSizeValue
        // The incoming value is negated here, and the result is negated again on return, so the
        // caller sees consumption in its own sign.
        var delta = -(value as Float)
        var result = 0.0f
        // A negative delta needs canScrollBackward and a positive one needs canScrollForward; a
        // zero delta passes both. If the check fails, result stays 0.
        if ((!(delta < 0.0f) || state.canScrollBackward()) && (!(delta > 0.0f) || state.canScrollForward())) {
          // The pending remainder must be within half a pixel on entry; anything larger means an
          // earlier drag left scroll unapplied.
          if (!(abs(state.pendingScroll) <= 0.5f)) {
            InternalChecks.fail("entered drag with non-zero pending scroll")
          }
          state.pendingScroll += delta
          // Layout moves only once the accumulated remainder passes half a pixel. For example, a
          // value of -0.3 gives pending 0.3, so nothing shifts and 0.3 stays pending for the next
          // call.
          if (abs(state.pendingScroll) > 0.5f) {
            val pending = state.pendingScroll
            val rounded = ScrollMath.roundToInt(pending)
            var applied: MeasureSnapshot? = null
            // The current snapshot is shifted by whole pixels. A null result means it can't be
            // shifted in place.
            val shifted = (state.measureResultState.value as MeasureSnapshot).shiftedBy(rounded, !state.isLookingAhead)
            if (shifted != null) {
              val lookahead = state.lookaheadResult
              // When a lookahead result exists it must shift too. If it can't, applied stays null
              // and the remeasure path runs.
              if (lookahead != null) {
                val shiftedLookahead = lookahead.shiftedBy(rounded, true)
                if (shiftedLookahead != null) {
                  state.lookaheadResult = shiftedLookahead
                  applied = shifted
                }
              } else {
                applied = shifted
              }
            }
            if (applied != null) {
              state.applyResult(applied, state.isLookingAhead, true)
              state.invalidator.value = Unit
              // The amount passed is the pending value before applying minus whatever
              // pendingScroll holds afterwards.
              state.notifyScroll(pending - state.pendingScroll, applied)
            } else {
              val remeasurement = state.remeasurement
              if (remeasurement != null) {
                remeasurement.forceRemeasure()
              }
              state.notifyScroll(pending - state.pendingScroll, state.currentResult())
            }
          }
          // A remainder still above half a pixel is taken out of the returned delta and dropped.
          // For example, delta 10 with 3 left gives result 7, returned as -7.
          if (!(abs(state.pendingScroll) <= 0.5f)) {
            delta -= state.pendingScroll
            state.pendingScroll = 0.0f
          }
          result = delta
        }
        -result
      }
      15 -> {
        val holder = target as ScrollStateHolder
        value as EffectScope
        // The EffectScope value is only cast-checked. The returned DisposeAction(holder, 6) is
        // what the effect keeps.
        DisposeAction(holder, 6)
      }
      16 -> {
        val flingable = target as Flingable
        value as EffectScope
        DisposeAction(flingable, 8)
      }
      17 -> {
        val dragger = target as Dragger
        dragger.dragOnAxis(value as Int?, dragger.axis)
      }
      18 -> {
        // Applies a drag delta; sub-pixel remainders stay pending.
        val state = target as IntOffsetValue
        // Same steps as case 14, with two differences: hasScrolled is set first, and
        // Math.round(Float) is used to round the pending scroll.
        var delta = -(value as Float)
        var result = 0.0f
        if ((!(delta < 0.0f) || state.canScrollBackward()) && (!(delta > 0.0f) || state.canScrollForward())) {
          if (!(abs(state.pendingScroll) <= 0.5f)) {
            InternalChecks.fail("entered drag with non-zero pending scroll")
          }
          state.hasScrolled = true
          state.pendingScroll += delta
          if (abs(state.pendingScroll) > 0.5f) {
            val pending = state.pendingScroll
            val rounded = Math.round(pending)
            var applied: ListMeasureSnapshot? = null
            val shifted = (state.measureResultState.value as ListMeasureSnapshot).shiftedBy(rounded, !state.isLookingAhead)
            if (shifted != null) {
              val lookahead = state.lookaheadResult
              if (lookahead != null) {
                val shiftedLookahead = lookahead.shiftedBy(rounded, true)
                if (shiftedLookahead != null) {
                  state.lookaheadResult = shiftedLookahead
                  applied = shifted
                }
              } else {
                applied = shifted
              }
            }
            if (applied != null) {
              state.applyResult(applied, state.isLookingAhead, true)
              state.invalidator.value = Unit
              state.notifyScroll(pending - state.pendingScroll, applied)
            } else {
              val remeasurement = state.remeasurement
              if (remeasurement != null) {
                remeasurement.forceRemeasure()
              }
              state.notifyScroll(pending - state.pendingScroll, state.currentResult())
            }
          }
          if (!(abs(state.pendingScroll) <= 0.5f)) {
            delta -= state.pendingScroll
            state.pendingScroll = 0.0f
          }
          result = delta
        }
        -result
      }
      19 -> {
        val owner = target as MapFunctionOwner?
        if (owner != null) owner.test(value) else true
      }
      20 ->
        (target as IndexedGroups).group(value as Int?)
      21 ->
        MenuViewModel.onLoadFailed(target as MenuViewModel, value as ApiResponse?)
      22 -> {
        val animation = target as AnimatedValue
        val layer = value as GraphicsLayerState
        val progress = (animation.currentValue() as Number).toFloat()
        val current = ScaleMath.currentExtent(layer, progress)
        val full = ScaleMath.fullExtent(layer, progress)
        // Scale is current over full extent, with 1 used when the full extent is 0. For example,
        // 50 over 200 gives 0.25.
        layer.setScale(if (full == 0.0f) 1.0f else current / full)
        layer.setTransformOrigin(ScaleMath.defaultOrigin)
        Unit
      }
      23 -> {
        val dialog: Dialog = target as AppDialog
        value as EffectScope
        // The dialog is shown as soon as the effect runs, and DisposeAction(dialog, 9) is returned
        // to the effect.
        dialog.show()
        DisposeAction(dialog, 9)
      }
      24 -> {
        val owner = target as StorageOwner
        val file = value as File
        StoredFile(owner.storage(), file)
      }
      25 -> {
        val waiter = target as ResultWaiter
        // The throwable is only cast-checked; the waiter is resumed with null whether or not there
        // was an error.
        value as Throwable?
        waiter.resume(null)
        Unit
      }
      26 ->
        MyTicketFragment.setLoadingVisible(target as LoadingBinding, value as Boolean?)
      27 ->
        MyTicketPreviewFragment.setRefreshing(target as RefreshBinding, value as Boolean?)
      28 ->
        MyTicketPreviewFragment.submitToAdapter(target as MyTicketPreviewFragment, value as List<*>?)
      else -> {
        val fragment = target as ObNotificationFragment
        // Here value must be a non-null Boolean. True marks success and launches
        // FragmentCoroutineBlock in the view lifecycle's scope.
        if (value as Boolean) {
          fragment.updateState(NotificationState.SUCCESS)
          val viewLifecycleOwner = fragment.viewLifecycleOwner
          CoroutineStarter.launch(
            LifecycleScopes.scopeOf(viewLifecycleOwner),
            null,
            FragmentCoroutineBlock(fragment, null, 2),
            3,
          )
        } else if (!fragment.suppressFailure) {
          fragment.updateState(NotificationState.FAILED)
        }
        Unit
      }
    }
}
