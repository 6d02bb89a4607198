/*
 * Adds a non-empty second zzaec to the first, using the first's zzc() result instead when its
 * zze() is false, and returns the receiving object.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzaec;

public final class ImmutableListMerger {
    public static final zzaec merge(Object obj, Object obj2) {
        zzaec target = (zzaec) obj;
        zzaec source = (zzaec) obj2;
        if (!source.isEmpty()) {
            if (!target.zze()) {
                target = target.zzc();
            }
            target.zzb(source);
        }
        return target;
    }
}
