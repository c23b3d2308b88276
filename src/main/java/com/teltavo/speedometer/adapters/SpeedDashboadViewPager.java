/*
 * Supplies a pager from a caller-given list of dashboard fragments, with one page per entry.
 */
package com.teltavo.speedometer.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.teltavo.speedometer.views.fragments.SpeedDashboadFragment;

import java.util.ArrayList;

public class SpeedDashboadViewPager extends FragmentStatePagerAdapter {
  ArrayList<SpeedDashboadFragment> arrayList ;

  public SpeedDashboadViewPager(FragmentManager fm,ArrayList<SpeedDashboadFragment> arrayList) {
    super(fm);
    this.arrayList = arrayList;
  }

  @Override
  public Fragment getItem(int position) {
    // Each call builds a new Bundle, so page 2 gets position 2 and any earlier arguments are
    // replaced. The returned fragment is the stored instance, not a new one.
    Bundle bundle = new Bundle();
    bundle.putInt("position", position);
    arrayList.get(position).setArguments(bundle);
    return arrayList.get(position);
  }

  @Override
  public int getCount() {
    return arrayList.size();
  }
}
