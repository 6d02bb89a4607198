package unnamed;

import com.belneza.kompas.official.onboarding.ObActivity;

import java.util.List;

public final class OnboardingPagerAdapter extends BasePagerAdapter {
    public final ObActivity activity;
    public final List pages;

    public OnboardingPagerAdapter(ObActivity obActivity, ObActivity obActivity2, List list) {
        super(obActivity);
        list.getClass();
        this.activity = obActivity2;
        this.pages = list;
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }
}
