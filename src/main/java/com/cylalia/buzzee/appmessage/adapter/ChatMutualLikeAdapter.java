/*
 * Binds each mutual-like friend to one row of the adapter_chart_mutual_item layout, showing name,
 * avatar and self-description. A finalState of 0 switches the row to a fixed deleted-user name and
 * a placeholder avatar, and hides the description.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.emoji.ImageLoader;

import com.blankj.utilcode.util.f0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.ChatFriendsResBean;

import java.util.List;

public class ChatMutualLikeAdapter extends BaseQuickAdapter<ChatFriendsResBean.FriendsBean, BaseViewHolder> {

    public ChatMutualLikeAdapter(@Nullable List<ChatFriendsResBean.FriendsBean> data) {
        super(R.layout.adapter_chart_mutual_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChatFriendsResBean.FriendsBean item) {
        ChatFriendsResBean.FriendsBean friendsBean = item;

        // The description is set even for deregistered users, but the next line hides it for a
        // finalState of 0, so that text never shows.
        holder.setText(R.id.tv_description, friendsBean.getSelfDescription());

        holder.setGone(R.id.tv_description, friendsBean.getFinalState() == 0);

        TextView textView_name = holder.getView(R.id.tv_name);
        RoundedImageView imageView_head = holder.getView(R.id.iv_avatar);

        // 用户被注销处理性格,头像和名称
        if (friendsBean.getFinalState() ==0) {
            textView_name.setText(f0_2.a(R.string.setting_delete_home_text1));
            imageView_head.setImageResource(R.drawable.global_avatar_4);
        } else {
            textView_name.setText(friendsBean.getNickname());

            // The stored avatar value is first turned into a loadable URL by
            // ImageLoader.getResourceUrl and then loaded into the rounded view with the adapter's
            // context.
            String avatar = ImageLoader.getResourceUrl(friendsBean.getAvatar());
            ImageLoader.getInstance().loadAvatar(getContext(),
                    avatar, imageView_head);
        }

    }

}
