/*
 * Decides which AdSession is attached to the player, based on the ads id of the player's current
 * timeline period. Sessions are looked up in two maps. updateCurrentAdMedia detaches the old
 * session through its handler and attaches the new one as a player listener. updateAdPosition asks
 * the session of the following period to preload its ads. release removes the player listener,
 * detaches the current session, then releases and clears every stored session. A static block
 * registers a module name once, when the class loads.
 */
package unnamed;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ImaAdsCoordinator {
  /**
   * The session attached to lastPlayer, or null. Only updateCurrentAdMedia changes it.
   */
  public AdSession currentAdMedia;
  public final Context context;
  public final AdsConfiguration adPlayer;
  public final AppCallbackHelper eventListener;

  /**
   * The player used for all timeline lookups; release sets it to null.
   */
  public PlayerImpl lastPlayer;
  public PlayerImpl currentPlayer;

  public boolean started;

  /**
   * Starts as the shared empty list.
   */
  public List adCuePoints;
    /**
     * Keyed by the adsId of a period's ad playback state. A session becomes current only if it is
     * found here and is also a value in adMediaSet.
     */
    public final HashMap adMediaByPeriod;
    public final HashMap adMediaSet;

    public final PeriodInfo periodInfo;

    public final TimelineWindow windowInfo;

    static {
        LibraryRegistry.registerModule("media3.exoplayer.ima");
    }

    public ImaAdsCoordinator(Context context, AdsConfiguration adPlayer, AppCallbackHelper eventListener) {
        // Keeps the application context rather than the one passed in, so a shorter-lived context
        // is not held.
        this.context = context.getApplicationContext();
        this.adPlayer = adPlayer;
        this.eventListener = eventListener;
        // Removed from lastPlayer in release.
        this.adsListener = new AdsPlayerListener(this);
        CompactListIterator emptyIterator = CompactList.EMPTY_ITERATOR;
        this.adCuePoints = ArrayCompactList.EMPTY;
        this.adMediaByPeriod = new HashMap<>();
        this.adMediaSet = new HashMap<>();
        this.periodInfo = new PeriodInfo();
        this.windowInfo = new TimelineWindow();
    }

    /**
     * Finds the period after the current one under the player's repeat and shuffle modes; -1 means
     * there is none. If that period has an adsId mapped to a session that is not current, the
     * session preloads ads using the period's content position and duration in milliseconds.
     */
    public static void updateAdPosition(ImaAdsCoordinator loader) {
        PeriodInfo periodInfo = loader.periodInfo;
        PlayerImpl player = loader.lastPlayer;
        if (player != null) {
            TimelineSnapshot timeline = player.currentTimeline();
            if (!timeline.isEmpty()) {
                int currentMediaItemIndex = player.currentPeriodIndex();
                PeriodInfo period = loader.periodInfo;
                TimelineWindow window = loader.windowInfo;
                // The player's thread is checked before each read of its repeat mode and shuffle
                // flag.
                player.checkThread();
                int repeatMode = player.repeatMode;
                player.checkThread();
                int currentPeriodIndex = timeline.nextPeriodIndex(currentMediaItemIndex, period, window, repeatMode, player.shuffleModeEnabled);
                if (currentPeriodIndex != -1) {
                    timeline.getPeriod(currentPeriodIndex, periodInfo, false);
                    Object currentAdGroupIndex = periodInfo.adPlaybackState.adsId;
                    if (currentAdGroupIndex != null) {
                        AdSession currentAdMedia = (AdSession) loader.adMediaByPeriod.get(currentAdGroupIndex);
                        if (currentAdMedia != null && currentAdMedia != loader.currentAdMedia) {
                            // The second element of the returned pair is converted from
                            // microseconds with usToMs before it is passed as the content
                            // position.
                            long contentPositionMs = ExoUtil.usToMs(((Long) timeline.periodPositionUs(loader.windowInfo, periodInfo, periodInfo.windowIndex, -9223372036854775807L).second).longValue());
                            long contentDurationMs = ExoUtil.usToMs(periodInfo.durationUs);
                            currentAdMedia.preloadAds(contentPositionMs, contentDurationMs);
                        }
                    }
                }
            }
        }
    }

    public final AdsPlayerListener adsListener;

    /**
     * newAdMedia stays null when there is no player, the timeline is empty, the period has no
     * adsId, or its session is missing from either map.
     */
    public final void updateCurrentAdMedia() {
        AdSession newAdMedia = null;
        AdSession currentAdMedia = this.currentAdMedia;
        if (this.lastPlayer != null) {
            TimelineSnapshot timeline = this.lastPlayer.currentTimeline();
            if (!timeline.isEmpty()) {
                Object currentAdGroupUid = timeline.getPeriod(this.lastPlayer.currentPeriodIndex(), this.periodInfo, false).adPlaybackState.adsId;
                if (currentAdGroupUid != null) {
                    AdSession adMedia = (AdSession) this.adMediaByPeriod.get(currentAdGroupUid);
                    if (adMedia != null && this.adMediaSet.containsValue(adMedia)) {
                        newAdMedia = adMedia;
                    }
                }
            }
        }

        PlayerImpl preparePlaybackResult;
        // Nothing happens when the chosen session is already current, so repeated calls are
        // harmless.
        if (currentAdMedia != newAdMedia) {
            if (currentAdMedia != null) {
                preparePlaybackResult = currentAdMedia.player;
                preparePlaybackResult.getClass();

                // The old session is detached by a runnable posted to its own handler, so this
                // runs later on that handler rather than inside this call.
                Runnable runnableInstance = new SwitchingRunnable(2, currentAdMedia, preparePlaybackResult);
                currentAdMedia.handler.post(runnableInstance);
            }
            this.currentAdMedia = newAdMedia;
            if (newAdMedia != null) {
                PlayerImpl newAdPlayer = this.lastPlayer;
                newAdPlayer.getClass();
                // The new session gets the player and registers as its listener. It then receives
                // the current timeline at once instead of waiting for the next change.
                newAdMedia.player = newAdPlayer;
                newAdPlayer.listeners.add(newAdMedia);
                // playWhenReady is read before the timeline callback runs, and decides below
                // whether ads resume.
                boolean wasPlaying = newAdPlayer.getPlayWhenReady();
                TimelineSnapshot timeline = newAdPlayer.currentTimeline();
                newAdMedia.onTimelineChanged(timeline, 1);

                AdsManager player = newAdMedia.adsManager;
                // This only runs when the session has an ad state other than NONE and its ads
                // manager exists and is initialized. It finds the ad group at the content
                // position. If a pending ad belongs to a different group, the current ad break is
                // discarded. The ads then resume if the player was set to play.
                if (!AdScheduleState.NONE.equals(newAdMedia.adState)) {
                    if (player != null && newAdMedia.initialized) {
                        long adsPlaybackResult = AdSession.contentPeriodPositionMs(newAdPlayer, newAdMedia.timeline, newAdMedia.period);
                        int newAdGroupIndex = newAdMedia.adState.adGroupIndexForPosition(ExoUtil.msToUs(adsPlaybackResult), ExoUtil.msToUs(newAdMedia.contentDurationMs));
                        if (newAdGroupIndex != -1) {
                            PendingAd pendingAdGroupIndex = newAdMedia.pendingAd;
                            if (pendingAdGroupIndex != null && pendingAdGroupIndex.adGroupIndex != newAdGroupIndex) {
                                newAdMedia.configuration.getClass();
                                player.discardAdBreak();
                            }
                        }
                        if (wasPlaying) {
                            player.resume();
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters. lastPlayer is cleared before updateCurrentAdMedia, so that call finds no
     * player and detaches the current session. Only after that are the stored sessions released
     * and both maps cleared.
     */
    public final void release() {
        PlayerImpl player = this.lastPlayer;
        if (player != null) {
            player.removeListener(this.adsListener);
            this.lastPlayer = null;
            this.updateCurrentAdMedia();
        }
        // Cleared even when lastPlayer was already null.
        this.currentPlayer = null;
        Iterator playerIterator = this.adMediaSet.values().iterator();
        while (playerIterator.hasNext()) {
            AdSession adMedia = (AdSession) playerIterator.next();
            adMedia.release();
        }
        this.adMediaSet.clear();
        Iterator playerIterator2 = this.adMediaByPeriod.values().iterator();
        while (playerIterator2.hasNext()) {
            AdSession adMedia = (AdSession) playerIterator2.next();
            adMedia.release();
        }
        this.adMediaByPeriod.clear();
    }
}
