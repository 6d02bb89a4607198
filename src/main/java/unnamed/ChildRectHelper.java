/*
 * Abstract helper that caches primary and secondary Rect arrays for each flag bit of an
 * InsetsCompat and feeds per-flag Edge values to overridable hooks. The constructor fills the
 * caches for the ten bits 1 through 512. setSize records an Edge under each bit set in a mask.
 * applyLayout then combines slots 0 and 1, falling back to the config's edges, for applyCenter,
 * and passes the slots for 16, 32 and 64 to applyLeft, applyTop and applyBottom.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class ChildRectHelper {
    /**
     * Ten slots, one per flag bit from 1 to 512, addressed through FlagIndex.indexOf.
     */
    public final Rect[][] primaryRects = new Rect[10][];
    public final Rect[][] secondaryRects = new Rect[10][];
    public final InsetsCompat config;
    public Edge[] sizes;
    public ChildRectHelper(InsetsCompat config) {
        this.config = config;
        // fillRectCache is overridable and runs inside the constructor, before any subclass fields
        // are initialised.
        fillRectCache(config);
    }
    public ChildRectHelper() {
        this(new InsetsCompat());
    }
    public abstract void applyCenter(Edge horizontal);
    public abstract void applyRight(Edge right);
    public void applyLeft(Edge left) {
    }
    public void applyBottom(Edge bottom) {
    }
    public void applyTop(Edge top) {
    }
    /**
     * Does nothing until setSize has allocated sizes.
     */
    public final void applyLayout() {
        Edge[] edgeArr = this.sizes;
        if (edgeArr != null) {
            Edge edgeC = edgeArr[0];
            Edge edgeC2 = edgeArr[1];
            InsetsCompat config = this.config;
            // Empty slots fall back to the config's edges: slot 1 to getEdge(2), slot 0 to
            // getEdge(1).
            if (edgeC2 == null) {
                edgeC2 = config.impl.getEdge(2);
            }
            if (edgeC == null) {
                edgeC = config.impl.getEdge(1);
            }
            applyCenter(Edge.combine(edgeC, edgeC2));
            // The remaining slots are looked up by flag, and each hook is called only when its
            // slot is non-null; applyRight is not called from here.
            Edge edge = this.sizes[FlagIndex.indexOf(16)];
            if (edge != null) {
                applyLeft(edge);
            }
            Edge edge2 = this.sizes[FlagIndex.indexOf(32)];
            if (edge2 != null) {
                applyTop(edge2);
            }
            Edge edge3 = this.sizes[FlagIndex.indexOf(64)];
            if (edge3 != null) {
                applyBottom(edge3);
            }
        }
    }
    public void fillRectCache(InsetsCompat config) {
        // j takes 1, 2, 4 and so on up to 512, which is ten iterations.
        for (int j = 1; j <= 512; j <<= 1) {
            List<Rect> list = (List) config.impl.getPrimaryRects(j);
            int index = FlagIndex.indexOf(j);
            Rect[] rectArray = (Rect[]) list.toArray(new Rect[list.size()]);
            primaryRects[index] = rectArray;
            // Bit 8 gets no secondary rects, so secondaryRects keeps null at that index.
            if (j != 8) {
                List<Rect> list2 = (List) config.impl.getSecondaryRects(j);
                Rect[] rectArray2 = (Rect[]) list2.toArray(new Rect[list2.size()]);
                secondaryRects[index] = rectArray2;
            }
        }
    }
    public abstract InsetsCompat getConfig();
    /**
     * Each set bit of i receives the same edge; i = 48 writes it to the slots for 16 and 32, and
     * bits above 512 are ignored.
     */
    public void setSize(int i, Edge edge2) {
        if (sizes == null) {
            sizes = new Edge[10];
        }
        for (int j = 1; j <= 512; j <<= 1) {
            if ((j & i) != 0) {
                int index = FlagIndex.indexOf(j);
                sizes[index] = edge2;
            }
        }
    }
}
