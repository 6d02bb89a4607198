/*
 * Dispatches many unrelated callback interfaces through one small object that holds an integer
 * kind and a target. Each interface method casts the target to the type it expects and acts on it.
 * Methods that serve more than one behaviour switch on kind, and any kind they do not list falls
 * to their default branch. Methods without a switch ignore kind entirely. Callers must pair each
 * kind with the matching target type, because a mismatch fails at the cast with a
 * ClassCastException. Both fields are final, so any state that changes lives only in the targets
 * and in the arguments passed in.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import androidx.media3.session.MediaSessionService;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.foryou.ForYouFragment;
import com.belneza.kompas.official.foryou.InterestArticleListFragment;
import com.belneza.kompas.official.interaction.InteractionFragment;
import com.belneza.kompas.official.menu.pages.kolom.KolomListFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.useinsider.insider.InsiderLoginActivity;

import java.util.Objects;

public final class CaseDispatcher implements ListenerEvent, TimestampConverter, SeiBufferConsumer, Continuation, ResultConsumer, ResultSupplier, SuccessCallback, CommitContentListener, ItemPredicate, ControllerAction, OnSuccessListener, ValueCallback, InstanceProvider, ActionHandler {
    /**
     * Selects the branch in invoke, accept, mapTimeUs, updateConnectionState, runAction and
     * onSuccess. For example, invoke with kind 3 or 40 runs its default branch.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match the branch that kind selects.
     */
    public final Object target;

    /**
     * The int argument is discarded and kind is fixed at 27, so this instance always takes the
     * session-activity branch of updateConnectionState.
     */
    public CaseDispatcher(int i, PendingIntent sessionActivity) {
        this.kind = 27;
        this.target = sessionActivity;
    }

    public CaseDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int checkCondition(Object obj) {
        ConditionEvaluator it = (ConditionEvaluator) obj;
        try {
            return it.matches((MediaSourceKey) this.target) ? 1 : 0;
        } catch (ConditionException unused) {
            return -1;
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MediaMetadataInfo it = (MediaMetadataInfo) this.target;
                PlayerEventListener invoke = (PlayerEventListener) obj;
                invoke.onMediaMetadataChanged(it);
                return;
            case 1:
                EventPayload it2 = (EventPayload) this.target;
                PlayerListener notify = (PlayerListener) obj;
                notify.onPayload(it2);
                return;
            case 2:
                PlayerSession this$0 = (PlayerSession) this.target;
                PlayerListener notify2 = (PlayerListener) obj;
                // The value is read from the session's player when the listener is notified, not
                // when this object was built, so the listener sees the current value.
                notify2.onValueChanged(this$0.player.currentValue);
                return;
            default:
                PlayerUpdate update = (PlayerUpdate) this.target;
                PlayerListener notify3 = (PlayerListener) obj;
                notify3.onUpdate(update);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 5:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) this.target, (TriggeredInAppMessage) obj);
                return;
            case 11:
                ((AnalyticsEventsManager) this.target).updateContextualTriggers((CampaignFetchResult) obj);
                return;
            default:
                ((TestDeviceHelper) this.target).processCampaignFetch((CampaignFetchResult) obj);
                return;
        }
    }

    @Override
    public final Object handleFailure(Object obj) {
        // The failure is handed to the service's static helper, and null becomes the
        // continuation's result.
        MediaSessionService.a((MediaSessionService) this.target, (RuntimeException) obj);
        return null;
    }

    @Override
    public final long mapTimeUs(long j) {
        switch (this.kind) {
            case 7:
                TimeRangeConfig range = (TimeRangeConfig) this.target;
                // Converts microseconds to a sample index with j * rate / 1000000 in long
                // arithmetic, multiplying first so the fraction is not lost early. The index is
                // then bounded to 0 through sampleCount - 1. Example: rate 44100 and j 500000 give
                // 22050. With sampleCount 1000 that becomes 999, and a negative j becomes 0.
                return RangeUtil.clamp(j * range.rate / 1000000, 0L, range.sampleCount - 1);
            default:
                PlaybackTimeConfig config = (PlaybackTimeConfig) this.target;
                // Same formula as kind 7, using the other config type and clamp helper.
                return ClampUtil.clamp(j * config.rate / 1000000, 0L, config.sampleCount - 1);
        }
    }

    @Override
    public final void updateConnectionState(MediaConnectionBase mediaConnectionBase) {
        switch (this.kind) {
            case 25:
                MediaConnectionBase connection = mediaConnectionBase;
                ConnectionRequest request = (ConnectionRequest) this.target;
                SessionBinder connectedBinder = request.sessionBinder;
                SessionTokenInfo token = connection.token;
                ControllerHandle session = connection.controller;
                // A binder that is already set means a connection result was handled before, so a
                // repeated result releases the controller instead of overwriting state.
                if (connection.sessionBinder != null) {
                    Logs.warn("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    session.release();
                    return;
                }
                CommandList availableSessionCommands = request.commandButtons;
                Bundle connectionHints = request.sessionExtras;
                // The binder is stored before linkToDeath below. Even if linking fails, any later
                // result for this connection therefore takes the early-release branch above.
                connection.sessionBinder = connectedBinder;
                connection.playerInfo = request.playerInfo;
                connection.sessionActivity = request.sessionActivity;
                connection.sessionCommands = request.sessionCommands;
                connection.playerCommandsFromSession = request.playerCommandsFromSession;
                connection.playerCommandsFromPlayer = request.playerCommandsFromPlayer;
                // The intersection must be computed before the layout, because resolveLayout and
                // resolveButtons both take the intersected commands.
                PlayerCommandSet intersectedCommands = connection.intersectedPlayerCommands = connection.intersectCommands(connection.playerCommandsFromSession, connection.playerCommandsFromPlayer);
                connection.sessionButtons = request.sessionButtons;
                connection.customLayout = request.customLayout;
                connection.resolvedLayout = MediaConnectionBase.resolveLayout(connection.customLayout, connection.sessionButtons, connection.sessionCommands, intersectedCommands, connectionHints);
                // Depends on resolvedLayout from the previous line, so the two resolve calls
                // cannot swap order.
                connection.resolvedButtons = MediaConnectionBase.resolveButtons(connection.resolvedLayout, connection.sessionButtons, request.sessionExtras, connection.sessionCommands, connection.intersectedPlayerCommands, request.interfaceVersion);
                ActionTarget builder = new ActionTarget(4);
                for (int i2 = 0; i2 < availableSessionCommands.size(); i2++) {
                    CommandEntry entry = (CommandEntry) availableSessionCommands.get(i2);
                    SessionCommandInfo command = entry.command;
                    // Only entries whose command has code 0 are added, keyed by their
                    // customAction. Null commands are skipped.
                    if (command != null && command.commandCode == 0) {
                        builder.put(command.customAction, entry);
                    }
                }
                builder.build(true);
                MediaSession.Token platformToken = request.platformToken;
                if (platformToken == null) {
                    // Falls back to the session token's own platform token when the request
                    // supplies none. If both are null, no platform MediaController is created.
                    platformToken = token.impl.getPlatformToken();
                }
                if (platformToken != null) {
                    connection.platformController = new MediaController(connection.context, platformToken);
                }
                try {
                    // If the remote side has already died, RemoteException is thrown. The
                    // controller is then released, and connectedToken is never set nor
                    // notifyAccepted called.
                    connectedBinder.asBinder().linkToDeath(connection.deathRecipient, 0);
                } catch (RemoteException unused) {
                    session.release();
                    return;
                }
                // Combines uid and package name from the original token with the versions, binder
                // and extras that arrived in the request, plus the platform token chosen above.
                connection.connectedToken = new SessionTokenInfo(token.impl.getUid(), request.libraryVersion, request.interfaceVersion, token.impl.getPackageName(), request.sessionBinder, request.tokenExtras, platformToken);
                connection.sessionExtras = connectionHints;
                // Runs last, so the controller is told of acceptance only after every connection
                // field is in place.
                session.notifyAccepted();
                return;
            case 26:
                MediaConnectionBase connection2 = mediaConnectionBase;
                PositionSnapshot newFlags = (PositionSnapshot) this.target;
                // Position updates are applied only while connected and with no masking futures
                // pending.
                if (connection2.isConnected() && connection2.pendingMaskingFutures.isEmpty()) {
                    PositionSnapshot currentFlags = connection2.playerInfo.positionInfo;
                    // Replaces the position only if it is newer and in the same period. Example: a
                    // stored eventTimeMs of 1000 and a new 1200 in the same period is taken, while
                    // a new 900 is ignored.
                    if (currentFlags.eventTimeMs < newFlags.eventTimeMs && ValueKeyBase.isSamePeriod(newFlags, currentFlags)) {
                        connection2.playerInfo = connection2.playerInfo.withPositionInfo(newFlags);
                    }
                }
                return;
            case 27:
                MediaConnectionBase connection3 = mediaConnectionBase;
                PendingIntent sessionActivity2 = (PendingIntent) this.target;
                // Objects.equals treats two nulls as equal, so clearing an already-null activity
                // changes nothing.
                if (connection3.isConnected() && !Objects.equals(connection3.sessionActivity, sessionActivity2)) {
                    connection3.sessionActivity = sessionActivity2;
                    ControllerHandle controller = connection3.controller;
                    // Asserts that this runs on the looper of the controller's application
                    // handler.
                    AmplificationUtils.checkState(Looper.myLooper() == controller.applicationHandler.getLooper());
                    return;
                }
                return;
            default:
                MediaConnectionBase connection4 = mediaConnectionBase;
                Bundle newSessionExtras = (Bundle) this.target;
                if (connection4.isConnected()) {
                    ButtonLayout previousLayout = connection4.resolvedLayout;
                    ButtonLayout previousButtons = connection4.resolvedButtons;
                    connection4.sessionExtras = newSessionExtras;
                    // The layout is recomputed with the new extras first, because the next line
                    // resolves buttons from that layout.
                    connection4.resolvedLayout = MediaConnectionBase.resolveLayout(connection4.customLayout, connection4.sessionButtons, connection4.sessionCommands, connection4.intersectedPlayerCommands, newSessionExtras);
                    connection4.resolvedButtons = MediaConnectionBase.resolveButtons(connection4.resolvedLayout, connection4.sessionButtons, connection4.sessionExtras, connection4.sessionCommands, connection4.intersectedPlayerCommands, connection4.getSessionInterfaceVersion());
                    boolean equals = connection4.resolvedLayout.equals(previousLayout);
                    connection4.resolvedButtons.equals(previousButtons);
                    ControllerHandle controller2 = connection4.controller;
                    AmplificationUtils.checkState(Looper.myLooper() == controller2.applicationHandler.getLooper());
                    ControllerListener listener = controller2.listener;
                    // The listener is told of every extras update, whether or not the resolved layout
                    // changed.
                    listener.onExtrasChanged();
                    return;
                }
                return;
        }
    }

    public final boolean commitContent(InputContentHolder inputContentInfoCompat, int i, Bundle bundle) {
        InputConnectionTarget this$0 = (InputConnectionTarget) this.target;
        // Permission is requested only on API 25 and above when bit 1 of the flags is set. If the
        // request throws, the method logs and reports false without delivering content.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContentImpl) inputContentInfoCompat.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentUri = (Parcelable) ((InputContentImpl) inputContentInfoCompat.impl).unwrap();
            // Copies the caller's bundle, or creates an empty one, so the caller's own bundle is
            // never modified.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentUri);
        }
        InputContentImpl contentInfo = (InputContentImpl) inputContentInfoCompat.impl;
        ClipData clip = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and above uses the platform builder. Older versions fill clip and source on the
        // legacy builder directly, and both paths use source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clip, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder(0);
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // Reports true only when performReceiveContent returns null. Any non-null result makes the
        // commit report false.
        return ContentReceiver.performReceiveContent(this$0, builder.build()) == null;
    }

    @Override
    public final void runAction() {
        switch (this.kind) {
            case 9:
                ForYouFragment this$0 = (ForYouFragment) this.target;
                // The view model refreshes before the ad check, so content reloads even when no ad
                // is loaded.
                this$0.getViewModel().update();
                // An ad at position 0 is loaded only for users who are not subscribed and who have
                // ads allowed.
                if (AppPreferences.isSubscribed() || !AppPreferences.getAllowAds()) {
                    return;
                }
                this$0.loadRecyclerViewAds(0);
                return;
            case 17:
                ((InteractionFragment) this.target).sendPendingInteractions();
                return;
            case 18:
                InterestArticleListFragment this$02 = (InterestArticleListFragment) this.target;
                this$02.getViewModel().reload();
                if (AppPreferences.isSubscribed() || !AppPreferences.getAllowAds()) {
                    return;
                }
                // Same subscription and ad-permission check as kind 9, using this fragment's own
                // loader.
                this$02.loadAd(0);
                return;
            default:
                KolomListFragment.updateAndLoadAd$lambda$0((KolomListFragment) this.target);
                return;
        }
    }

    @Override
    public final Object get() {
        InsiderLoginActivity this$0 = (InsiderLoginActivity) this.target;
        int i = InsiderLoginActivity.a;
        Context applicationContext = this$0.getApplicationContext();
        // Each call builds a new UserSession from the application context instead of the activity.
        return new UserSession(applicationContext);
    }

    @Override
    public final void emitAt(long j, TokenBuffer builder) {
        ConfigTransform ref = (ConfigTransform) this.target;
        // Forwards the time and buffer, along with the target's outputs, to the static consumer.
        RoomDatabaseFactory.consume(j, builder, ref.outputs);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 21:
                MainActivityCallback callback = (MainActivityCallback) this.target;
                int i = MainActivity.defaultFlag;
                // Kind 21 and the default branch differ only in the target type; both pass the
                // success value through unchanged.
                callback.invoke(obj);
                return;
            default:
                ResultHandler listener = (ResultHandler) this.target;
                int i2 = MainActivity.defaultFlag;
                listener.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Uses the target string as the fixed first argument to the stream manager's static
        // predicate for each campaign tested.
        return InAppMessageStreamManager.j((String) this.target, (CampaignContent) obj);
    }

    @Override
    public final Object then(Task task) {
        // Passes the stored task together with the task that just completed to the static helper
        // and returns its result.
        return FirebaseRemoteConfig.e((Task) this.target, task);
    }
}
