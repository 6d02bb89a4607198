/*
 * Holds the result of a list diff and replays it as insert, remove, move and change events. The
 * constructor takes the matched diagonals (runs of old items at x equal to new items at y) and
 * pads them with a start diagonal and an end sentinel. It then fills two status arrays that pack,
 * for each item, its partner's index on the other side above a four-bit flag.
 * dispatchUpdatesToCallback walks the diagonals backwards and keeps a deque of postponed updates
 * to join the two ends of each move.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ListDiffResult {
    /**
     * A status of zero means the item is neither on a diagonal nor paired as a move, since every
     * flag is nonzero.
     */
    private static final int FLAG_NOT_CHANGED = 1;
    private static final int FLAG_CHANGED = 2;
    private static final int FLAG_MOVED_CHANGED = 4;
    private static final int FLAG_MOVED_NOT_CHANGED = 8;
    /**
     * FLAG_MOVED is 4|8, so a single test catches either kind of move.
     */
    private static final int FLAG_MOVED = 12;
    private static final int FLAG_OFFSET = 4;
    /**
     * The partner index sits above FLAG_OFFSET and FLAG_MASK keeps the flag bits, e.g. status 0x52
     * means partner 5 with FLAG_CHANGED.
     */
    private static final int FLAG_MASK = 15;

    public final DiffUtilCallbackBase callback;
    public final ArrayList diagonals;
    public final boolean detectMoves;
    public final int[] newItemStatuses;
    public final int[] oldItemStatuses;
    public final int newListSize;
    public final int oldListSize;

    public ListDiffResult(DiffUtilCallbackBase callback, ArrayList diagonals, final int[] oldItemStatuses, final int[] newItemStatuses) {
        super();
        this.diagonals = diagonals;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        // The caller supplies both arrays, and they must hold at least the old and new list sizes;
        // clearing them lets zero mean unmatched.
        Arrays.fill(oldItemStatuses, 0);
        Arrays.fill(newItemStatuses, 0);
        this.callback = callback;
        this.oldListSize = callback.getOldListSize();
        this.newListSize = callback.getNewListSize();
        this.detectMoves = true;

        DiffDiagonal FirstDiagonal = null;
        if (!diagonals.isEmpty()) {
            FirstDiagonal = (DiffDiagonal) diagonals.get(0);
        }
        // A zero-length diagonal at (0,0) is added unless one already starts there, so the gap
        // scans below start at both list heads.
        if (FirstDiagonal == null || FirstDiagonal.x != 0 || FirstDiagonal.y != 0) {
            diagonals.add(0, new DiffDiagonal(0, 0, 0)); // New diagonal started at 0, 0.
        }
        // Placing it at (oldListSize, newListSize) makes the last gap scans run to the end of each
        // list.
        diagonals.add(new DiffDiagonal(this.oldListSize, this.newListSize, 0)); // Sentinel last diagonal

        for (Object item : diagonals) {
            DiffDiagonal diagonal = (DiffDiagonal) item;
            for (int i = 0; i < diagonal.size; ++i) {
                int oldItemIndex = diagonal.x + i;
                int newItemIndex = diagonal.y + i;
                final boolean content = callback.areContentsTheSame(oldItemIndex, newItemIndex);
                final int changeFlag;
                if (content) {
                    changeFlag = FLAG_NOT_CHANGED;
                } else {
                    changeFlag = FLAG_CHANGED;
                }
                // E.g. old item 2 matched to new item 3 with changed contents stores (3<<4)|2 = 50
                // at oldItemStatuses[2] and (2<<4)|2 = 34 at newItemStatuses[3].
                oldItemStatuses[oldItemIndex] = (newItemIndex << FLAG_OFFSET) | changeFlag;
                newItemStatuses[newItemIndex] = (oldItemIndex << FLAG_OFFSET) | changeFlag;
            }
        }
        // detectMoves is set to true above, so this pass runs on every construction.
        if (detectMoves) {
            // traverse each diagonal from top left to bottom right
            int posOld = 0;
            for (Object item : diagonals) {
                final DiffDiagonal diagonal = (DiffDiagonal) item;
                while (posOld < diagonal.x) {
                    // an old item that is not on any diagonal
                    if (oldItemStatuses[posOld] == 0) {
                        findMatchingItem: {
                            // scan the new items that are not on any diagonal
                            int posNew = 0;
                            for (Object other : diagonals) {
                                final DiffDiagonal candidate = (DiffDiagonal) other;
                                while (posNew < candidate.y) {
                                    // Already paired new items have nonzero status and are
                                    // skipped, so each new item joins at most one move, and the
                                    // first one areItemsTheSame accepts wins.
                                    if (newItemStatuses[posNew] == 0 && callback.areItemsTheSame(posOld, posNew)) {
                                        // found it
                                        final boolean theContentsTheSame = callback.areContentsTheSame(posOld, posNew);
                                        final int moveFlag;
                                        if (theContentsTheSame) {
                                            moveFlag = FLAG_MOVED_NOT_CHANGED;
                                        } else {
                                            moveFlag = FLAG_MOVED_CHANGED;
                                        }
                                        oldItemStatuses[posOld] = (posNew << FLAG_OFFSET) | moveFlag;
                                        newItemStatuses[posNew] = (posOld << FLAG_OFFSET) | moveFlag;
                                        break findMatchingItem;
                                    }
                                    ++posNew;
                                }
                                // The scan jumps over each diagonal, so only unmatched new
                                // positions are tested.
                                posNew = candidate.y + candidate.size;
                            }
                        }
                    }
                    ++posOld;
                }
                posOld = diagonal.x + diagonal.size;
            }
        }
    }

    /**
     * Removes and returns the first postponed update at posInList with the given removal flag, or
     * null. Every later update's currentPos moves down by one for a removal or up by one
     * otherwise; if nothing matched, the iterator is already exhausted and nothing shifts.
     */
    public static DeferredUpdate findAndRemoveMatchingItem(final ArrayDeque postponedUpdates, final int posInList,
                                                     final boolean removal) {
        final Iterator iterator = postponedUpdates.iterator();
        DeferredUpdate update = null;
        while (iterator.hasNext()) {
            final DeferredUpdate candidate = (DeferredUpdate) iterator.next();
            if (candidate.posInOwnerList == posInList && candidate.removal == removal) {
                update = candidate;
                iterator.remove();
                break;
            }
        }
        DeferredUpdate update2;
        // shift the updates that follow the matched one
        while (iterator.hasNext()) {
            update2 = (DeferredUpdate) iterator.next();
            if (removal) {
                update2.currentPos--;
            } else {
                update2.currentPos++;
            }
        }

        return update;
    }

    /**
     * Diagonals are handled from last to first, so each event lands after all earlier positions
     * and those positions stay valid. currentListSize follows the list length as removals and
     * insertions are reported, and a postponed currentPos counts from the list end, hence
     * currentListSize - currentPos - 1.
     */
    public final void dispatchUpdatesToCallback(final CompositeHolder callback) {
        final BatchedUpdateDispatcher updateCallback = new BatchedUpdateDispatcher(callback);
        final ArrayDeque postponedUpdates = new ArrayDeque();
        int currentListSize = this.oldListSize;
        int posNew = this.newListSize;
        int posOld = currentListSize;
        for (int i = this.diagonals.size() - 1; i >= 0; i--) {
            final DiffDiagonal diagonal = (DiffDiagonal) this.diagonals.get(i);
            final int diagonalEnd = diagonal.x + diagonal.size;
            final int diagonalEndNew = diagonal.y + diagonal.size;
            while (posOld > diagonalEnd) {
                --posOld;
                final int statusesInOldIndices = this.oldItemStatuses[posOld];
                // A moved old item is reported now if its destination was already seen; otherwise
                // it is postponed as a removal, stored as a distance from the list end.
                if ((statusesInOldIndices & FLAG_MOVED) != 0) {
                    final int moveIndexInNew = statusesInOldIndices >> FLAG_OFFSET;
                    final DeferredUpdate move = findAndRemoveMatchingItem(postponedUpdates, moveIndexInNew, false);
                    if (move != null) {
                        // E.g. currentListSize 10 with a postponed insertion at currentPos 3 gives
                        // target index 10 - 3 - 1 = 6.
                        final int num = currentListSize - move.currentPos - 1;
                        updateCallback.onMoved(posOld, num);
                        if ((statusesInOldIndices & FLAG_MOVED_CHANGED) != 0) {
                            updateCallback.onChanged(num, 1, this.callback.getChangePayload(posOld,
                                    moveIndexInNew));
                        }
                    } else {
                        postponedUpdates.add(new DeferredUpdate(posOld, currentListSize - posOld - 1, true));
                    }
                } else {
                    updateCallback.onRemoved(posOld, 1);
                    --currentListSize;
                }
            }
            while (posNew > diagonalEndNew) {
                --posNew;
                final int statusesInNewIndices = this.newItemStatuses[posNew];
                if ((statusesInNewIndices & FLAG_MOVED) != 0) {
                    final int moveIndexInOld = statusesInNewIndices >> FLAG_OFFSET;
                    final DeferredUpdate move = findAndRemoveMatchingItem(postponedUpdates, moveIndexInOld, true);
                    if (move == null) {
                        // The source of this move is not yet seen, so it is postponed as an
                        // insertion, with its distance from the end stored as currentListSize -
                        // posOld.
                        postponedUpdates.add(new DeferredUpdate(posNew, currentListSize - posOld, false));
                    } else {
                        final int originalInListPos = currentListSize - move.currentPos - 1;
                        updateCallback.onMoved(originalInListPos, posOld);
                        if ((statusesInNewIndices & FLAG_MOVED_CHANGED) != 0) {
                            updateCallback.onChanged(posOld, 1, this.callback.getChangePayload(moveIndexInOld,
                                    posNew));
                        }
                    }
                } else {
                    // An unpaired new item is inserted at posOld and grows the tracked size.
                    updateCallback.onInserted(posOld, 1);
                    ++currentListSize;
                }
            }
            int posX = diagonal.x;
            int posY = diagonal.y;
            for (int m = 0; m < diagonal.size; ++m) {
                // Matched items are reported only when their contents changed, using the old
                // index, which is still valid because later positions were already handled.
                if ((this.oldItemStatuses[posX] & FLAG_MASK) == FLAG_CHANGED) {
                    updateCallback.onChanged(posX, 1, this.callback.getChangePayload(posX,
                            posY));
                }
                ++posX;
                ++posY;
            }
            // The next, earlier diagonal's gaps end where this one starts.
            posNew = diagonal.y;
            posOld = diagonal.x;
        }
        updateCallback.dispatchLastEvent();
    }

    /**
     * Wraps the argument in a CompositeHolder and passes it to dispatchUpdatesToCallback.
     */
    public final void dispatchUpdatesTo(final androidx.recyclerview.widget.e adapter) {
        this.dispatchUpdatesToCallback(new CompositeHolder(adapter));
    }
}
