/*
 * FragmentStatePagerAdapter over a fixed list of slide fragments, where list order is page order.
 */
package com.brivetec.home.company_08.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brivetec.home.company_08.fragment.FragmentSlideShow;

import java.util.List;

/**
 * One page per slide fragment it is given.
 */
public class SlideShowAdapter extends FragmentStatePagerAdapter {

    private final List<FragmentSlideShow> fragments;

    public SlideShowAdapter(FragmentManager fm, List<FragmentSlideShow> fragments) {
        // With this behaviour only the page on screen reaches the resumed state; its neighbours
        // stay at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance for the position, so the list must outlive the adapter's
        // use.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
