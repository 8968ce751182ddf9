/*
 * Handles a tap on a chat-history search row by opening the matching conversation. The constructor
 * stores the adapter, avatar URL, display name and message. On a debounced click, the
 * conversation's target ID is read from the adapter's searchResult and chooses the route. Two
 * fixed IDs go to the customer-service screen, passing the ID as a string, and any other ID goes
 * to the chat screen with a ChatMessageUiBean bundle and the stored message. Both routes start
 * from the current top activity.
 */
package app.discover.listener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.callback3.DebouncedClickListener;
import app.chat3.Router;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.appdiscover.adapter.ChatMessageHistoryAdapter;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

public class ChatHistoryClickListener extends DebouncedClickListener {

    /**
     * The target ID and conversation type are read from this adapter's searchResult when the row
     * is tapped, not when the listener is built.
     */
    public final ChatMessageHistoryAdapter adapter;
    public final String faceUrl;
    public final String showName;
    /**
     * Handed unchanged to the chat route in the default branch; the customer-service routes do not
     * use it.
     */
    public final BzzIMMessage message;

    public ChatHistoryClickListener(ChatMessageHistoryAdapter adapter, String faceUrl, String showName, BzzIMMessage message) {
        this.adapter = adapter;
        this.faceUrl = faceUrl;
        this.showName = showName;
        this.message = message;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Runs before the activity check, so the target ID and the session user's ID are logged
        // even when navigation is then skipped.
        LogUtils.d("ChatMsgHistoryAdapter", " single click chat history toId " + adapter.searchResult.getConversation().getToId() + " selfId = " + WearData.getInstance().getUserSession().getUserInfoBean().getUserId());

        Activity context = ActivityUtils.getTopActivity();
        // Stops without navigating when the activity returned by ActivityUtils.getTopActivity() fails the ActivityUtils.isActivityAlive check.
        if (!ActivityUtils.isActivityAlive(context)) {
            return;
        }

        // 固定的两个会话 ID 进入客服界面，其余进入普通对话
        switch (adapter.searchResult.getConversation().getToId()) {
            case "000000":
                Router.navigateString(context, "/message/CustomerServiceChatActivity"
                        , "000000");
                break;
            case "000001":
                Router.navigateString(context, "/message/CustomerServiceChatActivity"
                        , "000001");
                break;
            default:
                Bundle bundle = new Bundle();

                // The bundle mixes sources: faceUrl and showName come from the constructor, while
                // the ID and type come from the adapter's conversation.
                bundle.putSerializable("param_serializable", new ChatMessageUiBean(faceUrl, adapter.searchResult.getConversation().getToId(), showName, adapter.searchResult.getConversation().getType()));

                // 直接进去对话
                Router.navigate(context
                        , "/message/ChatActivity"
                        , 0, null, null, null, null, null, null
                        , bundle
                        , null, null
                        , message
                        , null
                        , "fade_in");
                break;
        }
    }

}
