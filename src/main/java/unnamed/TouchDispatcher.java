/*
 * Serves as one View.OnTouchListener for four targets chosen by id: a double-tap tracker, a
 * WebView, a video fragment's swipe handler and a ZoomableImageView. The first two branches return
 * false so the view still handles the event, the swipe branch returns whatever the fragment
 * decides, and the zoom branch consumes every event. For the zoomable image, each event goes to
 * the scale and gesture detectors first. The view's mode and its start and last touch points then
 * drive panning on move and click detection on release.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import com.belneza.kompas.official.detail.subpages.vgc.VideoGeneratedContentFragment;
import com.belneza.kompas.official.util.ZoomableImageView;

public final class TouchDispatcher implements View.OnTouchListener {
    /**
     * Chooses the onTouch branch and how target is cast: 0, 1 or 2, with any other value meaning a
     * ZoomableImageView.
     */
    public final int id;
    public final Object target;

    public TouchDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.id) {
            case 0:
                DoubleTapState doubleTapState = (DoubleTapState) this.target;
                // Only releases are counted. Downs and moves fall through to return false.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = SystemClock.uptimeMillis() - doubleTapState.lastUpTime;
                    // A gap over 300 ms, or a negative one, clears pending before handleTap runs,
                    // so handleTap sees pending true only for a quick second release. Example: ups
                    // at 1000 and 1200 ms leave pending true for the second, and an up at 1600 ms
                    // clears it first.
                    if (elapsed < 0 || elapsed > 300) {
                        doubleTapState.pending = false;
                    }
                    doubleTapState.handleTap();
                    // Set after handleTap, so this release becomes the one the next release is
                    // measured against.
                    doubleTapState.pending = true;
                    doubleTapState.lastUpTime = SystemClock.uptimeMillis();
                }
                return false;
            case 1:
                ((WebView) this.target).performClick();
                return false;
            case 2:
                return VideoGeneratedContentFragment.onSwipeTouch((VideoGeneratedContentFragment) this.target, view, motionEvent);
            default:
                ZoomableImageView zoomableImageView = (ZoomableImageView) this.target;
                // These are the view's own objects, changed in place, so the pan state carries
                // over from one event to the next.
                ScaleGestureDetector scaleGestureDetector = zoomableImageView.scaleDetector;
                Matrix matrix = zoomableImageView.imageMatrix;
                PointF startPoint = zoomableImageView.startTouchPoint;
                PointF lastPoint = zoomableImageView.lastTouchPoint;
                // Both detectors see every event before the pan logic, including moves made during
                // a pinch.
                scaleGestureDetector.onTouchEvent(motionEvent);
                zoomableImageView.gestureDetector.onTouchEvent(motionEvent);
                PointF touchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                int action = motionEvent.getAction();
                // Pointer up only ends panning.
                if (action != MotionEvent.ACTION_DOWN) {
                    int clicked = 0;
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            if (action == MotionEvent.ACTION_POINTER_UP) {
                                zoomableImageView.mode = ZoomableImageView.DEFAULT_STATE;
                            }
                        } else if (zoomableImageView.mode == 1) {
                            float dx = touchPoint.x - lastPoint.x;
                            float dy = touchPoint.y - lastPoint.y;
                            float viewWidth = zoomableImageView.viewWidth;
                            float imageWidth = zoomableImageView.scaledImageWidth;
                            float zoom = zoomableImageView.currentZoom;
                            // On an axis where the zoomed image fits inside the view, movement is
                            // zeroed. Example: width 400 at zoom 2 is 800 against a 600-wide view,
                            // so dx is kept. At zoom 1, 400 is at most 600, so moveX becomes 0.
                            float moveX = imageWidth * zoom <= viewWidth ? 0.0f : dx;
                            float viewHeight = zoomableImageView.viewHeight;
                            float imageHeight = zoomableImageView.scaledImageHeight;
                            if (imageHeight * zoom <= viewHeight) {
                                dy = 0.0f;
                            }
                            matrix.postTranslate(moveX, dy);
                            zoomableImageView.clampToBounds();
                            // Updated only after a pan, so the next move measures from here rather
                            // than from the down point.
                            lastPoint.set(touchPoint.x, touchPoint.y);
                            // When zoomed in, the parent is asked not to intercept, so a scrolling
                            // container doesn't take over the drag. At zoom 1 or less it still
                            // can.
                            if (zoomableImageView.currentZoom > 1.0f) {
                                ViewParent parent = zoomableImageView.getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        }
                    } else {
                        zoomableImageView.mode = ZoomableImageView.DEFAULT_STATE;
                        int movedX = (int) Math.abs(touchPoint.x - startPoint.x);
                        int movedY = (int) Math.abs(touchPoint.y - startPoint.y);
                        // A release within 3 pixels of the down point on both axes counts as a
                        // click, after int truncation. Example: down at (100,100) and up at
                        // (102.9,101) give 2 and 1, a click; up at (103,100) gives 3, no click.
                        if (movedX < 3 && movedY < 3) {
                            clicked = 1;
                        }
                        if (clicked != 0) {
                            zoomableImageView.performClick();
                        }
                    }
                } else {
                    // Both points start at the touch, so the first move pans from here and the
                    // release measures its distance from here. Mode 1 turns panning on.
                    lastPoint.set(touchPoint);
                    startPoint.set(lastPoint);
                    zoomableImageView.mode = 1;
                    if (zoomableImageView.currentZoom > 1.0f) {
                        ViewParent parent = zoomableImageView.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                // The matrix is reapplied and the view redrawn after every event, whatever branch
                // ran.
                zoomableImageView.setImageMatrix(matrix);
                zoomableImageView.invalidate();
                break;
        }
        // Only the zoom branch reaches here; it consumes every event so the detectors keep
        // receiving the rest of the gesture.
        return true;
    }
}
