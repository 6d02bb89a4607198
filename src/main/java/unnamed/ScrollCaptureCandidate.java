/*
 * Plain holder that groups a scroll node with its depth, its viewport bounds in window and its
 * placement coordinates. It keeps identity equality, and toString prints all four fields.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final ScrollNode node;
    public final int depth;
    public final IntBoundsRect viewportBoundsInWindow;
    public final PlacementCoordinates coordinates;

    public ScrollCaptureCandidate(ScrollNode node, int depth, IntBoundsRect viewportBoundsInWindow, PlacementCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
