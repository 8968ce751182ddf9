/*
 * Binds the rows of the notification list, choosing the icon, red dot, avatar strip and counter
 * from each item's itemType. Every type sets the title. Types 1, 2 and 4 hand the item's avatar
 * list, a type-specific count and the type to AvatarsView, while type 3 shows the system tip text
 * instead. An itemType outside 1 to 4 sets only the title.
 */
package com.cylalia.buzzee.appmessage.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.ChatNotificationUIBean;
import com.cylalia.buzzee.common.widget.AvatarsView;

import java.util.List;

public class ChatNotificationsAdapter extends BaseQuickAdapter<ChatNotificationUIBean, BaseViewHolder> {

    public ChatNotificationsAdapter(@Nullable List<ChatNotificationUIBean> data) {
        super(R.layout.adapter_chart_notification_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChatNotificationUIBean item) {
        ChatNotificationUIBean notificationUIBean = item;

        holder.setText(R.id.tv_visitors, notificationUIBean.getItemTitle());

        RoundedImageView roundedImageView = holder.getView(R.id.iv_avatar);

        AvatarsView avatarsView = holder.getView(R.id.avatars_view);

        // 1 访客，2 喜欢，3 系统通知，4 打招呼
        if (notificationUIBean.getItemType() == 1) {
            roundedImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_notifications_visitors));
            avatarsView.setAvatars((notificationUIBean.getList()),
                    notificationUIBean.getVisitorsCount(),
                    notificationUIBean.getItemType());

            // The visitors row never shows the red dot, whatever its counts.
            holder.setGone(R.id.tv_message_spot, true);
        } else if (notificationUIBean.getItemType() == 2) {
            roundedImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_notifications_like));
            // The dot shows only for a positive likeBadge; a badge of 0 or below hides it.
            holder.setGone(R.id.tv_message_spot, notificationUIBean.getLikeBadge() > 0 ? false : true);
            // Likes pass likeMeCount as the count, where visitors pass visitorsCount and greetings
            // pass newGreetingCount.
            avatarsView.setAvatars((notificationUIBean.getList()),
                    notificationUIBean.getLikeMeCount(),
                    notificationUIBean.getItemType());
        } else if (notificationUIBean.getItemType() == 3) {
            roundedImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_notifications_system));

            holder.setGone(R.id.tv_message_spot, true);
            // System notifications draw no avatar strip. The tip text goes to tv_number, which is
            // hidden when the tip is null or empty.
            holder.setText(R.id.tv_number, notificationUIBean.getItemSysTip());

            holder.setGone(R.id.tv_number, TextUtils.isEmpty(notificationUIBean.getItemSysTip()));
        } else if (notificationUIBean.getItemType() == 4) {
            roundedImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_notifications_greetings));

            // Greetings read the same likeBadge field as the likes row to decide whether the dot
            // shows.
            holder.setGone(R.id.tv_message_spot, notificationUIBean.getLikeBadge() > 0 ? false : true);

            avatarsView.setAvatars((notificationUIBean.getList()),
                    notificationUIBean.getNewGreetingCount(),
                    notificationUIBean.getItemType());
        }

    }

}
