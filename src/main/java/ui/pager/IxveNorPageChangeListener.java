/*
 * Keeps one selected view in step with the ViewPager2 page. On each page selection, the view at
 * the selected index in pages is selected and every other view is cleared. Scroll callbacks only
 * defer to the base class, and the adapter argument is not stored.
 */
package ui.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cylalia.buzzee.control.ixvenor.adapter.IxveNorItemPagerAdapter;

import java.util.List;

public class IxveNorPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final List pages;

    public IxveNorPageChangeListener(IxveNorItemPagerAdapter adapter, List pages) {
        this.pages = pages;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // pages must hold Views, one per page in page order. If the position is past the end of
        // the list, no index matches and every view is cleared.
        for (int i = 0; i < pages.size(); i++) {
            if (i == position) {
                ((View) pages.get(i)).setSelected(true);
            } else {
                ((View) pages.get(i)).setSelected(false);
            }
        }
    }
}
