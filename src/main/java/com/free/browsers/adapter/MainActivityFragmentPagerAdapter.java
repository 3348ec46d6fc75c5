/*
 * Serves a fixed list of fragments and matching tab titles to a pager, index by index. The count
 * comes from the fragment list and titles are read at the same index, so the title list must be at
 * least as long as the fragment list.
 */
package com.free.browsers.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainActivityFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String>tabTitleList;

    public MainActivityFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String>tabTitleList) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state. Other loaded pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.tabTitleList = tabTitleList;

    }

    @Override
    public int getCount() {

        return fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {

        return fragmentList.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitleList.get(position);
    }
}
