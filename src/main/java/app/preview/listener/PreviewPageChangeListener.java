/*
 * Keeps the preview's page counter and current position in step with the ViewPager; only page
 * selection is handled, and the scroll callbacks are left empty.
 */
package app.preview.listener;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.R;
import com.ycjiang.previewlibrary.GPreviewActivity;

/**
 * 预览页面切换监听
 */
public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GPreviewActivity activity;

    public PreviewPageChangeListener(GPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        TextView countView = activity.f;
        if (countView != null) {
            // The position is zero-based, so selecting position 2 while activity.c holds 5 entries
            // formats the counter with 3 and 5.
            countView.setText(activity.getString(R.string.string_count, (position + 1), activity.c.size()));
        }
        activity.b_3 = position;
        activity.e.setCurrentItem(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
