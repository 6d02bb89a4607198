/*
 * Gives one class many callback roles by storing a single target object in delegate and having
 * each interface method cast it to the type that role needs, such as a MediaCodec, a
 * RecyclerView.LayoutManager, an activity, a media browser result or a purchase map. Which methods
 * can run depends entirely on what the chosen constructor stored; calling a method built for
 * another target fails with a ClassCastException. Purchase tracking runs from onPurchase, which
 * looks up the recommendation ids for a product, through trackRecommendedPurchase, which sends an
 * analytics event via logPurchase and queues a record in the session's pending events. runAndWatch
 * and takeStream are the only methods that replace the shared delegate after construction.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.onboarding.ObActivity;
import com.google.ads.interactivemedia.v3.internal.zzgc;
import com.google.ads.interactivemedia.v3.internal.zzhu;
import com.google.ads.interactivemedia.v3.internal.zzoa;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DelegatingCallbacks implements Callback, ResultWrapper, LoaderFactory, StateProvider, BufferQueue, ViewProvider, MenuCallback, Initializable, AudioListener, InAppRemovalCallback, MessageFactory, Continuation, zzoa {
    /**
     * Set by a constructor and later reassigned only by takeStream, which clears it, and by
     * runAndWatch, which swaps in a promoted subscription set; its runtime type decides which
     * methods are usable.
     */
    public Object delegate;

    /**
     * Kind 17 stores an empty SparseArray; every other value, 0 included, stores an ExpiringCache
     * built with 500L.
     */
    public DelegatingCallbacks(int kind) {
        switch (kind) {
            case 17:
                delegate = new SparseArray<>();
                return;
            default:
                delegate = new ExpiringCache(500L);
                return;
        }
    }

    /**
     * Sends one mobile_recommendation_log event with recommendation_id and action=purchase,
     * followed by every entry of the product's own map. Any exception while building or sending
     * goes to AppInitializer.instance.report and is not rethrown.
     */
    public static void logPurchase(int recommendationId, MultiCallbackDelegate product) {
        try {
            ConcurrentHashMap map = new ConcurrentHashMap<>();
            map.put("recommendation_id", recommendationId);
            map.put("action", "purchase");
            EventBuilder event = AppInitializer.instance.newEvent("mobile_recommendation_log");
            event.putAll(map);
            event.putAll((ConcurrentHashMap) product.delegate);
            event.send();
            return;
        } catch (Exception e) {
            AppInitializer.instance.report(e);
            return;
        }
    }

    /**
     * Builds a flat purchase record from the product map (keys na, up, ta, cu, piu), the product
     * id and an optional group code. It sends the analytics event through logPurchase first, and
     * then queues the record only when the initializer reports ready. Each failure goes to the
     * narrowest handler still reachable: the data manager for the queue add, the session for
     * session failures, and AppInitializer.report as the last resort.
     */
    public static void trackRecommendedPurchase(int recommendationId, MultiCallbackDelegate product) {
        AppInitializer initializer;
        Exception error;
        Exception fatal;
        handle: {
            ConcurrentHashMap map;
            Session session;
            try {
                map = new ConcurrentHashMap<>();
                map.put("recommendation_id", recommendationId);
                map.put("action", "purchase");
                map.put("product", (ConcurrentHashMap) product.delegate);
                map.put("product_id", product.getPid());
                // String.valueOf turns a missing entry into the text "null" instead of failing.
                map.put("name", String.valueOf(((ConcurrentHashMap) product.delegate).get("na")));
                Double price = (Double) ((ConcurrentHashMap) product.delegate).get("up");
                // A missing up entry throws here, before logPurchase runs, so the outer catch
                // reports it and neither the event nor the record is produced.
                price.getClass();
                map.put("price", price);
                // Arrays.toString renders the taxonomy as "[a, b]", and renders a missing array as
                // "null".
                map.put("taxonomy", Arrays.toString((String[]) ((ConcurrentHashMap) product.delegate).get("ta")));
                map.put("currency", String.valueOf(((ConcurrentHashMap) product.delegate).get("cu")));
                map.put("image_url", String.valueOf(((ConcurrentHashMap) product.delegate).get("piu")));
                // ConcurrentHashMap rejects null values, so the group code is put only when it
                // exists; an unconditional put would throw.
                if (product.getGroupCode() != null) {
                    map.put("groupcode", product.getGroupCode());
                }
                logPurchase(recommendationId, product);
                initializer = AppInitializer.instance;
                initializer.getClass();
                try {
                    // When the initializer is not ready the method returns quietly; the event from
                    // logPurchase has already gone out, but no record is queued.
                    if (!initializer.isReady()) {
                        return;
                    }
                    session = initializer.session;
                    session.getClass();
                } catch (Exception e) {
                    // Failures while reading readiness or the session leave the labelled block, so
                    // the handler after it passes them to the session.
                    error = e;
                    break handle;
                }
            } catch (Exception e) {
                fatal = e;
                AppInitializer.instance.report(fatal);
                return;
            }
            try {
                SessionDataManager dataManager = session.sessionDataManager;
                dataManager.getClass();
                try {
                    // Only this add is guarded by the data manager's own reportError; a failure in
                    // reaching the data manager is handled by the session instead.
                    dataManager.pendingEvents.add(map);
                    return;
                } catch (Exception e) {
                    dataManager.reportError(e);
                    return;
                }
            } catch (Exception e) {
                try {
                    session.handleException(e);
                    return;
                } catch (Exception e2) {
                    error = e2;
                }
            }
        }
        // Reached only through break handle. If the session cannot take the error, for example
        // because it is null, the second exception goes to report.
        try {
            initializer.session.handleException(error);
            return;
        } catch (Exception e) {
            fatal = e;
        }
        AppInitializer.instance.report(fatal);
    }

    /**
     * Requires view itself to be a LinearLayout, or the cast throws. When the loginGoogleButton
     * view is found, the button becomes the delegate; when it is missing, the resource name of the
     * ID is reported and null is returned.
     */
    public static DelegatingCallbacks bind(View view) {
        Button button = (Button) ViewFinder.find(R.id.loginGoogleButton, view);
        if (button != null) {
            LinearLayout root = (LinearLayout) view;
            return new DelegatingCallbacks(button);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loginGoogleButton)));
        return null;
    }

    @Override
    public Object wrapResult() {
        // The delegate must be a TokenProvider; its result is cast to ResultValue and wrapped in a
        // new ResultHolder on each call.
        Object result = ((TokenProvider) delegate).wrapResult();
        return new ResultHolder((ResultValue) result);
    }

    /**
     * The arguments are reordered for MediaCodec: flags moves after the timestamp, and the offset
     * is fixed at 0.
     */
    @Override
    public void queueBuffer(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public int getChildStart(View view) {
        // Start is the decorated top edge minus the top margin, so a decorated top of 120 with a
        // margin of 8 gives 112; the layout params must be a MarginLayoutParamsImpl.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParamsImpl) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) delegate).getDecoratedTop(view) - layoutParams.topMargin;
    }

    @Override
    public int getParentStart() {
        // Measures along the vertical axis, so the parent's start is its top padding.
        return ((RecyclerView.LayoutManager) delegate).getPaddingTop();
    }

    /**
     * The offset is always 0. Only the framework crypto info inside the wrapper is passed on; its
     * sub-sample sizes stand in for a separate size argument.
     */
    @Override
    public void queueSecureBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        ((MediaCodec) delegate).queueSecureInputBuffer(index, 0, cryptoInfo.getFrameworkCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public State open(String fileName) {
        // A null fileName throws NullPointerException here.
        fileName.getClass();
        DatabaseHandle handle = (DatabaseHandle) this.delegate;
        String databaseName = handle.getDatabaseName();
        // With no configured name, only ":memory:" is accepted, and it opens a session-backed
        // driver.
        if (databaseName == null) {
            if (!fileName.equals(":memory:")) {
                ExceptionReporter.warn(BuilderAppender.concat("This driver is configured to open an in-memory database but a file-based named '", fileName,
                        "' was requested."));
                return null;
            }
        } else if (!databaseName.equals(fileName)
                && !StringsKt.P('/', databaseName, databaseName).equals(StringsKt.P('/', fileName, fileName))) {
            ErrorLogger.logError("This driver is configured to open a database named '", handle.getDatabaseName(), "' but '", fileName,
                    "' was requested.");
            return null;
        }
        return new DatabaseDriver(handle.openSession());
    }

    /**
     * flush, release, shutdown and start keep no state and do nothing.
     */
    @Override
    public void flush() {}

    @Override
    public void release() {}

    @Override
    public ItemHolder get(int index) {
        // The index is ignored, so every position returns the same delegate cast to ItemHolder.
        return (ItemHolder) delegate;
    }

    @Override
    public int getHeightWithoutPadding() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.delegate;
        // Gives the usable end coordinate, for example a height of 800 with a bottom padding of 16
        // gives 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public View getViewAt(int index) {
        return ((RecyclerView.LayoutManager) delegate).getChildAt(index);
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParamsImpl) view.getLayoutParams();
        // End is the decorated bottom edge plus the bottom margin, for example 300 plus 8 gives
        // 308.
        return ((RecyclerView.LayoutManager) delegate).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public void invokeMenu(ChangeEvent menu) {
        WindowCallbackHolder holder = (WindowCallbackHolder) this.delegate;
        // Acts as a toggle. If the toolbar's overflow menu is showing, the panel is reported
        // closed. Otherwise onMenuOpened is called only when onPreparePanel(0, null, menu) returns
        // true.
        boolean overflowShowing = holder.toolbar.toolbarImpl.isOverflowMenuShowing();
        Window.Callback callback = holder.callback;
        if (overflowShowing) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean moveToNextPage(View view) {
        // Reads the current item from the view argument but acts on the pager held by the binding.
        // With current item 2, it calls d(3, true) when that pager's r field is set. It returns
        // true either way.
        ViewPager2 pager = (ViewPager2) view;
        ReportCommentBinding binding = (ReportCommentBinding) this.delegate;
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
        if (viewPager.r) {
            viewPager.d(nextItem, true);
        }
        return true;
    }

    @Override
    public boolean onMenuItemSelected(ChangeEvent menu, MenuItem item) {
        return false;
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        call.getClass();
        e.getClass();
        // Any request failure publishes an empty list, with null as the first argument, to the
        // activity view model's UI state.
        StateHolderViewModel viewModel = (StateHolderViewModel) ((ObActivity) this.delegate).viewModelLazy.getValue();
        EmptyList empty = EmptyList.INSTANCE;
        viewModel.getClass();
        empty.getClass();
        UiStateFlow uiState = viewModel.uiState;
        uiState.getClass();
        uiState.updateState(null, empty);
    }

    @Override
    public void onResponse(Call call, Response response) {
        call.getClass();
        response.getClass();
        try {
            // The UI state changes only for a successful response whose body and slider list are
            // both non-null. Other responses leave the state as it was, and exceptions such as a
            // failed body cast are printed and not rethrown.
            if (response.isSuccessful()) {
                OnboardingResponse body = (OnboardingResponse) response.body();
                ArrayList slides;
                if (body != null) {
                    slides = body.getSlider();
                } else {
                    slides = null;
                }
                if (slides != null) {
                    StateHolderViewModel viewModel = (StateHolderViewModel) ((ObActivity) this.delegate).viewModelLazy.getValue();
                    viewModel.getClass();
                    UiStateFlow uiState = viewModel.uiState;
                    uiState.getClass();
                    uiState.updateState(null, slides);
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public void onPurchase(MultiCallbackDelegate product) {
        // The delegate maps a product id to a set of recommendation ids, and each id gets its own
        // trackRecommendedPurchase call; a product mapped to {4, 9} produces two tracked
        // purchases.
        ConcurrentHashMap recommendations = (ConcurrentHashMap) this.delegate;
        boolean containsKey;
        Exception error;
        try {
            containsKey = recommendations.containsKey(product.getPid());
        } catch (Exception e) {
            try {
                AppInitializer.instance.report(e);
                containsKey = false;
            } catch (Exception e2) {
                error = e2;
                AppInitializer.instance.report(error);
                return;
            }
        }
        if (!containsKey) {
            return;
        }
        try {
            Set recommendationIds;
            try {
                recommendationIds = (Set) recommendations.get(product.getPid());
            } catch (Exception e) {
                AppInitializer.instance.report(e);
                recommendationIds = null;
            }
            for (Integer recommendationId : (Set<Integer>) recommendationIds) {
                trackRecommendedPurchase(recommendationId, product);
            }
            return;
        } catch (Exception e) {
            error = e;
        }
        AppInitializer.instance.report(error);
    }

    public InputStream takeStream() {
        // Hands the stream over once: the field is cleared, so a second call returns null.
        InputStream stream = (InputStream) this.delegate;
        this.delegate = null;
        return stream;
    }

    @Override
    public void shutdown() {}

    @Override
    public void start() {}

    public void onAudioSinkError(Exception e) {
        // Always logs. The PlayerEventRunnable built with 8 is posted only when the holder has a
        // handler, so without one the error is only logged.
        BundleBuilder.logError("MediaCodecAudioRenderer", "Audio sink error", e);
        PlayerHolder holder = ((AudioSinkOwner) this.delegate).holder;
        Handler handler = holder.handler;
        if (handler != null) {
            handler.post(new PlayerEventRunnable(holder, e, 8));
        }
    }

    @Override
    public Object then(Task task) {
        // The task argument is not read; the result passed on comes from the wrapped object's own
        // fields, and null is returned.
        zzgc source = (zzgc) this.delegate;
        source.c.trySetResult(source.a);
        return null;
    }

    public void animateChangeItem(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // The holder is made non-recyclable before any animation is set up.
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.M;
        boolean animated;
        check: {
            // A changed position animates from the old left/top to the new one. A missing preInfo,
            // or an unchanged position, sets the view's alpha to 0 and queues it as a pending
            // addition, which also counts as animated. For example, (10,20) to (10,60) animates,
            // while (10,20) to (10,20) is queued.
            if (preInfo != null) {
                animator.getClass();
                int fromLeft = preInfo.left;
                int toLeft = postInfo.left;
                if (fromLeft != toLeft || preInfo.top != postInfo.top) {
                    animated = animator.animateChangeInternal(holder, fromLeft, preInfo.top, toLeft, postInfo.top);
                    break check;
                }
            }
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0F);
            animator.pendingAdditions.add(holder);
            animated = true;
        }
        // recyclerView.W() runs only when an animation was set up or queued.
        if (animated) {
            recyclerView.W();
        }
    }

    public void animateMoveItem(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        recyclerView.c.m(holder);
        recyclerView.h(holder);
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.M;
        animator.getClass();
        // preInfo must be non-null; a null postInfo falls back to the view's current left and top.
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View itemView = holder.itemView;
        int toLeft = postInfo == null ? itemView.getLeft() : postInfo.left;
        int toTop = postInfo == null ? itemView.getTop() : postInfo.top;
        boolean animated;
        // The view is laid out at its target before animating from the old position. Removed
        // holders and holders that did not move are queued as pending removals instead.
        if (!holder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            animated = animator.animateChangeInternal(holder, fromLeft, fromTop, toLeft, toTop);
        } else {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            animated = true;
        }
        if (animated) {
            recyclerView.W();
        }
    }

    @Override
    public ModelLoader createLoader(BindingHolder holder) {
        // Builds a loader over the stored Resources, using the holder's factory from Uri to
        // AssetFileDescriptor.
        return new ResourceLoader((Resources) delegate, holder.getFactory(Uri.class, AssetFileDescriptor.class));
    }

    public Object runAndWatch(ChannelKey key, Function0 block) {
        // A null delegate means the manager was disposed of, and Checks.fail is called.
        if ((BaseBuffer) this.delegate == null) {
            Checks.fail("Called runAndWatch on a manager that has been disposed of");
        }
        BaseBuffer manager = (BaseBuffer) this.delegate;
        // A single-channel manager asked to watch a different key is promoted. Its values are
        // copied into a new SubscriptionSet, each tagged with the old channel; the set is
        // published, the old manager is reset, and delegate now points to the set.
        if (manager instanceof SingleChannelBuffer) {
            SingleChannelBuffer single = (SingleChannelBuffer) manager;
            Channel channel = single.channel;
            if (channel != null && !channel.equals(key)) {
                SubscriptionSet promoted = new SubscriptionSet();
                Channel current = single.channel;
                if (current == null) {
                    Checks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }
                ControlTable table = single.table;
                ArrayList entries = promoted.entries;
                // Without a table, the single stored value becomes the only entry.
                if (table == null) {
                    Object value = single.singleValue;
                    value.getClass();
                    entries.add(new ChannelEntry(value, current));
                } else {
                    Object[] slots = table.slots;
                    long[] control = table.control;
                    // Groups 0 through control.length - 2 are scanned, so 3 control words scan
                    // groups 0 and 1, and fewer than 2 words skip the scan.
                    int lastGroup = control.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = control[group];
                            // only groups that hold at least one occupied slot
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // The last group reads 7 slots and every earlier group reads 8:
                                // for group 0 of lastGroup 1, ~(-1) >>> 31 is 0, and for group 1,
                                // ~0 >>> 31 is 1.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A slot is copied when its low control byte is below 128; the
                                    // word then shifts 8 bits to bring the next slot's byte down.
                                    if ((word & 0xffL) < 128L) {
                                        // The slot index is group * 8 + slot, so group 1, slot 3
                                        // reads slots[11].
                                        Object value = slots[(group << 3) + slot];
                                        entries.add(new ChannelEntry(value, current));
                                    }
                                    word >>= 8;
                                }
                                // Only the last group reads fewer than 8 slots, so reaching it
                                // ends the scan here; a skipped last group ends at the check
                                // below.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                promoted.publish();
                single.reset();
                this.delegate = promoted;
            }
        }
        BaseBuffer active = (BaseBuffer) this.delegate;
        active.getClass();
        // The read observer comes from the manager for this key, and the manager is attached
        // before block runs.
        Function1 readObserver = active.createConverter(key);
        Snapshot snapshot = Snapshots.current().takeNestedSnapshot(readObserver);
        active.attach(key);
        Object result;
        try {
            // Block runs with the nested snapshot as current. The previous snapshot is restored
            // and the nested one disposed even if block throws, but publish runs only after a
            // normal return.
            Snapshot previous = snapshot.makeCurrent();
            try {
                result = block.invoke();
            } finally {
                Snapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }
        active.publish();
        return result;
    }

    public void sendResultItems(Object value) {
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.delegate;
        // A list of parcels becomes a list of MediaItems. Each parcel is rewound to position 0,
        // read and then recycled, so callers must not reuse the parcels afterwards.
        if (value instanceof List) {
            List parcels = (List) value;
            ArrayList items = new ArrayList<>(parcels.size());
            for (Parcel parcel : (List<Parcel>) parcels) {
                parcel.setDataPosition(0);
                items.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            result.sendResult(items);
            return;
        }
        if (value instanceof Parcel) {
            Parcel parcel = (Parcel) value;
            parcel.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
            return;
        }
        // Anything else, null included, sends a null result.
        result.sendResult(null);
    }

    @Override
    public void zza(int type, long startTime) {
        // Elapsed time is wall-clock milliseconds since startTime, so a start of 1000 read at 1250
        // passes 250.
        long elapsed = System.currentTimeMillis() - startTime;
        ((zzhu) delegate).c.zzb(type, elapsed);
    }

    @Override
    public boolean hasFactoryFor(Class messageType) {
        // Only the first two factories in the array are checked, in order.
        for (int i = 0; i < 2; i++) {
            if (((MessageFactory[]) delegate)[i].hasFactoryFor(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Message factoryFor(Class messageType) {
        // The first of the two factories that supports the type builds the message; when neither
        // does, throwUnsupported is called.
        for (int i = 0; i < 2; i++) {
            MessageFactory factory = ((MessageFactory[]) delegate)[i];
            if (factory.hasFactoryFor(messageType)) {
                return factory.factoryFor(messageType);
            }
        }
        MultiplexHandler.throwUnsupported("No factory is available for message type: ".concat(messageType.getName()));
        return null;
    }

    @Override
    public void requestUpdate() {
        ((Session) delegate).schedule(2, new ScheduledTask(this));
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) delegate).setParameters(bundle);
    }

    @Override
    public void zzb(int type, long startTime, String label) {
        long elapsed = System.currentTimeMillis() - startTime;
        ((zzhu) delegate).c.zzf(type, elapsed, label);
    }

    public DelegatingCallbacks(Object delegate) {
        this.delegate = delegate;
    }

    public DelegatingCallbacks(DatabaseHandle handle) {
        // A null handle throws here, at construction, rather than later in open.
        handle.getClass();
        this.delegate = handle;
    }

    /**
     * Leaves delegate null, so methods that cast and dereference it throw until it is set.
     */
    public DelegatingCallbacks() {}
}
