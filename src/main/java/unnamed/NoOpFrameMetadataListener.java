/*
 * Frame-metadata listener whose only callback ignores the timing and format values it receives.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpFrameMetadataListener implements FrameMetadataListener {
   @Override
   public final void onFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, androidx.media3.common.b format, MediaFormat mediaFormat) {
   }
}
