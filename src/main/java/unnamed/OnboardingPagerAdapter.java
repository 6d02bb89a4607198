/*
 * Pager adapter over a caller-supplied list of onboarding fragments. The page count is the list
 * size, and each position returns the fragment instance already stored in the list, not a new one.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belneza.kompas.official.onboarding.ObActivity;

import java.util.List;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final ObActivity activity;
    public final List pages;

    public OnboardingPagerAdapter(ObActivity obActivity, ObActivity obActivity2, List list) {
        super(obActivity);
        // A null list throws NullPointerException. The first activity hosts the adapter, while the
        // second is only stored.
        list.getClass();
        this.activity = obActivity2;
        this.pages = list;
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.pages.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }
}
