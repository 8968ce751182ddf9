/*
 * Runs a multi-step profile-completion flow: an InfoCompleteAdapter supplies one page per step to
 * a ViewPager2, and a TabLayout shows one indicator per page. Swiping and tab taps are turned off,
 * so pages change only through goNextPage and goPrevPage, driven by the toolbar back icon, the
 * right-side skip text and back handling. The page-change callback keeps currentPage, the
 * indicators and the toolbar buttons in step with the page shown. Moving past the last page merges
 * every page's parameters into one map and posts it through NetworkUtil, with a
 * SaveProfileCallback built on the NavPagePresenter handling the reply.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.z_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.InfoCompleteAdapter;
import com.cylalia.buzzee.mine.databinding.ActivityInfoCompleteBinding;
import com.cylalia.buzzee.mine.presenter.NavPagePresenter;
import com.cylalia.buzzee.mine.presenter.SaveProfileCallback;

import java.util.HashMap;
import java.util.Map;

import app.callback3.DebouncedClickListener;

import provider.FragmentParamsProvider;
import contract.InfoCompleteView;

import app.config.InfoCompleteCallback;

import mvp.MvpPresenter;

import app.emoji.StatusBarUtils;

@Route(path = "/mine/ui/activity/InfoCompleteActivity")
public class InfoCompleteActivity extends MVPBaseActivity implements InfoCompleteView {
    public static final int INITIAL_PAGE = 0; // 初始页面索引

    /**
     * Index of the shown step; only onPageSelected writes it, so it changes once ViewPager2
     * reports the new page, and the navigation methods read it.
     */
    public int currentPage = 0;
    public InfoCompleteAdapter adapter;
    @Override
    public void initView() {
        StatusBarUtils.applyThemeStatusBar(this);
        StatusBarUtils.setFitsSystemWindows(this, false);
        ((ActivityInfoCompleteBinding) binding).commonNavTool.helpIcon.setVisibility(View.GONE);
        // The adapter is built before the pager calls below because its item count also sets the
        // offscreen limit, which keeps every step page retained on either side of the current one.
        adapter = new InfoCompleteAdapter(this);
        // 设置 ViewPager2 适配器
        ((ActivityInfoCompleteBinding) binding).stepPager.setAdapter(adapter);
        ((ActivityInfoCompleteBinding) binding).stepPager.setOffscreenPageLimit(adapter.getItemCount());
        // 绑定 TabLayout 与 ViewPager2
        new TabLayoutMediator(((ActivityInfoCompleteBinding) binding).stepTabs, ((ActivityInfoCompleteBinding) binding).stepPager, (tab, position) -> {
            // 每个 Tab 使用步骤指示视图
            View indicator = new View(this);
            // All indicators start unselected; onPageSelected marks each page reached and
            // goPrevPage clears the one being left, so indicators up to the current step stay
            // marked.
            indicator.setBackgroundResource(R.drawable.tab_layout_indicator_un_sel_bg);
            tab.setCustomView(indicator);
        }).attach();
        ((ActivityInfoCompleteBinding) binding).stepTabs.setEnabled(false);
        ((ActivityInfoCompleteBinding) binding).stepPager.setUserInputEnabled(false);
        // 设置初始页面
        ((ActivityInfoCompleteBinding) binding).stepPager.setCurrentItem(currentPage);
        ((ActivityInfoCompleteBinding) binding).stepPager.setOffscreenPageLimit(adapter.getItemCount());
    }

    @Override
    public void initData() {
        ((ActivityInfoCompleteBinding) binding).stepPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.v("InfoComplete", " select page position = " + position);
                // Kept in sync here so goNextPage, goPrevPage and onBackPressed act on the page
                // actually shown.
                currentPage = position;
                TabLayout.Tab tabAt = ((ActivityInfoCompleteBinding) binding).stepTabs.getTabAt(position);
                // Without a tab or custom view, the back icon and skip text keep the state set for
                // the previous page.
                if (tabAt == null || tabAt.getCustomView() == null) return;
                tabAt.getCustomView().setBackgroundResource(R.drawable.tab_layout_indicator_sel_bg);
                // The back icon and skip text follow the flags of the page just shown; the skip
                // label is set every time but is visible only when the page is skippable.
                boolean hasBackBtn = adapter.getPageFragment(position).hasBackButton();
                ((ActivityInfoCompleteBinding) binding).commonNavTool.backIcon.setVisibility(hasBackBtn?View.VISIBLE:View.GONE);
                boolean hasRightText = adapter.getPageFragment(position).isSkippable();
                ((ActivityInfoCompleteBinding) binding).commonNavTool.rightText.setText(f0_2.a(R.string.information_introduction_button2));
                ((ActivityInfoCompleteBinding) binding).commonNavTool.rightText.setVisibility(hasRightText?View.VISIBLE:View.GONE);
            }
        });

        ((ActivityInfoCompleteBinding) binding).commonNavTool.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                goPrevPage();
            }
        });
        ((ActivityInfoCompleteBinding) binding).commonNavTool.rightText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A skippable page has reset called before the flow advances; a page that is not
                // skippable still advances, unchanged.
                FragmentParamsProvider pageFragment = adapter.getPageFragment(currentPage);
                if (pageFragment != null && pageFragment.isSkippable()) {
                    pageFragment.reset();
                }
                goNextPage();
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return new NavPagePresenter();
    }


    @Override
    public void goNextPage() {
        // Example: with three pages at currentPage 1, nextPage 2 moves the pager; at currentPage
        // 2, nextPage 3 is not below 3, so the profile is submitted instead.
        int nextPage = currentPage + 1;
        if (adapter==null) return;
        if (nextPage < adapter.getItemCount()) {
            ((ActivityInfoCompleteBinding) binding).stepPager.setCurrentItem(currentPage + 1);
        } else {
            HashMap<String, Object> requestParams = new HashMap<>();
            // putAll replaces existing entries, so a later page's key overwrites an earlier page's
            // key of the same name.
            for (int i=0;i<adapter.getItemCount();i++){
                FragmentParamsProvider pageFragment = adapter.getPageFragment(i);
                Map<String, Object> params = pageFragment.getParams();
                requestParams.putAll(params);
            }
            NavPagePresenter navPagePresenter = (NavPagePresenter) presenter;
            SaveProfileCallback callback = new SaveProfileCallback(navPagePresenter);
            // Added after the page parameters, so this value wins over any page entry named
            // registerChannel.
            requestParams.put("registerChannel", z_2.b().a.decodeString("registerChannel", "Brightloom"));
            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/user/base-info/save", requestParams, new InfoCompleteCallback(callback));
        }
    }

    @Override
    public void goPrevPage() {
        if (currentPage-1<0) return;
        // The leaving step's indicator is reset before the pager moves; if the tab or its view is
        // missing, the step does not change.
        TabLayout.Tab tabAt = ((ActivityInfoCompleteBinding) binding).stepTabs.getTabAt(currentPage);
        if (tabAt == null || tabAt.getCustomView() == null) return;
        tabAt.getCustomView().setBackgroundResource(R.drawable.tab_layout_indicator_un_sel_bg);
        ((ActivityInfoCompleteBinding) binding).stepPager.setCurrentItem(currentPage - 1);
    }

    @Override
    public void onBackPressed() {

        // From any later step, back goes one step; only on the first step does the default back
        // handling run.
        if (currentPage!=INITIAL_PAGE) {
            goPrevPage();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public ViewBinding createBinding() {
        // id is reassigned before each lookup, so when one fails it still holds that ID and the
        // exception names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_info_complete, null, false);
        int id = R.id.info_nav;
        View navView = ViewBindings.findChildViewById(view, id);
        if (navView != null) {
            CommonNavToolBinding navBinding = CommonNavToolBinding.bind(navView);
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.vp2_info;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (pager != null) {
                    return new ActivityInfoCompleteBinding((ConstraintLayout) view, navBinding, tabLayout, pager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 拦截返回键，消费掉该事件，阻止系统默认行为
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key here, so it is not passed on to the default
            // dispatch.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initData(Bundle bundle) {}
}
