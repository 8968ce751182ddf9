/*
 * Hosts the discover screen's two tabs in a ViewPager2 with a toolbar for filtering and search,
 * and decides which filter bean the screen starts with. initView picks that bean from the session,
 * then stored JSON, then defaults derived from the user's own purpose and gender, builds the pager
 * and tabs, and widens the pager's touch slop; initData then wires the buttons and tab listeners.
 * Filter changes leave this fragment as sticky ScreenedUIHolder events posted through AppManager,
 * and tab selection, onStart and onHiddenChanged all feed reportPageView. The filter dialog is
 * kept in screenedDialog so onSelected can push a chosen constellation range back into it.
 */
package com.cylalia.buzzee.appdiscover.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.z_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cylalia.base.data.CommonEnum.Gender;
import com.cylalia.base.data.CommonEnum.Purpose;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.adapter.DiscoverPagerAdapter;
import com.cylalia.buzzee.appdiscover.databinding.FragmentMainDiscoverBinding;
import com.cylalia.buzzee.appdiscover.widget.ScreenedDialog;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;

import app.chat3.ActionLogger;
import app.chat3.Router;
import app.callback3.DebouncedClickListener;
import app.discover.DiscoverTabPresenter;
import app.discover.view.RecordView;
import app.model.holder.EmptyBaseHolder;
import app.network.NetworkStatusManager;
import app.nearby.ScreenedDialogListener;
import app.permission.AppManager;
import screen.ScreenedTabReselectEvent;
import app.screen.ScreenedUIHolder;

import screening.ConstellationUpdateRunnable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/discover/ui/fragment/MainDiscoverFragment")
public class MainDiscoverFragment extends MVPBaseFragment implements RecordView {
    public FragmentMainDiscoverBinding binding;
    public DiscoverTabPresenter presenter;

    /**
     * Shared with the session and the filter dialog; initView leaves it set to a non-null bean.
     */
    public ScreenedUIBean screenedBean;
    /**
     * Null until the filter button is first tapped; onSelected does nothing while it is null.
     */
    public ScreenedDialog screenedDialog;

    @Override
    public void initData() {
        binding.commonTool.titleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the title posts a sticky EmptyBaseHolder event and returns true,
                // consuming the press so no click follows.
                AppManager.postStickyEvent(new EmptyBaseHolder());
                return true;
            }
        });
        binding.commonTool.filterButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // A new dialog is built on each tap around the current filter bean, replacing any
                // earlier one held in screenedDialog.
                screenedDialog = new ScreenedDialog(getActivity(), screenedBean, new ScreenedDialogListener(MainDiscoverFragment.this));
                screenedDialog.show();
            }
        });
        binding.commonTool.searchButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Router.navigateCallback(getActivity(), "/discover/ui/activity/DiscoverSearchActivity", null, "fade_in");
            }
        });
        // Gives each page a custom tab view; the first tab starts bold, matching the selected
        // style that the listener below applies.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.discover_tab_item);
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tv_value);
                tabTextView.setText(f0_2.a(position == 0 ? R.string.discover_tag_text1 : R.string.discover_tag_text2));
                if (position == 0) {
                    tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tabTextView.setTypeface(Typeface.DEFAULT);
                }
            }
        }).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter button belongs to the first tab only; INVISIBLE rather than GONE
                // keeps its space so the toolbar layout does not shift.
                binding.commonTool.filterButton.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tv_value);
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                // reportPageView only reports while the first tab is selected, so selecting the
                // second tab logs Y0030 with page "nearby" instead.
                reportPageView(false);
                if (tab.getPosition() == 1) {
                    String fromPage = "nearby";
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", fromPage);
                    ActionLogger.LoggerHolder.instance.logEvent("Y0030", map);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tv_value);
                tabTextView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the first tab reposts the current filter as a sticky event; any
                // other tab posts a ScreenedTabReselectEvent.
                if (tab.getPosition() == 0) {
                    if (screenedBean != null) AppManager.postStickyEvent(new ScreenedUIHolder(screenedBean));
                } else {
                    AppManager.postStickyEvent(new ScreenedTabReselectEvent());
                }
            }
        });
    }

    @Override
    public void initView() {
        // Check the network status first
        setHeaderVisible(NetworkStatusManager.isNetworkConnected());
        // Filter source order: the session bean, then the JSON stored under
        // "user_discover_screened_data" (copied into the session when it parses), then the
        // defaults built below.
        screenedBean = WearData.getInstance().getDiscoverSession().getScreenedUIBean();
        if (screenedBean == null) {
            String screendData = z_2.b().a.decodeString("user_discover_screened_data", "");
            screenedBean = GsonUtils.fromJson(screendData, ScreenedUIBean.class);
            if (screenedBean != null) WearData.getInstance().getDiscoverSession().setScreenedUIBean(screenedBean);
        }
        if (screenedBean == null) {
            // Purpose slots follow a fixed order and the user's own purpose code goes into its
            // slot with zeros elsewhere, e.g. JUST_CHATING fills index 1; a purpose matching none
            // of the four leaves the list unset.
            screenedBean = new ScreenedUIBean();
            if (WearData.getInstance().getUserSession().getUserInfoBean().getDatingPurpose() == Purpose.ONLINE_DATING.getCode()) {
                screenedBean.setDatingPurposeList(new int[] {WearData.getInstance().getUserSession().getUserInfoBean().getDatingPurpose(), 0, 0, 0});
            } else if (WearData.getInstance().getUserSession().getUserInfoBean().getDatingPurpose() == Purpose.JUST_CHATING.getCode()) {
                screenedBean.setDatingPurposeList(new int[] {0, WearData.getInstance().getUserSession().getUserInfoBean().getDatingPurpose(), 0, 0});
            } else if (WearData.getInstance().getUserSession().getUserInfoBean().getDatingPurpose() == Purpose.LOOKING_FOR_INTIMACY.getCode()) {
                screenedBean.setDatingPurposeList(new int[] {0, 0, WearData.getInstance().getUserSession().getUserInfoBean().getDatingPurpose(), 0});
            } else if (WearData.getInstance().getUserSession().getUserInfoBean().getDatingPurpose() == Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.getCode()) {
                screenedBean.setDatingPurposeList(new int[] {0, 0, 0, WearData.getInstance().getUserSession().getUserInfoBean().getDatingPurpose()});
            }
            // Gender slots are male, female, non-binary by position: a male user gets the female
            // slot filled, a female user the male slot, and any other gender only the non-binary
            // slot.
            if (WearData.getInstance().getUserSession().getUserInfoBean().getGender() == Gender.MALE.getCode()) {
                // male
                screenedBean.setGenders(new int[]{0, Gender.FEMALE.getCode(), 0});
            } else if (WearData.getInstance().getUserSession().getUserInfoBean().getGender() == Gender.FEMALE.getCode()) {
                // female
                screenedBean.setGenders(new int[]{Gender.MALE.getCode(), 0, 0});
            } else {
                // non-binary
                screenedBean.setGenders(new int[]{0, 0, Gender.NON_BINARY.getCode()});
            }
            screenedBean.setSeeOtherPurpose(true);
            // Saving the defaults to the session lets later getScreenedUIBean calls, such as the
            // one in DiscoverFragment.initView, get this bean instead of null.
            WearData.getInstance().getDiscoverSession().setScreenedUIBean(screenedBean);
        }
        binding.viewPager.setAdapter(new DiscoverPagerAdapter(getActivity()));
        ArrayList<String> titles = new ArrayList<>();
        titles.add(f0_2.a(R.string.discover_tag_text1));
        titles.add(f0_2.a(R.string.discover_tag_text2));
        for (String title : titles) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(R.layout.discover_tab_item);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_value);
            textView.setText(title);
            binding.tabLayout.addTab(tab);
        }
        // Double the touch slop of the ViewPager2's internal RecyclerView
        try {
            // Touch slop is the distance a drag must travel before the pager starts scrolling, so
            // doubling it, e.g. 16px to 32px, makes a horizontal page swipe need a longer drag to
            // begin. Both fields are private library fields; if either is missing, the exception
            // only prints a stack trace and the default slop stays.
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(binding.viewPager);
            Field mtouches = RecyclerView.class.getDeclaredField("mTouchSlop");
            mtouches.setAccessible(true);
            mtouches.set(recyclerView, (Integer) mtouches.get(recyclerView) * 2);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public DiscoverTabPresenter createPresenter() {
        return presenter = new DiscoverTabPresenter();
    }

    @Override
    public FragmentMainDiscoverBinding createBinding() {
        return binding = FragmentMainDiscoverBinding.inflate(getLayoutInflater());
    }

    @Override
    public void refreshScreenedList() {
        // Reposts the current filter as a sticky event; does nothing while the bean is null.
        if (screenedBean != null) AppManager.postStickyEvent(new ScreenedUIHolder(screenedBean));
    }

    /**
     * Page hidden switching callback
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible counts as a page view; on hiding, the window's system UI flags are set
        // to full-screen layout with a light status bar.
        if (!hidden) {
            reportPageView(false);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * onStart Page switching callback
     */
    @Override
    public void onStart() {
        super.onStart();
        // Passes true, so the view is reported only when the activity's first fragment is visible.
        reportPageView(true);
    }

    /**
     * Report page view
     */
    public final void reportPageView(boolean isFirst) {
        // The condition reduces to !isFirst or first-fragment-visible: calls from onStart need the
        // first fragment in the activity's fragment manager to be visible, while tab and
        // hidden-state calls skip that check. Either way nothing is reported unless the first tab
        // is selected.
        if ((isFirst && getBaseActivity().getSupportFragmentManager().getFragments().get(0).isVisible()) || !isFirst) {
            if (binding.tabLayout.getTabAt(0).isSelected()) {
                androidx.appcompat.view.b.k("discover", ActionLogger.LoggerHolder.instance, "Y0002");
            }
        }
    }

    /**
     * Show the network warning when offline
     */
    public final void setHeaderVisible(boolean isVisible) {
        // The flag means connected: false shows the network-failure banner, true hides it.
        if (!isVisible) {
            binding.networkFailedView.setVisibility(View.VISIBLE);
        } else {
            binding.networkFailedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        // Re-checks connectivity so the banner follows the current network state.
        setHeaderVisible(NetworkStatusManager.isNetworkConnected());
    }

    /**
     * Choose a constellation
     */
    @Override
    public void onSelected(int[] dayList) {
        // Acts only while a dialog exists: the range is written into the shared bean, handed to
        // the dialog, and the view update is posted to the dialog's content view so it runs on a
        // later pass of the UI message queue.
        if (screenedDialog != null) {
            screenedBean.setConstellationRange(dayList);
            screenedDialog.setScreenedBean(screenedBean);
            screenedDialog.contentView.post(new ConstellationUpdateRunnable(screenedDialog, screenedBean));
        }
    }

    @Override
    public void initData(Bundle bundle) {}

}
