/*
 * Callback contract that receives progress as VideoProgressUpdate values from the interactive
 * media ads API.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public interface VideoProgressListener {
    void onVideoProgressUpdate(VideoProgressUpdate update);
}
