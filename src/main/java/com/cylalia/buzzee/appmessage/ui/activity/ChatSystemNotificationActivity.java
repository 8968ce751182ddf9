/*
 * Shows a vertical list of notification rows anchored to the bottom, plus a title line with one
 * phrase drawn in a resource color. initView fills the toolbar title, builds the list and its
 * adapter, and passes the adapter a click listener made with this activity. initData() makes the
 * back icon close the screen, and initData(Bundle) marks up the title text as HTML.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.callback3.DebouncedClickListener;
import mvp.MvpPresenter;

import chat.ui.SystemNotificationItemClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ChatSystemNotificationAdapter;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatSystemNotificationBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

@Route(
        path = "/message/ChatSystemNotificationActivity"
)
public class ChatSystemNotificationActivity extends MVPBaseActivity {

    /**
     * Created in initView, so it is null until that method has run.
     */
    public ChatSystemNotificationAdapter notificationAdapter;

    @Override
    public void initData() {
        ((ActivityChatSystemNotificationBinding) binding).navToolbar.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

        ((ActivityChatSystemNotificationBinding) binding).navToolbar.titleText.setText(StringUtils.getString(R.string.message_notifications_text4));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Ten rows are built by adding the loop index, 0 to 9, to a fixed prefix, so getItemCount
        // later returns 10.
        ArrayList<String> messageElements = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            messageElements.add("进来的数据========"+i);
        }
        notificationAdapter = new ChatSystemNotificationAdapter(messageElements);

        //将content的UI列表视图从最后一项开始。
        layoutManager.setStackFromEnd(true);
        // With ten items this targets position 9, the last row. The layout manager is not yet
        // attached to the list, so it keeps this as a pending scroll and applies it on the first
        // layout, together with stackFromEnd.
        layoutManager.scrollToPositionWithOffset(notificationAdapter.getItemCount() - 1, Integer.MIN_VALUE);

        ((ActivityChatSystemNotificationBinding) binding).recyclerList.setLayoutManager(layoutManager);
        ((ActivityChatSystemNotificationBinding) binding).recyclerList.setAdapter(notificationAdapter);

        // Assigned after setAdapter; the listener is constructed with this activity as its
        // argument.
        notificationAdapter.d = new SystemNotificationItemClickListener(ChatSystemNotificationActivity.this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //标记文本 SystemNotification
        String colorText2 = "你好嘛";
        // getColor returns a packed ARGB int, and the next line writes it into the font tag as its
        // decimal string.
        int color2 = getResources().getColor(R.color.ps_color_bfe85d);
        // replaceAll treats the phrase as a regex, but it has no metacharacters, so it matches
        // literally. The result is the phrase wrapped in a font tag.
        String markColor2 = colorText2.replaceAll("你好嘛","<font color='"+color2+"'>"+colorText2+"</font>");
        // The next line replaces each occurrence of the phrase in this sentence with the tagged
        // version. Html.fromHtml then turns the tag into a colored span and leaves the rest of the
        // sentence plain.
        String originalText2 = "你是真的你好嘛？哈哈哈";
        ((ActivityChatSystemNotificationBinding) binding).titleText.setText(Html.fromHtml(originalText2.replaceAll(colorText2, markColor2)));
    }

    @Override
    public ViewBinding createBinding() {
        // Every method above casts binding back to ActivityChatSystemNotificationBinding, so this
        // must return that type.
        return ActivityChatSystemNotificationBinding.inflate(getLayoutInflater());
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        // No presenter is created, and nothing in this activity calls one.
        return null;
    }
}
