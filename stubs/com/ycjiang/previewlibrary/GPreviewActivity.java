// Stand-in for ZoomPreviewPicture's preview screen (not served): a pager of BasePhotoFragment pages
// over the "imagePaths" items, opened at "position", with a page counter; closing transforms the
// current picture out first. Fields keep the names the app's code reads: b_3 (current page),
// c (items), d (pages), e (pager), f (counter).
package com.ycjiang.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ycjiang.previewlibrary.enitity.IThumbViewInfo;
import com.ycjiang.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    public int b_3;
    public List<IThumbViewInfo> c = new ArrayList<>();
    public final List<BasePhotoFragment> d = new ArrayList<>();
    public ViewPager e;
    public TextView f;
    private boolean exiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> items = getIntent().getParcelableArrayListExtra("imagePaths");
        if (items != null) c = items;
        b_3 = getIntent().getIntExtra("position", 0);
        boolean isSingleFling = getIntent().getBooleanExtra("isSingleFling", false);
        boolean isDrag = getIntent().getBooleanExtra("isDrag", false);
        float sensitivity = getIntent().getFloatExtra("sensitivity", 0.5f);
        for (int i = 0; i < c.size(); i++) {
            d.add(BasePhotoFragment.getInstance(c.get(i), i == b_3, isSingleFling, isDrag, sensitivity));
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        e = new ViewPager(this);
        e.setId(View.generateViewId());
        root.addView(e, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This stub always shows a number counter ("2/5"), while ZoomPreviewPicture can also show
        // dots, as GPreviewBuilder.IndicatorType.Dot offers.
        f = new TextView(this);
        f.setTextColor(Color.WHITE);
        root.addView(f, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        f.setVisibility(getIntent().getBooleanExtra("isShow", true) && c.size() > 1 ? View.VISIBLE : View.GONE);
        setContentView(root);
        e.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return d.get(position);
            }

            @Override
            public int getCount() {
                return d.size();
            }
        });
        e.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                b_3 = position;
                showCount();
            }
        });
        e.setCurrentItem(b_3, false);
        showCount();
    }

    private void showCount() {
        f.setText((b_3 + 1) + "/" + c.size());
    }

    /** Transforms the current picture out to its thumbnail, then closes. */
    public void exitPreview() {
        if (exiting) return;
        exiting = true;
        BasePhotoFragment page = b_3 < d.size() ? d.get(b_3) : null;
        if (page == null || page.a == null) {
            finishNow();
            return;
        }
        page.a.h(status -> finishNow());
    }

    private void finishNow() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        exitPreview();
    }
}
