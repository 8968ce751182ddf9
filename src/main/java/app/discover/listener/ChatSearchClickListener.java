/*
 * Opens a chat search result according to how many messages it matched. When the message list is
 * null, nothing happens. With more than one message, the search list screen opens with the
 * argument 3, the adapter's keyword, an empty string and extras built by the adapter from this
 * result. With exactly one message, the conversation's target ID chooses between the
 * customer-service screen for two fixed IDs and the chat screen. Unlike the history listener,
 * every bundle field here comes from the result's own conversation.
 */
package app.discover.listener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.callback3.DebouncedClickListener;
import app.chat3.Router;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.appdiscover.adapter.ChatSearchAdapter;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.BzzIMSearchMsgCallbackBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

/**
 * 搜索聊天的点击事件
 */
public class ChatSearchClickListener extends DebouncedClickListener {

    public final ChatSearchAdapter adapter;
    public final BzzIMSearchMsgCallbackBean searchResult;

    public ChatSearchClickListener(ChatSearchAdapter adapter, BzzIMSearchMsgCallbackBean searchResult) {
        this.adapter = adapter;
        this.searchResult = searchResult;
    }

    @Override
    public void onDebouncedClick(View view) {
        Activity context = ActivityUtils.getTopActivity();
        // No navigation of any kind happens unless the top activity passes the alive check.
        if (!ActivityUtils.isActivityAlive(context)) {
            return;
        }

        // A null list stops here. An empty list passes this check but matches neither branch
        // below, so nothing opens.
        if (null == searchResult.getMsgList())
            return;

        // For example, a result with 4 matched messages takes this branch. One with exactly 1 goes
        // straight to its conversation instead.
        if (searchResult.getMsgList().size() > 1) {
            // 打开二页
            Router.navigate(context
                    , "/discover/ui/activity/SearchListActivity"
                    , 3
                    , adapter.keyword
                    , ""
                    , adapter.getSearchListExtra(searchResult));
        } else if (searchResult.getMsgList().size() == 1) {
            LogUtils.d("ChatSearchAdapter", " single click chat history");

            // 固定的两个会话 ID 进入客服界面，其余进入普通对话
            switch (searchResult.getConversation().getToId()) {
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
                    bundle.putSerializable("param_serializable"
                            , new ChatMessageUiBean(searchResult.getConversation().getFaceUrl()
                                    , searchResult.getConversation().getToId()
                                    , searchResult.getConversation().getShowName()
                                    , searchResult.getConversation().getType()));

                    // This is reached only when the list size is 1, so index 0 is the single
                    // match. A null element stops only the chat route, because the
                    // customer-service cases never read it.
                    BzzIMMessage message = searchResult.getMsgList().get(0);
                    if (message != null) {
                        // 直接进去对话
                        Router.navigate(context
                                , "/message/ChatActivity"
                                , 0, null, null, null, null, null, null
                                , bundle
                                , null, null
                                , message
                                , null
                                , "fade_in");
                    }
                    break;
            }
        }
    }
}
