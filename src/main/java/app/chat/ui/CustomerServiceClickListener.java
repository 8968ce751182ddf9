/*
 * Handles a debounced tap on a customer-service chat message by opening the Play Store and then
 * logging the tap as "go to update" on the version update message.
 */
package app.chat.ui;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.chat3.ActionLogger;
import app.startup2.AppNavigator;

import com.cylalia.buzzee.appmessage.adapter.CustomerServiceChatAdapter;

/**
 * 客服消息点击监听器
 */
public class CustomerServiceClickListener extends DebouncedClickListener {

    public CustomerServiceClickListener(CustomerServiceChatAdapter adapter) {
    }

    @Override
    public void onDebouncedClick(View view) {
        AppNavigator.openPlayStore();
        ActionLogger.logDetailsClick("version update message","go to update");
    }
}
