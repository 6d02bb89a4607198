/*
 * Serves a ViewPager from a caller-supplied list of Fragment pages. getCount is the list size, and
 * getItem returns the element at that position.
 */
package com.belneza.kompas.official.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DetailViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is held by reference, so changing it from outside changes what getItem and getCount
     * return.
     */
    private List<Fragment> fragments;
    public DetailViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 makes List.get throw IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
