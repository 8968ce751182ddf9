/*
 * For a tapped position in the recent grid, maps the position through oftenIds to an emoji id and
 * passes that id's index in emojiIds to the face listener. It then moves the id to the front of
 * oftenIdsSnapshot and stores the list as JSON under user_chat_emoji_data, so the latest pick
 * comes first.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.z_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.common.network.utils.JsonUtil;

import o0.c_2;

public class RecentEmojiClickListener implements c_2 {
    public final ChatFacePanel facePanel;

    public RecentEmojiClickListener(ChatFacePanel facePanel) {
        this.facePanel = facePanel;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (facePanel.faceClickListener != null){
            int index = facePanel.emojiIds.indexOf(facePanel.oftenIds.get(position));
            ((EmojiSelectListener) facePanel.faceClickListener).onFaceClick(index);
        }

        if (facePanel.oftenIdsSnapshot.contains(facePanel.oftenIds.get(position))) {
            int index = facePanel.oftenIdsSnapshot.indexOf(facePanel.oftenIds.get(position));
            if (index != -1) {
                Integer removed = facePanel.oftenIdsSnapshot.remove(index);
                // Example: a snapshot of [5, 9, 2] with 2 tapped becomes [2, 5, 9].
                facePanel.oftenIdsSnapshot.add(0, removed);
                z_2.b().a.encode("user_chat_emoji_data", JsonUtil.toJSONString(facePanel.oftenIdsSnapshot));
            }
        }
    }
}
