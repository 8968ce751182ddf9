package com.cylalia.buzzee.appmessage.ui.activity;

import app.callback3.DebouncedClickListener;
import app.chat.view.VisitorsView;
import chat.ui.VisitorItemClickListener;
import repository.ChatRepository;
import mvp.MvpPresenter;
import app.network.NetworkStatusManager;
import app.chat.ChatVisitorsPresenter;
import app.chat.LikeMeVisitorsCallback;
import presenter.ReadNotifyCallback;
import app.chat.VictoriesVisitorsCallback;
import request.LikeMeRequestCallback;
import request.ReadNotifyRequestCallback;
import request.VisitorsRequestCallback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ChatNotificationDetailsAdapter;
import com.cylalia.buzzee.appmessage.bean.ChatVisitorsBean;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatNotificationDetailsBinding;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common.widget.SmartFooterView;
import com.cylalia.buzzee.common.widget.SmartHeaderView;
import com.cylalia.buzzee.common.widget.custom.CustomNetFailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息页-Likes   /   Visitors   点击item跳转
 *  type 1 Visitors
 *  type 2 Likes
 */
@Route(path = "/message/ChatNotificationDetailsActivity")
public class ChatNotificationDetailsActivity extends MVPBaseActivity
        implements VisitorsView {
    /**
     * 适配器
     */
    public ChatNotificationDetailsAdapter adapter;
    public List<ChatVisitorsBean.ListBean> visitorList = new ArrayList<>();
    /**
     * 1 Visitors  2 Likes
     */
    public int visitorType;
    /**
     * 未读消息数量，仅 type=2 时使用
     */
    public int unreadCount;
    @Override
    public ViewBinding createBinding() {
        return ActivityChatNotificationDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // param_int_0 selects the list: 1 Visitors, 2 Likes. Any other value leaves the title
        // unset and loads nothing.
        visitorType = getIntent().getIntExtra("param_int_0",0);
        unreadCount = getIntent().getIntExtra("param_int_1",0);
        if (visitorType == 1) {
            ((ActivityChatNotificationDetailsBinding) binding).navToolbar.titleText.setText(StringUtils.getString(R.string.message_notifications_text2));
        } else if (visitorType == 2) {
            ((ActivityChatNotificationDetailsBinding) binding).navToolbar.titleText.setText(StringUtils.getString(R.string.message_notifications_text3));
        }
        // 设置刷新/加载组件
        ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.setRefreshHeader(new SmartHeaderView(this));
        ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.setRefreshFooter(new SmartFooterView(this));
        ((ActivityChatNotificationDetailsBinding) binding).recyclerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shares visitorList, so every change to that list must be followed by a
        // notify call.
        adapter = new ChatNotificationDetailsAdapter(visitorList);
        ((ActivityChatNotificationDetailsBinding) binding).recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new VisitorItemClickListener(this));
    }

    @Override
    public void initData() {
        ((ActivityChatNotificationDetailsBinding) binding).navToolbar.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });

        ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(ChatNotificationDetailsActivity.this, visitorType, true);
                // 无网络情况给出提示
                showNoNetworkToast(ChatNotificationDetailsActivity.this);
            }
        });
        ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(ChatNotificationDetailsActivity.this, visitorType, false);
                // 无网络情况给出提示
                showNoNetworkToast(ChatNotificationDetailsActivity.this);
            }
        });

        ((ActivityChatNotificationDetailsBinding) binding).netFailView.setCallback(new CustomNetFailView.ClickCallback() {
            @Override
            public void onClick(View v) {
                // Retry reloads from page one and also starts the refresh animation.
                loadData(ChatNotificationDetailsActivity.this, visitorType, true);
                ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 加载数据
     * @param type 1 Visitors  2 Likes
     * @param isRefresh 是否从第一页重新加载
     */
    public static void loadData(ChatNotificationDetailsActivity cndActivity,int type,boolean isRefresh) {
        if (type == 1) {
            // The cast assumes the presenter created in createPresenter.
            ChatVisitorsPresenter visitorsPresenter = (ChatVisitorsPresenter) cndActivity.presenter;
            visitorsPresenter.pageNumber ++;
            if(isRefresh)visitorsPresenter.pageNumber = 1;
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", visitorsPresenter.pageNumber);
            params.put("pageSize", 20);
            ChatRepository repository = visitorsPresenter.visitorRepository;
            VictoriesVisitorsCallback callback = new VictoriesVisitorsCallback(visitorsPresenter, isRefresh);
            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/message/visitors/list", params,
                    new VisitorsRequestCallback(repository, callback));
        } else if (type == 2) {
            ChatVisitorsPresenter visitorsPresenter = (ChatVisitorsPresenter) cndActivity.presenter;
            visitorsPresenter.pageNumber ++;
            if(isRefresh)visitorsPresenter.pageNumber = 1;
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", visitorsPresenter.pageNumber);
            params.put("pageSize", 20);
            ChatRepository repository = visitorsPresenter.visitorRepository;
            LikeMeVisitorsCallback callback = new LikeMeVisitorsCallback(visitorsPresenter, isRefresh);
            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/message/like-me/list", params,
                    new LikeMeRequestCallback(repository, callback));
            //请求消息通知,清除未读红点
            if (cndActivity.unreadCount > 0) {
                ChatVisitorsPresenter cvp = (ChatVisitorsPresenter) cndActivity.presenter;
                HashMap<String, Object> notifyParams = new HashMap<>();
                notifyParams.put("notifyType", "Likes");
                ChatRepository notifyRepository = cvp.visitorRepository;
                ReadNotifyCallback notifyCallback = new ReadNotifyCallback(cvp);
                NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/message/read-notify", notifyParams,
                        new ReadNotifyRequestCallback(notifyRepository, notifyCallback));
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows any visitor data the presenter already holds, then starts a refresh, which
        // triggers the first load.
        if (visitorType == 1) {
            if (presenter != null && ((ChatVisitorsPresenter) presenter).getVictoriesVisitors() != null) {
                visitorList.addAll(((ChatVisitorsPresenter) presenter).getVictoriesVisitors().getList());
                adapter.notifyDataSetChanged();
            }
        } else if (visitorType == 2) {
            if (presenter != null && ((ChatVisitorsPresenter) presenter).getLikeMeVisitors() != null) {
                visitorList.addAll(((ChatVisitorsPresenter) presenter).getLikeMeVisitors().getList());
                adapter.notifyDataSetChanged();
            }
        }
        ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.autoRefresh();
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return new ChatVisitorsPresenter();
    }

    /**
     * 是否隐藏error 网络页面
     * @param queryNet
     * true 隐藏 网络错误页面
     * false 显示 网络错误页面
     */
    public final void setEmptyViewVisible(boolean queryNet) {
        if (queryNet) {
            ((ActivityChatNotificationDetailsBinding) binding).netFailView.setVisibility(View.GONE);
        } else {
            ((ActivityChatNotificationDetailsBinding) binding).netFailView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setVisitorsEnabled(boolean enabled) {

    }
    @Override
    public void onVisitorsLoaded() {
        ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.finishRefresh();
        ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.finishLoadMore();
        // An empty list after loading shows the network failure page, even when the network is up.
        if (visitorList == null || visitorList.size() <= 0) {
            // 列表为空时显示网络错误页面
            ((ActivityChatNotificationDetailsBinding) binding).netFailView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void showVisitors(ChatVisitorsBean visitorsBean, boolean isRefresh) {
        // A refresh replaces the list; load-more appends to it.
        if (isRefresh) {
            visitorList.clear();
        }
        // 展示规则：
        // 后台返回的数据不为空时追加显示
        // 列表为空时：无网络显示网络错误页面，否则显示无数据页面
        if (visitorsBean != null && visitorsBean.getList().size() > 0) {
            visitorList.addAll(visitorsBean.getList());
            // The footer shows "no more data" only when the loaded count exactly equals the server
            // total. If the total changes between pages, the counts may never match.
            if (visitorList.size() == visitorsBean.getTotal()) {
                // 当前列表的数量和总量相等，展示没有更多数据尾巴
                ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // 隐藏网络错误页面
            setEmptyViewVisible(true);
        }
        // 显示无数据页面
        if (visitorList.size() == 0) {
            if(!NetworkStatusManager.isNetworkConnected()){
                //没有网络显示网络错误页面
                setEmptyViewVisible(false);
            }else{
                //显示 No Data
                ((ActivityChatNotificationDetailsBinding) binding).noDataView.setVisibility(visitorList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }
        ((ActivityChatNotificationDetailsBinding) binding).noDataView.setEmpty(R.drawable.img_empty_notifications,"");
        adapter.notifyDataSetChanged();
        ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.finishRefresh();
        ((ActivityChatNotificationDetailsBinding) binding).refreshLayout.finishLoadMore();
    }

    /**
     * Gives a toast only when offline and the failure page is not already shown, so the two never
     * appear together.
     */
    public static void showNoNetworkToast(ChatNotificationDetailsActivity cndActivity){
        // 网络错误页面未显示且无网络时，给出提示
        if (((ActivityChatNotificationDetailsBinding) cndActivity.binding).netFailView.getVisibility() == View.GONE
                && !NetworkStatusManager.isNetworkConnected()) {
            ToastUtils.showShort(StringUtils.getString(R.string.overall_notice_text1));
        }
    }
}
