/*
 * Header strip that shows up to five conversation avatars in a horizontal list, with a title that
 * carries the total conversation count. updateGreetings trims the incoming list to five entries
 * and compares it with the current one by conversation id and face URL. Only when they differ does
 * it replace the contents and notify the adapter. The view hides itself when there are no
 * conversations to show. The adapter is built over the conversations list, so that list is always
 * changed in place.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.f0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import app.emoji.ImageLoader;
import app.chat.action.ChatGreetingItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChatGreetingView extends ConstraintLayout {
    public RecyclerView greetingRecycler;
    public TextView moreText;
    public TextView valueText;
    public List<BzzIMConversation> conversations = new ArrayList<>();
    public GreetingAdapter greetingAdapter;
    public OnChatGreetingClickListener greetingClickListener;

    public ChatGreetingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_chat_greeting, this);
        greetingRecycler = view.findViewById(R.id.rv_list);
        moreText = view.findViewById(R.id.tv_more);
        valueText = view.findViewById(R.id.tv_value);
        moreText.setText(f0_2.a(R.string.message_notice_text4));

        // The adapter holds this same conversations list object, which is why updateGreetings
        // clears and refills it instead of assigning a new list.
        greetingAdapter = new GreetingAdapter(R.layout.layout_item_chat_greeting, conversations);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        greetingRecycler.setAdapter(greetingAdapter);
        greetingRecycler.setLayoutManager(manager);

        moreText.setOnClickListener(new GreetingClickListener(this));
        greetingAdapter.d = new ChatGreetingItemClickListener(this);
    }

    /**
     * list must be non-null because its size is read directly; with 8 conversations the first 5
     * are shown and the title reads "(8)".
     */
    public void updateGreetings(List<BzzIMConversation> list) {
        final List<BzzIMConversation> newList = new ArrayList<>();

        int size = list.size();
        if (list.size() > 5) {
            size = 5;
        }
        for (int i = 0; i < size; i++) {
            newList.add(list.get(i));
        }

        // With equal sizes, entries are compared pairwise by conversation id and face URL, so a
        // reorder or a new avatar triggers a refresh while identical data causes no redraw.
        if (conversations.size() == newList.size()) {
            boolean changed = false;
            for (int i = 0; i < conversations.size(); i++) {
                if (!TextUtils.equals(conversations.get(i).getConversationId(), newList.get(i).getConversationId())
                        || !TextUtils.equals(conversations.get(i).getFaceUrl(), newList.get(i).getFaceUrl())) {
                    changed = true;
                    break;
                }
            }
            if (changed) {
                conversations.clear();
                conversations.addAll(newList);
                if (null != greetingAdapter) {
                    greetingAdapter.notifyDataSetChanged();
                }
            }
        } else {
            conversations.clear();
            conversations.addAll(newList);
            if (null != greetingAdapter) {
                greetingAdapter.notifyDataSetChanged();
            }
        }

        final String title1 = f0_2.a(R.string.message_greeting_text1);
        // The count uses the full incoming list, not the trimmed one.
        valueText.setText(title1 + "(" + list.size() + ")");

        // Visibility follows the trimmed list, so an empty input hides the whole strip.
        if (conversations.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setOnChatGreetingClickListener(OnChatGreetingClickListener listener) {
        this.greetingClickListener = listener;
    }

    public static class GreetingAdapter extends BaseQuickAdapter {

        public GreetingAdapter(int layoutResId, List items) {
            super(layoutResId, items);
        }

        @Override
        public void d(BaseViewHolder helper, Object item) {
            BzzIMConversation conversation = (BzzIMConversation) item;
            // The face URL goes through ImageLoader.getResourceUrl before the avatar is loaded
            // into iv_avatar.
            final String url = ImageLoader.getResourceUrl(conversation.getFaceUrl());
            ImageLoader.getInstance().loadAvatar(h(), url, (ImageView) helper.a(R.id.iv_avatar));
        }
    }

    public interface OnChatGreetingClickListener {

    }
}
