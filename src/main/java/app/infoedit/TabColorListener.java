/*
 * Recolors the custom tab views in InterestDialogFragment's TabLayout: the selected tab's text
 * uses the Primary color and an unselected tab's text uses BaseLow1.
 */
package app.infoedit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.InterestDialogFragment;

/**
 * TabLayout Tab选中监听器 用于修改Tab文字颜色
 */
public class TabColorListener implements TabLayout.OnTabSelectedListener {
    public final InterestDialogFragment fragment;

    public TabColorListener(InterestDialogFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Colors are resolved through fragment.getContext(), so the fragment must be attached whenever
     * tabs change.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        // Tabs whose custom view is not an AppCompatTextView, including tabs with no custom view,
        // keep their current color.
        if (customView instanceof AppCompatTextView) {
            ((AppCompatTextView) customView).setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.Primary));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView instanceof AppCompatTextView) {
            ((AppCompatTextView) customView).setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.BaseLow1));
        }
    }

    /**
     * Reselecting a tab keeps the Primary color already set, so nothing needs to change.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
