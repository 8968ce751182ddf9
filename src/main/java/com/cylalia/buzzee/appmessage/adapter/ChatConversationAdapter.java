/*
 * Binds each conversation row of a list: name, pin marker, a message summary or a highlighted
 * draft with inline emoji images, unread badge, time, avatar and an intimacy heart. Both convert
 * overloads cast the item to BzzIMConversation and pass it to convertConversation, which writes
 * the row's views on each bind, including payload updates. The heart's colour depends on the
 * logged-in user's gender, read from WearData, together with the peer's gender. Its level band
 * comes from the AppConstant intimacy thresholds, and the red set is shared through
 * updateIntimacyIcon.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.emoji.DensityUtils;
import app.emoji.EmojiHelper;
import app.emoji.ImageLoader;
import app.ui.widget.CenteredImageSpan;

import chat.ChatMessageUtils;

import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.o_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.common.utils.Store;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.config.AppConstant;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ChatConversationAdapter extends BaseQuickAdapter {

    public ChatConversationAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * An item of any type other than BzzIMConversation fails here with ClassCastException.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        convertConversation(holder, (BzzIMConversation) item);
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row exactly like a full bind.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item, @NonNull List payloads) {
        convertConversation(holder, (BzzIMConversation) item);
    }

    /**
     * Reads the conversation's fields and writes each part of the row in turn; the last message is
     * read only when the draft branch is not taken.
     */
    public void convertConversation(@NonNull BaseViewHolder holder, BzzIMConversation item) {
        if (!g0_2.c(item.getShowName())) {
            holder.setText(R.id.tv_name, item.getShowName());
        }
        // The pin marker is visible exactly when isPinned() is true.
        holder.setGone(R.id.iv_state, !item.isPinned()); // 是否置顶
        TextView tvMessage = (TextView) holder.getView(R.id.tv_value);
        ImageView iv = (ImageView) holder.getView(R.id.iv_message_state);
        // The draft and the last-message summary exclude each other: g0_2.c on the draft text
        // selects the branch. Only the summary branch can show the status icon iv.
        if (g0_2.c(item.getDraftText())) {
            // formatMessageSummary receives the TextView itself, and its returned value decides
            // whether a status icon may show. When that check fails, the text is cleared and the
            // icon hidden, so a recycled row shows nothing stale.
            if (!g0_2.c(ChatMessageUtils.formatMessageSummary(item.getLastMessage(), tvMessage))) {
                // The status code picks the icon: 1 gives the sending icon, 3 the refresh icon, 4
                // or 5 the error icon, and any other value hides the icon.
                if (item.getLastMessage().getStatus() == 1) { // 自己发送 发送中
                    iv.setImageResource(R.drawable.icon_sending);
                    iv.setVisibility(View.VISIBLE);
                } else if (item.getLastMessage().getStatus() == 3) {
                    iv.setImageResource(R.drawable.icon_chat_refresh);
                    iv.setVisibility(View.VISIBLE);
                } else if (item.getLastMessage().getStatus() == 4
                    || item.getLastMessage().getStatus() == 5) { // 自己发送 发送失败
                    iv.setImageResource(R.drawable.icon_chat_error);
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
            } else {
                tvMessage.setText("");
                iv.setVisibility(View.GONE);
            }
        } else { // 聊天草稿 消息摘要
            // The draft label comes from a string resource, and text is derived from it and a
            // single space. The label's range inside text is then coloured with R.color.Error.
            String value = g0_2.b(R.string.message_conversation_text7);
            String text = androidx.appcompat.view.a_2.g(value , " ");
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(value) && text.contains(value)) {
                // indexOf locates the label inside text, so the span covers exactly the label: a
                // 5-character label found at index 0 gives the span 0 to 5.
                int indexStart = text.indexOf(value);
                int indexEnd = indexStart + value.length();
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.setSpan(new ForegroundColorSpan(f_2.a(R.color.Error)), indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The label is set first and the draft tokens are appended after it, so this order
                // must stay.
                tvMessage.setText(style);
                iv.setVisibility(View.GONE);
                // Each draft token is looked up in emojiTags, and emojiIcons is read at the same
                // index, so the two arrays must stay aligned position by position.
                for (String token : EmojiHelper.getInstance().splitTokens(item.getDraftText())) {
                    int index = Arrays.asList(EmojiHelper.getInstance().emojiTags).indexOf(token);
                    if (index != -1) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(EmojiHelper.getInstance().emojiTags[index]);
                        // The icon is 1.2 times the current text size before dp2px is applied for
                        // both width and height: a 20 px text size gives 24 as the value
                        // converted.
                        float size = tvMessage.getTextSize() * 1.2f;
                        Bitmap scaledBitmap = EmojiHelper.getInstance().scaleBitmap(o_2.c(EmojiHelper.getInstance().emojiIcons[index]),
                                DensityUtils.dp2px(ActivityUtils.getTopActivity(), size), DensityUtils.dp2px(ActivityUtils.getTopActivity(), size));
                        CenteredImageSpan span = new CenteredImageSpan(scaledBitmap);
                        // The image span covers the whole tag text, so the tag characters stay in
                        // the text but are drawn as the image.
                        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvMessage.append(builder);
                    } else {
                        // Tokens that are not found in emojiTags are appended as plain text.
                        tvMessage.append(token);
                    }
                }
            }
        }

        // Counts above 99 are capped: 150 shows "99+" and 42 shows "42". A count of 0 is still
        // written, but the badge is then hidden.
        holder.setText(R.id.tv_number, item.getUnreadCount() > 99 ? "99+" : String.valueOf(item.getUnreadCount()));
        holder.setGone(R.id.tv_number, item.getUnreadCount() == 0); // 设置未读消息数

        String timeStr = "";
        // An order key of 0 leaves the time empty, and the empty string still overwrites a
        // recycled row's time. Any other value becomes a Date in epoch milliseconds, which is
        // passed with the stored locale to l0_2.b.
        if (item.getOrderKey() != 0) {
            timeStr = l0_2.b(Store.getLocale(getContext()), new Date(item.getOrderKey()));
        }
        holder.setText(R.id.tv_time, timeStr); // 最后一条消息的时间

        ImageView avatarIv = (ImageView) holder.getView(R.id.iv_avatar);
        // An empty toId leaves the avatar untouched. The ids "000000" and "000001" get bundled
        // drawables; every other id loads the face URL resolved by ImageLoader.getResourceUrl.
        if (!TextUtils.isEmpty(item.getToId())) {
            switch (item.getToId()) {
                case "000000":
                    ImageLoader.getInstance().loadResourceAvatar(getContext(), R.drawable.icon_official, avatarIv);
                    break;
                case "000001":
                    ImageLoader.getInstance().loadResourceAvatar(getContext(), R.drawable.icon_notifications_system, avatarIv);
                    break;
                default:
                    String face = ImageLoader.getResourceUrl(item.getFaceUrl());
                    ImageLoader.getInstance().loadAvatar(getContext(), face, avatarIv);
                    break;
            }
        }

        ImageView intimateIv = (ImageView) holder.getView(R.id.iv_intimate_state);
        // The heart is visible only from KEY_INTIMACY_LEVEL_ONE upward; below that no drawable is
        // chosen, but the view is gone.
        intimateIv.setVisibility(item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_ONE ? View.VISIBLE : View.GONE);
        // The current user's gender is read from the session on every bind, so a change of session
        // shows on the next bind.
        int mUserGender = WearData.getInstance().getUserSession().getUserInfoBean().getGender();

        // Same-gender pairs get their own colour sets: purple for two female codes and blue for
        // two male codes. Every other pairing, mixed or with an unmatched code, falls through to
        // the red set.
        if (mUserGender == CommonEnum.Gender.FEMALE.getCode() && item.getGender() == CommonEnum.Gender.FEMALE.getCode()) { // 女女 紫色
            // Bands are half-open: a level equal to KEY_INTIMACY_LEVEL_TWO picks heart2, not
            // heart1, and any level at or above KEY_INTIMACY_LEVEL_FIVE picks heart5.
            if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_ONE && item.getLoveLevel() < AppConstant.KEY_INTIMACY_LEVEL_TWO) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart1_purple));// 亲密度 icon
            } else if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_TWO && item.getLoveLevel() < AppConstant.KEY_INTIMACY_LEVEL_THREE) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart2_purple));// 亲密度 icon
            } else if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_THREE && item.getLoveLevel() < AppConstant.KEY_INTIMACY_LEVEL_FOUR) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart3_purple));// 亲密度 icon
            }  else if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_FOUR && item.getLoveLevel() < AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart4_purple));// 亲密度 icon
            } else if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart5_purple));// 亲密度 icon
            }
        } else if (mUserGender == CommonEnum.Gender.MALE.getCode() && item.getGender() == CommonEnum.Gender.MALE.getCode()) { // 男男 蓝色
            if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_ONE && item.getLoveLevel() < AppConstant.KEY_INTIMACY_LEVEL_TWO) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart1_blue));// 亲密度 icon
            } else if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_TWO && item.getLoveLevel() < AppConstant.KEY_INTIMACY_LEVEL_THREE) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart2_blue));// 亲密度 icon
            } else if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_THREE && item.getLoveLevel() < AppConstant.KEY_INTIMACY_LEVEL_FOUR) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart3_blue));// 亲密度 icon
            }  else if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_FOUR && item.getLoveLevel() < AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart4_blue));// 亲密度 icon
            } else if (item.getLoveLevel() >= AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
                intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart5_blue));// 亲密度 icon
            }
        } else if (mUserGender == CommonEnum.Gender.MALE.getCode() && item.getGender() == CommonEnum.Gender.FEMALE.getCode() || mUserGender == CommonEnum.Gender.FEMALE.getCode() && item.getGender() == CommonEnum.Gender.MALE.getCode()) { // 男女 红色
            updateIntimacyIcon(intimateIv, item.getLoveLevel());
        } else {
            updateIntimacyIcon(intimateIv, item.getLoveLevel());
        }
    }

    /**
     * Uses the same half-open bands as the purple and blue sets, with red drawables. A level below
     * KEY_INTIMACY_LEVEL_ONE sets nothing, leaving the previous drawable on the view.
     */
    public final void updateIntimacyIcon(ImageView intimateIv, int loveLevel) {
        if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_ONE && loveLevel < AppConstant.KEY_INTIMACY_LEVEL_TWO) {
            intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart1_red));// 亲密度 icon
        } else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_TWO && loveLevel < AppConstant.KEY_INTIMACY_LEVEL_THREE) {
            intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart2_red));// 亲密度 icon
        } else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_THREE && loveLevel < AppConstant.KEY_INTIMACY_LEVEL_FOUR) {
            intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart3_red));// 亲密度 icon
        }  else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_FOUR && loveLevel < AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
            intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart4_red));// 亲密度 icon
        } else if (loveLevel >= AppConstant.KEY_INTIMACY_LEVEL_FIVE) {
            intimateIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_intimate__heart5_red));// 亲密度 icon
        }
    }
}
