/*
 * Routes a view click to one of several handlers, chosen by the integer action fixed at
 * construction, so one listener class serves many screens. The stored target is cast to the type
 * each action expects, so a target paired with the wrong action fails with ClassCastException only
 * when the click happens. Actions 0 to 6 hand the click to handlers on adapters, view holders and
 * fragments. Action 7 opens the bookmark interaction screen or leaves the activity, and action 8
 * expands or collapses a text block. Any other value goes to the video player component.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.detail.subpages.commentlist.StickerEmojiPickerAdapter;
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionMembershipViewHolder;
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionNoPackageViewHolder;
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionPackagesAdapter;
import com.belneza.kompas.official.subscription.status.SubscriptionSuccessFragment;
import com.belneza.kompas.official.trending.itemView.TrendingNoConnectionViewHolder;
import com.belneza.kompas.official.util.remoteconfig.userAct.UserActFragment;

import java.util.Locale;

import kotlin.Pair;

import tv.teads.sdk.core.components.player.VideoPlayerComponent;

public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Selects the branch in onClick; any value outside 0 to 8 takes the default branch.
    */
   public final int action;
   /**
    * Receiver for the chosen handler; its runtime type must match what the action casts it to.
    */
   public final Object target;

   public ClickDispatcher(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   public final void onClick(View view) {
      int action = this.action;
      Object target = this.target;
      switch (action) {
         case 0:
            StickerEmojiPickerAdapter.StickerViewHolder.onStickerClick((StickerEmojiPickerAdapter)target, view);
            break;
         case 1:
            SubscriptionMembershipViewHolder.onContextClick((SubscriptionMembershipViewHolder)target, view);
            break;
         case 2:
            SubscriptionNoPackageViewHolder.handleClick((SubscriptionNoPackageViewHolder)target, view);
            break;
         case 3:
            SubscriptionPackagesAdapter.onPackageRowClick((SubscriptionPackagesAdapter.SubscriptionPackageViewHolder)target, view);
            break;
         case 4:
            SubscriptionSuccessFragment.onNextClick((SubscriptionSuccessFragment)target, view);
            break;
         case 5:
            TrendingNoConnectionViewHolder.onRetryClick((TrendingNoConnectionViewHolder)target, view);
            break;
         // The query is reset to empty before loadUserAct(true) runs, so the reload never sees the
         // previous query text.
         case 6:
            ((UserActFragment)target).setQuery("");
            ((UserActFragment)target).loadUserAct(true);
            break;
         case 7:
            AppContextHolder activity = (AppContextHolder)target;
            // The "type" = "bookmark" pair travels as the navigation arguments for the interaction
            // destination.
            Bundle args = BundleBuilder.bundleOf(new Pair<>("type", "bookmark"));
            // Inside MainActivity the click navigates in place; any other holder launches
            // CoroutineTask on its lifecycle scope and is then finished.
            if (activity instanceof MainActivity) {
               View hostView;
               // From API 28 the host view comes from ActivityViews.requireNavHostView; older
               // versions use findViewById, where a missing view is reported and the click is
               // dropped instead of throwing.
               if (Build.VERSION.SDK_INT >= 28) {
                  hostView = ActivityViews.requireNavHostView(activity);
               } else {
                  hostView = activity.findViewById(R.id.nav_host_fragment);
                  if (hostView == null) {
                     Logger2.reportError("ID does not reference a View inside this Activity");
                     return;
                  }
               }

               // search the views derived from the host view for a NavController
               NavController navController = (NavController)Sequences.firstOrNull(Sequences.mapNotNull(SequenceBuilders.generate(new SequenceStep(14), hostView), new SequenceStep(15)));
               // Finding no NavController on the host view or the views generated from it is
               // treated as a setup error and thrown.
               if (navController == null) {
                  throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + 2131362895);
               }

               // Navigates to interactionFragment with the bookmark bundle and no navigation
               // options.
               navController.navigate(R.id.interactionFragment, args, null);
            } else {
               CoroutineLaunchers.launch(LifecycleScopes.scopeOf(activity), null, new CoroutineTask(activity, null, 14), 3);
               activity.finish();
            }
            break;
         case 8:
            // toggles between the two-line preview and the full text
            BannerViewRefs refs = (BannerViewRefs)target;
            // The label is compared case-insensitively under Locale.ROOT, so "Selengkapnya", as
            // set below, matches the lowercase constant and expands the text; any other label,
            // such as "Sembunyikan", collapses it to two lines.
            if (CommonUtils.equalsIgnoreLocaleCase(((TextView)refs.toggleLabel).getText().toString(), "selengkapnya", Locale.ROOT)) {
               ((TextView)refs.descriptionText).setMaxLines(Integer.MAX_VALUE);
               ((TextView)refs.toggleLabel).setText("Sembunyikan");
            } else {
               ((TextView)refs.descriptionText).setMaxLines(2);
               ((TextView)refs.toggleLabel).setText("Selengkapnya");
            }
            break;
         // Any action other than 0 to 8, for example 9, reaches the video player component's
         // handler.
         default:
            VideoPlayerComponent.c((VideoPlayerComponent)target, view);
      }

   }
}
