/*
 * Inflates the tab bar, gives each tab its icon and title from three parallel arrays, and keeps
 * the tab views in tabs by position. A tap goes through selectTab, which marks the tab and then
 * calls the listener; setSelectTabByPosition marks it without any callback. The Messages badge
 * shows messageNum plus sayHiNum, so each setter stores only its own part and redraws from both.
 */
package com.cylalia.buzzee.apphome.ui.homebottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylalia.buzzee.apphome.R;

/**
 * The home screen's bottom navigation: five tabs (Discover, Vibes Park, Moments, Messages, Me),
 * the selected one marked, with unread badges on Moments (comments) and Messages (messages and
 * greetings together).
 */
public class MainBottomNavView extends LinearLayout {

    public interface OnSelectTabListener {
        void onSelectTab(int position);
    }

    /**
     * Index i of TAB_IDS, TAB_TITLES and TAB_ICONS all belong to tab i, and that index is the
     * position given to the listener, so the three arrays must keep the same length and order.
     */
    public static final int[] TAB_IDS = {R.id.tab_discover, R.id.tab_vibes_park, R.id.tab_moment,
            R.id.tab_message, R.id.tab_me};
    public static final int[] TAB_TITLES = {R.string.home_tab_discover, R.string.home_tab_vibes_park,
            R.string.home_tab_moments, R.string.home_tab_messages, R.string.home_tab_me};
    public static final int[] TAB_ICONS = {R.drawable.home_tab_discover, R.drawable.home_tab_vibes_park,
            R.drawable.home_tab_moments, R.drawable.home_tab_messages, R.drawable.home_tab_me};

    public final RelativeLayout[] tabs = new RelativeLayout[TAB_IDS.length];
    public OnSelectTabListener onSelectTabListener;
    public long messageNum;
    public long sayHiNum;

    public MainBottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom_nav, this, true);
        for (int i = 0; i < TAB_IDS.length; i++) {
            RelativeLayout tab = findViewById(TAB_IDS[i]);
            ((ImageView) tab.findViewById(R.id.iv_tab_unselect)).setImageResource(TAB_ICONS[i]);
            ((TextView) tab.findViewById(R.id.tv_tab_name)).setText(TAB_TITLES[i]);
            final int position = i;
            // Copying i into a final local gives each click lambda its own tab index.
            tab.setOnClickListener(v -> selectTab(position, tab));
            tabs[i] = tab;
        }
    }

    public void setOnSelectTabListener(OnSelectTabListener listener) {
        onSelectTabListener = listener;
    }

    /** A tap on a tab: marks it and tells the screen to switch to it. */
    public void selectTab(int position, RelativeLayout tab) {
        setSelectTabByPosition(position);
        if (onSelectTabListener != null) {
            onSelectTabListener.onSelectTab(position);
        }
    }

    public void selectTabByView(int position, RelativeLayout tab) {
        selectTab(position, tab);
    }

    /** Selects a tab from code, as a tap would. */
    public void setSelectTab(int position) {
        // Positions run from 0 to 4; any other value throws an ArrayIndexOutOfBoundsException
        // here.
        selectTab(position, tabs[position]);
    }

    /** Marks a tab as selected without telling the screen. */
    public void setSelectTabByPosition(int position) {
        // A position from 0 to 4 leaves exactly that tab selected; a value outside that range
        // clears every tab.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    public void setCommentUnReadCount(int count) {
        // Position 2 is Moments in the tab arrays' order.
        showBadge(2, count);
    }

    public void setMessageNum(long count) {
        messageNum = count;
        // For example 3 messages and 2 greetings show a badge of 5 on Messages; both at 0 hide it.
        showBadge(3, messageNum + sayHiNum);
    }

    public void setSayHiNum(long count) {
        sayHiNum = count;
        showBadge(3, messageNum + sayHiNum);
    }

    private void showBadge(int position, long count) {
        TextView badge = tabs[position].findViewById(R.id.tv_number);
        // A zero or negative count hides the badge; its text is set either way.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(String.valueOf(count));
    }
}
