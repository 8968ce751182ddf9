/*
 * Binds friend rows of the contacts list from ChatFriendsResBean.FriendsBean items, using one
 * fixed row layout; a final state of 0 switches the row to a placeholder name and a bundled
 * avatar.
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

/**
 * Describe 通讯录-好友列表的适配器
 */
public class ChatFriendsAdapter extends BaseQuickAdapter {

    /**
     * The row layout is fixed here; callers pass only the item list.
     */
    public ChatFriendsAdapter(@Nullable List<ChatFriendsResBean.FriendsBean> data) {
        super(R.layout.adapter_chart_friends_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        ChatFriendsResBean.FriendsBean item = (ChatFriendsResBean.FriendsBean) o;
        holder.setText(R.id.tv_description, item.getSelfDescription());
        holder.setGone(R.id.tv_description, item.getFinalState() == 0);
        TextView nicknameTv = (TextView) holder.getView(R.id.tv_name);
        RoundedImageView avatarIv = (RoundedImageView) holder.getView(R.id.iv_avatar);
        if (item.getFinalState() == 0) { // final_state 0 本人已注销
            nicknameTv.setText(f0_2.a(R.string.setting_delete_home_text1));
            avatarIv.setImageResource(R.drawable.global_avatar_4);
        } else {
            nicknameTv.setText(item.getNickname());
            String face = ImageLoader.getResourceUrl(item.getAvatar());
            ImageLoader.getInstance().loadAvatar(getContext(), face, avatarIv);
        }
    }
}
