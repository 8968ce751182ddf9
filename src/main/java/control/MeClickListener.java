package control;

import android.view.View;

import app.chat2.ChatToyUtils;

import com.cylalia.buzzee.common.floatview.BaseFloatView;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;

/**
 * The toy-control float's tap (type 1): opens the chat with the user of the control session,
 * where the control panel is.
 */
public class MeClickListener implements View.OnClickListener {
    public final ChatControlUIBean controlBean;
    public final BaseFloatView floatView;
    public final int type;

    /**
     * The session and float are kept with the listener; onClick reads only the type.
     */
    public MeClickListener(ChatControlUIBean controlBean, BaseFloatView floatView, int type) {
        this.controlBean = controlBean;
        this.floatView = floatView;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Only type 1 opens the chat; every other type ignores the tap.
        if (type == 1) {
            ChatToyUtils.openChatControl();
        }
    }
}
