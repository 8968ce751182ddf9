/*
 * Debounced click handler for the chat bottom bar whose click method has no body; the view passed
 * to the constructor is not stored.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;

public class ChatBottomNoopClickListener extends DebouncedClickListener {

    public ChatBottomNoopClickListener(ChatBottomMultiFunctionView view) {
    }

    @Override
    public void onDebouncedClick(View v) {
        // 空实现，只是消费点击事件防止穿透
    }
}
