package com.cylalia.buzzee.appmessage.ui.activity;

import app.chat.ChatConversationPresenter;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.call2.ChatController;
import app.chat.view.MessageView;
import app.chat3.Router;
import mvp.MvpPresenter;
import message.MessageNumberEvent;
import app.permission.AppManager;

import chat.BzzMessageHelper;
import chat.ui.CustomerServiceMenuListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.CustomerServiceChatAdapter;
import com.cylalia.buzzee.appmessage.databinding.ActivityCustomerServiceChatBinding;
import com.cylalia.buzzee.appmessage.widget.MessagePupupWindow;
import com.cylalia.buzzee.common.bean.MoreUiBean;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(
        path = "/message/CustomerServiceChatActivity"
)
public class CustomerServiceActivity extends MVPBaseActivity implements MessageView {

    public static final int DEFAULT_FLAG = 0;

    //未读数的改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageNumberEvent(MessageNumberEvent event){
        if (WearData.getInstance().getIMSession().getMessageNumber()>0) {
            ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.summaryText.setText(WearData.getInstance().getIMSession().getMessageNumber()>99?"99+":(""+WearData.getInstance().getIMSession().getMessageNumber()));
            ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.summaryText.setVisibility(View.VISIBLE);
        } else {
            ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.summaryText.setVisibility(View.GONE);
        }
    }

    public List<BzzIMMessage> chatMessages = new ArrayList<>();
    public LinearLayoutManager linearLayoutManager;
    public boolean autoScrollEnabled = true;   //是否自动滚动到底部
    public CustomerServiceChatAdapter customerServiceAdapter;


    @Override
    public void initData() {
        ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((ActivityCustomerServiceChatBinding) binding).tipText.setVisibility(TextUtils.equals(((ChatConversationPresenter) presenter).peerId, "000000")?View.VISIBLE: View.GONE);

        ((ActivityCustomerServiceChatBinding) binding).tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BzzIMConversation conversation = ((ChatConversationPresenter) presenter).conversation;
                Router.navigateWithCallback(CustomerServiceActivity.this,"/message/FeedbackActivity", conversation!=null?conversation.getConversationId():null,null, "right_in");
            }
        });

        //消息子控件事件：弹出复制/删除菜单
        customerServiceAdapter.setOnItemChildLongClickListener(new o0.b() {
            @Override
            public boolean a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                if (view.getId() == R.id.tv_left_value) {

                    BzzIMMessage message = chatMessages.get(position);

                    ArrayList<MoreUiBean> listItems = new ArrayList<>();

                    if (message.getItemType() == 101) {
                        listItems.add(new MoreUiBean(R.drawable.icon_chat_copy_white, "Copy"));
                    }
                    listItems.add(new MoreUiBean(R.drawable.icon_delete_trash_white, "Delete"));
                    //弹出框
                    MessagePupupWindow pupupWindow = new MessagePupupWindow(CustomerServiceActivity.this, listItems);
                    pupupWindow.listener = new CustomerServiceMenuListener(CustomerServiceActivity.this, message, position);
                    pupupWindow.showAt(view, true);
                    pupupWindow.showAsDropDown(((ActivityCustomerServiceChatBinding) binding).recyclerList);
                }
                return false;
            }
        });

        ((ActivityCustomerServiceChatBinding) binding).recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int completelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int diff = customerServiceAdapter.getItemCount() - 1 - completelyVisibleItemPosition;
                    if (diff > 20) {
                        autoScrollEnabled = false;
                    } else {
                        autoScrollEnabled = true;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void initView() {

        AppManager.register(this);

        ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.contentLayout.setBackgroundColor(ColorUtils.getColor(R.color.chat_bottom_bg));

        //设置状态栏颜色和标题栏颜色保持一致
        int statusBarColor = ColorUtils.getColor(R.color.chat_bottom_bg);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(statusBarColor);
        }


        String peerId = getIntent().getStringExtra("param_str_0");
        ((ChatConversationPresenter) presenter).peerId = peerId;

        ChatController.getInstance().startChat(new ChatMessageUiBean("", peerId, "", 20));
        if (!TextUtils.isEmpty(((ChatConversationPresenter) presenter).peerId)) {
            switch (((ChatConversationPresenter) presenter).peerId) {
                case "000000":
                    //头像
                    ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.avatarImage.setImageResource(R.drawable.icon_official);
                    ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.actionText.setText(StringUtils.getString(R.string.message_official_text1));
                    break;
                case "000001":
                    ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.avatarImage.setImageResource(R.drawable.icon_notifications_system);
                    ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.actionText.setText(StringUtils.getString(R.string.message_notifications_text4));
                    break;
            }
        }

        if (WearData.getInstance().getIMSession().getMessageNumber()>0) {
            ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.summaryText.setText(WearData.getInstance().getIMSession().getMessageNumber()>99?"99+":(""+WearData.getInstance().getIMSession().getMessageNumber()));
            ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.summaryText.setVisibility(View.VISIBLE);
        } else {
            ((ActivityCustomerServiceChatBinding) binding).feedbackToolbar.summaryText.setVisibility(View.GONE);
        }


        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ((ActivityCustomerServiceChatBinding) binding).recyclerList.setLayoutManager(linearLayoutManager);
        customerServiceAdapter = new CustomerServiceChatAdapter(chatMessages, ((ChatConversationPresenter) presenter).peerId);
        ((ActivityCustomerServiceChatBinding) binding).recyclerList.setAdapter(customerServiceAdapter);

        customerServiceAdapter.addChildClickViewId(R.id.tv_left_value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (presenter != null) {
            ((ChatConversationPresenter) presenter).loadHistory(chatMessages);
        }
    }

    @Override
    public ViewBinding createBinding() {
        return ActivityCustomerServiceChatBinding.inflate(getLayoutInflater());
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return new ChatConversationPresenter();
    }

    @Override
    public void showMessageList(List<BzzIMMessage> messages) {

        if (messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                chatMessages.add(0, messages.get(i));
                customerServiceAdapter.setData(chatMessages);
                customerServiceAdapter.notifyDataSetChanged();
            }
            if (chatMessages.size() == messages.size()) {
                ((ActivityCustomerServiceChatBinding) binding).recyclerList.scrollToPosition(chatMessages.size() - 1);
            }
        }
    }

    @Override
    public void onMessageSelected(BzzIMMessage message) {

        int index = -1;

        for (int i = 0; i < chatMessages.size(); i++) {
            if (BzzMessageHelper.isSameMessage(message, chatMessages.get(i))) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            chatMessages.set(index, message);

        } else {
            chatMessages.add(message);
        }

        if (customerServiceAdapter != null) {
            if (index != -1) {
                customerServiceAdapter.notifyItemChanged(index);
            } else {
                customerServiceAdapter.notifyItemChanged(chatMessages.size() - 1);
            }
            if (autoScrollEnabled) {
                ((ActivityCustomerServiceChatBinding) binding).recyclerList.scrollToPosition(chatMessages.size() - 1);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ChatConversationPresenter) presenter).loadConversation();

        AppManager.unregister(this);
    }
}
