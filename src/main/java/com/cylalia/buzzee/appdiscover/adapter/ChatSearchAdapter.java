/*
 * Binds one row per conversation that a chat search matched, showing the avatar, the name, and
 * either the single matching message or a count of matches. Avatars for the two reserved
 * conversation ids come from drawables, and all others load from the conversation's face URL. The
 * time appears only on single-match rows and is formatted with the stored locale. Tapping a row
 * passes its bean to ChatSearchClickListener, and getSearchListExtra reports that bean's index
 * within BirthdayValidator.searchHistory.
 */
package com.cylalia.buzzee.appdiscover.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.discover.listener.ChatSearchClickListener;
import app.emoji.ImageLoader;
import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.l0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.common.utils.Store;
import com.cylalia.buzzee.common.widget.custom.ColorfulTextView;
import com.cylalia.buzzee.im.bean.BzzIMSearchMsgCallbackBean;

import java.util.Date;
import java.util.List;

public class ChatSearchAdapter extends BaseQuickAdapter<BzzIMSearchMsgCallbackBean, BaseViewHolder> {

    /**
     * Highlighted only in the text of single-match rows, since rows with several matches show a
     * count instead.
     */
    public String keyword = "";

    public ChatSearchAdapter(List<BzzIMSearchMsgCallbackBean> data) {
        super(R.layout.item_search_chat_history_view, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BzzIMSearchMsgCallbackBean itemData) {

        if(itemData == null){
            return;
        }

        RoundedImageView ivAvatar = baseViewHolder.a(R.id.iv_avatar);
        switch (itemData.getConversation().getToId()){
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
                String faceUrl = ImageLoader.getResourceUrl(itemData.getConversation().getFaceUrl());
                ImageLoader.getInstance().loadAvatar(h(), faceUrl, ivAvatar);
                break;
        }

        AppCompatTextView tvName = baseViewHolder.a(R.id.tv_name);
        tvName.setText(itemData.getConversation().getShowName());

        AppCompatTextView tvMessageTime = baseViewHolder.a(R.id.tv_message_time);

        // the time is only shown when exactly one message matched
        boolean isShowNumber = itemData.getMsgList().size()!=1;
        tvMessageTime.setVisibility(isShowNumber?View.GONE:View.VISIBLE);
        if(!isShowNumber){
            // This branch runs only when the list has exactly one entry, so get(0) is present.
            tvMessageTime.setText(l0_2.b(Store.getLocale(h()),new Date(itemData.getMsgList().get(0).getTimestamp())));
        }

        ColorfulTextView colorfulTextView = baseViewHolder.a(R.id.tv_message);
        // With three matches the text becomes "3 related message". An empty list sets neither text
        // nor highlight, so the view keeps its earlier content, and the time is hidden because a
        // size of 0 is not 1.
        if(itemData.getMsgList().size()>1){
            colorfulTextView.setText(itemData.getMsgList().size()+" related message");
        }else if(itemData.getMsgList().size()==1){
            colorfulTextView.applyHighlights(itemData.getMsgList().get(0).getTextElem().getText(),keyword);
        }

        baseViewHolder.a(R.id.rl_root_item).setOnClickListener(new ChatSearchClickListener(this,itemData));
    }

    /**
     * The conversation's place among the whole search's results (BirthdayValidator.searchHistory),
     * which the list screen opens with; -1 when the search is gone.
     */
    public Integer getSearchListExtra(BzzIMSearchMsgCallbackBean searchResult) {
        // indexOf compares with the bean's equals, so a bean missing from the history gives -1,
        // the same result as a null history.
        return BirthdayValidator.searchHistory == null ? -1 : BirthdayValidator.searchHistory.indexOf(searchResult);
    }
}
