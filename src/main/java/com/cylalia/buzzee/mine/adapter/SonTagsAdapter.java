/*
 * Feeds a ViewPager2 with one SonTagsFragment per parent tag, passing each page its child tags and
 * the select count through arguments. Each item id combines a generation counter with the
 * position. setTags bumps the generation on every replacement, so all old ids stop matching
 * containsItem. ViewPager2 then drops the old fragments instead of reusing pages built from the
 * previous list.
 */
package com.cylalia.buzzee.mine.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cylalia.buzzee.mine.ui.fragment.completeinfo.SonTagsFragment;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

import java.util.ArrayList;
import java.util.List;

public class SonTagsAdapter extends FragmentStateAdapter {

    public final List<UserTagsUIBean> tags = new ArrayList<>();
    public int selectCount;
    /**
     * Incremented on each non-empty setTags call; it forms the upper 32 bits of every item id.
     */
    private int generation;

    public SonTagsAdapter(@NonNull Fragment fragment, int selectCount) {
        super(fragment);
        this.selectCount = selectCount;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTags(List<UserTagsUIBean> tagsUIBeans) {
        // An empty list is ignored and the current pages stay; a null list throws on isEmpty.
        if (!tagsUIBeans.isEmpty()) {
            this.tags.clear();
            this.tags.addAll(tagsUIBeans);
            generation++;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        UserTagsUIBean item = tags.get(position);
        // Read when the fragment is created, so changing selectCount later affects only fragments
        // created afterwards.
        int count = this.selectCount;
        Bundle bundle = new Bundle();
        // The cast requires the child list to be an ArrayList at runtime.
        bundle.putParcelableArrayList("tags", (ArrayList) item.getChild());
        bundle.putInt("selectCount", count);
        Fragment fragment = new SonTagsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public long getItemId(int position) {
        // Example: generation 2 and position 3 give (2 << 32) | 3 = 8589934595.
        return ((long) generation << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // The unsigned shift recovers the generation and the mask recovers the position. The
        // example id 8589934595 passes only while generation is 2 and at least 4 tags exist.
        return (itemId >>> 32) == generation && (itemId & 0xFFFFFFFFL) < tags.size();
    }
}
