/*
 * Binds rows of MessageNotificationItem, a type with no members, to the tv_message_notify_name
 * text id and the swb_block SwitchButton. Every row's switch is set unchecked.
 */
package com.cylalia.buzzee.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.cylalia.buzzee.mine.R;

public class MessageNotificationAdapter extends BaseQuickAdapter {
    @Override
    public void d(@NonNull BaseViewHolder helper, Object o) {
        MessageNotificationItem item = (MessageNotificationItem) o;
        helper.e(R.id.tv_message_notify_name, null);
        SwitchButton button = (SwitchButton) helper.a(R.id.swb_block);
        button.setChecked(false);
    }

    /**
     * Protected, so only subclasses or classes in this package can create it. It starts with
     * layout 0 and no data.
     */
    protected MessageNotificationAdapter() {
        super(0, null);
    }

    public static class MessageNotificationItem {


    }
}
