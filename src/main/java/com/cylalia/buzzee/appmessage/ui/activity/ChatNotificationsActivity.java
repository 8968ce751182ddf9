/*
 * Shows the notifications screen, which has a visitors section, a likes section and a greetings
 * section. The server sections come from ChatNotificationBean. The greetings section is built from
 * IM conversations that this activity tracks itself. The presenter fetches notifications and hands
 * them to showNotifications. Conversation updates arrive through showConversations and
 * ConversationsEvent, which rebuild the list against the presenter's cached notification so the
 * server sections stay in place. initView creates the adapter, so initData(Bundle) and every
 * rebuild need it to have run first. The refresh header, the retry view and the incoming events
 * all funnel into fetchNotifications.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.ui.NotificationItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ChatNotificationsAdapter;
import com.cylalia.buzzee.appmessage.bean.ChatNotificationUIBean;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatNotificationsBinding;
import com.cylalia.buzzee.appmessage.widget.NoDataEmptyView;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.bean.ChatNotificationBean;
import com.cylalia.buzzee.common.bean.NotificationListUIBean;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common.widget.SmartHeaderView;
import com.cylalia.buzzee.common.widget.custom.CustomNetFailView;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import app.chat.ChatNotificationPresenter;
import app.chat.view.NotificationListView;
import app.callback3.DebouncedClickListener;
import app.network.NetworkStatusManager;
import app.model.holder.ReadNotifyEvent;
import event.ConversationsEvent;
import app.match.DislikeOrLikeBean;
import app.permission.AppManager;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import mvp.MvpPresenter;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/message/ChatNotificationsActivity")
public class ChatNotificationsActivity extends MVPBaseActivity implements NotificationListView {

    /**
     * Created in initView. Every rebuild replaces its whole list through setList.
     */
    public ChatNotificationsAdapter adapter;
    /**
     * Holds the last list returned by buildNotificationItems. onRefreshDone checks it to decide
     * whether to show the network failure view.
     */
    public List<ChatNotificationUIBean> notificationItems = new ArrayList<>();
    /**
     * Type-3 conversations that have unread messages. Its size becomes the like badge of the
     * greetings section.
     */
    public List<BzzIMConversation> likeConversations = new ArrayList<>();
    /**
     * Every non-hidden type-3 conversation. Each one becomes a greetings entry, and the list size
     * becomes the new-greeting count.
     */
    public List<BzzIMConversation> greetingConversations = new ArrayList<>();
    /**
     * Gates the offline toast in the refresh listener: the toast can only appear while this is
     * false.
     */
    public boolean dataLoaded = false;

    /**
     * 绑定布局中的控件，缺少控件时抛出异常
     */
    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. The root must be a LinearLayout because of the cast when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_chat_notifications, null, false);
        // id always holds the view that was looked up last, so a failed lookup falls through to
        // the exception with that view's id.
        int id = R.id.fail_view;
        CustomNetFailView netFailView = ViewBindings.findChildViewById(view, id);
        if (netFailView != null) {
            id = R.id.notDataView;
            NoDataEmptyView noDataView = ViewBindings.findChildViewById(view, id);
            if (noDataView != null) {
                id = R.id.rv_list;
                RecyclerView recyclerList = ViewBindings.findChildViewById(view, id);
                if (recyclerList != null) {
                    id = R.id.sm_fresh;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = R.id.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, id);
                        if (toolbarView != null) {
                            // The toolbar is an included layout, so it is bound through its own
                            // binding class.
                            CommonNavToolBinding navToolbar = CommonNavToolBinding.bind(toolbarView);
                            return new ActivityChatNotificationsBinding((LinearLayout) view, netFailView, noDataView,
                                    recyclerList, refreshLayout, navToolbar);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if rv_list is missing, the
        // message names rv_list.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        ((ActivityChatNotificationsBinding) binding).navToolbar.titleText.setText(f0_2.a(R.string.message_notifications_text1));
        // The header is installed before initData(Bundle) calls autoRefresh, so the first refresh
        // already shows it.
        initRefreshLayout();

        //设置 RecyclerView 布局
        ((ActivityChatNotificationsBinding) binding).recyclerList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts empty. showNotifications, initData(Bundle) and the conversation handlers fill it
        // later.
        adapter = new ChatNotificationsAdapter(new ArrayList<>());
        ((ActivityChatNotificationsBinding) binding).recyclerList.setAdapter(adapter);

        // The listener is given this activity when it is created.
        adapter.setOnItemClickListener(new NotificationItemClickListener(this));
    }

    private void initRefreshLayout() {
        ((ActivityChatNotificationsBinding) binding).refreshLayout.setRefreshHeader(new SmartHeaderView(this));
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        ((ActivityChatNotificationsBinding) binding).navToolbar.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Back simply closes the screen.
                finish();
            }
        });

        ((ActivityChatNotificationsBinding) binding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((ChatNotificationPresenter) presenter).fetchNotifications();
                // A fetch is always issued. The offline toast is added only when nothing is
                // loaded, the failure view is hidden and there is no network.
                if (!dataLoaded && ((ActivityChatNotificationsBinding) binding).netFailView.getVisibility() == View
                        .GONE) {
                    boolean netState = NetworkStatusManager.isNetworkConnected();
                    if (!netState) {
                        ToastUtils.showShort(f0_2.a(R.string.overall_notice_text1));
                    }
                }
            }
        });
        ((ActivityChatNotificationsBinding) binding).netFailView.setCallback(new CustomNetFailView.ClickCallback() {
            // Retrying starts a fetch and shows the refresh animation.
            @Override
            public void onClick(View view) {
                ((ChatNotificationPresenter) presenter).fetchNotifications();
                ((ActivityChatNotificationsBinding) binding).refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    @Nullable
    public MvpPresenter createPresenter() {
        // Every later call casts presenter to ChatNotificationPresenter, so this must return that
        // type.
        return new ChatNotificationPresenter();
    }

    @Override
    public void showNotifications(ChatNotificationBean bean) {
        // With a null bean only the no-data view is shown, and the adapter keeps whatever list it
        // had.
        if (bean != null) {
            // The bean is built into items for the adapter and again for the emptiness check.
            // Because the greetings section is always added, the size is never zero here.
            adapter.setList(buildNotificationItems(bean));
            ((ActivityChatNotificationsBinding) binding).noDataView.setVisibility(buildNotificationItems(bean).size() == 0 ? View.VISIBLE : View.GONE);
            ((ActivityChatNotificationsBinding) binding).netFailView.setVisibility(View.GONE);
            // This path hides the failure view, so a later onRefreshDone only reshows it if
            // notificationItems is empty.
            dataLoaded = false;
        }else {
            ((ActivityChatNotificationsBinding) binding).noDataView.setVisibility(View.VISIBLE);
        }
        // Both finish calls run on every path, so whichever indicator is active stops, whether
        // data arrived or not.
        adapter.notifyDataSetChanged();
        ((ActivityChatNotificationsBinding) binding).noDataView.setEmpty(R.drawable.img_empty_notifications, "");
        ((ActivityChatNotificationsBinding) binding).refreshLayout.finishRefresh();
        ((ActivityChatNotificationsBinding) binding).refreshLayout.finishLoadMore();
    }

    /**
     * Builds up to three sections in a fixed order: visitors (type 1), likes (type 2) and
     * greetings (type 4, always present). Example: a bean with 2 visitors and an empty like list,
     * plus 3 greeting conversations of which 1 is unread, gives [visitors with 2 entries,
     * greetings with count "3" and badge 1].
     */
    public final List<ChatNotificationUIBean> buildNotificationItems(ChatNotificationBean bean) {
        List<ChatNotificationUIBean> buildItems = new ArrayList<>();

        // Skipped when the bean is null or its visitor list is null or empty.
        if (bean != null && bean.getVisitorList() != null && bean.getVisitorList().size() > 0) {
            ChatNotificationUIBean visitorsItem = new ChatNotificationUIBean();
            visitorsItem.setItemType(1); // 设置模块类型为访客
            visitorsItem.setItemTitle(f0_2.a(R.string.message_notifications_text2));
            visitorsItem.setVisitorsCount(bean.getVisitorCount());
            // The visitors section never carries a like badge.
            visitorsItem.setLikeBadge(0);

            List<NotificationListUIBean> list = new ArrayList<>();
            // Copies only avatar, updated, nickname and userId into fresh objects.
            for (NotificationListUIBean item : bean.getVisitorList()) {
                NotificationListUIBean listItem = new NotificationListUIBean();
                listItem.setAvatar(item.getAvatar());
                listItem.setUpdated(item.getUpdated());
                listItem.setNickname(item.getNickname());
                listItem.setUserId(item.getUserId());
                list.add(listItem);
            }
            visitorsItem.setList(list);
            buildItems.add(visitorsItem);
        }

        // Same rule as the visitors section: there is no likes section without at least one entry.
        if (bean != null && bean.getLikeList() != null && bean.getLikeList().size() > 0) {
            ChatNotificationUIBean likesItem = new ChatNotificationUIBean();
            likesItem.setItemType(2); // 设置模块类型为喜欢
            likesItem.setItemTitle(f0_2.a(R.string.message_notifications_text3));
            likesItem.setLikeMeCount(bean.getLikeCount());
            // This badge comes from the server bean, unlike the greetings badge, which is counted
            // locally.
            likesItem.setLikeBadge(bean.getLikeBadge());

            List<NotificationListUIBean> list = new ArrayList<>();
            for (NotificationListUIBean item : bean.getLikeList()) {
                NotificationListUIBean listItem = new NotificationListUIBean();
                listItem.setAvatar(item.getAvatar());
                listItem.setUpdated(item.getUpdated());
                listItem.setNickname(item.getNickname());
                listItem.setUserId(item.getUserId());
                list.add(listItem);
            }
            likesItem.setList(list);
            buildItems.add(likesItem);
        }

        // Added even when the bean is null, so after any build the result has at least one item.
        ChatNotificationUIBean greetingsItem = new ChatNotificationUIBean();
        greetingsItem.setItemType(4); // 设置模块类型为问候
        greetingsItem.setItemTitle(f0_2.a(R.string.message_greeting_text1));

        // Kept as a string: "0" when the list is empty, otherwise the decimal size, so 3
        // conversations give "3".
        String newGreetingCount = "0";
        if (greetingConversations != null && greetingConversations.size() > 0) {
            newGreetingCount = "" + greetingConversations.size();
        }
        greetingsItem.setNewGreetingCount(newGreetingCount);

        if (likeConversations != null && likeConversations.size() > 0) {
            // The badge counts unread type-3 conversations, e.g. 2 unread conversations give a
            // badge of 2.
            greetingsItem.setLikeBadge(likeConversations.size());
        } else {
            greetingsItem.setLikeBadge(0);
        }

        // 创建问候列表
        List<NotificationListUIBean> greetingList = new ArrayList<>();
        // Each greeting entry puts the face URL in avatar and the conversation id in the userId
        // slot. updated and nickname are left empty.
        for (BzzIMConversation greeting : greetingConversations) {
            NotificationListUIBean greetingListItem = new NotificationListUIBean();
            greetingListItem.setAvatar(greeting.getFaceUrl());
            greetingListItem.setUpdated("");
            greetingListItem.setNickname("");
            greetingListItem.setUserId(greeting.getConversationId());
            greetingList.add(greetingListItem);
        }
        greetingsItem.setList(greetingList);


        buildItems.add(greetingsItem);

        // Stored so that onRefreshDone can tell whether anything has been built yet.
        notificationItems = buildItems;

        return notificationItems;
    }

    @Override
    public void onRefreshDone() {
        ((ActivityChatNotificationsBinding) binding).refreshLayout.finishRefresh();
        ((ActivityChatNotificationsBinding) binding).refreshLayout.finishLoadMore();
        // Since every build adds the greetings section, this only succeeds before the first build.
        if (notificationItems == null || notificationItems.size() <= 0) {
            ((ActivityChatNotificationsBinding) binding).netFailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新已读新问候事件处理
     */
    @Subscribe
    public void onReadNewGreetingEvent(ConversationsEvent event) {
        // Replaces both lists wholesale: unread conversations become likes and all conversations
        // become greetings. The rebuild then reuses the cached notification so the server sections
        // survive.
        if (event != null) {
            likeConversations.clear();
            greetingConversations.clear();
            likeConversations.addAll(event.unreadConversations);
            greetingConversations.addAll(event.allConversations);
            adapter.setList(buildNotificationItems(((ChatNotificationPresenter) presenter).getCachedNotification()));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 会话变化
     */
    @Override
    public void showConversations(List<BzzIMConversation> conversations) {
        // For each incoming conversation, the older copy with the same id is removed from both
        // lists. Only the first match is removed.
        for (BzzIMConversation conversation : conversations) {
            for (BzzIMConversation like : likeConversations) {
                if (like.getConversationId().equals(conversation.getConversationId())) {
                    likeConversations.remove(like);
                    // The loop must exit right after the remove. Continuing a for-each over an
                    // ArrayList after removing from it throws ConcurrentModificationException.
                    break;
                }
            }

            for (BzzIMConversation greeting : greetingConversations) {
                if (greeting.getConversationId().equals(conversation.getConversationId())) {
                    greetingConversations.remove(greeting);
                    break;
                }
            }

            // A hidden conversation is skipped after its older copy is dropped; later conversations
            // in the batch are still processed.
            if (conversation.isHide()) {
                continue;
            }

            // Example: a type-3 conversation with 2 unread goes into both lists. With 0 unread it
            // goes only into greetings. If hidden, it goes into neither.
            if (conversation.getType() == 3 &&
                    conversation.getUnreadCount() != 0) {
                likeConversations.add(conversation);
            }

            if (conversation.getType() == 3) {
                greetingConversations.add(conversation);
            }
        }

        // Rebuilds against the presenter's cached notification, so only the greetings section
        // reflects this batch.
        adapter.setList(buildNotificationItems(((ChatNotificationPresenter) presenter).getCachedNotification()));
    }

    /**
     * 注册事件接收
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration follows super.onCreate and is paired with the unregister call in onDestroy.
        super.onCreate(savedInstanceState);
        AppManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        AppManager.unregister(this);
    }

    /**
     * 刷新页面方法事件处理
     */
    @Subscribe
    public void onReadNotifyEvent(ReadNotifyEvent event) {
        // Only logs, then reloads both the list and the counts.
        LogUtils.i("竟来这了啊================");
        //请求列表及计数
        ((ChatNotificationPresenter) presenter).fetchNotifications();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMDislikeOrLikeResEvent(DislikeOrLikeBean event) {
        ((ChatNotificationPresenter) presenter).fetchNotifications();
    }


    @Override
    public void initData(Bundle params) {
        // Cached data is shown first so the screen isn't blank. autoRefresh then fires onRefresh,
        // which fetches fresh data.
        if (presenter != null && ((ChatNotificationPresenter) presenter).getCachedNotification() != null) {
            ChatNotificationBean bean = ((ChatNotificationPresenter) presenter).getCachedNotification();
            adapter.setList(buildNotificationItems(bean));
            adapter.notifyDataSetChanged();
        }
        ((ActivityChatNotificationsBinding) binding).refreshLayout.autoRefresh();
    }
}
