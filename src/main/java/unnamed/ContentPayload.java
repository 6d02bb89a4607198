/*
 * Accessors for an Android ContentInfo, its clip, flags and source.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ContentInfo getContentInfo();

    ClipData getClip();

    int getFlags();

    int getSource();
}
