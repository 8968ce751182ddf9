package com.cylalia.buzzee.appmessage.adapter;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import app.emoji.DensityUtils;
import app.emoji.EmojiHelper;
import app.emoji.ImageLoader;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.o_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.common.utils.Store;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.elem.BzzIMTextElem;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Renders a greeting conversation row; unlike the conversation list it shows no failed-send icon,
 * pin or intimacy state, and always loads the avatar URL.
 */
public class ChatGreetingsAdapter extends BaseQuickAdapter {

    public ChatGreetingsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        BzzIMConversation item = (BzzIMConversation) o;
        if (!g0_2.c(item.getShowName())) {
            holder.setText(R.id.tv_name, item.getShowName());
        }
        if (g0_2.c(item.getDraftText())) {
            TextView tvMessage = (TextView) holder.getView(R.id.tv_value);
            String message = "";
            // The elemType codes pick the summary text; type 200, or an unmatched type, leaves
            // message empty, so the state icon is not updated.
            if (item.getLastMessage() != null) {
                if (item.getLastMessage().getElemType() == 101) {
                    // Cleared first because the emoji tokens below are appended to whatever text
                    // the recycled view still holds.
                    tvMessage.setText("");
                    BzzIMTextElem textElem = item.getLastMessage().getTextElem();
                    if (textElem != null && !TextUtils.isEmpty(textElem.getText())) {
                        message = textElem.getText();
                        for (String token : EmojiHelper.getInstance().splitTokens(textElem.getText())) {
                            int index = Arrays.asList(EmojiHelper.getInstance().emojiTags).indexOf(token);
                            if (index != -1) {
                                SpannableStringBuilder builder = new SpannableStringBuilder(EmojiHelper.getInstance().emojiTags[index]);
                                float size = tvMessage.getTextSize() * 1.2f;
                                Bitmap scaledBitmap = EmojiHelper.getInstance().scaleBitmap(o_2.c(EmojiHelper.getInstance().emojiIcons[index]),
                                        DensityUtils.dp2px(ActivityUtils.getTopActivity(), size), DensityUtils.dp2px(ActivityUtils.getTopActivity(), size));
                                ImageSpan span = new ImageSpan(scaledBitmap);
                                builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvMessage.append(builder);
                            } else {
                                tvMessage.append(token);
                            }
                        }
                    }
                } else if (item.getLastMessage().getElemType() == 102) {
                    message = g0_2.b(R.string.message_conversation_text2);
                    tvMessage.setText(message);
                } else if (item.getLastMessage().getElemType() == 106) {
                    message = g0_2.b(R.string.message_conversation_text3);
                    tvMessage.setText(message);
                } else if (item.getLastMessage().getElemType() == 103) {
                    // Only face types 1 and 3 get a summary text; other face types show empty
                    // text.
                    if (item.getLastMessage().getFaceElem() != null && (item.getLastMessage().getFaceElem().getType() == 1
                            || item.getLastMessage().getFaceElem().getType() == 3)) {
                        message = g0_2.b(R.string.message_conversation_text8);
                    }
                    tvMessage.setText(message);
                } else if (item.getLastMessage().getElemType() == 105) {
                    message = g0_2.b(R.string.message_conversation_text1);
                    tvMessage.setText(message);
                } else if (item.getLastMessage().getElemType() == 107) {
                    message = g0_2.b(R.string.chat_notice_text3);
                    tvMessage.setText(message);
                } else if (item.getLastMessage().getElemType() == 200) {
                    tvMessage.setText("");
                }  else if (item.getLastMessage().getElemType() == 300) {
                    message = g0_2.b(R.string.message_conversation_text6);
                    tvMessage.setText(message);
                }
            }
            // When message is non-blank, getLastMessage is non-null, because message is only set
            // inside the null check.
            if (!g0_2.c(message)) {
                if (item.getLastMessage().getStatus() == 1) { // 自己发送 发送中
                    holder.setImageResource(R.id.iv_message_state, R.drawable.icon_sending);
                    holder.setGone(R.id.iv_message_state, false);
                } else if (item.getLastMessage().getStatus() == 3) {
                    holder.setImageResource(R.id.iv_message_state, R.drawable.icon_chat_refresh);
                    holder.setGone(R.id.iv_message_state, false);
                } else {
                    holder.setGone(R.id.iv_message_state, true);
                }
            } else {
                // With an empty summary the state icon keeps its previous visibility.
                holder.setText(R.id.tv_value, "");
            }
        } else {
            TextView tvMessage = (TextView) holder.getView(R.id.tv_value);
            String value = g0_2.b(R.string.message_conversation_text7);
            String text = androidx.appcompat.view.a_2.g(value , " ");
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(value) && text.contains(value)) {
                int indexStart = text.indexOf(value);
                int indexEnd = indexStart + value.length();
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.setSpan(new ForegroundColorSpan(f_2.a(R.color.Error)), indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvMessage.setText(style);
                holder.setGone(R.id.iv_message_state, true);
                for (String token : EmojiHelper.getInstance().splitTokens(item.getDraftText())) {
                    int index = Arrays.asList(EmojiHelper.getInstance().emojiTags).indexOf(token);
                    if (index != -1) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(EmojiHelper.getInstance().emojiTags[index]);
                        float size = tvMessage.getTextSize() * 1.2f;
                        Bitmap scaledBitmap = EmojiHelper.getInstance().scaleBitmap(o_2.c(EmojiHelper.getInstance().emojiIcons[index]),
                                DensityUtils.dp2px(ActivityUtils.getTopActivity(), size), DensityUtils.dp2px(ActivityUtils.getTopActivity(), size));
                        ImageSpan span = new ImageSpan(scaledBitmap);
                        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvMessage.append(builder);
                    } else {
                        tvMessage.append(token);
                    }
                }
            }
        }

        // Only the badge visibility is updated here; its count text is left as the layout or
        // recycled row has it.
        holder.setGone(R.id.tv_number, item.getUnreadCount() == 0);
        String timeStr = "";
        if (item.getOrderKey() != 0) {
            timeStr = l0_2.b(Store.getLocale(getContext()), new Date(item.getOrderKey()));
        }
        holder.setText(R.id.tv_time, timeStr);
        ImageView avatarIv = (ImageView) holder.getView(R.id.iv_avatar);
        String face = ImageLoader.getResourceUrl(item.getFaceUrl());
        ImageLoader.getInstance().loadAvatar(getContext(), face, avatarIv);
    }
}
