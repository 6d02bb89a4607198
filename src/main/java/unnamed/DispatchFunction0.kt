/*
 * Supplies one zero-argument callback whose body is chosen by kind, casting receiver and argument
 * to the types that body expects; a kind paired with arguments of the wrong type fails with
 * ClassCastException. Most kinds resolve a view model for a fragment: the store comes from
 * argument, while the creation extras and scope come from the fragment, and all of it goes to
 * ViewModelResolver with a fixed class. The other kinds forward input events, refresh
 * accessibility bounds after a scroll, pick an area, fill a callback or holder, walk a node chain
 * to apply semantics, or update a graphics layer. Kinds 0 to 28 are listed explicitly and any
 * other value takes the graphics-layer branch.
 */
package unnamed

import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.fragment.app.Fragment

import com.belneza.kompas.official.appreciation.AppreciationFragment
import com.belneza.kompas.official.articletag.ArticleTagFragment
import com.belneza.kompas.official.audio.detail.AudioDetailFragment
import com.belneza.kompas.official.audio.index.AudioIndexFragment
import com.belneza.kompas.official.contributor.ContributorFragment
import com.belneza.kompas.official.devicemanagement.DeviceManagementViewModel
import com.belneza.kompas.official.foryou.ArticleDialogFragment
import com.belneza.kompas.official.index.IndexFragment
import com.belneza.kompas.official.interaction.InteractionFragment
import com.belneza.kompas.official.login.LoginFragment
import com.belneza.kompas.official.login.LoginLoadingDialogFragment
import com.belneza.kompas.official.paywall.ContentPaywallDialogFragment
import com.belneza.kompas.official.pdfviewer.EPaperIndexFragment
import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment

// Zero-argument callback whose body is selected by [kind].
class DispatchFunction0(val kind: Int, val receiver: Any?,
  val argument: Any?) : ComposeLambdaBase(0), Function0<Any?> {
  /**
   * The casts to function types in kinds 9 and 22 and in the fallback branch cannot be checked at
   * runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): Any? =
    when (kind) {
      0 -> InputHost.dispatchEvent(receiver as InputHost, argument as KeyEvent)
      1 -> InputHost.canHandleEvent(receiver as InputHost, argument as MotionEvent)
      // Kind 2 compares each axis's current scroll value with the value stored on the item, and
      // refreshes accessibility bounds only when at least one axis moved.
      2 -> {
        val helper = argument as NodeAccessibilityHelper
        val item = receiver as SelectableListItem
        val xState = item.xState
        val yState = item.yState
        val lastX = item.startX
        val lastY = item.startY
        // An axis whose state or stored start is null counts as unmoved; for example, startX 10
        // with xState yielding 25 gives 15 and triggers a refresh.
        val dxScroll = if (xState != null && lastX != null) xState.value.invoke() - lastX else 0f
        val dyScroll = if (yState != null && lastY != null) yState.value.invoke() - lastY else 0f
        if (dxScroll != 0f || dyScroll != 0f) {
          val startItemKey = helper.toItemId(item.itemType)
          val startItem = helper.visibleItems().get(helper.startItemId) as BoundedItem?
          if (startItem != null) {
            // An IllegalStateException here is swallowed so that the end-node update and the
            // invalidate still run.
            try {
              val startNodeInfo = helper.startNodeInfo
              if (startNodeInfo != null) {
                val rect: Rect = helper.boundsOf(startItem)
                startNodeInfo.info.setBoundsInScreen(rect)
              }
            } catch (e: IllegalStateException) {
              // ignored
            }
          }
          val endItem = helper.visibleItems().get(helper.endItemId) as BoundedItem?
          if (endItem != null) {
            try {
              val endNodeInfo = helper.endNodeInfo
              if (endNodeInfo != null) {
                val rect: Rect = helper.boundsOf(endItem)
                endNodeInfo.info.setBoundsInScreen(rect)
              }
            } catch (e: IllegalStateException) {
              // ignored
            }
          }
          // After the bounds updates, the view is invalidated; then, only if the visible item for
          // the start key has a tree node, its scroll states are stored under that key and
          // onItemScrolled is called.
          helper.view.invalidate()
          (helper.visibleItems().get(startItemKey) as BoundedItem?)?.item?.treeNode?.let { info ->
            xState?.let { x ->
              helper.horizontalRanges.put(startItemKey, x)
            }
            yState?.let { y ->
              helper.verticalRanges.put(startItemKey, y)
            }
            helper.onItemScrolled(info)
          }
        }
        // The stored starts are updated even when nothing moved, so the next call measures from
        // the latest values; on a first call with null starts the delta is 0 and only these values
        // are recorded.
        xState?.let { item.startX = it.value.invoke() }
        yState?.let { item.startY = it.value.invoke() }
        Unit
      }
      // Kinds 3, 5, 8, 12, 13, 14 and 20 read the store from the provider's owner, cast to the
      // same fragment type as the receiver.
      3 -> {
        val fragment: Fragment = receiver as AppreciationFragment
        val viewModelStore = ((argument as LazyOwnerProvider).owner as AppreciationFragment).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(AppreciationViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      4 -> {
        val fragment: Fragment = receiver as ArticleDialogFragment
        // Kinds 4 and 11 instead invoke the provider and use the returned store owner.
        val viewModelStore = ((argument as LazyOwnerProvider).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(BookmarkViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      5 -> {
        val fragment: Fragment = receiver as ArticleTagFragment
        val viewModelStore = ((argument as LazyOwnerProvider).owner as ArticleTagFragment).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(ArticleTagViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      // Kinds 6 and 7 share the same store source and differ only in the view model class.
      6 -> {
        val fragment: Fragment = receiver as AudioDetailFragment
        val viewModelStore = ((argument as AudioDetailViewModelFactory).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(AudioViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      7 -> {
        val fragment: Fragment = receiver as AudioDetailFragment
        val viewModelStore = ((argument as AudioDetailViewModelFactory).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(ContentAccessViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      8 -> {
        val fragment: Fragment = receiver as AudioIndexFragment
        val viewModelStore = ((argument as LazyOwnerProvider).owner as AudioIndexFragment).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(AudioIndexViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      // Kind 9 prefers the area returned by the receiver function; if the function is null or
      // returns null, it falls back to an area at offset 0L with the node's size, but only while
      // the node is attached, and otherwise returns null.
      9 -> {
        val function = receiver as (() -> Area?)?
        val provided = function?.invoke()
        if (provided != null) {
          provided
        } else {
          val node = argument as ModifierNode
          if (node.stateNode().isAttached) AreaFactory.of(0L, SizeConversions.toFloatSize(node.size)) else null
        }
      }
      // Kind 10 passes argument to the holder's callback and returns Unit, not the callback's
      // result.
      10 -> {
        (receiver as CallbackHolder).callback.invoke(argument as CallbackValue)
        Unit
      }
      11 -> {
        val fragment: Fragment = receiver as ContentPaywallDialogFragment
        val viewModelStore = ((argument as LazyOwnerProvider).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(ContentAccessViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      12 -> {
        val fragment: Fragment = receiver as ContributorFragment
        val viewModelStore = ((argument as LazyOwnerProvider).owner as ContributorFragment).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(ContributorViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      13 -> {
        val fragment: Fragment = receiver as EPaperIndexFragment
        val viewModelStore = ((argument as LazyOwnerProvider).owner as EPaperIndexFragment).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(EPaperViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      14 -> {
        val fragment: Fragment = receiver as EditProfileFragment
        val viewModelStore = ((argument as LazyOwnerProvider).owner as EditProfileFragment).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(UserViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      // Kind 15 overwrites the holder's value with the source's current value.
      15 -> {
        (receiver as ObjectHolder).value = (argument as ResultSource).currentValue()
        Unit
      }
      // Kind 16 registers the node link with the response holder.
      16 -> {
        (receiver as ResponseHolder).register(argument as ModifierNodeLink)
        Unit
      }
      // Kinds 17, 18 and 19 invoke the same provider and resolve three different view model
      // classes.
      17 -> {
        val fragment: Fragment = receiver as IndexFragment
        val viewModelStore = ((argument as ViewModelStoreProvider).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(IndexViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      18 -> {
        val fragment: Fragment = receiver as IndexFragment
        val viewModelStore = ((argument as ViewModelStoreProvider).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(ContentAccessViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      19 -> {
        val fragment: Fragment = receiver as IndexFragment
        val viewModelStore = ((argument as ViewModelStoreProvider).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(AudioViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      20 -> {
        val fragment: Fragment = receiver as InteractionFragment
        val viewModelStore = ((argument as LazyOwnerProvider).owner as InteractionFragment).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(BookmarkViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      // Kind 21 submits the list together with the holder's extra to its target.
      21 -> {
        val holder = receiver as MediaHolder
        val list = argument as List<*>
        holder.target.submit(list, holder.extra)
        Unit
      }
      // Kind 22 gets the collector from the receiver function, appends the entry and returns the
      // same collector.
      22 -> {
        val collector = (receiver as (() -> Any?)).invoke() as EntryCollector
        val entry = argument as SavedStateMap
        collector.entries.add(entry)
        collector
      }
      // Kind 23 is skipped when the tail's aggregateKinds lacks bit 8; otherwise it visits each
      // node from head with bit 8 set and walks its delegates depth-first, applying every
      // SemanticsProvider it meets to holder.value.
      23 -> {
        val nodes = (receiver as TreeNode).nodes
        val holder = argument as ObjectHolder
        if (((nodes.tail as ModifierNodeLink).aggregateKinds and 8) != 0) {
          var node: ModifierNodeLink? = nodes.head as HeadNode
          while (node != null) {
            if ((node.kinds and 8) != 0) {
              var current: ModifierNodeLink? = node
              var stack: NodeStack? = null
              while (current != null) {
                if (current is SemanticsProvider) {
                  if (current.mergesDescendants()) {
                    // A merging provider replaces holder.value with a fresh config, so later
                    // providers apply to that new config.
                    val config = SemanticsConfig()
                    holder.value = config
                    config.mergingEnabled = true
                  }
                  // A clearing provider requires holder.value to already hold a SemanticsConfig.
                  if (current.clearsChildren()) {
                    (holder.value as SemanticsConfig).clearingEnabled = true
                  }
                  current.applyTo(holder.value as SemanticsReceiver)
                } else if ((current.kinds and 8) != 0 && current is DelegateHolderNode) {
                  var delegate = current.firstDelegate
                  var count = 0
                  while (delegate != null) {
                    if ((delegate.kinds and 8) != 0) {
                      // The first matching delegate becomes current directly; a second match
                      // pushes that first one and itself onto the stack. For example, with
                      // delegates A, B and C where only A and C have bit 8, A becomes current,
                      // then A and C are pushed.
                      if (++count == 1) {
                        current = delegate
                      } else {
                        if (stack == null) {
                          // The stack is allocated lazily, and only when a node has two or more
                          // matching delegates.
                          stack = NodeStack(arrayOfNulls<ModifierNodeLink>(16))
                        }
                        if (current != null) {
                          stack.add(current)
                          current = null
                        }
                        stack.add(delegate)
                      }
                    }
                    delegate = delegate.sibling
                  }
                  // With exactly one match the loop goes straight on to that delegate without
                  // touching the stack.
                  if (count == 1) {
                    continue
                  }
                }
                // When there was no match or more than one, the next node comes from the stack;
                // the walk for this node ends once that yields null.
                current = ChainUtils.pop(stack)
              }
            }
            node = node.next
          }
        }
        Unit
      }
      // Kinds 24 and 25 invoke the factory for the store, while kind 26 reads the factory's owner
      // directly.
      24 -> {
        val fragment: Fragment = receiver as LoginFragment
        val viewModelStore = ((argument as LoginViewModelFactory).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(UserViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      25 -> {
        val fragment: Fragment = receiver as LoginFragment
        val viewModelStore = ((argument as LoginViewModelFactory).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(DeviceManagementViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      26 -> {
        val fragment: Fragment = receiver as LoginFragment
        val viewModelStore = (argument as LoginViewModelFactory).owner.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(LoginViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      // Kinds 27 and 28 use the same pattern: kind 27 invokes the owner provider, and kind 28
      // reads its owner property.
      27 -> {
        val fragment: Fragment = receiver as LoginLoadingDialogFragment
        val viewModelStore = ((argument as LoginLoadingOwner).invoke() as StoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(UserViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      28 -> {
        val fragment: Fragment = receiver as LoginLoadingDialogFragment
        val viewModelStore = (argument as LoginLoadingOwner).owner.viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = ScopeLookup.scopeOf(fragment)
        ViewModelResolver.resolve(LoginViewModel::class, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
      }
      else -> {
        // The fallback runs the receiver block on the shared layer state, then compares the
        // resulting shape and clip with those last recorded on the element.
        val function = receiver as ((GraphicsLayerState) -> Unit)
        val layerState = ModifierNode.sharedLayerState
        function.invoke(layerState)
        val element = argument as ModifierNode
        val override = element.lastShape != layerState.shape
        val clip = layerState.clip
        val wiggle = element.lastClip != clip
        if (override || wiggle) {
          element.lastShape = layerState.shape
          element.lastClip = clip
          // A redraw is requested only once the layer has been initialized, and only when clip
          // changed or clip is on and the shape changed; for example, clip off both times with a
          // new shape records the shape but does not redraw.
          if (element.layerInitialized && (wiggle || clip && override)) {
            element.host.requestRedraw()
          }
        }
        // This is set after the check, so the first call never requests a redraw.
        element.layerInitialized = true
        // The outline is rebuilt on every call from the current shape, size, layout direction and
        // density.
        layerState.outline = layerState.shape.createOutline(layerState.size, layerState.layoutDirection, layerState.density)
        Unit
      }
    }
}
