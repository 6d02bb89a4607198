/*
 * Picks a bitmap handling strategy by platform version and decides whether a request may use a
 * hardware bitmap config. The static config table is built once per process. The constructor fixes
 * a strategy for each instance. The static helpers work only from the request they are given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public final class BitmapUtils {

    public final BitmapStrategy strategy;

    public static final Bitmap.Config supportedConfigs[];

    static {
        // API 26 and later list RGBA_F16 next to ARGB_8888; earlier versions list ARGB_8888 alone.
        if (Build.VERSION.SDK_INT >= 26) supportedConfigs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
        else supportedConfigs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
    }

    public BitmapUtils() {
        BitmapStrategy strategy;
        // Three cases: below API 26 or forced software gives BitmapPolicy(false), API 26 and 27
        // share the software singleton, and API 28 and up get BitmapPolicy(true).
        if (Build.VERSION.SDK_INT < 26 || DeviceFlags.forceSoftware) strategy = new BitmapPolicy(false);
        else if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) strategy = SoftwareBitmapPolicy.INSTANCE;
        else strategy = new BitmapPolicy(true);
        this.strategy = strategy;
    }

    /**
     * Both branches read the request's errorInfo only for its null check; the result always
     * carries null, the request and the throwable.
     */
    public static ErrorResult errorResult(ImageRequest request, Throwable th) {
        request.getClass();
        ErrorInfo errorInfo;
        if (th instanceof RecoverableException) {
            errorInfo = request.errorInfo;
            errorInfo.getClass();
        } else {
            errorInfo = request.errorInfo;
            errorInfo.getClass();
        }
        return new ErrorResult(null, request, th);
    }

    public static boolean allowsHardware(ImageRequest request, Bitmap.Config config) {
        request.getClass();
        config.getClass();
        // Non-hardware configs always pass. A hardware config needs the request to allow hardware,
        // and a null target also passes because the instanceof test fails.
        if (NotificationHelper.isHardwareConfig(config)) {
            if (request.hardwareAllowed) {
                TargetView targetView = request.target;
                if (!(targetView instanceof TargetView)) {
                    return true;
                }

                View view = targetView.view;
                WeakHashMap weakHashMap = ViewHelper.viewMap;

                // A view not attached to a window passes; an attached view passes only when it is
                // hardware accelerated.
                return !view.isAttachedToWindow() || view.isHardwareAccelerated();
            }
            return false;
        }
        return true;
    }
}
