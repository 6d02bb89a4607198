/*
 * Request base that stores the media item and measurement collector as zzpq handles, both starting
 * as zzpq.zzf().
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.BaseRequest;
import com.google.ads.interactivemedia.v3.api.player.PlaybackMeasurementCollector;
import com.google.ads.interactivemedia.v3.internal.zzpq;

public abstract class PlaybackRequestBase implements BaseRequest {
   public zzpq collectorHandle = zzpq.zzf();
   public zzpq playerHandle = zzpq.zzf();

   @Override
   public final void setPlaybackMeasurementCollector(MediaItem item, PlaybackMeasurementCollector collector) {
      // Throws NullPointerException for a null item before either handle changes.
      item.getClass();
      this.playerHandle = zzpq.zzg(item);
      this.collectorHandle = zzpq.zzg(collector);
   }
}
