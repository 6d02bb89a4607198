/*
 * Click listener that forwards the clicked view to one of five static handlers, chosen by the
 * action code fixed at construction, so one class can serve several different views.
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.detail.subpages.vgc.VideoGeneratedContentFragment;
import com.belneza.kompas.official.menu.pages.play.PlayIndexFragment;
import com.belneza.kompas.official.menu.pages.play.PlayQuizScoreFragment;
import com.belneza.kompas.official.subscription.packages.itemview.SubscriptionErrorViewHolder;

import tv.teads.sdk.core.components.player.EndScreen;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;

    public ActionClickListener2(int i) {
        action = i;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                EndScreen.c(view);
                return;
            case 1:
                PlayIndexFragment.ignoreClick(view);
                return;
            case 2:
                PlayQuizScoreFragment.onNoOpClick(view);
                return;
            case 3:
                SubscriptionErrorViewHolder.onRetryClicked(view);
                return;
            // Codes 0 to 3 each pick their own handler; any other code, negative ones included,
            // goes to VideoGeneratedContentFragment.onEmptyClick.
            default:
                VideoGeneratedContentFragment.onEmptyClick(view);
                return;
        }
    }
}
