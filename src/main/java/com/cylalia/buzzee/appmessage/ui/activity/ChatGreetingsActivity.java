/*
 * Screen listing conversations of type 3 that opens a chat when one is tapped. initView builds the
 * adapter over greetingList. initData then wires the row click, which logs an event and routes to
 * the chat screen, and the back icon. showConversationList, the ConversationView callback, merges
 * incoming conversations into greetingList by conversation id, keeps the list sorted and refreshes
 * the adapter.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.callback3.DebouncedClickListener;
import app.chat.view.ConversationView;
import chat.BzzMessageHelper;
import mvp.MvpPresenter;
import app.chat.ConversationListPresenter;
import app.chat3.ActionLogger;
import app.chat3.Router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ChatGreetingsAdapter;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatGreetingsBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Brief 聊天问候语录界面
 */
@Route(path = "/message/ChatGreetingsActivity")
public class ChatGreetingsActivity extends MVPBaseActivity
        implements ConversationView {

    /**
     * 适配器
     */
    public ChatGreetingsAdapter adapter;
    /**
     * 问候会话列表
     */
    public List<BzzIMConversation> greetingList = new ArrayList<>();
    /**
     * 最近一条有未读消息的会话
     */
    public List<BzzIMConversation> latestUnreadList = new ArrayList<>();

    @Override
    public void initData() {
        // Uses adapter, so initView must already have created it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 上报事件
                ActionLogger.logNotification("Y0015", null, greetingList.get(position).getToId());
                Bundle bundle = new Bundle();
                // The chat screen receives the face URL, target id, display name and type under
                // the key "param_serializable".
                bundle.putSerializable("param_serializable", new ChatMessageUiBean(
                        greetingList.get(position).getFaceUrl(),
                        greetingList.get(position).getToId(),
                        greetingList.get(position).getShowName(),
                        greetingList.get(position).getType()));

                Router.navigateBundle(ChatGreetingsActivity.this, "/message/ChatActivity", bundle, null, null,"fade_in");
            }
        });

        ((ActivityChatGreetingsBinding) binding).navToolbar.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });
    }

    @Override
    public ViewBinding createBinding() {
        return ActivityChatGreetingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ((ActivityChatGreetingsBinding) binding).navToolbar.titleText.setText(StringUtils.getString(R.string.message_greeting_text1));

        // The adapter holds the greetingList instance itself, so changes made in
        // showConversationList appear after notifyDataSetChanged.
        adapter = new ChatGreetingsAdapter(R.layout.item_chat_greetings, greetingList);
        ((ActivityChatGreetingsBinding) binding).greetingList.setAdapter(adapter);
        ((ActivityChatGreetingsBinding) binding).greetingList.setLayoutManager(new LinearLayoutManager(this));
        adapter.q(R.layout.item_greetings_empty_view);
        adapter.a(R.id.iv_avatar);
        adapter.q(R.layout.item_greetings_empty_view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return new ConversationListPresenter();
    }

    @Override
    public void showConversationList(List<BzzIMConversation> cList) {
        // Each incoming conversation first removes any entry with the same id. An update therefore
        // replaces the old one instead of duplicating it, and a conversation no longer of type 3
        // drops out.
        for (BzzIMConversation conversation : cList) {
            for (BzzIMConversation BzzIMConversation : greetingList) {
                if (BzzIMConversation.getConversationId().equals(conversation.getConversationId())) {
                    greetingList.remove(BzzIMConversation);
                    // Stopping right after the removal keeps the for-each loop from advancing over
                    // a modified list, which would throw ConcurrentModificationException.
                    break;
                }
            }
            // A hidden conversation is skipped: it is neither merged nor counted for unread, and
            // its old entry has already been removed.
            if (conversation.isHide()) {
                continue;
            } else {
                if (conversation.getType() == 3) {
                    greetingList.add(conversation);

                    // The list is re-sorted after each add, so it is ordered after every merged
                    // conversation and not only at the end.
                    BzzMessageHelper.sortConversations(greetingList);
                }
            }
            if (conversation.getType() == 3 && conversation.getUnreadCount() != 0) {
                // Cleared before each add, so the list holds at most one entry: the last
                // non-hidden type-3 conversation in cList with unread messages.
                latestUnreadList.clear();
                latestUnreadList.add(conversation);

                BzzMessageHelper.sortConversations(latestUnreadList);
            }
        }
        // adapter is null when this runs before initView; the list is still updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Adds nothing to the base class teardown.
        super.onDestroy();
    }
}
