/*
 * Acts on a choice in the popup menu opened for one customer-service message, using the message
 * and its list index captured when the popup was built. For item type 101, entry 0 copies the text
 * and entry 1 deletes; for other types, entry 0 deletes.
 */
package chat.ui;

import com.blankj.utilcode.util.ClipboardUtils;
import com.cylalia.buzzee.appmessage.ui.activity.CustomerServiceActivity;
import com.cylalia.buzzee.appmessage.widget.MessagePupupWindow;
import com.cylalia.buzzee.common.bean.MoreUiBean;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.chat.send.IMManager;

public class CustomerServiceMenuListener implements MessagePupupWindow.MessagePupupWindowListener{

    public final CustomerServiceActivity activity;
    public final BzzIMMessage message;
    public final int position;

    public CustomerServiceMenuListener(CustomerServiceActivity activity, BzzIMMessage message, int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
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
                activity.chatMessages.remove(this.position);
                // The delete call gets a null callback and the row is removed at once by stored
                // index. The list must not have shifted since the popup opened.
                activity.customerServiceAdapter.notifyItemRemoved(this.position);
            }
        } else if (position == 0) {
            //删除消息
            IMManager.getInstance().dispatcher.deleteMessage(message, null);
            //刷新adapter
            activity.chatMessages.remove(this.position);
            activity.customerServiceAdapter.notifyItemRemoved(this.position);
        }
    }

    @Override
    public void onDismiss() {

    }
}
