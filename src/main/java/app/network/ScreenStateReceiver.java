package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.event.ScreenStateEvent;
import app.permission.AppManager;

public class ScreenStateReceiver extends BroadcastReceiver {
    public String lastAction = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Records every action, including ones that are not forwarded.
        lastAction = intent.getAction();
        // The action must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (lastAction) {
            case Intent.ACTION_SCREEN_ON:
            case Intent.ACTION_SCREEN_OFF:
            case Intent.ACTION_USER_PRESENT:
                // Only screen on, screen off and user present are posted, as sticky events.
                AppManager.postStickyEvent(new ScreenStateEvent(lastAction));
                break;
            default:
                break;
        }
    }
}
