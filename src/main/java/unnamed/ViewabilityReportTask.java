/*
 * Runnable that makes one pass over the views held by the zzds instance and publishes their state
 * as JSON. It refreshes the view cache and publishes one object for each key that zzb returns. It
 * then publishes a root object for the zza entries, or calls zzc when there are none. Finally it
 * notifies the listeners in walker.a and calls zzcs.zza().zzc().
 */
package unnamed;

import android.view.View;

import com.google.ads.interactivemedia.omid.library.adsession.zze;
import com.google.ads.interactivemedia.v3.internal.zzci;
import com.google.ads.interactivemedia.v3.internal.zzcs;
import com.google.ads.interactivemedia.v3.internal.zzcu;
import com.google.ads.interactivemedia.v3.internal.zzcv;
import com.google.ads.interactivemedia.v3.internal.zzde;
import com.google.ads.interactivemedia.v3.internal.zzdf;
import com.google.ads.interactivemedia.v3.internal.zzdl;
import com.google.ads.interactivemedia.v3.internal.zzdm;
import com.google.ads.interactivemedia.v3.internal.zzdq;
import com.google.ads.interactivemedia.v3.internal.zzdr;
import com.google.ads.interactivemedia.v3.internal.zzds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewabilityReportTask implements Runnable {

    @Override
    public final void run() {
        zzds walker = zzds.zzb();
        zzdl viewCache = walker.d;
        zzdm publisher = walker.e;
        walker.b.clear();
        for (zze omidVideoAdSession : (Collection<zze>) zzci.zza().zzf()) {
        }
        System.nanoTime();
        // zzd runs on the cache before any of its sets are read, and zze runs only after
        // publishing, so every read in this pass happens between the two.
        viewCache.zzd();
        zzcv processorFactory = walker.c;
        // One timestamp is taken here and passed to every publish call in this run.
        long timestamp = System.nanoTime();
        zzcu rootProcessor = processorFactory.zza();
        if (viewCache.zzb().size() > 0) {
            Iterator<String> it = viewCache.zzb().iterator();
            while (it.hasNext()) {
                String next = it.next();
                JSONObject state = rootProcessor.zza(null);
                View view = viewCache.zzh(next);
                zzcu viewProcessor = processorFactory.zzb();
                String notVisibleReason = viewCache.zzc(next);
                // Only a key with a non-null zzc result gets its view's state, tagged with the key
                // and the reason, merged into its object. Any other key is published with only the
                // root processor's object. If adding the reason fails, the error is logged and the
                // object is still published.
                if (notVisibleReason != null) {
                    JSONObject viewState = viewProcessor.zza(view);
                    zzde.zzd(viewState, next);
                    try {
                        viewState.put("notVisibleReason", notVisibleReason);
                    } catch (JSONException e) {
                        zzdf.zza("Error with setting not visible reason", e);
                    }
                    zzde.zze(state, viewState);
                }
                zzde.zzf(state);
                HashSet hashSet = new HashSet();
                hashSet.add(next);
                publisher.zzb(state, hashSet, timestamp);
            }
        }
        // An empty zza set skips building the root object and calls zzc on the publisher instead.
        if (viewCache.zza().size() > 0) {
            JSONObject rootState = rootProcessor.zza(null);
            rootProcessor.zzb(null, rootState, walker, true, false);
            zzde.zzf(rootState);
            publisher.zza(rootState, viewCache.zza(), timestamp);
        } else {
            publisher.zzc();
        }
        viewCache.zze();
        System.nanoTime();
        ArrayList arrayList = walker.a;
        if (arrayList.size() > 0) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                zzdr listener = (zzdr) it2.next();
                listener.zzb();
                // Every listener gets zzb, and a listener that is also a zzdq gets zza as well.
                if (listener instanceof zzdq) {
                    ((zzdq) listener).zza();
                }
            }
        }
        zzcs.zza().zzc();
    }
}
