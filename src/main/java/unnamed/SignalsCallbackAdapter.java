/*
 * Serves as one callback object for several unrelated roles, reading payload and context as
 * whatever that role needs. As an identifiers callback it updates a session manager, and as a Play
 * services remote call it forwards a bundle to the service. As task listeners it drops a finished
 * task from a locked pending set, or fails or completes a task source. It also works as a factory
 * for signals providers and sends identifier requests on a single-thread executor.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.google.ads.interactivemedia.v3.api.signals.SecureSignalsAdapter;
import com.google.ads.interactivemedia.v3.api.signals.SecureSignalsCollectSignalsCallback;
import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.ads.interactivemedia.v3.impl.data.SecureSignalsData;
import com.google.ads.interactivemedia.v3.internal.zzgc;
import com.google.ads.interactivemedia.v3.internal.zzmr;
import com.google.ads.interactivemedia.v3.internal.zznd;
import com.google.ads.interactivemedia.v3.internal.zzne;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class SignalsCallbackAdapter implements IdentifiersCallback, OnCompleteListener, SecureSignalsCollectSignalsCallback, OnFailureListener, RemoteCall, Factory {
   // Selects which of the implemented callback roles this instance serves.
   public final int type;
   /**
    * Meaning depends on the role, for example an IdentifierRequest, a TaskCompletionSource, a zzgc
    * or an ExecutorService.
    */
   public Object payload;
   public final Object context;

   @Override
   public void onIdentifiersReceived(String identifiers) {
      // A null or empty result sets the retry_identity_request preference instead, which requires
      // context to be a SessionManager.
      if (identifiers != null && identifiers.length() > 0) {
         SessionManager sessionManager = (SessionManager)((IdentifierRequest)this.payload).session;
         String lastIdentifiers = (String)((IdentifierRequest)this.payload).identifier;
         Map matchedAudience = (Map)((IdentifierRequest)this.payload).attributes;
         IdentifierSet trafficSourceParams = (IdentifierSet)((IdentifierRequest)this.payload).identifiers;
         sessionManager.getClass();
         Handler uiHandler = sessionManager.mainHandler;
         // Identifiers equal to the last known ones skip the update and are only reported as a
         // success.
         if (!lastIdentifiers.equals(identifiers)) {
            // With consent, the matched audience is stored on the user only when that user is
            // enabled, before the update is posted.
            if (sessionManager.checkGdprConsent()) {
               InsiderUser user = sessionManager.userIdentityStore;
               if (user.enabled) {
                  user.userIdentifiers = matchedAudience;
               }

               ObjectHolder runnable = new ObjectHolder(sessionManager, identifiers, trafficSourceParams);

               try {
                  // The post is wrapped so that a failure is logged rather than thrown back into
                  // the caller.
                  uiHandler.post(new GdprRunnable(20, sessionManager, runnable, false));
               } catch (Exception e) {
                  AppInitializer.logger.log(e);
               }
            } else {
               // Without consent, pending data is cleared and the success is recorded at once, and
               // the posted runnable carries only the session manager.
               sessionManager.clearPendingData();
               sessionManager.identityRequestSuccess(identifiers, trafficSourceParams);
               DelegatingHolder2 runnable = new DelegatingHolder2();
               runnable.delegate = sessionManager;

               try {
                  uiHandler.post(new GdprRunnable(20, sessionManager, runnable, false));
               } catch (Exception e) {
                  AppInitializer.logger.log(e);
               }
            }
         } else {
            sessionManager.identityRequestSuccess(identifiers, trafficSourceParams);
         }
      } else {
         ((SessionManager)this.context).getPreferences().edit().putBoolean("retry_identity_request", true).apply();
      }
   }

   @Override
   public void accept(Object client, Object completionSource) throws RemoteException {
      zznd request = (zznd)this.payload;
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource)completionSource;
      // Play services calls this with the connected client and the task's completion source.
      BaseGmsClient signalsClient = (zzne)client;
      // The callback holds the request and completion source so the service's reply can complete
      // the task.
      TaskResultCallback taskResultCallback = new TaskResultCallback(request, taskCompletionSource);
      ((zzmr)signalsClient.getService()).zze((Bundle)this.context, taskResultCallback);
   }

   @Override
   public void onComplete(Task task) {
      PendingTaskHolder pendingTaskHolder = (PendingTaskHolder)this.payload;
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.context;
      // The lock guards pendingTasks, and the source is removed whether the task succeeded or
      // failed.
      synchronized(pendingTaskHolder.lock) {
         pendingTaskHolder.pendingTasks.remove(taskCompletionSource);
      }
   }

   @Override
   public void onFailure(Exception e) {
      switch (this.type) {
         // Type 5 only fails the task source, and trySetException does nothing if the task has
         // already completed.
         case 5 -> {
            TaskCompletionSource source = (TaskCompletionSource)this.payload;
            source.trySetException(e);
         }
         default -> {
            // Every other type removes the request from signalsCollector.a and reports the error
            // built by zzgc.b through signalsCollector.f, tagged NATIVE_ESP and COLLECT_SIGNALS.
            zzgc signalsCollector = (zzgc)this.payload;
            SignalsRequest signalsRequest = (SignalsRequest)this.context;
            signalsCollector.a.remove(signalsRequest);
            InstrumentationData.Method method = InstrumentationData.Method.COLLECT_SIGNALS;
            Exception error = zzgc.b(signalsRequest, e);
            signalsCollector.f.zzh(InstrumentationData.Component.NATIVE_ESP, method, error);
         }
      }
   }

   @Override
   public void onSuccess(String signals) {
      SignalsRequest request = (SignalsRequest)this.context;
      SecureSignalsAdapter adapter = request.adapter;
      // The result combines the adapter's version, its SDK version, the request id and the
      // collected signals string.
      SecureSignalsData data = SecureSignalsData.createBy3rdPartyData(adapter.getVersion(), adapter.getSDKVersion(), request.requestId, signals);
      TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.payload;
      taskCompletionSource.trySetResult(data);
   }

   @Override
   public Object create() {
      // The config is fetched from the context factory on each call, so every create builds a new
      // provider.
      Context ctx = ((FontContext)((ValueHolder)this.payload).delegate).context;
      SignalsConfig config = (SignalsConfig)((Factory)this.context).create();
      return new SignalsProvider(ctx, config);
   }

   public SignalsCallbackAdapter(int type, Object payload, Object context, boolean unused) {
      this.type = type;
      this.payload = payload;
      this.context = context;
   }

   /**
    * Leaves payload null, so this instance must not take a role that reads payload.
    */
   public SignalsCallbackAdapter(ObjectHolder holder) {
      this.type = 0;
      this.context = holder;
   }

   public SignalsCallbackAdapter(int type, Object context, Object payload) {
      this.type = type;
      this.context = context;
      this.payload = payload;
   }

   /**
    * The JSON gets partner, identifiers and platform, plus insider_id only when that id passes
    * isValidUdid; any exception, including a wrong payload type, is logged.
    */
   public void sendIdentifierRequest(InsiderUser user, JSONObject idsJson, IdentifiersCallback callback) {
      try {
         JSONObject requestJSON = new JSONObject();
         requestJSON.put("partner", AppState.partner);
         if (IdentifierUtils.isValidUdid(user.getInsiderId())) {
            requestJSON.put("insider_id", user.getInsiderId());
         }

         requestJSON.put("identifiers", idsJson);
         requestJSON.put("platform", "Android");
         ResultKt.addRequest(AnalyticsEvent.insiderIdentifierRequestJSON, requestJSON);
         ((ExecutorService)this.payload).execute(new RequestRunnable(18, this, requestJSON, callback, false));
      } catch (Exception e) {
         AppInitializer.logger.log(e);
      }
   }

   /**
    * The single-thread executor makes identifier requests run one at a time, in the order they
    * were sent.
    */
   public SignalsCallbackAdapter(Context ctx) {
      this.type = 2;
      this.context = ctx;
      this.payload = Executors.newSingleThreadExecutor();
   }
}
