/*
 * Item click handler for the greeting list. It builds a ChatMessageUiBean from the conversation at
 * the clicked position and routes to the chat screen with that bean in a Bundle.
 */
package app.chat.action;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.chat3.Router;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appmessage.widget.ChatGreetingView;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

public class ChatGreetingItemClickListener implements o0.c_2 {
    private final ChatGreetingView view;

    public ChatGreetingItemClickListener(ChatGreetingView view) {
        this.view = view;
    }

    @Override
    public void d(@NonNull BaseQuickAdapter adapter, @NonNull View v, int position) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("param_serializable", new ChatMessageUiBean(view.conversations.get(position).getFaceUrl(), view.conversations.get(position).getToId(), view.conversations.get(position).getShowName(),
                view.conversations.get(position).getType()));
        // The bean is sent under the key param_serializable. The two nulls and fade_in are passed
        // to Router.navigateBundle unchanged.
        Router.navigateBundle(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/message/ChatActivity", mBundle, null, null, "fade_in");
    }
}
