/*
 * Routes callbacks from many unrelated interfaces (navigation, billing, pull-to-refresh, chip
 * filters, request interceptors, subtitle cues, Firebase deferred providers and tasks) into one
 * adapter class. Each instance holds one target object and an integer kind fixed at construction.
 * Every callback casts target to the type that callback expects. Methods serving more than one use
 * switch on kind to choose the branch. An instance is built for one callback role, so a kind or
 * target that does not match the method called fails at the cast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Consumer;
import androidx.media3.container.ReorderingSeiMessageQueue;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.events.myticket.MyTicketFragment;
import com.belneza.kompas.official.menu.MenuFragment;
import com.belneza.kompas.official.profile.userprofile.ProfileFragment;
import com.belneza.kompas.official.search.itemView.SearchFilterViewHolder;
import com.belneza.kompas.official.subscription.packages.SubscriptionFragment;
import com.belneza.kompas.official.subscription.packages.SubscriptionViewModel;
import com.belneza.kompas.official.topikpilihan.TopikPilihanFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.TrailersSource;
import okhttp3.internal.connection.Exchange;

public final class ActionAdapter2 implements RequestInterceptor, TargetObserver, SwipeRefreshLayout.OnRefreshListener,
        ActivityResultCallback, NavigationBarView.OnItemSelectedListener, Lifecycle, ProductDetailsListener, OnCompleteListener, TriggerSource, ProgramaticContextualTriggers.Listener,
        Deferred.DeferredHandler, TrailersSource, ChipGroup.OnCheckedStateChangeListener, ValueTransformer, Continuation, ReorderingSeiMessageQueue.SeiConsumer, CancelListener, Consumer {

    /**
     * Selects the branch in methods that switch on it (seen values include 0, 3, 5, 8, 14, 17, 20,
     * 23 and 25); methods without a switch ignore it.
     */
    public final int kind;

    /**
     * The object each callback forwards to; its expected type depends on the method and, where a
     * method switches, on kind.
     */
    public final Object target;

    public ActionAdapter2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Casts the result to Boolean, so the launched contract must yield one; a false result does
     * nothing and only true calls the fragment's permission callback.
     */
    @Override
    public final void onActivityResult(Object obj) {
        NotificationPermissionDialogFragment fragment = (NotificationPermissionDialogFragment) this.target;
        if (((Boolean) obj).booleanValue()) {
            fragment.permissionCallback.onGranted();
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 25:
                // Kind 25: every cue batch is encoded with its duration and kept in samples, but
                // it is written out only when no seek time is set or the batch ends at or after
                // that seek time.
                SubtitleExtractor extractor = (SubtitleExtractor) this.target;
                CuesWithTiming timedCues = (CuesWithTiming) obj;
                CueSample sample = new CueSample(timedCues.startTimeUs, EmptyMarker.encode(timedCues.cues, timedCues.durationUs));
                extractor.samples.add(sample);
                long seekTimeUs = extractor.seekTimeUs;
                // -9223372036854775807L marks an unset seek time
                if (seekTimeUs == -9223372036854775807L || timedCues.endTimeUs >= seekTimeUs) {
                    extractor.writeToOutput(sample);
                }
                break;
            default:
                ((CueConsumer) this.target).onCues((CuesWithTiming) obj);
                break;
        }
    }

    @Override
    public final Object transform(Object obj) {
        int kind = this.kind;
        // Kind 20 runs constraint.check first on the larger side; only if that passes is each side
        // that also passes check reduced by one pixel before rescaling. If the first check fails,
        // the bitmap is returned as received, without BitmapUtils.prepare.
        if (kind == 20) {
            TaggedHolder taggedHolder = (TaggedHolder) this.target;
            Bitmap bitmap = (Bitmap) obj;
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            SizeConstraint constraint = (SizeConstraint) taggedHolder.secondary;
            if (constraint.check(Math.max(height, width))) {
                if (constraint.check(height)) {
                    height--;
                }
                int scaledHeight = height;
                if (constraint.check(width)) {
                    width--;
                }
                // Example: 1001 by 800 where check passes for 1001 but not 800 gives a 1000 by 800
                // copy.
                bitmap = BitmapUtils.prepare(Bitmap.createScaledBitmap(bitmap, width, scaledHeight, true));
            }
            return bitmap;
        }
        // Other kinds cap both sides at the response's maxSize and keep the aspect ratio; prepare
        // runs whether or not the bitmap was scaled.
        HttpResponse httpResponse = (HttpResponse) this.target;
        Bitmap bitmap2 = (Bitmap) obj;
        int maxSize = httpResponse.maxSize;
        if (bitmap2.getWidth() > maxSize || bitmap2.getHeight() > maxSize) {
            float width = bitmap2.getWidth();
            float height = bitmap2.getHeight();
            // The smaller ratio wins so the longer side lands on maxSize; for 2000 by 1000 with
            // maxSize 1000, scale is min(0.5, 1.0) = 0.5, giving 1000 by 500.
            float scale = Math.min(maxSize / width, maxSize / height);
            bitmap2 = Bitmap.createScaledBitmap(bitmap2, (int) (width * scale), (int) (height * scale), true);
        }
        return BitmapUtils.prepare(bitmap2);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) this.target;
        // Null check on the item before NavigationUI decides whether the controller can navigate
        // to its destination.
        menuItem.getClass();
        return NavigationUI.onNavDestinationSelected(menuItem, navController);
    }

    /**
     * Passes only the target to the consumer; the request is not forwarded.
     */
    @Override
    public final void observe(RequestTarget requestTarget, Request2 request2) {
        ((Consumer) this.target).accept(requestTarget);
    }

    @Override
    public final void onProductDetails(BillingResponse billingResponse, ProductQueryResult queryResult) {
        String str;
        String str2;
        switch (this.kind) {
            case 8:
                PackageViewModel viewModel = (PackageViewModel) this.target;
                int responseCode = billingResponse.responseCode;
                // Kind 8: a non-zero billing response triggers a refetch while retryCount is below
                // 2, so at most two retries happen; on the third failure (count already 2) nothing
                // is posted.
                if (responseCode != 0) {
                    int retryCount = viewModel.retryCount;
                    if (retryCount < 2) {
                        viewModel.retryCount = retryCount + 1;
                        viewModel.loading.l(true);
                        // The two PackageCallback instances share the view model and differ only
                        // by their kind, 0 or 1.
                        viewModel.repository.getPackageData(new PackageCallback(viewModel, 0), new PackageCallback(viewModel, 1));
                        break;
                    }
                } else {
                    // On success, the offer comes from the product picked by CollectionsKt.I; a
                    // missing offer list, offer or pricing leaves arrayList null, and nothing is
                    // posted.
                    List list = queryResult.products;
                    list.getClass();
                    ArrayList arrayList = null;
                    ArrayList offers = ((ProductDetails) CollectionsKt.I(list)).offers;
                    OfferDetails offerDetails = offers != null ? (OfferDetails) CollectionsKt.firstOrNull(offers) : null;
                    if (offerDetails != null) {
                        PricingInfo pricingInfo = offerDetails.pricing;
                        if (pricingInfo != null) {
                            arrayList = pricingInfo.phases;
                        }
                    }
                    if (arrayList != null && !arrayList.isEmpty()) {
                        PricePhase pricePhase = (PricePhase) CollectionsKt.I(arrayList);
                        // With one phase the second price string is empty; with more, it is the
                        // formattedPrice of the phase picked by CollectionsKt.D.
                        if (arrayList.size() > 1) {
                            str = ((PricePhase) CollectionsKt.D(arrayList)).formattedPrice;
                        } else {
                            str = "";
                        }
                        str.getClass();
                        String billingPeriod = pricePhase.billingPeriod;
                        billingPeriod.getClass();
                        // ISO 8601 billing periods map to fixed suffixes, for example P3M to " / 3
                        // Bulan"; any other period gets an empty suffix.
                        switch (billingPeriod) {
                            case "P1M":
                                str2 = " / Bulan";
                                break;
                            case "P1W":
                                str2 = " / Minggu";
                                break;
                            case "P1Y":
                                str2 = " / Tahun";
                                break;
                            case "P3M":
                                str2 = " / 3 Bulan";
                                break;
                            case "P6M":
                                str2 = " / 6 Bulan";
                                break;
                            default:
                                str2 = "";
                                break;
                        }
                        // The posted triple holds the first phase's price, the second price string
                        // and the period suffix.
                        viewModel.priceInfo.l(new TripleValue(pricePhase.formattedPrice, str, str2));
                        break;
                    }
                }
                break;
            default:
                // Every kind other than 8 hands the whole billing result to SubscriptionViewModel.
                SubscriptionViewModel.handleSkuDetailsResult((SubscriptionViewModel) this.target, billingResponse, queryResult);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            // Kinds 3, 5 and 23 delegate to each fragment's static refresh; every other kind
            // reloads the topic list with the fragment's current sort value.
            case 3:
                MenuFragment.refresh((MenuFragment) this.target);
                return;
            case 5:
                MyTicketFragment.refresh((MyTicketFragment) this.target);
                return;
            case 23:
                SubscriptionFragment.refresh((SubscriptionFragment) this.target);
                return;
            default:
                TopikPilihanFragment topikPilihanFragment = (TopikPilihanFragment) this.target;
                TopicViewModel viewModel = topikPilihanFragment.getViewModel();
                Object value = topikPilihanFragment.sortTypeValue.getValue();
                // Throws if no sort value has been set yet, before load is reached.
                value.getClass();
                viewModel.load((Integer) value);
                return;
        }
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Wraps the repository's store and the first argument in an IndexBinding of kind 21, then
        // applies it across the list given as the second argument.
        return ResultKt.mapAll(new IndexBinding(21, ((ItemRepository) this.target).store, obj), (List) obj2);
    }

    @Override
    public final Object intercept(RequestChain chain, Request2 request2, int index) {
        switch (this.kind) {
            case 0:
                // Kind 0 continues the chain with the target used as the request options.
                return chain.proceed(request2, (RequestOptions) this.target);
            default:
                TargetObserver observer = (TargetObserver) this.target;
                Completion done = Completion.DONE;
                // Other kinds skip both the observer and the dispatch once the chain is canceled,
                // yet still return DONE in either case.
                if (!chain.isCanceled()) {
                    observer.observe(chain.target, request2);
                    RequestDispatcher.dispatch(chain, request2, index, new EmptyCallback(0));
                }
                return done;
        }
    }

    @Override
    public final Headers get() throws IOException {
        // Trailer headers are read through the target Exchange; IOException propagates to the
        // caller.
        return Response.Builder.a((Exchange) this.target);
    }

    @Override
    public final void handle(Provider provider) {
        int kind = this.kind;
        // Kind 14 wires the provider into the analytics connector; every other kind passes it to
        // the Crashlytics remote-config listener.
        if (kind == 14) {
            ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) this.target, provider);
        } else {
            RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
        }
    }

    @Override
    public final void consume(long value, ParsableByteArray tokenBuffer) {
        // Forwards the SEI payload and its time value to CeaUtil, writing into the output held by
        // the target.
        CeaUtil.consume(value, tokenBuffer, ((BufferHolder) this.target).output);
    }

    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, List arrayList) {
        // Kinds other than 17 read only the single checked chip id: the newest chip sorts "desc",
        // the oldest sorts "asc", and any other id, including none checked, leaves the sort
        // unchanged.
        if (this.kind != 17) {
            int checkedChipId = chipGroup.getCheckedChipId();
            TopikPilihanFragment topikPilihanFragment = ((SortFilterListener) this.target).fragment;
            if (checkedChipId == R.id.filterNewestButton) {
                topikPilihanFragment.changeSortType("desc");
                return;
            } else if (checkedChipId != R.id.filterOldestButton) {
                return;
            } else {
                topikPilihanFragment.changeSortType("asc");
                return;
            }
        }
        // Kind 17 passes the group and the full checked-id list to the search filter holder.
        SearchFilterViewHolder.handleSortChange((SearchFilterViewHolder) this.target, chipGroup, arrayList);
    }

    @Override
    public final void onCancel() {
        ((androidx.fragment.app.z) this.target).a();
    }

    @Override
    public final void onComplete(Task task) {
        // The task's outcome is not inspected; success and failure both navigate back.
        task.getClass();
        ((ProfileFragment) this.target).handleNavigation("back");
    }

    @Override
    public final void onEventTrigger(String str) {
        ProgrammaticContextualTriggerFlowableModule.a((TriggerEmitter) this.target, str);
    }

    @Override
    public final void subscribe(TriggerEmitter emitter) {
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) this.target, (BaseTriggerEmitter) emitter);
    }

    @Override
    public final Object then(Task task) {
        return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
    }
}
