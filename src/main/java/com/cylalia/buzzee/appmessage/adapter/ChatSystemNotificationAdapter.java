/*
 * Binds each system notification string to an adapter_system_notification_item row, writing it as
 * the content and a fixed label into tv_current_time.
 */
package com.cylalia.buzzee.appmessage.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;

import java.util.List;

public class ChatSystemNotificationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChatSystemNotificationAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_system_notification_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {

        // The item itself is the whole message text, and no other data is read.
        holder.setText(R.id.tv_content, item);

        holder.setText(R.id.tv_current_time, "04:22 PM");
    }

}
