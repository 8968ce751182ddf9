/*
 * Binds the matched messages of one conversation from a chat search into rows. Each row shows the
 * conversation's avatar and name, the message time, and the message text with the keyword
 * highlighted. The message list comes from the search bean passed to the constructor. The
 * conversation details, however, come from the public searchResult field, which must be set before
 * rows bind. A tap on a row hands the face URL, name and message to ChatHistoryClickListener.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.discover.listener.ChatHistoryClickListener;
import app.emoji.ImageLoader;

import com.blankj.utilcode.util.l0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.common.widget.custom.ColorfulTextView;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.BzzIMSearchMsgCallbackBean;

import java.util.Date;

public class ChatMessageHistoryAdapter extends BaseQuickAdapter<BzzIMMessage, BaseViewHolder> {

    /**
     * The constructor does not set this field, and while it is null convert returns at once and
     * leaves rows unfilled.
     */
    public BzzIMSearchMsgCallbackBean searchResult;
    /**
     * Passed to applyHighlights for each row, and rows use the empty default until a caller
     * assigns a keyword.
     */
    public String keyword = "";

    public ChatMessageHistoryAdapter(BzzIMSearchMsgCallbackBean bzzIMSearchMsgCallbackBean) {
        super(R.layout.item_search_chat_history_view, bzzIMSearchMsgCallbackBean.getMsgList());
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BzzIMMessage bzzIMMessage) {
        if(bzzIMMessage == null||searchResult == null){
            return;
        }

        // Every row of this adapter belongs to the same conversation, so the avatar and name are
        // read from searchResult rather than from the message.
        String faceUrl = searchResult.getConversation().getFaceUrl();
        String showName = searchResult.getConversation().getShowName();

        RoundedImageView ivAvatar = baseViewHolder.a(R.id.iv_avatar);
        switch (searchResult.getConversation().getToId()){
            case "000000":
                //官方客服
                ivAvatar.setImageResource(R.drawable.icon_official);
                break;
            case "000001":
                //系统消息
                ivAvatar.setImageResource(R.drawable.icon_notifications_system);
                break;
            default:
                //普通消息
                String avatarUrl = ImageLoader.getResourceUrl(faceUrl);
                ImageLoader.getInstance().loadAvatar(h(), avatarUrl, ivAvatar);
                break;
        }

        ((TextView) baseViewHolder.a(R.id.tv_name)).setText(showName);
        AppCompatTextView appCompatTextView = baseViewHolder.a(R.id.tv_message_time);

        // The suffix depends on the hour of the creation date: 13:05 gives " PM" and 09:40 gives "
        // AM". It is appended after the text that l0_2.d produces.
        String unit = bzzIMMessage.getCreated().getHours() >= 12 ? " PM" : " AM";
        long timestamp = bzzIMMessage.getCreated().getTime();
        appCompatTextView.setText(l0_2.d.format(new Date(timestamp))+unit);

        ColorfulTextView colorfulTextView = baseViewHolder.a(R.id.tv_message);
        colorfulTextView.applyHighlights(bzzIMMessage.getTextElem().getText(),keyword);

        baseViewHolder.a(R.id.rl_root_item).setOnClickListener(new ChatHistoryClickListener(this,faceUrl,showName,bzzIMMessage));
    }


}
