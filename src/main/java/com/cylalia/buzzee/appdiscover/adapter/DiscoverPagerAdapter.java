/*
 * Supplies the two pages of the discover pager: position 0 creates a DiscoverFragment and every
 * other position creates a NearbyFragment. getItemCount fixes the count at 2, so ViewPager2 only
 * requests positions 0 and 1.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cylalia.buzzee.appdiscover.ui.fragment.DiscoverFragment;
import com.cylalia.buzzee.appdiscover.ui.fragment.NearbyFragment;

public class DiscoverPagerAdapter extends FragmentStateAdapter {

    public DiscoverPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if(position == 0){
            return new DiscoverFragment();
        }else {
            return new NearbyFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
