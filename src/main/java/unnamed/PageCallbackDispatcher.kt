/*
 * Acts as a ViewPager2 page-change callback whose behaviour is picked by mode, with target cast to
 * a different type in each mode. Mode 0 fans every event out to a list of callbacks, and mode 1
 * disables a ToggleTarget on scroll-state changes and selections. Other modes handle selection for
 * a ShortFragment: they release the old page's holder, record the new position, schedule work for
 * a MediaItem and preload what follows. Events a mode has no branch for go to the base class.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.belneza.kompas.official.shorts.shortdetail.ShortFragment
import java.util.ConcurrentModificationException

// Mode 0 forwards every event to the callbacks held in target; other modes act on target directly.
class PageCallbackDispatcher(val target: Any, val mode: Int) : OnPageChangeCallback() {
    /**
     * The no-arg form builds an empty mode-0 list with room for three callbacks.
     */
    constructor() : this(ArrayList<OnPageChangeCallback>(3), 0)

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            0 -> try {
                val target = target as ArrayList<OnPageChangeCallback>
                // The loop bound is fixed when dispatch begins, and callbacks run in list order.
                val size = target.size
                var i = 0
                while (i < size) {
                    val callback = target[i]
                    i++
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                // The catch wraps the whole loop, so one such exception ends delivery to the
                // remaining callbacks.
                MultiplexHandler.throwIllegalState("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            // Only scroll-state changes and selections disable the target; scroll offsets in mode
            // 1 reach the base class.
            1 -> (target as ToggleTarget).setEnabled(false)
            else -> super.onPageScrollStateChanged(state)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            0 -> try {
                val target = target as ArrayList<OnPageChangeCallback>
                val size = target.size
                var i = 0
                while (i < size) {
                    val callback = target[i]
                    i++
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                MultiplexHandler.throwIllegalState("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> try {
                val target = target as ArrayList<OnPageChangeCallback>
                val size = target.size
                var i = 0
                while (i < size) {
                    val callback = target[i]
                    i++
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                MultiplexHandler.throwIllegalState("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            1 -> (target as ToggleTarget).setEnabled(false)
            else -> {
                val target = target as ShortFragment
                val binding = target.binding
                val firstChild = binding.viewPager.getChildAt(0)
                // The lookup uses currentPosition before it is overwritten, so the holder released
                // belongs to the previous page; a null holder, or a first child that is not a
                // RecyclerView, skips the release.
                val holder = (firstChild as? RecyclerView)?.I(target.currentPosition)
                if (holder != null) target.adapter.release(holder)
                target.currentPosition = position
                // Assumes position is a valid index of the adapter's current list.
                val currentItem = target.adapter.currentList[position]
                if (currentItem is MediaItem) {
                    val task = DeferredTask(target, position, currentItem, 6)
                    // Posting to the ViewPager runs the task on a later turn of its message queue,
                    // not inside this callback.
                    target.binding.viewPager.post(task)
                }
                // Preload the next two items
                val nextIndex = position + 1
                // Each lookahead is bounded by the list size; with 5 items and position 3, only
                // index 4 is considered, and only MediaItem entries are preloaded.
                if (nextIndex < target.adapter.currentList.size) {
                    val nextItem = target.adapter.currentList[nextIndex]
                    if (nextItem is MediaItem) Preloader.preload(target.requireActivity(), nextItem.url)
                }
                val nextNextIndex = position + 2
                if (nextNextIndex < target.adapter.currentList.size) {
                    val nextNextItem = target.adapter.currentList[nextNextIndex]
                    if (nextNextItem is MediaItem) Preloader.preload(target.requireActivity(), nextNextItem.url)
                }
            }
        }
    }
}
