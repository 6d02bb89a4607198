/*
 * Window insets view that converts the platform's gesture and tappable-element insets into
 * EdgeInsets on first request and caches each result in its own field.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public class GestureInsetsWindowInsets extends PlatformWindowInsets {
    public EdgeInsets systemGestures = null;
    public EdgeInsets mandatorySystemGestures = null;
    public EdgeInsets tappableElements = null;

    public GestureInsetsWindowInsets(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    @Override
    public EdgeInsets getMandatorySystemGestureInsets() {
        // A null field means the value has not been read yet; the platform value is converted
        // once, and the same EdgeInsets is returned on later calls.
        if (this.mandatorySystemGestures == null) {
            Insets insets = this.platformInsets.getMandatorySystemGestureInsets();
            this.mandatorySystemGestures = EdgeInsets.fromPlatform(insets);
        }
        return this.mandatorySystemGestures;
    }

    @Override
    public EdgeInsets getSystemGestureInsets() {
        if (this.systemGestures == null) {
            Insets insets = this.platformInsets.getSystemGestureInsets();
            this.systemGestures = EdgeInsets.fromPlatform(insets);
        }
        return this.systemGestures;
    }

    @Override
    public EdgeInsets getTappableElementInsets() {
        if (this.tappableElements == null) {
            Insets insets = this.platformInsets.getTappableElementInsets();
            this.tappableElements = EdgeInsets.fromPlatform(insets);
        }
        return this.tappableElements;
    }

    @Override
    public InsetsCompat inset(int left, int top, int right, int bottom) {
        WindowInsets inset = this.platformInsets.inset(left, top, right, bottom);
        return InsetsCompat.wrap(inset, null);
    }

    @Override
    public void setStableInsets(EdgeInsets insets) {
    }
}
