package app.analytics;

import android.view.View;

import app.permission.AppManager;

import com.cylalia.buzzee.appmessage.bean.InviteFloatBean;
import com.cylalia.buzzee.common.floatview.BaseFloatView;
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent;

/**
 * A minimized invite float's tap (type 4): the invite goes back to the top of the screen as its
 * notice, with the time it has left, and the small float closes.
 */
public class ToTopClickListener implements View.OnClickListener {
    public final BaseFloatView floatView;
    public final int type;

    public ToTopClickListener(BaseFloatView floatView, int type) {
        this.floatView = floatView;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Other types, or a float without an InviteFloatBean, ignore the tap.
        if (type == 4 && floatView.floatBean instanceof InviteFloatBean) {
            InviteFloatBean bean = (InviteFloatBean) floatView.floatBean;
            // The event is sticky, so the notice shows even if its page subscribes later; the
            // bean's end time keeps the first deadline.
            AppManager.postStickyEvent(new ControlFloatViewEvent.ShowControlInviteFloatEvent(bean.getId(),
                    bean.getAvatar(), bean.getName(), bean.getCallInviteType(), bean.getEndTime()));
            // The small float closes only after the invite has been posted back.
            floatView.dismiss();
        }
    }
}
