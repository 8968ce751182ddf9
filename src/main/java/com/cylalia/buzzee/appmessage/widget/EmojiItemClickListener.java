/*
 * Handles a tap on an emoji grid item. It first passes the position to the panel's face click
 * listener, then updates the panel's recently used list so the tapped id sits at the front. The
 * list is written as JSON under the key user_chat_emoji_data through z_2.b().a.encode.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.z_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.common.network.utils.JsonUtil;

import o0.c_2;

//表情点击事件
public class EmojiItemClickListener implements c_2 {

    public final ChatFacePanel panel;

    public EmojiItemClickListener(ChatFacePanel panel) {
        this.panel = panel;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (panel.faceClickListener != null) {
            panel.faceClickListener.onFaceClick(position);
        }
        //改变索引
        if (panel.oftenIdsSnapshot.contains(panel.emojiIds.get(position))) {
            int index = panel.oftenIdsSnapshot.indexOf(panel.emojiIds.get(position));
            if (index != -1) {
                // index is an int, so remove(int) removes by position, not by value, and returns
                // the boxed id that is reinserted at the front.
                Integer integer = panel.oftenIdsSnapshot.remove(index);
                panel.oftenIdsSnapshot.add(0, integer);
                z_2.b().a.encode("user_chat_emoji_data", JsonUtil.toJSONString(panel.oftenIdsSnapshot));
            }
        } else {
            panel.oftenIdsSnapshot.add(0, panel.emojiIds.get(position));

            // A list of seven plus a new id holds eight, and removing index 7 drops the entry at
            // the end, leaving seven.
            if (panel.oftenIdsSnapshot.size() > 7) {
                panel.oftenIdsSnapshot.remove(7);
            }
            z_2.b().a.encode("user_chat_emoji_data", JsonUtil.toJSONString(panel.oftenIdsSnapshot));
        }
    }
}
