/*
 * Maintains the in-app messages currently known, keyed by a string id across four LinkedHashMaps
 * that hold the parsed item, its trigger, its position and its view. updateInApps fills all four
 * together for a new id, and removeInApp clears all four together. The constructor subscribes this
 * object, or small listener objects, to the session, notification and event modules and, when
 * present, the consent module. JSON read, write and reset callbacks are queued on one
 * single-thread executor, so they run one at a time in submission order. triggerSync posts a sync
 * task to the main executor only while sessions are enabled and the tracker reports a started
 * session.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class InAppManager extends EventQueue implements JsonCallbacks {
  public final ExecutorService executor = Executors.newSingleThreadExecutor();
  public final SessionTracker lifecycle;
  public final LinkedHashMap<String, FeedItem> inAppsById = new LinkedHashMap<>();
  public final LinkedHashMap<String, Object> triggersById = new LinkedHashMap<>();

  public final LinkedHashMap<String, Integer> positionsById = new LinkedHashMap<>();
  /**
   * Ids of session in-apps that recordPosition removed. updateInApps skips these ids so they are
   * not added back.
   */
  public final HashSet<String> dismissedIds = new HashSet<>();
  public final LinkedHashMap<String, InappView> viewsById = new LinkedHashMap<>();
  public final ConsentModule storage;

  public int counter = 0;
  public boolean sessionEnabled = false, sessionStarted = false;
  public FeedItem currentInApp = null;
  public JSONArray pendingJson = null;

  public InAppManager(
    SessionTracker sessionTracker,
    NotificationModule notificationModule,
    EventTracker eventTracker,
    ConsentModule consentModule) {
    super(1);

    InAppMessageHandler inAppMessageHandler = new InAppMessageHandler(this, 1);
    TrackerListener trackerListener = new TrackerListener(this, 2);
    ConsentListener consentListener = new ConsentListener(this);

    sessionTracker.addListener(this);
    notificationModule.addListener(inAppMessageHandler);
    eventTracker.addListener(trackerListener);
    if (consentModule != null) {
      consentModule.addListener(consentListener);
    }

    // May be null when no consent module is given; removeInApp checks for this before queueing its
    // storage task.
    storage = consentModule;
    lifecycle = sessionTracker;
  }

  @Override
  public final void onRead(final JSONObject json) {
    executor.execute(new JsonTask(this, json, 1));
  }

  @Override
  public final void onWrite(final JSONObject json) {
    executor.execute(new JsonTask(this, json, 0));
  }

  @Override
  public final void onReset() {
    executor.execute(new DelayedTask(this, 25));
  }

  public final void updateInApps(JSONArray fetchedInApps, int position) {
    // A null or empty fetch becomes an empty array. The loop then ends at once, and every known
    // architect in-app is treated as gone and removed.
    if (fetchedInApps == null || fetchedInApps.length() == 0) {
      fetchedInApps = new JSONArray();
    } else {
      try {
        // connected in-apps are appended after the fetched ones
        JSONArray mergedJson = new JSONArray();

        for (int i = 0; i < fetchedInApps.length(); i++) {
          mergedJson.put(fetchedInApps.getJSONObject(i));
        }

        // Example: fetched [A with connected [C], B] merges to [A, B, C]. If any getJSONObject
        // call throws, the assignment below is skipped and the original, unmerged array is used.
        for (int i = 0; i < fetchedInApps.length(); i++) {
          JSONObject inapp = fetchedInApps.getJSONObject(i);

          JSONObject content = inapp.optJSONObject("content");
          if (content != null && content.has("connected_inapps")) {
            JSONArray connectedInApps = content.getJSONArray("connected_inapps");
            if (connectedInApps.length() > 0) {
              for (int j = 0; j < connectedInApps.length(); j++) {
                mergedJson.put(connectedInApps.getJSONObject(j));
              }
            }
          }
        }
        fetchedInApps = mergedJson;

      } catch (Exception e) {
        AppInitializer.logger.report(e);
      }
    }

    // Collects the ids accepted from this fetch. Known ids missing from it are candidates for
    // removal.
    HashSet<String> seenIds = new HashSet<>();
    int i = 0;

    while (true) {
      String id;
      // Exit branch, run once after the last entry: cleanup first, then the session filters, then
      // return.
      if (i >= fetchedInApps.length()) {
        ArrayList<String> knownIds = new ArrayList<>(inAppsById.keySet());
        i = 0;

        for (int size = knownIds.size(); i < size; ++i) {
          id = knownIds.get(i);
          if (!seenIds.contains(id)) {
            FeedItem item = inAppsById.get(id);
            // Only items whose mode is architect are removed when absent from the fetch; other
            // items stay.
            if (item != null && "architect".equalsIgnoreCase(item.mode)) {
              removeInApp(id);
            }
          }
        }

        if (sessionEnabled) {
          // Streams a copy of the keys, so the stream stays valid even if the consumer changes
          // inAppsById.
          new ArrayList<>(inAppsById.keySet()).stream()
                                              .filter(new SessionFilter(this, 2))
                                              .forEach(new ConsumerAdapter(this, 2));
        }

        boolean startedEvent = false;
        boolean pushStarted = false;
        if (currentInApp != null && currentInApp.sessionConfig != null) {
          startedEvent = currentInApp.sessionConfig.triggers.stream().anyMatch(new TriggerMatcher("session_start", 2));
        }

        if (currentInApp != null && currentInApp.sessionConfig != null) {
          pushStarted = currentInApp.sessionConfig.triggers.stream().anyMatch(new TriggerMatcher("session_start_from_push", 2));
        }

        // When a session has started and the current in-app has a session_start or
        // session_start_from_push trigger, runs the consumer on the keys that pass SessionIdFilter
        // for the current in-app's id.
        if (sessionStarted && (startedEvent || pushStarted)) {
          String sessionId = null;
          if (currentInApp != null) {
            sessionId = String.valueOf(currentInApp.id);
          }

          new ArrayList<>(inAppsById.keySet()).stream()
                                              .filter(new SessionIdFilter(sessionId, 1, this))
                                              .forEach(new ConsumerAdapter(this, 2));
        }

        return;
      }

      FeedItem feedItem;
      try {
        feedItem = PathNumbers.parse(fetchedInApps.getJSONObject(i));
      } catch (Exception e) {
        // entries that cannot be parsed are skipped
        ++i;
        // i must advance before continue, or the same bad entry would be parsed forever.
        continue;
      }

      Object trigger = null;
      if (feedItem.sessionConfig != null) {
        ConfigBuilder triggerBuilder = new ConfigBuilder(1);
        triggerBuilder.triggers = (feedItem.sessionConfig.triggers);
        triggerBuilder.name = (feedItem.sessionConfig.name);
        trigger = triggerBuilder.build();
      }

      // Entries without sessionConfig get no trigger and are neither stored nor marked seen. A
      // known architect in-app whose new entry lacks it is therefore removed in the exit branch.
      if (trigger != null) {
        ViewParams viewParams = new ViewParams();
        viewParams.ignoreSafeZone = (false);
        viewParams.delay = (feedItem.delay);
        viewParams.content = (feedItem.content);
        viewParams.target = (feedItem.target);
        viewParams.id = (feedItem.id);
        viewParams.kind = (feedItem.kind);
        viewParams.type = (feedItem.type);

        if (feedItem.sessionConfig != null) {
          // A JSONException from validate() does not keep the entry from being stored.
          try {
            feedItem.sessionConfig.validate();
          } catch (JSONException ignored) {
          }
        }

        viewParams.ignoreSafeZone = (feedItem.ignoreSafeZone);
        InappView inapp = new InappView(viewParams);
        id = String.valueOf(feedItem.id);
        boolean chekTypeInApp = "session".equalsIgnoreCase(feedItem.kind);
        boolean isDismiss = this.dismissedIds.contains(id);
        // Skips only session in-apps that were dismissed, and leaves such an id out of seenIds as
        // well. Example: id "7" with kind "session" that is in dismissedIds is not stored.
        if (!chekTypeInApp || !isDismiss) {
          boolean existInApp = this.inAppsById.containsKey(id);
          // An id already known keeps its stored item, trigger, position and view, though it still
          // counts as seen. position is applied only to new ids.
          if (!existInApp) {
            this.inAppsById.put(id, feedItem);
            this.triggersById.put(id, trigger);
            this.positionsById.put(id, position);
            this.viewsById.put(id, inapp);
          }

          seenIds.add(id);
          String key = this.viewsById.keySet().toString();
          EventLog.log(AnalyticsEvent.updatedInAppList, 4, key);
        }
      }

      ++i;
    }
  }

  /**
   * Unknown ids are ignored. A session in-app is removed and remembered as dismissed, so later
   * fetches do not bring it back. Any other kind just has its position set to index.
   */
  public final void recordPosition(int index, String id) {
    FeedItem feedItem = inAppsById.get(id);
    if (feedItem == null) {
      return;
    }

    if (feedItem.kind.equals("session")) {
      removeInApp(id);
      dismissedIds.add(id);
    } else {
      positionsById.put(id, index);
    }
  }

  /**
   * Removing an absent id leaves the maps unchanged, but the storage task is still queued when a
   * consent module exists.
   */
  public final void removeInApp(String id) {
    inAppsById.remove(id);
    triggersById.remove(id);
    positionsById.remove(id);
    viewsById.remove(id);
    ConsentModule storage = this.storage;
    if (storage != null) {
      storage.executor.execute(new StorageTask(28, storage, id));
    }
  }

  public final void triggerSync() {
    if (sessionEnabled) {
      boolean started;
      // Reads the tracker's own sessionStarted flag under the tracker's lock, not this object's
      // sessionStarted field.
      synchronized (lifecycle) {
        started = lifecycle.sessionStarted;
      }

      if (started) {
        Executor executor = (Executor)MainHandlerHolder.mainExecutor.get();
        executor.execute(new SyncTask(5));
      }
    }
  }
}
