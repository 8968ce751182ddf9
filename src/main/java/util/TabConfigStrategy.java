package util;

import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.InterestDialogFragment;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

import java.util.List;

/**
 * The interest dialog's tabs: one single-line text tab per group of tags, named after the group;
 * the first starts in the primary colour (TabColorListener recolours them as the page changes).
 */
public class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final InterestDialogFragment fragment;
    public final List<UserTagsUIBean> groups;
    public final int kind;

    public TabConfigStrategy(InterestDialogFragment fragment, List<UserTagsUIBean> groups, int kind) {
        this.fragment = fragment;
        this.groups = groups;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The mediator calls this for each tab it creates, and every call builds a new view.
        TextView view = new AppCompatTextView(fragment.requireContext());
        // position indexes groups, so groups must have an entry for every page, or get throws.
        view.setText(groups.get(position).getDictValue());
        view.setTextSize(16.0f);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only the first tab is coloured here. The others keep the view's default colour until
        // TabColorListener recolours them.
        if (position == 0) {
            view.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.Primary));
        }
        tab.setCustomView(view);
    }
}
