/*
 * Tracks two independent selections: selectedSegment, driven by updateSelection over ItemMatcher
 * entries, and selectedPoint, driven by applySelection over FilterCriteria items. In the Main
 * phase, a press with nothing held stores the first entry and starts a selection. Later Main
 * passes end it once everything is released, calling endSelection and then onClick, or cancel it
 * when an entry drifts or is consumed. In the Final phase, any other consumed entry cancels it.
 * clearSelection(true) drops the segment and clearSelection(false) the point, and both report
 * through onSelectionCleared.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class TimelineSelector extends SelectorBase {
    public ItemMatcher selectedSegment;
    public FilterCriteria selectedPoint;

    public TimelineSelector(
        RippleSpec mode,
        SelectionManager selectionManager,
        boolean mouseOnly,
        boolean horizontal,
        Palette palette,
        Function0 toolOverride) {
        super(mode, selectionManager, mouseOnly, horizontal, palette, toolOverride);
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        // Key presses are not consumed; only key up reaches onClick.
        return false;
    }

    @Override
    public final void onKeyUp(KeyEvent keyEvent) {
        onClick.invoke();
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        // Stopping clears only the point side, while onReset clears only the segment side.
        clearSelection(false);
    }

    public final void clearSelection(boolean isForMarkers) {
        if (isForMarkers) {
            selectedSegment = null;
        } else {
            selectedPoint = null;
        }
        onSelectionCleared(isForMarkers);
    }

    @Override
    public final void onReset() {
        clearSelection(true);
    }

    @Override
    public final void updateSelection(
        ActionTarget instance, SelectionPhase selectionPhase) {
        // Unchecked cast; entries must hold ItemMatcher elements, or the loops below throw
        // ClassCastException.
        ArrayList<ItemMatcher> allMarkers = (ArrayList<ItemMatcher>) instance.entries;

        prepare();

        // The observer is created once and kept in inputObserver, so repeated passes while enabled
        // add no further delegates.
        if (enabled && inputObserver == null) {
            SelectionObserver observer = new SelectionObserver(this);
            addDelegate(observer);
            inputObserver = observer;
        }

        if (selectionPhase == SelectionPhase.Main) {
            if (selectedSegment == null) {
                for (ItemMatcher marker : allMarkers) {
                    // Any newly pressed entry starts the selection, but the first entry in the
                    // list is the one stored and marked consumed. With entries [A, B] where only B
                    // is new, A becomes selectedSegment.
                    if (CoroutineScopes.isNewPress(marker)) {
                        ItemMatcher mainSelection = allMarkers.get(0);
                        mainSelection.consumed = true;
                        selectedSegment = mainSelection;

                        if (enabled) {
                            startSegmentSelection(mainSelection);
                        }
                        return;
                    }
                }
            } else {
                boolean somethingElseSelected = false;
                for (ItemMatcher marker : allMarkers) {
                    // The selection ends only when every entry is unconsumed with previousPressed
                    // true and pressed false, meaning all entries were just released.
                    if (marker.consumed || (!marker.previousPressed || marker.pressed)) {
                        somethingElseSelected = true;
                        break;
                    }
                }
                if (!somethingElseSelected) {
                    ItemMatcher selectedMarker = allMarkers.get(0);
                    selectedMarker.consumed = true;

                    if (enabled) {
                        final long selectedTimeUs = this.selectedSegment.position;
                        // When disabled, the entry is still consumed and selectedSegment is still
                        // cleared, but endSelection and onClick are skipped.
                        endSelection(selectedTimeUs, true);
                        onClick.invoke();
                    }

                    this.selectedSegment = null;
                    return;
                }

                float selectionToleranceUs =
                    ((ViewSettings) Delay.currentValue(this, LocalKeys.viewSettings)).touchSlop();
                boolean droppedMarker = false;
                for (ItemMatcher marker : allMarkers) {
                    // Compares each entry's distance from the selected position with the touch
                    // slop. For example, with a slop of 8, an entry 10 away cancels the selection
                    // and one 5 away keeps it.
                    float timeDiffUs =
                        PointerMath.distance(PointerMath.minus(marker.position, this.selectedSegment.position));
                    if (marker.consumed || Math.abs(timeDiffUs) > selectionToleranceUs) {
                        droppedMarker = true;
                        break;
                    }
                }
                if (droppedMarker) {
                    clearSelection(true);
                }
            }
        } else if (selectionPhase == SelectionPhase.Final) {
            if (this.selectedSegment != null) {
                for (ItemMatcher marker : allMarkers) {
                    // The selected entry itself is consumed, so only a consumed entry that differs
                    // from it cancels the selection.
                    if (marker.consumed && marker != this.selectedSegment) {
                        clearSelection(true);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void applySelection(
        ItemSelection markerIds, SelectionPhase selectionPhase, long cursorTimeUs) {
        // The base class handles the items before this method consumes any of them.
        super.applySelection(markerIds, selectionPhase, cursorTimeUs);

        if (selectionPhase == SelectionPhase.Main) {
            if (selectedPoint != null) {
                List<FilterCriteria> segments = markerIds.items;

                for (FilterCriteria segment : segments) {
                    // At the first unreleased item, the point stays selected unless some item is
                    // consumed or lies outside touchTolerance(cursorTimeUs) of the cursor; the
                    // method returns either way.
                    if (!ComposeLambdas.isReleased(segment)) {
                        boolean segmentResized = false;
                        long tolerance = touchTolerance(cursorTimeUs);

                        for (FilterCriteria s : segments) {
                            if (s.isConsumed()
                                || ComposeLambdas.isOutside(
                                s, cursorTimeUs, tolerance)) {
                                segmentResized = true;
                                break;
                            }
                        }

                        if (segmentResized) {
                            clearSelection(false);
                        }
                        return;
                    }
                }

                // Reached only when every item is released; the first item is consumed even when
                // the selector is disabled.
                FilterCriteria mainSelection = segments.get(0);
                mainSelection.consume();

                if (enabled) {
                    final long selectedTimeUs = selectedPoint.position;
                    endSelection(selectedTimeUs, false);
                    onClick.invoke();
                }

                selectedPoint = null;
                return;
            }

            // A new point selection starts only when no point is held and PressChecks.isPressed
            // accepts the items. The first item is stored and consumed, and startPointSelection is
            // called only when enabled.
            if (PressChecks.isPressed(markerIds, true)) {
                FilterCriteria selection = (FilterCriteria) markerIds.items.get(0);
                selection.consume();
                selectedPoint = selection;

                if (enabled) {
                    startPointSelection(selection);
                }
            }
        } else if (selectionPhase == SelectionPhase.Final) {
            if (selectedPoint != null) {
                List<FilterCriteria> segments = markerIds.items;
                for (FilterCriteria segment : segments) {
                    // As on the segment side, only a consumed item other than selectedPoint
                    // cancels the selection.
                    if (segment.isConsumed() && segment != selectedPoint) {
                        clearSelection(false);
                        return;
                    }
                }
            }
        }
    }
}
