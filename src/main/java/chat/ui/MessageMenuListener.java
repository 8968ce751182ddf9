/*
 * Acts on a choice in the popup menu opened for one chat message in ChatActivity. The message, its
 * index in activity.messages and the pressed view are captured when the popup is built. Item type
 * 101 offers copy at entry 0 and delete at entry 1; other types delete at entry 0. On dismissal,
 * the pressed view is deselected if it is the left or right image.
 */
package chat.ui;

import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.widget.MessagePupupWindow;
import com.cylalia.buzzee.common.bean.MoreUiBean;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.chat.send.IMManager;

public class MessageMenuListener implements MessagePupupWindow.MessagePupupWindowListener{
   public final ChatActivity activity;
   public final BzzIMMessage message;
   public final int position;
   public final View view;

    public MessageMenuListener(ChatActivity activity, BzzIMMessage message, int position, View v) {
        this.activity = activity;
        this.message = message;
        this.position = position;
        this.view = v;
    }

    @Override
    public void onItemClick(MoreUiBean moreUiBean, int position) {
        int messageType = message.getItemType();
        if (messageType == 101) {
            if (position == 0) {
                ClipboardUtils.copyText(message.getTextElem().getText());
            } else if (position == 1) {
                //删除消息
                IMManager.getInstance().dispatcher.deleteMessage(message, null);
                //刷新adapter
                activity.messages.remove(this.position);
                // Deletion passes a null callback and removes the row straight away by stored
                // index, which must still point at this message.
                activity.messageAdapter.notifyItemRemoved(this.position);
            }
        } else if (position == 0) {
            //删除消息
            IMManager.getInstance().dispatcher.deleteMessage(message, null);
            //刷新adapter
            activity.messages.remove(this.position);
            activity.messageAdapter.notifyItemRemoved(this.position);
        }
    }

    @Override
    public void onDismiss() {
        if (view.getId() == R.id.iv_left_image) {
            view.setSelected(false);
        } else if (view.getId() == R.id.iv_right_image) {
            view.setSelected(false);
        }
    }
}
