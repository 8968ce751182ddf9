/*
 * Shows the user's friend list with pull-to-refresh and load-more, plus entries that open the
 * mutual-like and official-account screens. ChatFriendsPresenter loads pages and calls back
 * showFriends, onEmpty, onPageLoaded and setFriendsCount. These update the shared friends list,
 * the empty placeholder, the counts and the refresh indicators. initView must run before both
 * initData methods, since they use the adapter it creates. initData(Bundle) seeds the list from
 * the presenter's cache before asking for a fresh first page.
 */
package com.cylalia.buzzee.appmessage.ui.fragment;

import app.chat.ChatFriendsPresenter;
import mvp.MvpPresenter;
import app.chat.view.FriendsView;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.chat3.Router;
import app.callback3.DebouncedClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.f0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ChatFriendsAdapter;
import com.cylalia.buzzee.appmessage.bean.ChatFriendsResBean;
import com.cylalia.buzzee.appmessage.databinding.FragmentContactsBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment;
import com.cylalia.buzzee.common.widget.SmartFooterView;
import com.cylalia.buzzee.common.widget.SmartHeaderView;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends MVPBaseFragment implements FriendsView {
    public static final int INITIAL_PAGE = 0;

    public ChatFriendsAdapter adapter;
    /**
     * The adapter is built over this very list, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    public List<ChatFriendsResBean.FriendsBean> friends = new ArrayList<>();

    @Override
    public MvpPresenter createPresenter() {
        return new ChatFriendsPresenter();
    }

    @Override
    public void initData() {
        adapter.d = new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Uses the tapped position to pick the friend, so friends and the adapter's data
                // must stay in step.
                Router.navigateString(getActivity(), "/discover/ui/activity/FriendDetailsActivity",
                        friends.get(position).getUserId(), null, null, "right_in");
            }
        };
        ((FragmentContactsBinding) binding).mutualLikeLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Router.navigateCallback(getActivity(), "/message/MutualLikeActivity", null, "right_in");
            }
        });

        ((FragmentContactsBinding) binding).officialLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Router.navigateCallback(getActivity(), "/message/OfficialAccountActivity", null, "right_in");
            }
        });
        ((FragmentContactsBinding) binding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((ChatFriendsPresenter) presenter).loadILikeList(true);
            }
        });
        ((FragmentContactsBinding) binding).refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((ChatFriendsPresenter) presenter).loadILikeList(false);
            }
        });
    }

    @Override
    public void initView() {
        adapter = new ChatFriendsAdapter(friends);
        ((FragmentContactsBinding) binding).listView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FragmentContactsBinding) binding).listView.setAdapter(adapter);

        ((FragmentContactsBinding) binding).refreshLayout.setRefreshHeader(new SmartHeaderView(getContext()));
        ((FragmentContactsBinding) binding).refreshLayout.setRefreshFooter(new SmartFooterView(getContext()));
        ((FragmentContactsBinding) binding).totalCountText.setText(f0_2.a(R.string.message_notice_text5) + " (" + friends.size() + ")");
        ((FragmentContactsBinding) binding).mutualLikeLabel.setText(f0_2.a(R.string.message_notice_text6));
        ((FragmentContactsBinding) binding).officialLabel.setText(f0_2.a(R.string.message_notice_text7));
    }

    @Override
    public ViewBinding createBinding() {
        return FragmentContactsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showFriends(ChatFriendsResBean dataResBean, boolean isRefresh) {
        if (isRefresh) {
            // A refresh drops everything first, so cached or earlier pages are replaced, not
            // duplicated.
            friends.clear();
        }
        // A null or empty page adds nothing and leaves the no-more-data state as it was.
        if (dataResBean != null && dataResBean.getList().size() > 0) {
            // No more data is flagged once the loaded count equals the server total: with a total
            // of 25 and pages of 10, the third page brings the size to 25 and load-more stops.
            friends.addAll(dataResBean.getList());
            ((FragmentContactsBinding) binding).refreshLayout.setNoMoreData(friends.size() == dataResBean.getTotal());
        }
        // The placeholder follows the list after the update, so an empty refresh result shows it
        // even though the total text is still set below.
        if (friends.size() == 0) {
            ((FragmentContactsBinding) binding).backImage.setVisibility(View.VISIBLE);
        } else {
            ((FragmentContactsBinding) binding).backImage.setVisibility(View.GONE);
        }
        // The header count uses the server total, not the number loaded so far.
        if (dataResBean != null) {
            ((FragmentContactsBinding) binding).totalCountText.setText(f0_2.a(R.string.message_notice_text5) + " (" + dataResBean.getTotal() + ")");
        }
        // Both indicators are stopped because the same callback serves refresh and load-more.
        adapter.notifyDataSetChanged();
        ((FragmentContactsBinding) binding).refreshLayout.finishRefresh();
        ((FragmentContactsBinding) binding).refreshLayout.finishLoadMore();
    }

    @Override
    public void onEmpty() {
        ((FragmentContactsBinding) binding).refreshLayout.finishRefresh();
        ((FragmentContactsBinding) binding).refreshLayout.finishLoadMore();
        // onEmpty keeps the list as it is, so after an empty load-more the earlier rows stay and
        // the placeholder stays hidden.
        if (friends.size() == 0) {
            ((FragmentContactsBinding) binding).backImage.setVisibility(View.VISIBLE);
        } else {
            ((FragmentContactsBinding) binding).backImage.setVisibility(View.GONE);
        }
    }

    /**
     * Both this and setFriendsCount write the same mutual-like count label.
     */
    @Override
    public void onPageLoaded(int total) {
        ((FragmentContactsBinding) binding).mutualLikeCount.setText(String.valueOf(total));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Cached friends are shown right away, before the refresh request below.
        if (presenter != null && ((ChatFriendsPresenter) presenter).getCachedFriends() != null) {
            friends.addAll(((ChatFriendsPresenter) presenter).getCachedFriends().getList());
            adapter.notifyDataSetChanged();
            ((FragmentContactsBinding) binding).totalCountText.setText(f0_2.a(R.string.message_notice_text5) + " (" + friends.size() + ")");
        }
        ((ChatFriendsPresenter) presenter).loadILikeList(true);
    }

    @Override
    public void setFriendsCount(int count) {
        ((FragmentContactsBinding) binding).mutualLikeCount.setText(String.valueOf(count));
    }
}
