/*
 * Holds a start and end position for an owner and, on each publish call, combines them with the
 * owner's d value through zzb.zzd, wraps the result with zzpq.zzg and passes it to this instance's
 * own collector.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.player.zzb;
import com.google.ads.interactivemedia.v3.impl.zzdk;
import com.google.ads.interactivemedia.v3.internal.zzpq;
import com.google.ads.interactivemedia.v3.internal.zzuv;

public final class PublishedRange {
    public final zzdk owner;

    /**
     * Both positions start at 0 and are read only when publish runs, so callers must set them
     * beforehand.
     */
    public long startPosition;

    public long endPosition;

    public final zzuv collector;

    public PublishedRange(zzdk owner) {
        startPosition = 0L;
        endPosition = 0L;

        collector =
                zzuv.zze();

        this.owner = owner;
    }

    public final void publish() {
        zzpq range =
                zzpq.zzg(zzb.zzd(owner.d, startPosition, endPosition));

        collector.zza(range);
    }
}
