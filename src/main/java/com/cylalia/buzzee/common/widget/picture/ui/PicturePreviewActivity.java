/*
 * Builds every preview page before any view exists. An entry with a video URL becomes a video page
 * and any other entry a picture page, each with its own argument bundle. A pager adapter hands out
 * these prebuilt fragments by position, and the pager then jumps to the opening index.
 */
package com.cylalia.buzzee.common.widget.picture.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cylalia.buzzee.common.widget.picture.bean.PicturePreviewInfoBean;
import com.cylalia.buzzee.common.widget.picture.ui.fragment.BasePreviewFragment;
import com.cylalia.buzzee.common.widget.picture.ui.fragment.PicturePreviewFragment;
import com.cylalia.buzzee.common.widget.picture.ui.fragment.VideoPreviewFragment;
import com.cylalia.buzzee.wear_data.app.AppCacheData;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of a chat's pictures and videos: one page per entry of the list the chat
 * leaves in the shared cache under "key_list", opened at the Intent's "position".
 */
public class PicturePreviewActivity extends AppCompatActivity {
    public final List<BasePreviewFragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    public int currentIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object cached = AppCacheData.getInstance().get("key_list");
        // A missing or non-List cache value gives no pages. The cast leaves the element type
        // unchecked, so a wrong element fails only when items.get reads it below.
        List<PicturePreviewInfoBean> items = cached instanceof List ? (List<PicturePreviewInfoBean>) cached : new ArrayList<>();
        currentIndex = getIntent().getIntExtra("position", 0);
        for (int i = 0; i < items.size(); i++) {
            PicturePreviewInfoBean item = items.get(i);
            BasePreviewFragment fragment = item.getVideoUrl() != null ? new VideoPreviewFragment() : new PicturePreviewFragment();
            Bundle args = new Bundle();
            args.putParcelable("key_item", item);
            // Only the page at the opening index gets is_trans_photo true; every other page gets
            // false.
            args.putBoolean("is_trans_photo", i == currentIndex);
            args.putBoolean("isSingleFling", true);
            args.putBoolean("isDrag", getIntent().getBooleanExtra("isDrag", false));
            // When the caller leaves these extras out, isDrag defaults to false and sensitivity to
            // 0.5.
            args.putFloat("sensitivity", getIntent().getFloatExtra("sensitivity", 0.5f));
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        viewPager = new ViewPager(this);
        // The pager needs an id for FragmentStatePagerAdapter to attach its fragments and restore
        // their state.
        viewPager.setId(android.R.id.list);
        setContentView(viewPager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // false jumps straight to the page with no scroll animation; ViewPager clamps an index
        // past the list to the last page.
        viewPager.setCurrentItem(currentIndex, false);
    }

    /** Leaves the preview without a window animation, as it was opened. */
    public void exitPreview() {
        finish();
        overridePendingTransition(0, 0);
    }
}
