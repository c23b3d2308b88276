/*
 * Holds the pages the dashboard pager swipes through, each paired with a title. addFragment
 * appends to two lists side by side, so page n's fragment and title share index n. The pager reads
 * the count, the pages and their titles back by that index.
 */
package com.teltavo.speedometer.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard's meter pages, each with its meter's name as title.
 */
public class MeterPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MeterPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the two lists the same length, so getPageTitle(i) is valid for each i below
     * getCount(). Adding a page sends no notification of its own.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
