/*
 * A single function object whose kind picks the behaviour, with owner cast to the context each
 * branch needs. Kind 0 sets a native volume on an ActivityMonitorData builder and builds it. Kind
 * 1 tests whether a view group holds a view with the owner's tag. Any other kind copies fields
 * from the source into owner, and only when the source's zza() is true.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.zzb;
import com.google.ads.interactivemedia.v3.impl.data.ActivityMonitorData;
import com.google.ads.interactivemedia.v3.impl.zzr;
import com.google.ads.interactivemedia.v3.internal.zzagi;
import com.google.ads.interactivemedia.v3.internal.zzagj;
import com.google.ads.interactivemedia.v3.internal.zzagk;
import com.google.ads.interactivemedia.v3.internal.zzpl;
import com.google.ads.interactivemedia.v3.internal.zzpq;

public final class MappingFunction implements zzpl {
    public final int kind;
    public final Object owner;

    public MappingFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public Object apply(Object source) {
        int kind = this.kind;
        Object owner = this.owner;

        switch (kind) {
            case 0 -> {
                // The Object is cast to Double and unboxed, so any other boxed type throws
                // ClassCastException.
                var volume = (double) source;
                var builder = (ActivityMonitorData.Builder) owner;
                builder.nativeVolume(volume);
                return builder.build();
            }
            case 1 -> {
                var sdkContainerView = (zzr) owner;
                var view = (ViewGroup) source;
                // findViewWithTag checks the group and its descendants; the result is boxed to
                // Boolean.
                return view.findViewWithTag(sdkContainerView.e) != null;
            }
            default -> {
                var optionalAd = (zzpq) source;
                // When zza() is false, owner is left untouched; every path through this branch
                // returns null.
                if (optionalAd.zza()) {
                    var target = (zzagk) owner;
                    var ad = (zzb) optionalAd.zzb();

                    // The builder takes two values from ad, and its built result is stored on
                    // target before target.zzo receives ad.zza().
                    zzagi builder = zzagj.zza();
                    builder.zza(ad.zzb());
                    builder.zzb(ad.zzc());
                    target.zzp((zzagj) builder.zzal());
                    target.zzo(ad.zza());
                }
                return null;
            }
        }
    }
}
