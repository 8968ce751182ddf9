/*
 * Supplies the six steps of a profile completion pager from a fixed list of fragment objects built
 * once in the constructor. List order sets the page positions, from CompleteBasicInfoFragment at 0
 * to CompletePicSelectorFragment at 5. getPageFragment lets callers reach a page's
 * FragmentParamsProvider by index.
 */
package com.cylalia.buzzee.mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteBasicInfoFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteDescribeFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteGenderFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePicSelectorFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePurposeFragment;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteTagFragment;

import java.util.ArrayList;
import java.util.List;

import provider.FragmentParamsProvider;

public class InfoCompleteAdapter extends FragmentStateAdapter {

    public final List<FragmentParamsProvider> fragments = new ArrayList<>();

    public InfoCompleteAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments.add(new CompleteBasicInfoFragment());
        fragments.add(new CompleteGenderFragment());
        fragments.add(new CompletePurposeFragment());
        fragments.add(new CompleteDescribeFragment());
        fragments.add(new CompleteTagFragment());
        fragments.add(new CompletePicSelectorFragment());
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public FragmentParamsProvider getPageFragment(int currentItem) {
        // Returns null outside 0 to 5 instead of throwing.
        if (currentItem < fragments.size() && currentItem >= 0){
            return fragments.get(currentItem);
        }
        return null;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position >= 0 && position < fragments.size()){
            // Hands back the same instance stored in the list, so getPageFragment and the pager
            // see one object. Every entry must be a Fragment for this cast to succeed.
            return (Fragment) fragments.get(position);
        }
        // Positions outside the list fall back to a new CompleteBasicInfoFragment that is not in
        // the list.
        return new CompleteBasicInfoFragment();
    }
}
