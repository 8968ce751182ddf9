/*
 * Lets the user pick up to eight interest tags. initView seeds selectedTags from the saved user
 * info and shows them in a flow layout. initData shows any cached interest config through the
 * presenter's view, then requests fresh config, whose callback is wrapped in TagListCallback.
 * showInterestTags marks which candidate tags are already chosen and fills a tabbed ViewPager. Add
 * and delete events change selectedTags and refresh the labels and adapter, and collectData turns
 * the selection back into UserInfoBean.Interests, stores it in the user session and returns it
 * under "interests".
 */
package com.cylalia.buzzee.mine.dialogfragment.infoedit;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import util.TabConfigStrategy;

import app.permission.AppManager;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.SonTagsAdapter;
import com.cylalia.buzzee.mine.databinding.DialogfragmentInterestBinding;
import com.cylalia.buzzee.mine.presenter.TagListCallback;
import com.cylalia.buzzee.mine.presenter.ToyListPresenter;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.infoedit.InterestTagAdapter;
import app.infoedit.TabColorListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.InterestCallback;

import contract.ToyListView;

public class InterestDialogFragment extends EditInfoDialogFragment {

    /**
     * Page selected when the ViewPager is first set up.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The same list instance is handed to InterestTagAdapter and is only cleared or refilled,
     * never replaced, so the adapter and the event handlers work on one list.
     */
    public final List<UserTagsUIBean> selectedTags = new ArrayList<>();
    /**
     * Groups whose children are the selectable tags; rebuilt by every showInterestTags call.
     */
    public List<UserTagsUIBean> tagGroups = new ArrayList<>();
    public TagFlowAdapter<UserTagsUIBean> tagAdapter;
    /**
     * Created on the first non-empty showInterestTags run; later runs only pass it new groups.
     */
    public SonTagsAdapter sonTagsAdapter;

    @Override
    public View getNavView() {
        return ((DialogfragmentInterestBinding) binding).navToolBar.backIcon;
    }

    @Override
    public AppCompatTextView getConfirmView() {
        return ((DialogfragmentInterestBinding) binding).navToolBar.rightText;
    }

    @Override
    public ViewBinding createBinding() {
        return DialogfragmentInterestBinding.bind(getLayoutInflater().inflate(R.layout.dialogfragment_interest, null, false));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cached config is shown only when both it and the presenter's view exist, so the
        // dialog is not blank while the request below is pending.
        ToyListPresenter toyListPresenter = (ToyListPresenter) presenter;
        // 先用缓存的兴趣配置展示，再请求最新的配置
        if (WearData.getInstance().getAppSession().getInterestConfig() != null && toyListPresenter.getView() != null) {
            ((ToyListView) toyListPresenter.getView()).showInterestTags(WearData.getInstance().getAppSession().getInterestConfig());
        }
        TagListCallback listener = new TagListCallback(toyListPresenter);
        // Posts an empty parameter map; the response reaches the presenter through
        // InterestCallback wrapping TagListCallback.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/dict/interest/query", new HashMap<>(), new InterestCallback(listener));
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with AppManager.unregister in onDestroyView.
        AppManager.register(this);
        // Without a context the labels, selected tags, adapter and refreshTagViews are all
        // skipped.
        if (getContext() == null)
            return;
        if (getArguments() != null) {
            String title = getArguments().getString("title");
            ((DialogfragmentInterestBinding) binding).navToolBar.titleText.setText(title);
        }
        ((DialogfragmentInterestBinding) binding).thirdLabel.setText(StringUtils.getString(R.string.information_interest_notice_text1));
        ((DialogfragmentInterestBinding) binding).fourthLabel.setText(StringUtils.getString(R.string.information_interest_notice_text3));
        ((DialogfragmentInterestBinding) binding).firstLabel.setText(StringUtils.getString(R.string.information_interest_notice_text4));

        if (getContext() != null) {
            UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
            // If the saved user has no interests, selectedTags is not cleared and keeps whatever
            // it already held.
            if (userInfoBean.getInterests() != null && !userInfoBean.getInterests().isEmpty()) {
                selectedTags.clear();
                List<UserInfoBean.Interests> interests = userInfoBean.getInterests();
                ArrayList<UserTagsUIBean> list = new ArrayList<>();
                for (int i = 0; i < interests.size(); i++) {
                    // Only dictId, value and icon URL are copied into each new UI bean; the select
                    // flag is left unset.
                    UserTagsUIBean bean = new UserTagsUIBean();
                    bean.setDictId(interests.get(i).getDictId());
                    bean.setDictValue(interests.get(i).getDictValue());
                    bean.setIconUrl(interests.get(i).getIconUrl());
                    list.add(bean);
                }
                selectedTags.addAll(list);
            }
            // The adapter is created even for an empty selection, so later add events have an
            // adapter to notify.
            tagAdapter = new InterestTagAdapter(this, selectedTags);
            ((DialogfragmentInterestBinding) binding).tagFlowLayout.setAdapter(tagAdapter);
        }

        refreshTagViews();
    }

    @Override
    public HashMap<String, Object> collectData() {
        // Alias of selectedTags, not a copy.
        List<UserTagsUIBean> data = selectedTags;

        ArrayList<UserInfoBean.Interests> list = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            UserInfoBean.Interests interests = new UserInfoBean.Interests();
            interests.setDictId(data.get(i).getDictId());
            interests.setDictValue(data.get(i).getDictValue());
            interests.setIconUrl(data.get(i).getIconUrl());
            list.add(interests);
        }

        // 修改单独用户的信息
        UserInfoBean session = WearData.getInstance().getUserSession().getUserInfoBean();
        // The session is updated here, while collecting, whatever the caller then does with the
        // returned params.
        session.setInterests(list);
        WearData.getInstance().getUserSession().setUserInfoBean(session);

        HashMap<String, Object> params = new HashMap<>();
        // The value is the list of Interests objects, not plain IDs.
        params.put("interests", list);
        return params;
    }


    @Override
    public boolean needsSensitiveCheck() {
        // Tags are picked from fixed groups, so there is no free text to check for sensitive
        // words.
        return false;
    }

    @Override
    public void initListener() {

    }



    /**
     * 标签展示
     */
    public final void refreshTagViews() {
        // With 3 tags selected, the empty hint (fourthLabel) is hidden, the flow layout is shown,
        // and secondLabel is formatted with 3 and 8.
        boolean visible = selectedTags.size() > 0;
        ((DialogfragmentInterestBinding) binding).fourthLabel.setVisibility(visible ? View.GONE : View.VISIBLE);
        ((DialogfragmentInterestBinding) binding).tagFlowLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        ((DialogfragmentInterestBinding) binding).secondLabel.setText(getContext().getString(R.string.information_interest_notice_text2, selectedTags.size(), 8));
    }

    /*
       添加选中标签，最多 8 个
        */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecAddTag(LoginEvent.InfoCompleteTagAddEvent event) {

        // Caps the selection at 8; a ninth add event is dropped. Duplicate tags are not filtered
        // here.
        if (selectedTags.size() == 8)
            return;
        selectedTags.add(event.bean);
        refreshTagViews();
        if (tagAdapter != null)
            tagAdapter.notifyDataChanged();
    }

    /**
     * 删除标签
     *
     * @param event 删除标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecDelTag(LoginEvent.InfoCompleteTagDelEvent event) {
        for (int i = 0; i < selectedTags.size(); i++) {
            // Removes only the first entry with a matching dictId.
            if (selectedTags.get(i).getDictId() == event.bean.getDictId()) {
                selectedTags.remove(i);
                break;
            }
        }

        refreshTagViews();
        if (tagAdapter != null)
            tagAdapter.notifyDataChanged();
    }



    @Override
    public void onDestroyView() {
        AppManager.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void showInterestTags(List list) {
        // A null or empty list leaves tagGroups empty, and the delayed block below then does
        // nothing.
        tagGroups.clear();
        if (list != null && !list.isEmpty()) {
            tagGroups.addAll(list);
        }

        // 已选中的标签在分组中标记为选中
        for (UserTagsUIBean tagGroup : tagGroups) {
            if (tagGroup.getChild() == null) continue;
            for (Object child : tagGroup.getChild()) {
                UserTagsUIBean data = (UserTagsUIBean) child;
                data.setSelect(false);
                for (UserTagsUIBean selectTag : selectedTags) {
                    if (selectTag.getDictId() == data.getDictId())
                        data.setSelect(true);
                }
            }
        }

        ((DialogfragmentInterestBinding) binding).rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                // 设置数据
                if (tagGroups != null && !tagGroups.isEmpty() && getContext() != null) {
                    // On later calls only the data changes; the mediator, tab mode and listeners
                    // are attached only once.
                    if (sonTagsAdapter != null) {
                        sonTagsAdapter.setTags(tagGroups);
                    } else {
                        // Receives the selection count at the moment of creation.
                        sonTagsAdapter = new SonTagsAdapter(InterestDialogFragment.this, selectedTags.size());
                        sonTagsAdapter.setTags(tagGroups);
                        ((DialogfragmentInterestBinding) binding).viewPager.setAdapter(sonTagsAdapter);
                        new TabLayoutMediator(((DialogfragmentInterestBinding) binding).tabLayout, ((DialogfragmentInterestBinding) binding).viewPager, new TabConfigStrategy(InterestDialogFragment.this, tagGroups, 7)).attach();
                        ((DialogfragmentInterestBinding) binding).viewPager.setOffscreenPageLimit(tagGroups.size());
                        ((DialogfragmentInterestBinding) binding).viewPager.setCurrentItem(DEFAULT_INDEX);
                        ((DialogfragmentInterestBinding) binding).tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        ((DialogfragmentInterestBinding) binding).tabLayout.setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white)));
                        ((DialogfragmentInterestBinding) binding).tabLayout.addOnTabSelectedListener(new TabColorListener(InterestDialogFragment.this));
                    }
                }
            }
        }, 300);
    }
}
