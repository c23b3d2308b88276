/*
 * Supplies a pager from a caller-given list of title fragments. Each call gives the fragment at an
 * index a new Bundle holding the icon resource from imagePath at that index, then returns the
 * stored instance.
 */
package com.teltavo.speedometer.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.views.fragments.TitleFragment;

import java.util.ArrayList;

public class TitleViewPagerAdapter extends FragmentStatePagerAdapter {
  ArrayList<TitleFragment> arrayList ;
  /**
   * Index 0 is the digital icon, 1 analog and 2 map. A list of more than three fragments makes
   * getItem throw at position 3.
   */
  int[] imagePath = new int[]{
          R.drawable.digital_icon,
          R.drawable.analog_icon,
          R.drawable.map_icon
  };

  public TitleViewPagerAdapter(FragmentManager fm, ArrayList<TitleFragment> arrayList) {
    super(fm);
    this.arrayList = arrayList;
  }

  @Override
  public Fragment getItem(int position) {
    Bundle bundle = new Bundle();
    bundle.putInt("imagePath", imagePath[position]);
    arrayList.get(position).setArguments(bundle);
    return arrayList.get(position);
  }

  @Override
  public int getCount() {
    // The count comes from the fragment list, not from imagePath.
    return arrayList.size();
  }

}
