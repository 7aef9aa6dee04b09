/*
 * Serves a fixed list of fragments to a ViewPager, page index equal to list index.
 */
package com.vallanex.mvpart.douxi.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept as given, so getCount and getItem read its current contents.
     */
    private final List<Fragment> mFragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
