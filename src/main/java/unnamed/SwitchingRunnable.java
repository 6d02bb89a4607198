/*
 * Runs one of many small deferred jobs through a single Runnable: the tag given at construction
 * picks the branch in run, and target and argument are cast to whatever types that branch expects.
 * Jobs include handing ad playback state off a player, checking and growing ad groups, audio
 * routing and capability updates, media controller setup, cache eviction, date-format error text
 * and forwarding to library helpers. A tag that does not match its objects fails with
 * ClassCastException only when run executes. Tag 16 posts a new tag-17 instance, which moves
 * routing work onto the observer's handler.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.appreciation.AppreciationFragment;
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.inappmessaging.ExperimentPayloadProto;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import tv.teads.sdk.core.visibility.AssetVisibilityHandler;

public final class SwitchingRunnable implements Runnable {
    /**
     * Picks the branch of run; any value without its own case goes to the default bottom-sheet
     * branch.
     */
    public final int tag;
    public final Object target;
    public final Object argument;

    public SwitchingRunnable(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always uses tag 26, so run clips the view to the given bounds; the helper argument is not
     * stored.
     */
    public SwitchingRunnable(ViewClipHelper helper, View view, Rect bounds) {
        this.tag = 26;
        this.target = view;
        this.argument = bounds;
    }

    // Counts down one pending use and runs the action once the count reaches zero.
    private final void decrementAndRun() {
        CountingLatch latch = (CountingLatch) target;
        CompletionAction action = (CompletionAction) argument;
        synchronized (latch.lock) {
            // Once the latch is closed, further decrements change nothing.
            if (!latch.closed) {
                long remaining = latch.remaining -= 1L;
                // Only the call that brings the count to exactly zero finishes the latch and runs
                // the action; a call that takes it below zero records an IllegalStateException
                // instead, e.g. 1 to 0 runs the action, while 0 to -1 records the failure.
                if (remaining <= 0L) {
                    if (remaining < 0L) {
                        IllegalStateException failure = new IllegalStateException();
                        // Re-entering the monitor already held here is allowed because Java locks
                        // are reentrant.
                        synchronized (latch.lock) {
                            latch.failure = failure;
                        }
                    } else {
                        latch.finish();
                        try {
                            // The action runs while the latch lock is still held, so it must not
                            // wait on another thread that needs this lock.
                            action.run();
                        } catch (IllegalStateException failure) {
                            synchronized (latch.lock) {
                                latch.failure = failure;
                            }
                        } catch (Exception exception) {
                            IllegalStateException failure = new IllegalStateException(exception);
                            synchronized (latch.lock) {
                                latch.failure = failure;
                            }
                        }
                    }
                }
            }
            return;
        }
    }

    @Override
    public final void run() {
        int tag = this.tag;
        Object target = this.target;
        Object argument = this.argument;
        switch (tag) {
            // Any tag without its own case, such as 29 or a negative value, adjusts the comment
            // list's bottom-sheet translation.
            default: {
                DetailCommentListFragment.adjustBottomSheetTranslation((View) target, (DetailCommentListFragment) argument);
                return;
            }
            // Tags 0, 1, 4, 6, 8 and 20 to 22 only pass target and argument on to a static helper.
            case 0: {
                AbtIntegrationHelper.a((AbtIntegrationHelper) target, (ArrayList) argument);
                return;
            }
            case 1: {
                AbtIntegrationHelper.b((AbtIntegrationHelper) target, (ExperimentPayloadProto.ExperimentPayload) argument);
                return;
            }
            case 2: {
                // Detaches the ad session from its player; the pause and resume-position step runs
                // only when an ad state is set, content is paused for ads and the player reports
                // no media metadata.
                AdTagSession session = (AdTagSession) target;
                PlayerControl player = (PlayerControl) argument;
                if (!session.adPlaybackState.equals(AdPlaybackInfo.NONE) && session.contentPausedByAds && player.getMediaMetadata() == null) {
                    AdsManager adsManager = session.adsManager;
                    if (adsManager != null) {
                        adsManager.pause();
                    }
                    AdPlaybackInfo playbackInfo = session.adPlaybackState;
                    // The resume position is the player's position passed through msToUs while an
                    // ad is playing, and 0 otherwise.
                    long l = session.playingAd ? ExoUtil.msToUs(player.getCurrentPosition()) : 0L;
                    // A new state object is built only when the position changed; otherwise the
                    // existing instance is kept.
                    if (playbackInfo.adResumePositionUs != l) {
                        playbackInfo = new AdPlaybackInfo(playbackInfo.adsId, playbackInfo.adGroups, l, playbackInfo.contentDurationUs, playbackInfo.removedAdGroupCount);
                    }
                    session.adPlaybackState = playbackInfo;
                }
                // These snapshots are taken while session.player is still set, before the listener
                // is removed and the reference cleared.
                session.lastVolumePercent = session.getPlayerVolumePercent();
                session.lastAdProgress = session.getAdProgress();
                session.lastContentProgress = session.getContentProgress();
                player.removeListener(session);
                session.player = null;
                return;
            }
            case 3: {
                // Accepts a new ad playback state unless the listener is stopped; with a previous
                // state, it checks that the update only appends groups and keeps existing ones
                // compatible, then grows the holder rows.
                AdSourceListener listener = (AdSourceListener) target;
                AdPlaybackInfo playbackInfo = (AdPlaybackInfo) argument;
                if (!listener.stopped) {
                    AdInsertionSource source = listener.source;
                    AdPlaybackInfo previous = source.adPlaybackState;
                    if (previous != null) {
                        boolean hasPlaceholder = previous.hasLivePostrollPlaceholder();
                        int previousGroupCount = previous.adGroupCount;
                        // The live postroll placeholder flag must be the same in the old and new
                        // states.
                        AmplificationUtils.checkState(hasPlaceholder == playbackInfo.hasLivePostrollPlaceholder());
                        // Groups may be added but never removed, e.g. 3 previous and 5 new groups
                        // give addedGroups 2, while 5 going to 3 fails the check.
                        int addedGroups = playbackInfo.adGroupCount - previousGroupCount;
                        AmplificationUtils.checkState(addedGroups >= 0);
                        // Starts at the new state's removed-group count, so groups removed by the
                        // update are not compared.
                        for (int index = playbackInfo.removedAdGroupCount; index < previousGroupCount; ++index) {
                            AdGroupInfo group = previous.findNextIndex(index);
                            int count = group.count;
                            // A placeholder is allowed only as the last previous group, and
                            // comparison stops at it.
                            if (group.isPlaceholder()) {
                                boolean last = index == previousGroupCount - 1;
                                AmplificationUtils.checkState(last);
                                break;
                            }
                            AdGroupInfo updated = playbackInfo.findNextIndex(index);
                            // A kept group may gain ads but not lose any, must keep its time, and
                            // each non-null media item must equal the one in the new state.
                            AmplificationUtils.checkState(count <= updated.count);
                            AmplificationUtils.checkState(group.timeUs == updated.timeUs);
                            for (int i = 0; i < count; ++i) {
                                AdMediaItem item = group.mediaItems[i];
                                if (item == null) continue;
                                AmplificationUtils.checkState(item.equals(updated.mediaItems[i]));
                            }
                        }
                        if (addedGroups > 0) {
                            AdSourceHolder[][] holders = source.adSourceHolders;
                            int newLength = holders.length + addedGroups;
                            AdSourceHolder[][] grown = new AdSourceHolder[newLength][];
                            System.arraycopy(holders, 0, grown, 0, holders.length);
                            // Each new slot gets an empty row, so every group index has a non-null
                            // row.
                            for (int position = holders.length; position < newLength; ++position) {
                                grown[position] = new AdSourceHolder[0];
                            }
                            source.adSourceHolders = grown;
                        }
                    } else {
                        // With no previous state, there is one row per group, not counting a
                        // trailing placeholder, e.g. 4 groups with a placeholder give 3 rows;
                        // Arrays.fill puts one shared empty array instance in every row.
                        Arrays.fill(source.adSourceHolders = new AdSourceHolder[playbackInfo.adGroupCount - (playbackInfo.hasLivePostrollPlaceholder() ? 1 : 0)][], new AdSourceHolder[0]);
                    }
                    // Reached whether or not groups were added, so both refreshes run for every
                    // accepted state.
                    source.adPlaybackState = playbackInfo;
                    source.updateAdSources();
                    source.updateSourceInfo();
                }
                return;
            }
            case 4: {
                TranslationResponseHelper.applyResponses((ContentCaptureBridge) target, (LongSparseArray) argument);
                return;
            }
            case 5: {
                SerialTaskExecutor executor = (SerialTaskExecutor) target;
                Runnable task = (Runnable) argument;
                // The finally block schedules the next task even when this one throws, so the
                // serial queue still advances.
                try {
                    task.run();
                    return;
                }
                finally {
                    executor.scheduleNext();
                }
            }
            case 6: {
                AppStartTrace.a((AppStartTrace) target, (TraceMetric.Builder) argument);
                return;
            }
            case 7: {
                MainActivity activity = (MainActivity) target;
                AppreciationFragment fragment = (AppreciationFragment) argument;
                // The container is made visible (0 is View.VISIBLE) before the attach callback,
                // built with tag 4, is invoked.
                View container = (LinearLayout) ((AppreciationLayoutBinding) activity.getBinding().appreciationLayout).rootView;
                OnAttachedCallback callback = new OnAttachedCallback(4, activity, fragment);
                container.setVisibility(0);
                callback.invoke();
                return;
            }
            case 8: {
                AssetVisibilityHandler.c((AssetVisibilityHandler) target, (LifecycleProvider) argument);
                return;
            }
            case 9: {
                SyncedTask task = (SyncedTask) target;
                SyncAction action = (SyncAction) argument;
                // The monitor is verified before the lock is taken; prepare and the action then
                // both run under the state lock, so other holders of that lock see them as one
                // step.
                task.monitor.verify();
                LockedState state = task.state;
                synchronized (state.lock) {
                    state.prepare();
                    action.run();
                    return;
                }
            }
            case 10: {
                decrementAndRun();
                return;
            }
            case 11: {
                SettableFutureBase future = (ListenableResult) target;
                PlaybackViewModel viewModel = (PlaybackViewModel) argument;
                // A cancelled future, or one the view model has since replaced, is ignored, so a
                // stale result never installs a controller.
                if (future.value instanceof CancelledMarker) {
                    return;
                }
                if (viewModel.controllerFuture != future) {
                    return;
                }
                SessionController controller;
                try {
                    // If get fails, the stack trace is printed and setup stops, leaving the view
                    // model's controller unchanged.
                    controller = (SessionController) future.get();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
                viewModel.controller = controller;
                controller.addListener(viewModel.playerListener);
                // An episode requested before the controller existed is played now, then cleared
                // so it plays only once.
                Episode pendingEpisode = viewModel.pendingEpisode;
                if (pendingEpisode != null) {
                    viewModel.playEpisode(pendingEpisode);
                    viewModel.pendingEpisode = null;
                }
                return;
            }
            case 12: {
                Context context = (Context) target;
                BlockingCondition condition = (BlockingCondition) argument;
                // The audio manager is stored in the shared holder before the condition opens, so
                // a thread woken by open finds it already set.
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                condition.open();
                return;
            }
            case 13: {
                // Sends event 1013 with an action of tag 12, stamped with the collector's current
                // event time.
                PlayerEventListener listener = ((AudioSinkCallbackAdapter) target).callback;
                int sdkInt = SdkInfo.sdkInt;
                EventCollector collector = listener.player.eventCollector;
                collector.send(collector.currentEventTime(), 1013, new EventCollectorAction(12));
                return;
            }
            case 14: {
                PlayerHolder holder = (PlayerHolder) target;
                // Synchronizes with writers of the counters before they are read.
                synchronized ((CounterSet) argument) {}
                PlayerSession session = holder.session;
                String deviceInfo = ExoUtil.deviceInfo;
                AnalyticsEventCollector collector = session.player.analyticsCollector;
                // The event time is computed for the period currently being read.
                collector.send(collector.eventTime((PeriodId) collector.periodQueue.readingPeriod), 1013, new AnalyticsCollectorAction(23));
                return;
            }
            case 15: {
                PlayerHolder holder = (PlayerHolder) target;
                PlayerUpdate update = (PlayerUpdate) argument;
                PlayerSession session = holder.session;
                String deviceInfo = ExoUtil.deviceInfo;
                // Hands the update to the player's listeners through the dispatch helper.
                ExtractorSupplier.dispatch(session.player.listeners, update);
                return;
            }
            case 16: {
                RoutingChangeObserver observer = (RoutingChangeObserver) target;
                // The routed device is read on the calling thread; a null device is ignored, and
                // otherwise tag 17 is posted so the capability work runs on the observer's
                // handler.
                AudioDeviceInfo routedDevice = ((AudioRouting) argument).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) observer.handler).post(new SwitchingRunnable(17, observer, routedDevice));
                }
                return;
            }
            case 17: {
                RoutingChangeObserver observer = (RoutingChangeObserver) target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) argument;
                // Capabilities are recomputed only when a listener is set and the routed device
                // differs from the one the receiver last saw; the device is stored first, so a
                // repeat report of the same device does nothing.
                if ((RoutingCallback) observer.listener != null) {
                    CapabilitiesReceiver receiver = ((AudioOutputSink) ((SinkReference) observer.sinkReference).sink).capabilitiesReceiver;
                    if (receiver != null && !audioDeviceInfo.equals((AudioDeviceInfo) receiver.routedDevice)) {
                        receiver.routedDevice = audioDeviceInfo;
                        Context context = (Context) receiver.context;
                        AudioAttributesData attributes = (AudioAttributesData) receiver.audioAttributes;
                        List list = receiver.currentProfiles();
                        FormatTable defaultFormats = AudioCapabilitiesInfo.defaultFormats;
                        // registerReceiver with a null receiver registers nothing and returns the
                        // current sticky HDMI audio plug intent, if there is one.
                        receiver.onCapabilitiesChanged(AudioCapabilitiesInfo.resolve(context,
                                context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                attributes, audioDeviceInfo, list));
                    }
                }
                return;
            }
            case 18: {
                StateHolder holder = (StateHolder) target;
                // The holder's state is replaced by the transformed value, and that same value
                // goes into the countdown runnable.
                Object state = holder.state = ((StateUpdater) argument).transform(holder.state);
                CountdownRunnable runnable = new CountdownRunnable(holder, state, 1);
                HandlerWrapper wrapper = (HandlerWrapper) holder.callbackHandler;
                // Posts only while the callback handler's looper thread is still alive; otherwise
                // the update stays stored but no callback is posted.
                if (wrapper.handler.getLooper().getThread().isAlive()) {
                    wrapper.post(runnable);
                }
                return;
            }
            case 19: {
                BundleCacheOwner owner = (BundleCacheOwner) target;
                String key = (String) argument;
                BundleFileCache cache = owner.cache;
                // Evicts the key by cancelling any pending load with cancel(true), then dropping
                // its in-memory entry and its files.
                cache.pendingLoad.cancel(true);
                cache.memory.remove(key);
                cache.removeFiles(key);
                return;
            }
            case 20: {
                CrashlyticsCore.h((CrashlyticsCore) target, (Map) argument);
                return;
            }
            case 21: {
                CrashlyticsCore.c((CrashlyticsCore) target, (Throwable) argument);
                return;
            }
            case 22: {
                CrashlyticsCore.d((CrashlyticsCore) target, (String) argument);
                return;
            }
            case 24: {
                PreacquiredSession reference = (PreacquiredSession) target;
                androidx.media3.common.b format = (androidx.media3.common.b) argument;
                SessionManager manager = reference.manager;
                // A session is acquired only while the prepare count is non-zero and the reference
                // is not yet released; the reference is then added to the manager's preacquired
                // sessions.
                if (manager.prepareCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false);
                    manager.preacquiredSessions.add(reference);
                }
                return;
            }
            case 25: {
                UriRequestHandler handler = (UriRequestHandler) target;
                Uri uri = (Uri) argument;
                // The scheduled flag is already false while handleUri runs.
                handler.scheduled = false;
                handler.handleUri(uri);
                return;
            }
            case 26: {
                ViewClipHelper.applyClipBounds((View) target, (Rect) argument);
                return;
            }
            case 27: {
                androidx.fragment.app.e effect = (TransitionCompletion) target;
                androidx.fragment.app.z operation = (androidx.fragment.app.z) argument;
                // The effect completes first; the verbose log line is written only when
                // FragmentManager logging at level 2 is enabled.
                effect.a();
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                }
                return;
            }
            case 28: {
                ExtractorSupplier supplier = (ExtractorSupplier) target;
                PendingEvent event = (PendingEvent) argument;
                ((EventSource) supplier.owner).eventQueue.enqueue(event);
                return;
            }
            // Tag 23 has no body and falls through to the code after the switch, which shows the
            // invalid-date-format error.
            case 23: 
        }
        // Builds a three-line error: the invalid-format text, the expected pattern, and an example
        // of today's date in the watcher's date format.
        com.google.android.material.datepicker.g watcher = (com.google.android.material.datepicker.g) target;
        String pattern = (String) argument;
        TextInputLayout inputLayout = watcher.a;
        DateFormat dateFormat = watcher.c;
        Context context = inputLayout.getContext();
        String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
        String useFormat = context.getString(R.string.mtrl_picker_invalid_format_use);
        // Spaces become non-breaking spaces (U+00A0), so the pattern and the example are not split
        // across lines.
        String useMessage = String.format(useFormat, pattern.replace(' ', '\u00a0'));
        String exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example);
        String example = dateFormat.format(new Date(UtcDateUtils.todayCalendar().getTimeInMillis())).replace(' ', '\u00a0');
        inputLayout.setError(invalidFormat + "\n" + useMessage + "\n" + String.format(exampleFormat, example));
        watcher.a();
    }
}
