/*
 * Handles pinch zoom for a ZoomableImageView. onScaleBegin switches the view into mode 2 and stops
 * the parent from intercepting touches. Each onScale then updates currentZoom within the view's
 * min and max scale, applies the matching scale to the image matrix, and calls clampToBounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.belneza.kompas.official.util.ZoomableImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomableImageView view;

    public ZoomScaleListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // getClass throws NullPointerException when detector is null, before any state changes.
        detector.getClass();
        float scaleFactor = detector.getScaleFactor();
        ZoomableImageView view = this.view;
        Matrix matrix = view.imageMatrix;
        float oldScale = view.currentZoom;
        float newScale = oldScale * scaleFactor;
        view.currentZoom = newScale;
        float limitScale = view.maxScale;
        // Clamping rewrites scaleFactor so the matrix receives exactly the allowed ratio: at zoom
        // 2.8 with max 3 and factor 1.2, 3.36 clamps to 3 and the matrix scales by 3 / 2.8, about
        // 1.071.
        if (newScale > limitScale) {
            view.currentZoom = limitScale;
            scaleFactor = limitScale / oldScale;
        } else {
            limitScale = view.minScale;
            if (newScale < limitScale) {
                view.currentZoom = limitScale;
                scaleFactor = limitScale / oldScale;
            }
        }
        float imageWidth = view.scaledImageWidth;
        float zoomedWidth = imageWidth * view.currentZoom;
        float viewWidth = view.viewWidth;
        // Only when the zoomed image is larger than the view in both width and height does the
        // scale center on the gesture's focus point.
        if (!(zoomedWidth <= viewWidth)) {
            float imageHeight = view.scaledImageHeight;
            float zoom = view.currentZoom;
            float viewHeight = view.viewHeight;
            if (!(imageHeight * zoom <= viewHeight)) {
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
                view.clampToBounds();
                return true;
            }
        }
        // Image smaller than the view in one direction: scale around the view centre
        matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2.0F, view.viewHeight / 2.0F);
        view.clampToBounds();
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        detector.getClass();
        ZoomableImageView view = this.view;
        // 2 = zoom mode
        view.mode = 2;
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Stops the parent from claiming the touch stream while the pinch is in progress;
            // returning true lets the detector go on to deliver onScale events.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
