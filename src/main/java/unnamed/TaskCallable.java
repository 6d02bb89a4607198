/*
 * Callable that picks one of four ads SDK calls by kind, casting target and argument to the types
 * that call needs. Kinds 0, 1 and 2 are matched explicitly and any other value runs the zzhu
 * branch; a target or argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.data.NetworkRequestData;
import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;
import com.google.ads.interactivemedia.v3.impl.zzaq;
import com.google.ads.interactivemedia.v3.internal.zzgr;
import com.google.ads.interactivemedia.v3.internal.zzhu;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
   public final int kind;
   public final Object target;
   public final Object argument;

   public TaskCallable(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            // Passes the JavaScript bridge init data's parameter timeout in milliseconds.
            return ((zzaq)this.target).l.zzb(((WebViewInitData.JavaScriptNativeBridgeInitData)this.argument).msParameterTimeoutMs());
         case 1:
            return ((com.google.ads.interactivemedia.v3.impl.l)this.target).a.a((NetworkRequestData)this.argument);
         case 2:
            return ((zzgr)this.target).a((Context)this.argument);
         default:
            return ((zzhu)this.target).b((Context)this.argument);
      }
   }
}
