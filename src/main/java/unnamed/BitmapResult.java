/*
 * Holder that pairs a decoded Bitmap with a Map of headers and an int count; all three are set
 * once in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapResult {

    public final Bitmap bitmap;
    public final int count;
    public final Map headers;

    public BitmapResult(Bitmap bitmap, Map map, int i) {
        this.bitmap = bitmap;
        this.headers = map;
        this.count = i;
    }

}
