/*
 * Shows the mutual-like list through MutualLikePresenter: the first load and each pull ask for a
 * refresh, the load-more gesture asks for the next page, and the presenter answers through
 * showFriends. friends is the one list the adapter draws and the click handler reads, so rows are
 * added or cleared only there. showFriends ends both loading spinners and turns off loading more
 * once the list holds total rows.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ChatMutualLikeAdapter;
import com.cylalia.buzzee.appmessage.bean.ChatFriendsResBean;
import com.cylalia.buzzee.appmessage.databinding.ActivityMutualLikeBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.chat.MutualLikePresenter;
import app.chat.view.FriendsListView;
import app.chat3.Router;
import mvp.MvpPresenter;

/**
 * The people who like me and whom I like (Messages tab's contacts, "Mutual likes"), 20 a page: a
 * pull reloads from page one, the end of the list loads the next page, a person opens their profile.
 */
@Route(path = "/message/MutualLikeActivity")
public class MutualLikeActivity extends MVPBaseActivity implements FriendsListView {

    /**
     * The adapter is built on this same list, so changes here show after notifyDataSetChanged.
     */
    public final List<ChatFriendsResBean.FriendsBean> friends = new ArrayList<>();
    public ChatMutualLikeAdapter adapter;

    @Override
    public ViewBinding createBinding() {
        return ActivityMutualLikeBinding.inflate(getLayoutInflater());
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MutualLikePresenter();
    }

    @Override
    public void initView() {
        ActivityMutualLikeBinding likeBinding = (ActivityMutualLikeBinding) binding;
        likeBinding.navToolbar.titleText.setText(f0_2.a(R.string.message_notice_text6));
        adapter = new ChatMutualLikeAdapter(friends);
        likeBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        likeBinding.recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                // The position indexes friends, the list the adapter draws, so the tapped person's
                // id opens their profile.
                Router.navigateString(MutualLikeActivity.this, "/discover/ui/activity/FriendDetailsActivity",
                        friends.get(position).getUserId(), null, null, "right_in");
            }
        });
    }

    @Override
    public void initData() {
        ActivityMutualLikeBinding likeBinding = (ActivityMutualLikeBinding) binding;
        likeBinding.navToolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A pull passes true, which makes showFriends replace the rows instead of appending.
        likeBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((MutualLikePresenter) presenter).loadMutualLikes(true);
            }
        });
        // Reaching the end passes false, so the next page is appended; the page number is left to
        // the presenter.
        likeBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((MutualLikePresenter) presenter).loadMutualLikes(false);
            }
        });
    }

    /**
     * The first load on creation runs as a refresh, starting from an empty list.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((MutualLikePresenter) presenter).loadMutualLikes(true);
    }

    @Override
    public void showFriends(ChatFriendsResBean chatFriendsResBean, boolean refresh) {
        // A refresh drops the old rows first; a next page keeps them and appends.
        if (refresh) {
            friends.clear();
        }
        // A null answer or a null list adds nothing, yet the spinners below still stop.
        if (chatFriendsResBean != null && chatFriendsResBean.getList() != null) {
            friends.addAll(chatFriendsResBean.getList());
        }
        adapter.notifyDataSetChanged();
        onLoadFinished();
        // For example with a total of 45 and pages of 20, the third page brings friends to 45, 45
        // >= 45, and loading more is turned off; a null answer leaves it on.
        if (chatFriendsResBean != null && friends.size() >= chatFriendsResBean.getTotal()) {
            ((ActivityMutualLikeBinding) binding).refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Ends both spinners whichever gesture started the load.
     */
    @Override
    public void onLoadFinished() {
        ((ActivityMutualLikeBinding) binding).refreshLayout.finishRefresh();
        ((ActivityMutualLikeBinding) binding).refreshLayout.finishLoadMore();
    }
}
