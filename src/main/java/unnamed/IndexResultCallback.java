/*
 * Handles three kinds of results for an index fragment, chosen by kind at construction. Kind 0
 * takes a Boolean and shows a try-again snackbar when it is true. Kind 1 takes a Long timestamp,
 * formats it with the fragment's date format and requests that date's data through the view model.
 * Any other kind takes a Pair whose first item is the list to show, submits it to the adapter and
 * may start a native ad load. Every branch returns Unit to satisfy Function1.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.index.IndexFragment;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexResultCallback implements Function1 {

    public final int kind;

    public final IndexFragment fragment;

    public IndexResultCallback(IndexFragment indexFragment, int i) {
        super();

        this.kind = i;
        this.fragment = indexFragment;
    }

    @Override
    public final Object invoke(Object object) {
        IndexFragment indexFragment;
        switch (this.kind) {
            case 0:
                if (((Boolean) object).booleanValue()) {
                    indexFragment = this.fragment;
                    FragmentActivity activity = indexFragment.getActivity();
                    activity.getClass();
                    // The cast requires the fragment to be hosted by MainActivity; any other host
                    // throws ClassCastException.
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.securityUtils.getClass();
                    AppUtils.showSnackbar(mainActivity, R.string.errormessage_tryagain, null, 0);
                }
                return Unit.INSTANCE;

            case 1:
                IndexViewModel viewModel = this.fragment.getViewModel();
                String format = this.fragment.dateFormat.format((Long) object);
                format.getClass();
                viewModel.getClass();
                // The loading state is set before the repository call, and the MultiCallback
                // receives the same formatted date string that was requested.
                viewModel.setLoading();
                viewModel.repository.getDataByDate(
                        format, new MultiCallback(23, viewModel, format), new NodeFactory(14));
                return Unit.INSTANCE;

            default:
                Pair pair = (Pair) object;
                indexFragment = this.fragment;
                IndexAdapter indexAdapter = indexFragment.getAdapter();
                List list = (List) pair.getFirst();
                indexAdapter.submitList(list, new CommitRunnable(3));
                // Ads load only for lists of two or more items, for users who are not subscribed,
                // and when ads are allowed; for example, a one-item list never starts a request.
                if (list.size() > 1 && !AppPreferences.isSubscribed() && AppPreferences.getAllowAds()) {

                    String ADUNITID_NATIVE_FEED = "YOUR_AD_UNIT_ID";

                    Context context = indexFragment.requireContext();
                    // The native ad handler is given the fragment and the same list that was just
                    // submitted.
                    AdLoader.Builder builder = new AdLoader.Builder(context, ADUNITID_NATIVE_FEED)
                            .forNativeAd(new ActionAdapter(23, indexFragment, list));
                    indexFragment.requireContext().getClass();
                    AdLoader build = builder
                            .withAdListener(new FeedAdListener())
                            .withNativeAdOptions(
                                    new NativeAdOptions.Builder()
                                            .setVideoOptions(
                                                    new VideoOptions.Builder()
                                                            .setStartMuted(true)
                                                            .build())
                                            .build())
                            .build();

                    build.getClass();
                    // The loader is kept on the fragment before loadAd is called, so the fragment
                    // holds a reference to it while the request runs.
                    indexFragment.adLoader = build;
                    // The request carries one custom targeting pair, ch_apps set to home.
                    build.loadAd(
                            new AdManagerAdRequest.Builder()
                                    .addCustomTargeting("ch_apps", "home")
                                    .build());
                }
                return Unit.INSTANCE;
        }
    }
}
