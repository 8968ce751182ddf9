/*
 * Runs the "interests" step of profile completion. The user picks up to 8 tags from categorised
 * pages in a ViewPager2 with tabs, and the chosen tags appear at the top in a flow layout.
 * selectedTags is the single list shared by the flow adapter, the count text and the Next button.
 * It starts from the interests saved in the session and changes through add and delete events
 * delivered to the @Subscribe methods, or through removeTag. The tag catalogue comes from the app
 * session cache or from a POST request; it is marked against the current selection and then fed to
 * setupTabs. Next converts the selection to Interests, saves it in the session and posts a sticky
 * event to go forward; reset clears both the list and the saved value.
 */
package com.cylalia.buzzee.mine.ui.fragment.completeinfo;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.b;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.callback3.DebouncedClickListener;
import app.chat3.ActionLogger;
import app.completeinfo.TagFlowAdapter;
import app.config.InterestCallback;
import app.permission.AppManager;
import request.RequestCallback;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.base.BaseFragment;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.SonTagsAdapter;
import com.cylalia.buzzee.mine.databinding.FragmentCompleteTagBinding;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import provider.FragmentParamsProvider;

public class CompleteTagFragment extends BaseFragment implements FragmentParamsProvider {
    //标签配置
    public List<UserTagsUIBean> interestConfig;
    //已选标签适配器
    public com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter<UserTagsUIBean> flowAdapter;
    //标签分类 viewpager 适配器
    public SonTagsAdapter pagerAdapter;
    //已选择的标签
    public final List<UserTagsUIBean> selectedTags = new ArrayList<>();

    public static final int DEFAULT_CODE = 0;

    @Override
    public ViewBinding createBinding() {
        return FragmentCompleteTagBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Registration happens before the context check, so the fragment stays subscribed even
        // after an early return; onDestroyView undoes it.
        AppManager.register(this);
        if (getContext() == null) return;
        ((FragmentCompleteTagBinding) binding).tvMineTitle.setText(StringUtils.getString(R.string.information_interest_notice_text1));
        ((FragmentCompleteTagBinding) binding).tvMineTxtTip.setText(StringUtils.getString(R.string.information_interest_notice_text3));
        ((FragmentCompleteTagBinding) binding).tvMineInterest.setText(StringUtils.getString(R.string.information_interest_notice_text4));
        ((FragmentCompleteTagBinding) binding).tvNext.setText(StringUtils.getString(R.string.information_basic_button1));
        ((FragmentCompleteTagBinding) binding).tvNext.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // Maps each non-null UI tag back to an Interests entry, copying only the id, the
                // value and the icon URL.
                List<UserInfoBean.Interests> result = selectedTags.stream().filter(p -> Objects.nonNull(p)).map(p -> {
                    UserInfoBean.Interests interests = new UserInfoBean.Interests();
                    interests.setDictId(p.getDictId());
                    interests.setDictValue(p.getDictValue());
                    interests.setIconUrl(p.getIconUrl());
                    return interests;
                }).collect(Collectors.toList());

                saveInterests(result);

                // 通知进入下一步
                AppManager.postStickyEvent(new LoginEvent.InfoCompleteNextOrBackEvent(true));
            }
        });

        if (getContext() != null) {
            //查询用户数据
            UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
            // The selection is seeded from saved interests only when some exist; otherwise the
            // list is left as it is.
            if (userInfoBean.getInterests() != null && !userInfoBean.getInterests().isEmpty()) {
                selectedTags.clear();
                selectedTags.addAll(userInfoBean.getInterests().stream().filter(p -> Objects.nonNull(p)).map(p -> {
                    UserTagsUIBean bean = new UserTagsUIBean();
                    bean.setDictId(p.getDictId());
                    bean.setDictValue(p.getDictValue());
                    bean.setIconUrl(p.getIconUrl());
                    return bean;
                }).collect(Collectors.toList()));
            }
            //顶部标签
            flowAdapter = new TagFlowAdapter(this, selectedTags);
            ((FragmentCompleteTagBinding) binding).tflMineTag.setAdapter(flowAdapter);
        }
        //指定数量
        updateCountText();

        //next按钮
        setNextEnabled(!selectedTags.isEmpty());
    }


    public final void updateCountText() {
        // Example: with 3 tags the tip is hidden, the flow layout is shown and the count text is
        // formatted with 3 and 8; with 0 tags the tip shows and the flow layout is gone.
        boolean hasTag = selectedTags.size() > 0;
        ((FragmentCompleteTagBinding) binding).tvMineTxtTip.setVisibility(hasTag ? View.GONE : View.VISIBLE);
        ((FragmentCompleteTagBinding) binding).tflMineTag.setVisibility(hasTag ? View.VISIBLE : View.GONE);
        ((FragmentCompleteTagBinding) binding).tvMineTagCount.setText(getContext().getString(R.string.information_interest_notice_text2, selectedTags.size(), 8));
    }

    /**
     * The first call with a non-empty list builds the pager, tabs and listeners. Later calls only
     * hand the new list to the existing adapter, so the tab titles and the page limit stay as the
     * first call set them.
     */
    public final void setupTabs(List<UserTagsUIBean> configs) {
        if (configs == null || configs.isEmpty()) return;
        if (getContext() == null) return;
        if (pagerAdapter != null) {
            pagerAdapter.setTags(configs);
            return;
        }
        // Passes the number of tags selected at build time to the adapter.
        pagerAdapter = new SonTagsAdapter(CompleteTagFragment.this, selectedTags.size());
        pagerAdapter.setTags(configs);
        ((FragmentCompleteTagBinding) binding).vp2Tags.setAdapter(pagerAdapter);
        // 绑定ViewPager2与TabLayout
        new TabLayoutMediator(((FragmentCompleteTagBinding) binding).tabMineTags, ((FragmentCompleteTagBinding) binding).vp2Tags, (tab, position) -> {
            AppCompatTextView textView = new AppCompatTextView(getContext());
            textView.setText(configs.get(position).getDictValue());
            tab.setCustomView(textView);
        }).attach();
        // TabLayout样式配置
        ((FragmentCompleteTagBinding) binding).tabMineTags.setTabMode(TabLayout.MODE_SCROLLABLE); // 可滚动模式
        ((FragmentCompleteTagBinding) binding).tabMineTags.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white)));

        ((FragmentCompleteTagBinding) binding).vp2Tags.setOffscreenPageLimit(configs.size());

        // 默认显示第一个tab
        ((FragmentCompleteTagBinding) binding).vp2Tags.setCurrentItem(0);

        // 添加选中监听
        ((FragmentCompleteTagBinding) binding).tabMineTags.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The selected tab's text turns Primary and the unselected tab's text turns BaseLow1;
            // reselecting changes nothing.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof AppCompatTextView) {
                    AppCompatTextView textView = (AppCompatTextView) customView;
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.Primary));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof AppCompatTextView) {
                    AppCompatTextView textView = (AppCompatTextView) customView;
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.BaseLow1));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * For each selected tag, sets the select flag of every catalogue child with the same dictId to
     * the argument; initData passes true so the saved picks show as selected. With no selection
     * the catalogue is returned untouched.
     */
    public final List<UserTagsUIBean> syncSelectState(boolean isClear) {
        if (selectedTags.isEmpty()) return interestConfig;
        for (int i = 0; i < selectedTags.size(); i++) {
            UserTagsUIBean top = selectedTags.get(i);
            for (int j = 0; j < interestConfig.size(); j++) {
                for (int k = 0; k < interestConfig.get(j).getChild().size(); k++) {
                    UserTagsUIBean child = (UserTagsUIBean) interestConfig.get(j).getChild().get(k);
                    if (top.getDictId() == child.getDictId()) {
                        child.setSelect(isClear);
                    }
                }
            }
        }
        return interestConfig;
    }


    /**
     * Read-modify-write on the session bean; passing null clears the stored interests, as reset
     * does.
     */
    public final void saveInterests(List<UserInfoBean.Interests> interests) {
        UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
        userInfoBean.setInterests(interests);
        WearData.getInstance().getUserSession().setUserInfoBean(userInfoBean);
    }

    /**
     * 设置按钮状态
     *
     * @param isEnabled true/false
     */
    public final void setNextEnabled(boolean isEnabled) {
        if (isEnabled) {
            ((FragmentCompleteTagBinding) binding).tvNext.setElevation(20);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((FragmentCompleteTagBinding) binding).tvNext.setOutlineSpotShadowColor(ColorUtils.getColor(R.color.buttom_start_color));
            }
            ((FragmentCompleteTagBinding) binding).tvNext.setEnabled(true);
        } else {
            ((FragmentCompleteTagBinding) binding).tvNext.setEnabled(false);
            ((FragmentCompleteTagBinding) binding).tvNext.setElevation(0);
        }
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public boolean isMultiSelect() {
        return true;
    }

    @Override
    public void reset() {
        // The size is captured first and index 0 is removed each time because every removal
        // shrinks the list. Each removal also updates the count, updates the button and posts a
        // delete event.
        int size = selectedTags.size();
        for (int i = 0; i < size; i++) {
            removeTag(selectedTags.get(0));
        }
        if (flowAdapter != null) {
            flowAdapter.notifyDataChanged();
        }

        if (interestConfig != null) {
            // A catalogue already exists, so this call only hands it back to the existing pager
            // adapter.
            setupTabs(interestConfig);
        }
        //清空缓存的兴趣数据
        saveInterests(null);
    }

    @Override
    public Map<String, Object> getParams() {
        HashMap<String, Object> map = new HashMap<>();
        UserInfoBean bean = WearData.getInstance().getUserSession().getUserInfoBean();
        // Reports what was last saved to the session, not the in-memory selection.
        map.put("interests", bean.getInterests());
        return map;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置viewpager
        if (WearData.getInstance().getAppSession().getInterestConfig() != null) {
            //缓存
            interestConfig = WearData.getInstance().getAppSession().getInterestConfig();
            //同步选中状态
            syncSelectState(true);
            //设置viewpager
            setupTabs(interestConfig);
        } else {
            //网络请求
            RequestCallback callback = new RequestCallback() {
                @Override
                public void onSuccess(Object data) {
                    BaseResponse response = (BaseResponse) data;
                    // The response payload is cast straight to the list of categories.
                    interestConfig = (List<UserTagsUIBean>) response.getData();
                    //同步选中状态
                    syncSelectState(true);
                    //设置viewpager
                    setupTabs(interestConfig);
                }

                @Override
                public void onFailure(NetException netException) {
                }
            };

            NetworkUtil.getInstance().executePostAllRaw("/dpg/dict/interest/query",
                    new HashMap<>(), new InterestCallback(callback));

        }
    }

    @Override
    public void initData() {

    }

    // 删除指定标签
    public final void removeTag(UserTagsUIBean bean) {
        // Removal uses the list's equality, unlike onRecDelTag, which matches on dictId.
        selectedTags.remove(bean);
        updateCountText();
        if (flowAdapter != null) {
            flowAdapter.notifyDataChanged();
        }
        setNextEnabled(!selectedTags.isEmpty());
        // 通知标签已删除
        AppManager.postStickyEvent(new LoginEvent.InfoCompleteTagDelEvent(bean));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecDelTag(LoginEvent.InfoCompleteTagDelEvent event) {
        // Removes only the first tag whose dictId matches, then refreshes the count, the flow
        // layout and the button.
        for (int i = 0; i < selectedTags.size(); i++) {
            if (selectedTags.get(i).getDictId() == event.bean.getDictId()) {
                selectedTags.remove(i);
                break;
            }
        }
        updateCountText();
        if (flowAdapter != null) {
            flowAdapter.notifyDataChanged();
        }
        setNextEnabled(!selectedTags.isEmpty());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecAddTag(LoginEvent.InfoCompleteTagAddEvent event) {
        // Caps the selection at 8, the same limit shown in the count text; further add events are
        // ignored without feedback.
        if (selectedTags.size() == 8) return;
        selectedTags.add(event.bean);
        updateCountText();
        if (flowAdapter != null) {
            flowAdapter.notifyDataChanged();
        }
        setNextEnabled(!selectedTags.isEmpty());
    }

    @Override
    public void onResume() {
        super.onResume();
        b.k("hobby choice", ActionLogger.getInstance(), "Y0002");
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so that no event reaches the fragment after its view, and the
        // binding the handlers use, is gone.
        AppManager.unregister(this);
        super.onDestroyView();
    }
}
