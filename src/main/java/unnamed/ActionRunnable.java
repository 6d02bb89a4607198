/*
 * Dispatches on an integer action code to one of many small, unrelated tasks, each of which casts
 * target and argument to the types its branch expects, so the code and the two objects must be
 * chosen together or a ClassCastException follows. Branches cover network-type detection,
 * progressive media seek setup, player surface and analytics updates, a session payload job, share
 * navigation, cache warm-up, wake-lock release and consent entry removal. Some branches build
 * further instances: 25 starts 26 on a new thread, and the default branch posts 28 to an executor,
 * so work can move between threads through this class. Any code outside 0 to 28 runs the default
 * branch.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.view.Surface;

import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belneza.kompas.official.search.SearchFragment;
import com.belneza.kompas.official.shorts.shortdetail.ShortFragment;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.useinsider.insider.SessionPayloadJobService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import tv.teads.sdk.internal.U;

public final class ActionRunnable implements Runnable {
   /**
    * Selects the switch branch in run; values 0 to 28 have their own case and every other value
    * reaches the default branch.
    */
   public final int action;
   /**
    * Cast in run to the object the chosen branch acts on; its required type depends entirely on
    * action.
    */
   public final Object target;
   /**
    * Second input, also cast per branch, for example a Context for action 0 or an AtomicBoolean
    * for 25 and 26.
    */
   public final Object argument;

   public ActionRunnable(int operation, Object caller, Object handler) {
      this.action = operation;
      this.target = caller;
      this.argument = handler;
   }

   /**
    * Builds action 22, which stores the format as the player's video format; the reuse info is not
    * kept.
    */
   public ActionRunnable(PlayerHolder holder, androidx.media3.common.b format, DecoderReuseInfo reuseInfo) {
      this.action = 22;
      this.target = holder;
      this.argument = format;
   }

   public final void run() {
      // Starts at 7 because two branches rely on it: case 0 leaves it unchanged for network type
      // 9, and case 2 uses it as the data type of a live source.
      int code = 7;
      // Stays null unless case 8 parses a non-empty stored session payload.
      JSONObject payload = null;
      boolean live = false;
      switch(this.action) {
      case 0: {
         NetworkCallbackHolder holder = (NetworkCallbackHolder)this.target;
         Context context = (Context)this.argument;
         NetworkTypeTracker tracker = (NetworkTypeTracker)holder.observer;
         ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
         // The labelled blocks stand in for early returns: break resolved keeps the code already
         // chosen, while leaving the unavailable block, or falling out of the subtype switch, ends
         // at the assignment of 0 below.
         resolved: {
            unavailable: {
               // A missing ConnectivityManager skips every check and yields code 0.
               if (manager != null) {
                  NetworkInfo info;
                  try {
                     info = manager.getActiveNetworkInfo();
                  } catch (SecurityException e) {
                     // A SecurityException while reading network info is treated like the
                     // unavailable case, code 0.
                     break unavailable;
                  }

                  // No active network, or one that is not connected, gives code 1.
                  if (info == null || !info.isConnected()) {
                     code = 1;
                     break resolved;
                  }

                  int type = info.getType();
                  // Types 0, 4 and 5 skip this block and go to the subtype switch; type 1 gives 2,
                  // type 6 gives 5, type 9 keeps the initial 7 and any other type gives 8.
                  if (type != 0) {
                     if (type == 1) {
                        code = 2;
                        break resolved;
                     }

                     if (type != 4 && type != 5) {
                        if (type != 6) {
                           if (type != 9) {
                              code = 8;
                           }
                           break resolved;
                        }

                        code = 5;
                        break resolved;
                     }
                  }

                  // mobile connections are classified by their subtype
                  switch(info.getSubtype()) {
                  case 1:
                  case 2:
                     code = 3;
                     break resolved;
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 14:
                  case 15:
                  case 17:
                     code = 4;
                     break resolved;
                  case 13:
                     code = 5;
                     break resolved;
                  case 18:
                     code = 2;
                     break resolved;
                  // Subtype 20 gives 9 only on API 29 and up; on older versions the plain break
                  // leaves the switch and falls through to code 0.
                  case 20:
                     if (Build.VERSION.SDK_INT >= 29) {
                        code = 9;
                        break resolved;
                     }
                     break;
                  // Any subtype not listed, including 0, 16 and 19, gives 6. For example type 0
                  // with subtype 13 gives 5.
                  default:
                     code = 6;
                     break resolved;
                  }
               }
            }

            // Reached only by the unavailable paths: no manager, a SecurityException, or subtype
            // 20 below API 29.
            code = 0;
         }

         // On API 31 and up a code of 5 is not reported directly; TelephonyHelper resolves the
         // type for the tracker instead, and every other code goes straight to updateNetworkType.
         if (Build.VERSION.SDK_INT >= 31 && code == 5) {
            TelephonyHelper.resolveNetworkType(context, tracker);
         } else {
            tracker.updateNetworkType(code);
         }
         break;
      }
      case 1:
         PlayerView.a((PlayerView)this.target, (Bitmap)this.argument);
         break;
      case 2: {
         ProgressivePeriod period = (ProgressivePeriod)this.target;
         SeekIndex index = (SeekIndex)this.argument;
         // When metadata headers are present, the supplied index is replaced by an unseekable one
         // using the same sentinel duration that is checked below.
         if (period.metadataHeaders == null) {
            period.seekIndex = index;
         } else {
            period.seekIndex = new UnseekableIndex(-9223372036854775807L);
         }

         period.durationUs = index.getDurationUs();
         // The source counts as live when its length is -1 and the index duration is that
         // sentinel; a live source gets data type 7 and any other gets 1.
         if (period.length == -1L && index.getDurationUs() == -9223372036854775807L) {
            live = true;
         }

         period.live = live;
         if (!live) {
            code = 1;
         }

         period.dataType = code;
         // The listener hears the new duration and seekability first, and maybeFinishPrepare runs
         // only while prepared is still false.
         period.listener.onSourceInfoRefreshed(period.durationUs, index.isSeekable(), period.live);
         if (!period.prepared) {
            period.maybeFinishPrepare();
         }
         break;
      }
      case 3:
         ((PeriodCallbackTarget)this.target).applyUpdate((PeriodUpdate)this.argument);
         break;
      case 4:
         ((BitmapDelivery)this.target).consumer.onBitmap((Bitmap)this.argument);
         break;
      case 5:
         RemoteConfigKt$configUpdates$1$registration$1.a((ConfigUpdateScope)this.target, (ConfigUpdate)this.argument);
         break;
      case 6:
         ((ChannelListener)this.target).onTypefaceLoaded((Typeface)this.argument);
         break;
      case 7:
         SearchFragment.scrollToTopOnFirstPage((SearchPageEvent)this.argument, (SearchFragment)this.target);
         break;
      case 8: {
         SessionPayloadJobService service = (SessionPayloadJobService)this.target;
         JobParameters params = (JobParameters)this.argument;
         int serviceFlag = SessionPayloadJobService.a;

         try {
            // Reads the debug flag and the last stored session payload from the SDK's shared
            // preferences.
            SharedPreferences preferences = PreferencesProvider.getInstance().getPreferences(service.getApplicationContext(), "Insider");
            AppState.debugMode = preferences.getBoolean("debug_mode", false);
            String stored = preferences.getString("stored_latest_session_data", null);
            // With no stored payload and a disabled SDK configuration the job ends at once through
            // b; with a stored payload it goes on even when disabled.
            if (stored == null || stored.isEmpty()) {
               SessionManager manager = SdkState.INSTANCE.config;
               boolean disabled = manager != null && manager.disabled;
               if (disabled) {
                  InsiderLogger.logWithMessage(AnalyticsEvent.sessionPayloadServiceIsStopped, 4, "SDK is disabled and no stored data");
                  service.b(params);
                  return;
               }
            }

            // The payload is removed with a synchronous commit before parsing, so a malformed
            // payload is not read again on the next run.
            preferences.edit().remove("stored_latest_session_data").commit();
            if (stored != null) {
               try {
                  if (!stored.isEmpty()) {
                     payload = new JSONObject(stored);
                  }
               } catch (Exception e) {
                  // A parse failure is only logged and leaves payload null, which leads to the
                  // not-found branch below.
                  SdkState.INSTANCE.logException(e);
               }
            }

            if (payload != null && payload.length() > 0) {
               InsiderLogger.log(AnalyticsEvent.sessionPayloadServiceIsRunning, 4);
               InsiderLogger.logJson(AnalyticsEvent.sessionStopRequest, payload);
               SignalsCallbackAdapter adapter = new SignalsCallbackAdapter(service.getApplicationContext());
               // The callback carries the service and job parameters so the task run on the
               // executor can end the job later; b is not called on this path.
               TaggedHolder callback = new TaggedHolder(13, service, params, false);
               ((ExecutorService)adapter.executor).execute(new MultiTaskRunnable(adapter, payload, callback, 6));
            } else {
               InsiderLogger.log(AnalyticsEvent.sessionPayloadServiceIsRunningButNotFoundStoredData, 4);
               service.b(params);
            }
         } catch (Exception e) {
            // Any failure ends the job through b before the exception is logged.
            service.b(params);
            SdkState.INSTANCE.logException(e);
         }
         break;
      }
      case 9: {
         ShortFragment fragment = (ShortFragment)this.target;
         FragmentIndexBinding binding = (FragmentIndexBinding)this.argument;
         List currentList = fragment.getAdapter().getCurrentList();
         // Nothing happens on an empty list; otherwise the pager's current position selects the
         // item, which must be a video to open the share dialog.
         if (!currentList.isEmpty()) {
            ShortItem item = (ShortItem)currentList.get(((ViewPager2)binding.pager).getCurrentItem());
            if (item instanceof VideoShortItem) {
               NavHandle navigation = NavigationHelper.findNav(fragment);
               VideoShortItem video = (VideoShortItem)item;
               String title = video.title;
               // The share link is the fixed base address followed by the video's slug.
               String url = BuilderAppender.concat("https://video.news.example/rolls/", video.slug);
               String imageUrl = video.imageUrl;
               navigation.navigate(new NavigateToShareDialog(title, url, imageUrl, "Video"));
            }
         }
         break;
      }
      case 10: {
         androidx.fragment.app.f controller = (androidx.fragment.app.f)this.target;
         androidx.fragment.app.z operation = (androidx.fragment.app.z)this.argument;
         // The operation is dropped from both the b and c collections of the controller.
         controller.b.remove(operation);
         controller.c.remove(operation);
         break;
      }
      case 11: {
         SurfaceTextureHolder holder = (SurfaceTextureHolder)this.target;
         SurfaceTexture texture = (SurfaceTexture)this.argument;
         SurfaceTexture oldTexture = holder.surfaceTexture;
         Surface oldSurface = holder.surface;
         // The new Surface is stored and handed to every session's player before the old texture
         // and surface are released, so the players are switched away from them first.
         Surface surface = new Surface(texture);
         holder.surfaceTexture = texture;
         holder.surface = surface;

         for (PlayerSession session : (CopyOnWriteArrayList<PlayerSession>)holder.listeners) {
            session.player.setOutputSurface(surface);
         }

         if (oldTexture != null) {
            oldTexture.release();
         }

         if (oldSurface != null) {
            oldSurface.release();
         }
         break;
      }
      case 12: {
         Runnable task = (Runnable)this.target;
         CompletionSignal signal = (CompletionSignal)this.argument;

         try {
            task.run();
         } finally {
            signal.complete();
         }
         break;
      }
      case 13:
         U.f((U)this.target, (String)this.argument);
         break;
      case 14:
         UserMetadata.b((UserMetadata)this.target, (List)this.argument);
         break;
      case 15: {
         BaseFuture future = (ChainedFuture)this.target;
         Future pending = (PendingFuture)this.argument;
         // If the chained future has already been cancelled, the pending one is cancelled too,
         // without interrupting it.
         if (future.state instanceof CancelledState) {
            pending.cancel(false);
         }
         break;
      }
      case 16: {
         String url = (String)this.target;
         Context context = (Context)this.argument;

         try {
            // Caches the first 2048 * 1024 = 2,097,152 bytes of the URL through the shared cache
            // data source; any failure is only printed and never propagates.
            DataRange range = new DataRange(Uri.parse(url), (long)(2048 * 1024));
            CachingSource source = PlayerComponents.INSTANCE.from(context).cacheDataSource();
            (new CacheWriterTask(source, range)).cache();
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      }
      case 17: {
         PlayerHolder holder = (PlayerHolder)this.target;
         CueBatch cues = (CueBatch)this.argument;
         PlayerSession session = holder.session;
         String tag = ExoUtil.VERSION_TAG;
         // Delivers the cue batch to the player's registered cue listeners.
         ListenerUtils.deliverCues(session.player.cueListeners, cues);
         break;
      }
      case 18: {
         PlayerHolder holder = (PlayerHolder)this.target;
         VideoSizeInfo size = (VideoSizeInfo)this.argument;
         PlayerSession session = holder.session;
         String tag = ExoUtil.VERSION_TAG;
         PlayerCore player = session.player;
         // The size is stored on the player before listeners receive event 25 carrying it.
         player.videoSize = size;
         player.listeners.sendEvent(25, new VideoSizeEvent(size));
         break;
      }
      case 19: {
         PlayerHolder holder = (PlayerHolder)this.target;
         Exception error = (Exception)this.argument;
         PlayerSession session = holder.session;
         String tag = ExoUtil.VERSION_TAG;
         AnalyticsDispatcher analytics = session.player.analytics;
         // The error is reported with the current event time under event code 1030.
         EventStamp stamp = analytics.currentEventTime();
         analytics.sendEvent(stamp, 1030, new TaggedEventAction(8, stamp, error));
         break;
      }
      case 20: {
         PlayerEventBridge bridge = ((EventPoster)this.target).bridge;
         int version = Constants4.VERSION_CODE;
         AnalyticsRelay relay = bridge.player.analytics;
         // Sends event 1024 stamped with the current event time.
         relay.sendEvent(relay.currentEventTime(), 1024, new SimpleEvent(13));
         break;
      }
      case 21: {
         PlayerEventBridge bridge = ((EventPoster)this.target).bridge;
         int version = Constants4.VERSION_CODE;
         AnalyticsRelay relay = bridge.player.analytics;
         // Sends event 1038 stamped with the current event time.
         relay.sendEvent(relay.currentEventTime(), 1038, new SimpleEvent(19));
         break;
      }
      case 22: {
         PlayerHolder holder = (PlayerHolder)this.target;
         androidx.media3.common.b format = (androidx.media3.common.b)this.argument;
         PlayerSession session = holder.session;
         String tag = ExoUtil.VERSION_TAG;
         PlayerCore player = session.player;
         // The format is stored on the player before analytics event 1017 is sent.
         player.videoFormat = format;
         AnalyticsDispatcher analytics = player.analytics;
         analytics.sendEvent(analytics.currentEventTime(), 1017, new IntCommand(28));
         break;
      }
      case 23: {
         EventPoster poster = (EventPoster)this.target;
         VideoFrameSize size = (VideoFrameSize)this.argument;
         PlayerEventBridge bridge = poster.bridge;
         int version = Constants4.VERSION_CODE;
         InnerPlayer player = bridge.player;
         // Analytics is told about the size before each registered video listener.
         player.analytics.onVideoSizeChanged(size);

         for (VideoListener listener : (CopyOnWriteArraySet<VideoListener>)player.listeners) {
            listener.onVideoSizeChanged(size);
         }
         break;
      }
      case 24: {
         PlayerHolder holder = (PlayerHolder)this.target;
         DecoderStats stats = (DecoderStats)this.argument;
         // acquires and releases the lock before the counters are handed on
         synchronized(stats) {}
         PlayerSession session = holder.session;
         String tag = ExoUtil.VERSION_TAG;
         PlayerCore player = session.player;
         AnalyticsDispatcher analytics = player.analytics;
         // The stats event is stamped with the period being read rather than the current time, and
         // the video format is cleared only after it is sent.
         EventStamp stamp = analytics.eventTimeFor((PeriodId)analytics.queueTracker.readingPeriod);
         analytics.sendEvent(stamp, 1020, new DecoderStatsEvent(stamp, stats));
         player.videoFormat = null;
         break;
      }
      case 25: {
         WakeLockController controller = (WakeLockController)this.target;
         AtomicBoolean shouldRelease = (AtomicBoolean)this.argument;
         TaggedHolder holder = (TaggedHolder)controller.holder;
         // getClass throws a NullPointerException right away when the controller has no holder.
         holder.getClass();
         // The release runs on a new named thread instead of the caller's, and action 26 checks
         // the flag again there.
         if (shouldRelease.get()) {
            (new Thread(new ActionRunnable(26, holder, shouldRelease), "ExoPlayer:WakeLockManager")).start();
         }
         break;
      }
      case 26: {
         TaggedHolder holder = (TaggedHolder)this.target;
         AtomicBoolean shouldRelease = (AtomicBoolean)this.argument;
         synchronized(holder) {
            // The flag is read again under the holder's lock, since it can change between
            // scheduling and running; a missing wake lock is skipped.
            if (shouldRelease.get()) {
               PowerManager.WakeLock wakeLock = (PowerManager.WakeLock)holder.payload;
               if (wakeLock != null) {
                  wakeLock.release();
               }
            }
         }
         break;
      }
      case 27: {
         LifecycleBinding binding = (LifecycleBinding)this.target;
         ObserverHost host = (ObserverHost)this.argument;
         // A released binding is never attached; otherwise it records the host and registers
         // itself with it.
         if (!binding.released) {
            binding.host = host;
            host.register(binding);
         }
         break;
      }
      case 28: {
         ConsentModule module = (ConsentModule)this.target;
         String key = (String)this.argument;
         // The callback is told before the key leaves both entries and counts.
         module.callback.onRemoved(key);
         module.entries.remove(key);
         module.counts.remove(key);
         break;
      }
      default: {
         ConsentModule module = (ConsentModule)this.target;
         ArrayList list = (ArrayList)this.argument;
         HashMap entries = module.entries;

         for (String key : (Set<String>)entries.keySet()) {
            // A key with no count, or whose count fails the IndexPredicate check, uses 0.
            int count = (Integer)Optional.ofNullable((Integer)module.counts.get(key)).filter(new IndexPredicate(0, list)).orElse(0);
            // A missing entry counts as no match; each matching key is removed later by action 28
            // on the module executor, not while this key set is being iterated.
            if ((Boolean)Optional.ofNullable((ConsentEntry)entries.get(key)).map(new EntryMatcher(list, count, 0)).orElse(Boolean.FALSE)) {
               module.executor.execute(new ActionRunnable(28, module, key));
            }
         }
      }
      }

   }
}
