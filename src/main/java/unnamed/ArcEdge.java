/*
 * Path step that appends an elliptical arc, whose bounds and angles are in local coordinates, to a
 * path that lives in another coordinate space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcEdge extends PathTransform {
    public final float bottom;
    public final float left;
    public final float right;
    public float sweepAngle;
    public final float top;
    public float startAngle;
    public static final RectF SCRATCH_RECT = new RectF();

    public ArcEdge(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        Matrix inverse = this.matrix;
        // The path is moved into local space with the inverse matrix, the arc is added there, and
        // the path is moved back with matrix, so the bounds and angles need no transforming.
        // SCRATCH_RECT is one static rectangle shared by all instances and overwritten on every
        // call.
        matrix.invert(inverse);
        path.transform(inverse);
        SCRATCH_RECT.set(this.left, this.top, this.right, this.bottom);
        path.arcTo(SCRATCH_RECT, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
