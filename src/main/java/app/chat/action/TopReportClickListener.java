/*
 * Opens the report screen for the IM session's current ChatMessageUiBean. The report type passed
 * to Router is 1 for chat type 1 and 0 for any other type. With no current bean the click does
 * nothing. The view's context must be an Activity, because it is cast for navigation.
 */
package app.chat.action;

import android.app.Activity;
import android.view.View;

import app.callback3.DebouncedClickListener;
import app.chat3.Router;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

public class TopReportClickListener extends DebouncedClickListener {
    public TopReportClickListener(ChatTopMultiFunctionView view) {
        super();
        this.view = view;
    }

    public final  ChatTopMultiFunctionView view;
    @Override
    public void onDebouncedClick(View v) {
        ChatMessageUiBean toyChatInfo =  WearData.getInstance().getIMSession().getCurChatUIBean();
        int type = 0;
        // The type check guards against null itself, so it can run before the early return below.
        if (toyChatInfo!=null&&toyChatInfo.getChatType()==1) {
            type = 1;
        }
        if (toyChatInfo == null) {
            return;
        }
        // The target ID is the user ID with "IxveNor" appended; toyChatInfo is known to be
        // non-null here.
        Router.navigate((Activity) view.getContext(), "/message/ReportActivity", type,toyChatInfo.getUserId()+"IxveNor");
    }

}
