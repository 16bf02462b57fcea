/*
 * Feeds a ViewPager2 from a fixed list of fragments, where the page at each position is the list's
 * fragment at that position.
 */
package com.alberen.driver.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each, in list order.
 */
public class AuthCenterFragAdapter extends FragmentStateAdapter {
    /**
     * This is held by reference and read live, so adding or removing items needs a matching notify
     * call on the adapter.
     */
    public List<Fragment> fragments;

    public AuthCenterFragAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position runs from 0 to getItemCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
