/*
 * Binds visitor notification rows: a formatted visit time, and either the visitor's name and
 * avatar or a deleted-user name and placeholder avatar when finalState is 0. The updated string is
 * parsed strictly as "yyyy-MM-dd HH:mm" and reformatted with English month abbreviations. A null,
 * empty or unparseable value gives an empty time.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.emoji.ImageLoader;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.l0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.ChatVisitorsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChatNotificationDetailsAdapter extends BaseQuickAdapter<ChatVisitorsBean.ListBean, BaseViewHolder> {

    public ChatNotificationDetailsAdapter(@Nullable List<ChatVisitorsBean.ListBean> data) {
        super(R.layout.adapter_chat_notification_details_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChatVisitorsBean.ListBean item) {
        ChatVisitorsBean.ListBean listBean = item;

        String updated = listBean.getUpdated();
        ThreadLocal<Map<String, SimpleDateFormat>> formatCache = l0_2.a;
        String time;
        if (!TextUtils.isEmpty(updated)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Non-lenient parsing rejects out-of-range fields, such as a month of 13, instead
                // of rolling them into the next year.
                format.setLenient(false);
                // Characters 8 and 9 of updated hold the day of month. A day written 07 parses to
                // 7, which is below 10, so the "d" pattern is picked; 15 takes "dd". Both patterns
                // give the same text for days of 10 or more.
                Date date = format.parse(updated);
                // 日期为个位数时不补零
                time = (Integer.parseInt(String.copyValueOf(updated.toCharArray(), 8, 2)) >= 10
                        ? new SimpleDateFormat("MMM dd, yyyy, HH:mm", Locale.ENGLISH)
                        : new SimpleDateFormat("MMM d, yyyy, HH:mm", Locale.ENGLISH)).format(date);
            } catch (ParseException e) {
                // Only ParseException is caught here, and the row then shows an empty time instead
                // of failing the bind.
                e.printStackTrace();
                time = "";
            }
        } else {
            time = "";
        }
        holder.setText(R.id.tv_time, time);

        RoundedImageView imageView_head = holder.getView(R.id.iv_user_head);
        TextView textView_name = holder.getView(R.id.tv_user_name);

        // 用户被注销处理性格,头像和名称
        if (listBean.getFinalState() ==0) {
            textView_name.setText(f0_2.a(R.string.setting_delete_home_text1));
            imageView_head.setImageResource(R.drawable.global_avatar_4);
        } else {
            textView_name.setText(listBean.getNickname());

            String avatar = ImageLoader.getResourceUrl(listBean.getAvatar());
            ImageLoader.getInstance().loadAvatar(getContext(),
                    avatar, imageView_head);
        }

    }

}
