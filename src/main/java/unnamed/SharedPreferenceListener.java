/*
 * Recomputes owner.d on every shared preference change, whatever the key. If owner.e.a is false,
 * the value comes from zzue.zza with Boolean.FALSE. Otherwise, the map from owner.zzc() goes
 * through owner.a.zze and then zzue.zzg with StatusMapper and owner.c.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.ads.interactivemedia.v3.internal.zzel;
import com.google.ads.interactivemedia.v3.internal.zzue;

import java.util.Map;

public final class SharedPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzel owner;

    public SharedPreferenceListener(zzel owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        FutureValue future;
        zzel owner = this.owner;
        if (!owner.e.a) {
            future = zzue.zza(Boolean.FALSE);
        } else {
            Map values = owner.zzc();
            future = zzue.zzg(owner.a.zze(values), StatusMapper.INSTANCE, owner.c);
        }
        owner.d = future;
    }
}
