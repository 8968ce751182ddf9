/*
 * Toggles selection of the tapped message in the chat-history picker and keeps
 * activity.selectedMessages in step with each message's flag. It then redraws that row and
 * refreshes the done button.
 */
package chat.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appmessage.ui.activity.ChooseChatHistoryActivity;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

public class ChooseHistoryItemClickListener implements o0.a_2 {
    public final  ChooseChatHistoryActivity activity;

    public ChooseHistoryItemClickListener(ChooseChatHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        BzzIMMessage message = activity.chatMessageAdapter.a.get(position);
        activity.selectable = !message.isSelectHistory();
        // Selections are capped at 50: once 50 are held, any tap clears the flag. A new message
        // therefore stays unselected, while activity.selectable still holds the toggled value.
        message.setSelectHistory(((activity.selectedMessages.size() >= 50)? false : activity.selectable));
        if (message.isSelectHistory()) {
            activity.selectedMessages.add(message);
        } else {
            activity.selectedMessages.remove(message);
        }
        activity.chatMessageAdapter.notifyItemChanged(position);
        activity.selectedMessages.size();
        activity.updateDoneButton();
    }
}
