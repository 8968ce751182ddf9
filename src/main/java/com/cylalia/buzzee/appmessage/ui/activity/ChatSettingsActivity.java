/*
 * Shows the settings screen for one chat. initView reads the chat info and the initial pin and
 * block flags from the intent, fills the header and switches, and then asks the message queue for
 * the stored conversation through a callback. initData wires the actions: open the profile,
 * report, block or unblock, pin or unpin, and clear history. isSticky and isBlack hold the current
 * switch state: each click flips its field before sending a request, and the new value is handed
 * to the callback or dialog listener. Blocking first goes through a confirmation dialog, while
 * unblocking calls the API directly.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.emoji.ImageLoader;
import app.emoji.StatusBarUtils;

import app.chat.send.ClearConversationTask;
import app.chat.send.IMManager;
import app.dialog.FollowResultCallback;
import com.blankj.utilcode.util.ThreadUtils;

import chat.ui.ChatSettingsCallback;
import chat.ui.ChatSettingsDialogListener;
import chat.ui.ChatSettingsStateCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatSettingsBinding;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import app.config.UserApi;
import app.chat3.Router;
import app.chat.action.DeleteConfirmDialog;
import app.permission.AppManager;

@Route(path = "/message/ChatSettingsActivity")
public class ChatSettingsActivity extends BaseActivity {

    // Each screen keeps its own chat's state, so a second settings screen leaves an earlier one's alone.
    public boolean isSticky = false;
    /**
     * The pin flag as passed in through "param_boolean". isSticky starts as a copy of it.
     */
    public boolean initialSticky = false;  // 初始化状态
    /**
     * Comes from the bundle at first. It is flipped on each block click before any dialog or
     * request.
     */
    public boolean isBlack = false;
    /**
     * Taken from "param_str_0". The pin, block and clear actions use it, and when it is empty the
     * pin row is hidden.
     */
    public String chatUserId = "";
    /**
     * Deserialized from "param_bundle". It may be null, in which case the header and the
     * conversation lookup are skipped.
     */
    public ChatMessageUiBean chatInfo = null;

    /**
     * 绑定布局中的控件，缺少控件时抛出异常
     */
    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. The root must be a LinearLayout because of the cast in the
        // constructor call.
        View view = getLayoutInflater().inflate(R.layout.activity_chat_settings, null, false);
        // id always holds the view looked up last, so the exception after the chain names the
        // missing one.
        int id = R.id.iv_avatar;
        RoundedImageView ivAvatar = ViewBindings.findChildViewById(view, id);
        if (ivAvatar != null) {
            id = R.id.iv_right_image;
            ImageView ivRightImage = ViewBindings.findChildViewById(view, id);
            if (ivRightImage != null) {
                id = R.id.rl_block;
                RelativeLayout rlBlock = ViewBindings.findChildViewById(view, id);
                if (rlBlock != null) {
                    id = R.id.rl_clean_history;
                    RelativeLayout rlCleanHistory = ViewBindings.findChildViewById(view, id);
                    if (rlCleanHistory != null) {
                        id = R.id.rl_report;
                        RelativeLayout rlReport = ViewBindings.findChildViewById(view, id);
                        if (rlReport != null) {
                            id = R.id.rl_sticky;
                            RelativeLayout rlSticky = ViewBindings.findChildViewById(view, id);
                            if (rlSticky != null) {
                                id = R.id.rl_user_info;
                                RelativeLayout rlUserInfo = ViewBindings.findChildViewById(view, id);
                                if (rlUserInfo != null) {
                                    id = R.id.swb_block;
                                    SwitchButton swbBlock = ViewBindings.findChildViewById(view, id);
                                    if (swbBlock != null) {
                                        id = R.id.swb_sticky;
                                        SwitchButton swbSticky = ViewBindings.findChildViewById(view, id);
                                        if (swbSticky != null) {
                                            id = R.id.toolbar;
                                            View toolbarView = ViewBindings.findChildViewById(view, id);
                                            if (toolbarView != null) {
                                                // The toolbar is an included layout bound through
                                                // its own binding class, before the remaining text
                                                // views are looked up.
                                                CommonNavToolBinding toolbar = CommonNavToolBinding.bind(toolbarView);
                                                id = R.id.tv_avatar_name;
                                                TextView tvAvatarName = ViewBindings.findChildViewById(view, id);
                                                if (tvAvatarName != null) {
                                                    id = R.id.tv_block;
                                                    TextView tvBlock = ViewBindings.findChildViewById(view, id);
                                                    if (tvBlock != null) {
                                                        id = R.id.tv_clean_history;
                                                        TextView tvCleanHistory = ViewBindings.findChildViewById(view, id);
                                                        if (tvCleanHistory != null) {
                                                            id = R.id.tv_report;
                                                            TextView tvReport = ViewBindings.findChildViewById(view, id);
                                                            if (tvReport != null) {
                                                                id = R.id.tv_sticky;
                                                                TextView tvSticky = ViewBindings.findChildViewById(view, id);
                                                                if (tvSticky != null) {
                                                                    return new ActivityChatSettingsBinding((LinearLayout) view,
                                                                            ivAvatar, ivRightImage, rlBlock, rlCleanHistory,
                                                                            rlReport, rlSticky, rlUserInfo, swbBlock, swbSticky,
                                                                            toolbar, tvAvatarName, tvBlock, tvCleanHistory,
                                                                            tvReport, tvSticky);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, a missing tv_report yields its
        // resource name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        // Turns off the status bar fitting for this window before the content is filled in.
        StatusBarUtils.setFitsSystemWindows(this, false);

        ((ActivityChatSettingsBinding) binding).toolbar.titleText.setText(f0_2.a(R.string.chat_setting_text1));
        ((ActivityChatSettingsBinding) binding).tvReport.setText(f0_2.a(R.string.chat_setting_button1));
        ((ActivityChatSettingsBinding) binding).tvBlock.setText(f0_2.a(R.string.chat_setting_button2));
        ((ActivityChatSettingsBinding) binding).tvSticky.setText(f0_2.a(R.string.chat_setting_button3));
        ((ActivityChatSettingsBinding) binding).tvCleanHistory.setText(f0_2.a(R.string.chat_setting_button4));

        // "param_bundle" must be present, because both reads below dereference it without a check.
        Intent intent = getIntent();
        chatInfo = (ChatMessageUiBean) intent.getBundleExtra("param_bundle").getSerializable("param_serializable");
        initialSticky = intent.getBooleanExtra("param_boolean", false);
        isBlack = intent.getBundleExtra("param_bundle").getBoolean("isBlack");
        chatUserId = intent.getStringExtra("param_str_0");

        // 初始化 isSticky
        isSticky = initialSticky;

        // 更新开关状态
        ((ActivityChatSettingsBinding) binding).swbSticky.setChecked(isSticky);
        ((ActivityChatSettingsBinding) binding).swbBlock.setChecked(isBlack);

        // Without chat info, the avatar, the name and the stored-state lookup are all skipped. The
        // switches then keep the intent values.
        if (chatInfo != null) {
            ImageLoader.getInstance().loadAvatar(this, ImageLoader.getResourceUrl(chatInfo.getAvatar()), ((ActivityChatSettingsBinding) binding).ivAvatar);
            ((ActivityChatSettingsBinding) binding).tvAvatarName.setText(chatInfo.getNickname());

            // The stored conversation's pin and block state set the switches.
            IMManager.getInstance().messageQueue.getConversation(chatInfo.getUserId(), new ChatSettingsStateCallback(this));
        }

        ((ActivityChatSettingsBinding) binding).rlSticky.setVisibility(TextUtils.isEmpty(chatUserId) ? View.GONE : View.VISIBLE);
    }

    /**
     * Nothing is read from params. All setup happens in initView and the no-argument initData.
     */
    @Override
    public void initData(Bundle params) {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        ((ActivityChatSettingsBinding) binding).toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes the screen.
                finish();
            }
        });

        ((ActivityChatSettingsBinding) binding).rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initView allows chatInfo to be null, so there is nothing to open then.
                if (chatInfo == null) {
                    return;
                }
                // Opens the profile with the chat partner's id and the "right_in" transition.
                Router.navigateString(ChatSettingsActivity.this, "/discover/ui/activity/FriendDetailsActivity", chatInfo.getUserId(), null, null, "right_in");
            }
        });

        ((ActivityChatSettingsBinding) binding).rlReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMessageUiBean chatBean =  WearData.getInstance().getIMSession().getCurChatUIBean();
                // The type is 1 only when a current chat exists and its type is 1. A missing chat
                // or any other type gives 0, e.g. type 2 gives 0.
                int chatType = chatBean == null ? 0 : chatBean.getChatType() == 1 ? 1 : 0;
                if (chatInfo == null) {
                    return;
                }
                // Opens the report screen with that type and the partner's id.
                Router.navigate(ChatSettingsActivity.this, "/message/ReportActivity", chatType, chatInfo.getUserId());
            }
        });

        ((ActivityChatSettingsBinding) binding).swbBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新并获取新的状态
                isBlack = !isBlack;

                // Blocking (isBlack now true) waits for the confirmation dialog, whose listener
                // receives the new state. Unblocking goes straight to the API with false.
                if (isBlack) {
                        DialogBuilder builder = DialogBuilder.of(ChatSettingsActivity.this);
                        builder.title = f0_2.a(com.cylalia.buzzee.base.R.string.chat_block_popup1);
                        builder.subtitle = f0_2.a(com.cylalia.buzzee.base.R.string.chat_block_popup2);
                        builder.sureText = f0_2.a(R.string.chat_setting_button2);
                        // Not cancelable, so the user must pick an action explicitly.
                        builder.cancelable = false;
                        builder.listener = new ChatSettingsDialogListener(ChatSettingsActivity.this, isBlack);
                        builder.buildTitleDialog();

                } else {
                    // Sends chatUserId, the partner's id and the new state (false). The callback
                    // receives the same value.
                    UserApi.toggleBlock(chatUserId, chatInfo.getUserId(), isBlack, new ChatSettingsCallback(ChatSettingsActivity.this, isBlack));
                }
            }
        });

        ((ActivityChatSettingsBinding) binding).swbSticky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新并获取新的状态
                isSticky = !isSticky;
                ((ActivityChatSettingsBinding) binding).swbSticky.setChecked(isSticky);
                // The pin request uses chatUserId, the same id that controls whether this row is
                // visible.
                onSwitchChanged(chatUserId, isSticky);
            }
        });

        ((ActivityChatSettingsBinding) binding).rlCleanHistory.setOnClickListener(v -> {
            // Confirming deletes this conversation's messages; the chat screen empties its list.
            DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(this);
            // The listener is attached right after show, and confirming is the only path to
            // clearing.
            deleteConfirmDialog.show();
            deleteConfirmDialog.listener = new DeleteConfirmDialog.DeleteConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteConfirmDialog.dismiss();
                    // Runs the clear on the cached thread pool, off the main thread. The result
                    // callback is built with null.
                    ThreadUtils.executeByCached(new ClearConversationTask(IMManager.getInstance().messageQueue, chatUserId, new FollowResultCallback(null)));
                }
            };
        });
    }

    /**
     * Pins or unpins the conversation by id. An AppManager wrapping this activity receives the
     * result.
     */
    private void onSwitchChanged(String userId, boolean isChecked) {
        IMManager.getInstance().messageQueue.pinConversation(userId, isChecked, new AppManager(this));
    }

}
