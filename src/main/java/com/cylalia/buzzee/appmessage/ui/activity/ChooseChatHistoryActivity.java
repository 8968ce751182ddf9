/*
 * Lets the user pick messages from one chat's history and sends the picked set back as a sticky
 * event. initView reads the already-chosen messages and the peer id from the starting intent, then
 * asks the ChatListPresenter for that peer's history. showHistory reverses the returned list and
 * flags each message whose id matches an already-chosen one. It then shows the list in
 * multi-select mode and seeds selectedMessages with the flagged messages. The confirm button posts
 * selectedMessages and closes the screen, while cancel closes it without posting.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import app.chat.ChatListPresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.callback3.DebouncedClickListener;
import app.chat.view.MessageListView;
import mvp.MvpPresenter;
import app.permission.AppManager;

import chat.ui.ChooseHistoryItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ChatMessageAdapter;
import com.cylalia.buzzee.appmessage.databinding.ActivityChooseChatHistoryBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.SelectChatHistoryEvent;

@Route(
        path = "/message/ChooseChatHistoryActivity"
)
public class ChooseChatHistoryActivity extends MVPBaseActivity implements MessageListView {


    //勾选并回传的消息
    public List<BzzIMMessage> selectedMessages = new ArrayList<>();

    //传入的已选中历史消息
    public List<BzzIMMessage> historyMessages = new ArrayList<>();


    public boolean selectable;
    /**
     * Created in showHistory, so it stays null until the history has been delivered.
     */
    public ChatMessageAdapter chatMessageAdapter;

    @Override
    public void initData() {
        ((ActivityChooseChatHistoryBinding) binding).firstText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });

        ((ActivityChooseChatHistoryBinding) binding).secondText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The event carries the selectedMessages list object itself, with whatever it
                // holds at the moment of the tap.
                AppManager.postStickyEvent(new SelectChatHistoryEvent(selectedMessages));
                finish();
            }
        });
    }

    @Override
    public void initView() {

        ((ActivityChooseChatHistoryBinding) binding).thirdText.setText(StringUtils.getString(R.string.chat_setting_report_text12));

        ((ActivityChooseChatHistoryBinding) binding).firstText.setText(StringUtils.getString(R.string.common_cancel));

        ((ActivityChooseChatHistoryBinding) binding).secondText.setText(StringUtils.getString(R.string.overall_pop_up_button6));

        // The intent must carry a bundle under this key that holds a serializable message list. If
        // the bundle or the list is missing, a NullPointerException is thrown here or at size()
        // below.
        Bundle bundle = getIntent().getBundleExtra("param_bundle");
        List<BzzIMMessage> selectMessages = (List<BzzIMMessage>) bundle.getSerializable("param_serializable");

        // Kept so that showHistory can compare message ids against these preselected messages.
        historyMessages = selectMessages;

        // The peer id arrives as the intent's action string rather than as an extra.
        String peerId = getIntent().getAction();
        ((ChatListPresenter) presenter).getChatHistoryMessages(peerId,1000);

        int size = selectMessages.size();

        // Enables the confirm button with the Base color regardless of how many messages are
        // selected, even none.
        updateDoneButton();
    }

    @Override
    public ViewBinding createBinding() {
        return ActivityChooseChatHistoryBinding.inflate(getLayoutInflater());
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        // initView casts presenter to ChatListPresenter, so this must return that type.
        return new ChatListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public final void updateDoneButton() {
        ((ActivityChooseChatHistoryBinding) binding).secondText.setTextColor(ColorUtils.getColor(R.color.Base));
        ((ActivityChooseChatHistoryBinding) binding).secondText.setEnabled(true);
    }

    @Override
    public void showHistory(List<BzzIMMessage> messages) {
        if (messages == null) return;
        // Reverses the caller's list in place. Because the layout manager stacks from the end, the
        // list's last element ends up at the bottom of the screen.
        Collections.reverse(messages);

        if (historyMessages != null && historyMessages.size() >0) {
            for (BzzIMMessage historyMessage : historyMessages) {
                for (BzzIMMessage message : messages) {
                    // Messages are matched by id only, and a message with an empty id is never
                    // flagged. Every history message is checked against every loaded message.
                    // Example: history ids A and C against reversed messages A, B, C flags A and
                    // C.
                    if (!TextUtils.isEmpty(message.getMsgId()) && message.getMsgId().equals(historyMessage.getMsgId())) {
                        message.setSelectHistory(true);
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        ((ActivityChooseChatHistoryBinding) binding).recyclerList.setLayoutManager(layoutManager);
        chatMessageAdapter = new ChatMessageAdapter(messages);

        //通知适配器进入多选模式
        chatMessageAdapter.editMode = true;
        // Passes the id of the row's checkbox layout to the adapter.
        chatMessageAdapter.setCheckBoxViewId(R.id.rl_layout_checkBox);
        ((ActivityChooseChatHistoryBinding) binding).recyclerList.setAdapter(chatMessageAdapter);

        // Collects the flagged messages in display order, so the example above yields A then C.
        // These are added to whatever selectedMessages already holds.
        for (BzzIMMessage message : messages) {
            if (message.isSelectHistory()) {
                selectedMessages.add(message);
            }
        }

        // Set after the adapter is attached; the listener is constructed with this activity as its
        // argument.
        chatMessageAdapter.setOnItemChildClickListener(new ChooseHistoryItemClickListener(ChooseChatHistoryActivity.this));
    }
}
