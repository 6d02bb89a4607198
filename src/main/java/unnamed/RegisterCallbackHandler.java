/*
 * A two-argument callback whose action is chosen by the integer tag fixed at construction. invoke
 * switches on that tag, casts target and both arguments to the types that branch expects, and
 * either runs a side effect and returns Unit or returns a computed value: an IndexBinding, a Pair
 * of anchors, a saved list, or an Integer count. Several branches hand UI results to fragments,
 * view models or adapters held in target. Branches 21 and 24 synchronize on a lock owned by the
 * target before touching its shared sets. Any tag outside 0 to 28 falls through to the default
 * branch.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import com.belneza.kompas.official.appreciation.AppreciationFragment;
import com.belneza.kompas.official.audio.detail.PlaybackService;
import com.belneza.kompas.official.detail.DetailAdapter;
import com.belneza.kompas.official.events.detailorder.DetailOrderFragment;
import com.belneza.kompas.official.events.detailorder.DetailOrderViewModel;
import com.belneza.kompas.official.events.eventdetail.EventDetailFragment;
import com.belneza.kompas.official.events.eventdetail.EventDetailViewModel;
import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel;
import com.belneza.kompas.official.events.eventticket.EventTicketFragment;
import com.belneza.kompas.official.events.paymentdetail.PaymentDetailDialogFragment;
import com.belneza.kompas.official.events.paymentstate.PaymentData;
import com.belneza.kompas.official.login.LoginDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RegisterCallbackHandler implements Function2 {
    /**
     * Selects the branch in invoke; it must match the type stored in target, or the casts there
     * throw ClassCastException.
     */
    public final int tag;
    /**
     * The object a branch acts on; its type depends on tag.
     */
    public final Object target;

    /**
     * kind is accepted but not stored; only tag and target affect behavior.
     */
    public RegisterCallbackHandler(int kind, int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    public RegisterCallbackHandler(Object target, int n) {
        this.tag = n;
        this.target = target;
    }

    /**
     * Always builds the tag 16 branch, the two-column grid measurement; config is not stored.
     */
    public RegisterCallbackHandler(GridConfig config, GridMeasurer gridConfig) {
        this.tag = 16;
        this.target = gridConfig;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int tag = this.tag;
        // Stays 0 when the item lies entirely below the visible area or has zero height, since the
        // vertical branch below only assigns it in the other cases.
        float vertical = 0.0F;
        int index = 0;
        Object result = null;
        switch (tag) {
            case 0: {
                MutableLiveState liveState = (MutableLiveState) this.target;
                Bounds visible = (Bounds) object;
                Bounds item = (Bounds) object2;
                int itemLeft = item.left;
                int itemBottom = item.bottom;
                int itemRight = item.right;
                int itemTop = item.top;
                int visibleRight = visible.right;
                int visibleTop = visible.top;
                int visibleBottom = visible.bottom;
                int visibleLeft = visible.left;
                float horizontal;
                // Computes how far across the item the midpoint of its visible part lies, as a
                // fraction of item width. Example: item 0..100, visible 50..200 gives max 50, min
                // 100, (100+50)/2 = 75, so 75/100 = 0.75. An item wholly right of the visible area
                // gives 0 and one wholly left gives 1. The sum is halved with integer division
                // before the float cast.
                if (itemLeft < visibleRight) {
                    if (itemRight <= visibleLeft) {
                        horizontal = 1.0F;
                    } else if (item.width() != 0) {
                        int max = Math.max(visibleLeft, itemLeft);
                        horizontal = (float) ((Math.min(visible.right, itemRight) + max) / 2 - itemLeft) / item.width();
                    } else {
                        horizontal = 0.0F;
                    }
                } else {
                    horizontal = 0.0F;
                }
                if (itemTop < visibleBottom) {
                    if (itemBottom <= visibleTop) {
                        vertical = 1.0F;
                    } else if (item.height() != 0) {
                        int max = Math.max(visibleTop, itemTop);
                        // Same midpoint fraction as the horizontal case, measured against item top
                        // and height.
                        vertical = (float) ((Math.min(visibleBottom, itemBottom) + max) / 2 - itemTop) / item.height();
                    }
                }
                // Both fractions are packed into one long and published as a PackedOffset value.
                long packed = OffsetPacking.packOffset(horizontal, vertical);
                liveState.setValue(new PackedOffset(packed));
                return Unit.INSTANCE;
            }
            case 1: {
                CategoryAdapter adapter = (CategoryAdapter) this.target;
                String label = (String) object;
                String discount = (String) object2;
                // getClass() is called only to throw NullPointerException early on a null
                // argument.
                label.getClass();
                discount.getClass();
                AppreciationFragment fragment = adapter.fragment;
                SearchViewModel2 labelModel = fragment.getViewModel();
                labelModel.getClass();
                labelModel.label = label;
                SearchViewModel2 discountModel = fragment.getViewModel();
                discountModel.getClass();
                discountModel.discount = discount;
                return Unit.INSTANCE;
            }
            case 2: {
                ArticleTagAdapter adapter = (ArticleTagAdapter) this.target;
                String guid = (String) object;
                String destination = (String) object2;
                guid.getClass();
                destination.getClass();
                HashMap map = new HashMap<>();
                // The guid travels to the destination as the only entry of the navigation map.
                map.put("guid", guid);
                adapter.fragment.navigateTo(destination, map);
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 action = (Function0) this.target;
                Owner owner = (Owner) object;
                ((Integer) object2).getClass();
                ActionContent.render(action, owner, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 4: {
                ContentState state = (ContentState) this.target;
                Owner owner = (Owner) object;
                ((Integer) object2).getClass();
                StateView.render(state, owner, ChangedFlags.update(1));
                return Unit.INSTANCE;
            }
            case 5: {
                Listeners listeners = (Listeners) this.target;
                ((Integer) object).getClass();
                // One argument can match several of these checks; each matching check runs in
                // order.
                if (object2 instanceof ChangeEvent) {
                    ChangeEvent event = (ChangeEvent) object2;
                    ElementSet events = (ElementSet) listeners.eventSet;
                    // The event set is created on first recorded change and kept on listeners for
                    // later events.
                    if (events == null) {
                        ElementSet empty = Sentinels.emptySet;
                        events = new ElementSet();
                        listeners.eventSet = events;
                    }
                    events.record(event);
                    ((ElementList) listeners.eventList).append(event);
                }
                if (object2 instanceof Signal) {
                    listeners.dispatch((Signal) object2);
                }
                if (object2 instanceof InvalidationScope) {
                    ((InvalidationScope) object2).invalidate();
                }
                return Unit.INSTANCE;
            }
            case 6:
                return DetailAdapter.showContributorDialog((DetailAdapter) this.target, (Pair) object, (Pair) object2);
            case 7:
                return DetailOrderFragment.handleVoucherResult((DetailOrderFragment) this.target, (String) object, (Bundle) object2);
            case 8:
                return DetailOrderViewModel.onPaymentResult((DetailOrderViewModel) this.target, (Integer) object, (PaymentData) object2);
            case 9:
                return EventDetailFragment.onIntentToWebViewResult((EventDetailFragment) this.target, (String) object, (Bundle) object2);
            case 10:
                return EventDetailViewModel.onTicketSelected((EventDetailViewModel) this.target,
                        (EventDetailItemUiModel.TopInfoTicket) object, (EventDetailItemUiModel.DetailTicket) object2);
            case 11:
                return EventTicketFragment.onLoginResult((EventTicketFragment) this.target, (String) object, (Bundle) object2);
            case 12: {
                LinkNavigator navigator = (LinkNavigator) this.target;
                String destination = (String) object;
                HashMap map = (HashMap) object2;
                destination.getClass();
                map.getClass();
                navigator.fragment.navigateTo(destination, map);
                return Unit.INSTANCE;
            }
            case 13: {
                Owner owner = (Owner) object;
                int changed = (Integer) object2;
                // With flags whose two low bits equal 2 the second argument is false, because
                // index is still 0 here; otherwise it is true.
                if (owner.shouldExecute(changed & 1, (changed & 3) != 2 ? true : index != 0)) {
                    throw null;
                }
                owner.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 14: {
                LivingAssistanceAdapter adapter = (LivingAssistanceAdapter) this.target;
                String key = (String) object;
                Bundle bundle = (Bundle) object2;
                key.getClass();
                bundle.getClass();
                Function2 onItemClick = adapter.onItemClick;
                // A missing click callback makes this a no-op rather than an error.
                if (onItemClick != null) {
                    onItemClick.invoke(key, bundle);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ObserverHolder holder = (ObserverHolder) this.target;
                Owner owner = (Owner) object;
                ((Integer) object2).getClass();
                holder.render(ChangedFlags.update(1), owner);
                return Unit.INSTANCE;
            }
            case 16: {
                GridMeasurer measurer = (GridMeasurer) this.target;
                LayoutAwareNode node = (LayoutAwareNode) object;
                OffsetValue constraints = (OffsetValue) object2;
                // An unbounded width only logs a message; measurement continues with
                // Integer.MAX_VALUE as the width.
                if (OffsetValue.widthOf(constraints.value) == Integer.MAX_VALUE) {
                    DebugLog.log("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = OffsetValue.widthOf(constraints.value);
                // Spacing is converted to pixels by the node and taken out once from the full
                // width before the two columns split the rest.
                int available = width - node.roundToPx(measurer.spacing());
                int base = available / 2;
                int remainder = available % 2;
                // Split the width into two columns, giving the leftover pixel to the first ones
                ArrayList list = new ArrayList<>(2);
                // Example: width 101 and spacing 10 px give available 91, base 45, remainder 1, so
                // sizes are [46, 45].
                for (int column = 0; column < 2; column++) {
                    list.add(Integer.valueOf((column < remainder ? 1 : 0) + base));
                }
                int[] sizes = CollectionsKt.toIntArray(list);
                int[] positions = new int[sizes.length];
                // arrange fills positions with each column's left-to-right offset; sizes and
                // positions then go into the returned IndexBinding.
                measurer.arrange(node, width, sizes, HorizontalDirection.Ltr, positions);
                return new IndexBinding(17, sizes, positions);
            }
            case 17: {
                Function2 save = (Function2) this.target;
                StateSaverScope scope = (StateSaverScope) object;
                // The wrapped save function runs first; each non-null item it returns is then
                // checked against the scope registry, if the scope has one.
                List list = (List) save.invoke(scope, object2);
                int size = list.size();
                for (; index < size; index++) {
                    Object item = list.get(index);
                    if (item != null) {
                        MapFunctionOwner registry = scope.registry;
                        if (registry != null && !registry.canSave(item)) {
                            String message = ("item at index " + index + " can't be saved: " + item).toString();
                            throw new IllegalArgumentException(message);
                        }
                    }
                }
                // An empty list maps to null; otherwise a new ArrayList copy of the list is
                // returned.
                return !list.isEmpty() ? new ArrayList<>(list) : result;
            }
            case 18: {
                BaseFragment2 fragment = (LoginDialogFragment) this.target;
                String key = (String) object;
                BaseBundle bundle = (Bundle) object2;
                key.getClass();
                bundle.getClass();
                // A missing "status" key reads as false; the value is passed on under the
                // "is_login_complete" result key before the dialog closes.
                boolean status = bundle.getBoolean("status");
                Bundle resultBundle = new Bundle();
                resultBundle.putBoolean("status", status);
                FragmentResults.setFragmentResult(resultBundle, fragment, "is_login_complete");
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            case 19: {
                Observer2 observer = (Observer2) this.target;
                Owner owner = (Owner) object;
                ((Integer) object2).getClass();
                observer.render(ChangedFlags.update(1), owner);
                return Unit.INSTANCE;
            }
            case 20: {
                SubscriptionJob job = (SubscriptionJob) this.target;
                AnchorInfo anchorInfo = (AnchorInfo) object;
                // The full container height is the Hidden anchor, placing a hidden sheet just past
                // the bottom edge.
                float fullHeight = OffsetValue.heightOf(((OffsetValue) object2).value);
                Map map = new LinkedHashMap<>();
                SheetPosition initial = SheetPosition.Hidden;
                map.put(initial, fullHeight);
                // The sheet height is taken from the low 32 bits of the packed size.
                float sheetHeight = (int) (anchorInfo.size & 0xffffffffL);
                float halfHeight = fullHeight / 2.0F;
                // Example: full height 1000 and sheet 800 give half 500; 800 > 500 adds
                // PartiallyExpanded at 500, and Expanded sits at 1000 - 800 = 200. A sheet of 400
                // gets no partial anchor and Expanded at 600.
                if (sheetHeight > halfHeight && !job.skipPartiallyExpanded) {
                    map.put(SheetPosition.PartiallyExpanded, halfHeight);
                }
                int height = (int) (anchorInfo.size & 0xffffffffL);
                if (height != 0) {
                    // Expanded is clamped at 0, so a sheet taller than the container still opens
                    // at the top edge.
                    map.put(SheetPosition.Expanded, Math.max(0.0F, fullHeight - height));
                }
                AnchorMap anchors = new AnchorMap(map);
                // Picks the initial anchor from the current sheet value's ordinal. Ordinal 0 keeps
                // Hidden. Ordinal 1 uses Expanded when present. Ordinal 2 prefers
                // PartiallyExpanded, then Expanded. In every case Hidden remains when the
                // preferred anchors are absent.
                int ordinal = ((SheetPosition) job.state.sheetState.getValue()).ordinal();
                if (ordinal != 0) {
                    SheetPosition candidate;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            BranchErrors.noMatch();
                            return result;
                        }
                        candidate = SheetPosition.PartiallyExpanded;
                        if (!map.containsKey(candidate)) {
                            candidate = SheetPosition.Expanded;
                            if (map.containsKey(candidate)) {
                                initial = candidate;
                            }
                        } else {
                            initial = candidate;
                        }
                    } else {
                        candidate = SheetPosition.Expanded;
                        if (map.containsKey(candidate)) {
                            initial = candidate;
                        }
                    }
                }
                result = new Pair<>(anchors, initial);
                return result;
            }
            case 21: {
                SyncLock syncLock = (SyncLock) this.target;
                Set set = (Set) object;
                StateSnapshot snapshot = (StateSnapshot) object2;
                // All callback and channel handling happens under the target's lock, so the sets
                // cannot change while being walked.
                synchronized (syncLock.lock) {
                    CompositionLock callbacks = syncLock.callbacks;
                    SwitchLambda action = new SwitchLambda(5, set, syncLock);
                    TypeChecks.forEach(1, action);
                    Object[] callbackElements = callbacks.elements;
                    long[] callbackMetadata = callbacks.metadata;
                    // Walk the occupied slots of the hash set's metadata groups
                    int lastCallbackGroup = callbackMetadata.length - 2;
                    if (lastCallbackGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = callbackMetadata[group];
                            // A group is skipped when every one of its eight control bytes has its
                            // high bit set and its low bit clear; such a group holds no occupied
                            // slots.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every group before the last one and 7 for the
                                // last group; the count != 8 check then ends the walk after that
                                // last group.
                                int count = 8 - (~(group - lastCallbackGroup) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A control byte below 128, with its high bit clear, marks an
                                    // occupied slot, so its element is handed to the action.
                                    if ((slots & 0xffL) < 128L) {
                                        action.invoke(callbackElements[(group << 3) + slot]);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastCallbackGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    ElementSet channels = syncLock.channels;
                    Object[] channelElements = channels.elements;
                    long[] channelMetadata = channels.metadata;
                    int lastChannelGroup = channelMetadata.length - 2;
                    if (lastChannelGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = channelMetadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - lastChannelGroup) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((SyncChannel) channelElements[(group << 3) + slot]).trySend(Unit.INSTANCE);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastChannelGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Channels are notified once per call, then all are removed, so each must
                    // register again to be notified again.
                    syncLock.channels.clear();
                }
                return Unit.INSTANCE;
            }
            case 22:
                return PaymentDetailDialogFragment.onVoucherResult((PaymentDetailDialogFragment) this.target, (String) object, (Bundle) object2);
            case 23: {
                AudioPlayer player = (AudioPlayer) this.target;
                PlaybackKey key = (PlaybackKey) object;
                long position = (Long) object2;
                int flags = PlaybackService.DEFAULT_FLAGS;
                String ownerId = "";
                key.getClass();
                player.prepare();
                BaseBundle extras = player.metadata.extras;
                TrackerClient tracker = OvalTracker.tracker;
                String pageUrl;
                // Missing extras or keys default to empty strings, so the event always receives
                // non-null identifiers.
                if (extras == null || (pageUrl = extras.getString("pageUrl")) == null) {
                    pageUrl = "";
                }
                String resourceId;
                if (extras == null || (resourceId = extras.getString("resourceId")) == null) {
                    resourceId = "";
                }
                if (extras != null) {
                    String owner = extras.getString("ownerId");
                    if (owner != null) {
                        ownerId = owner;
                    }
                }
                player.prepare();
                Long duration = player.metadata.durationMs;
                // A missing duration is sent as 0; the position comes from the callback argument
                // and the event name from the key.
                OvalTracker.sendMediaEvent("audio", pageUrl, resourceId, ownerId, duration != null ? duration.longValue() : 0L, position, 0L, key.eventName);
                return Unit.INSTANCE;
            }
            case 24: {
                ComposeViewHolder holder = (ComposeViewHolder) this.target;
                Set set = (Set) object;
                StateSnapshot snapshot = (StateSnapshot) object2;
                synchronized (holder.lock) {
                    // Changes are collected only while the holder's state compares at or above
                    // Idle; otherwise this call changes nothing.
                    if (((ComposeState) holder.state.getValue()).compareTo(ComposeState.Idle) >= 0) {
                        ElementSet changes = holder.pendingChanges;
                        if (set instanceof ObjectSetView) {
                            ElementSet source = ((ObjectSetView) set).set;
                            Object[] elements = source.elements;
                            long[] metadata = source.metadata;
                            // Walk the occupied slots of the hash set's metadata groups
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            if ((slots & 0xffL) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // An element that is a ReadObserver is kept only if
                                                // it reports a read for argument 1; any other
                                                // element is always kept.
                                                if (!(element instanceof ReadObserver) || ((ReadObserver) element).isReadIn_h_f27i8$runtime(1)) {
                                                    changes.add(element);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // Sets that are not ObjectSetView are filtered the same way through
                            // ordinary iteration.
                            for (Object element : set) {
                                if (element instanceof ReadObserver && !((ReadObserver) element).isReadIn_h_f27i8$runtime(1)) {
                                    continue;
                                }
                                changes.add(element);
                            }
                        }
                        // The continuation is fetched under the lock but resumed after the lock is
                        // released, at the check below.
                        result = holder.nextContinuation();
                    }
                }
                if (result != null) {
                    OutcomeCompanion companion = Outcome.companion;
                    Unit unit = Unit.INSTANCE;
                    ((PendingContinuation) result).resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                LoginViewModel viewModel = (LoginViewModel) this.target;
                ApiResponse response = (ApiResponse) object;
                boolean failed = (Boolean) object2;
                response.getClass();
                // Cases 25 to 28 share this body: a failure stores the response error on the view
                // model, and in every case false is emitted to the view model's b so its loading
                // indicator can end.
                response.check();
                if (failed) {
                    viewModel.failed = failed;
                    viewModel.errorMessage = response.errorMessage;
                }
                BookmarkRepository loading = viewModel.b;
                Boolean done = Boolean.FALSE;
                loading.emit(new OneShotBoolean(done));
                return Unit.INSTANCE;
            }
            case 26: {
                RegisterViewModel viewModel = (RegisterViewModel) this.target;
                ApiResponse response = (ApiResponse) object;
                boolean failed = (Boolean) object2;
                response.getClass();
                response.check();
                if (failed) {
                    viewModel.failed = failed;
                    viewModel.errorMessage = response.errorMessage;
                }
                BookmarkRepository loading = viewModel.b;
                Boolean done = Boolean.FALSE;
                loading.emit(new OneShotBoolean(done));
                return Unit.INSTANCE;
            }
            case 27: {
                ForgotViewModel viewModel = (ForgotViewModel) this.target;
                ApiResponse response = (ApiResponse) object;
                boolean failed = (Boolean) object2;
                response.getClass();
                response.check();
                if (failed) {
                    viewModel.failed = failed;
                    viewModel.errorMessage = response.errorMessage;
                }
                BookmarkRepository loading = viewModel.b;
                Boolean done = Boolean.FALSE;
                loading.emit(new OneShotBoolean(done));
                return Unit.INSTANCE;
            }
            case 28: {
                FormViewModel viewModel = (FormViewModel) this.target;
                ApiResponse response = (ApiResponse) object;
                boolean failed = (Boolean) object2;
                response.getClass();
                response.check();
                if (failed) {
                    viewModel.failed = failed;
                    viewModel.errorMessage = response.errorMessage;
                }
                BookmarkRepository loading = viewModel.b;
                Boolean done = Boolean.FALSE;
                loading.emit(new OneShotBoolean(done));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineState state = (CoroutineState) this.target;
                int count = (Integer) object;
                CoroutineContext.Element element = (CoroutineContext.Element) object2;
                CoroutineContext.Key key = element.getKey();
                // Compares the collector context's element for the same key with the incoming
                // element; the returned count is the first argument plus one on a match.
                CoroutineContext.Element collectorElement = state.context.get(key);
                if (key == Flows.Key) {
                    CoroutineJob expected = (CoroutineJob) collectorElement;
                    CoroutineJob job = (CoroutineJob) element;
                    // Climb past scope coroutines to the job that actually emits
                    while (job != null) {
                        if (job == expected || !(job instanceof ResumableContinuation)) {
                            result = job;
                            break;
                        }
                        ParentHandle handle = ((ResumableContinuation) job).job();
                        if (handle != null) {
                            job = handle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // An emission from a coroutine that does not lead back to the collector's job
                    // fails here with the flow invariant message.
                    if (result != expected) {
                        String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + expected
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // A null expected job with a null result passes the check but adds nothing to
                    // the count.
                    if (expected != null) {
                        count++;
                    }
                } else if (element != collectorElement) {
                    // Any other element that differs from the collector context's element makes
                    // the result Integer.MIN_VALUE.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
        }
    }
}
