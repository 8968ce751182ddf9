/*
 * Flips the mic flag on the ChatCallUIBean from b.b(), stores the bean back into the IM session,
 * shows the new state on micText, then has CallController update the mic volume. With no bean the
 * click is ignored.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

public class VideoCallMicButtonClickListener extends DebouncedClickListener {
    public VideoCallMicButtonClickListener(ChatCallStateView view) {
        super();
        this.view = view;
    }

    public final  ChatCallStateView view;


    @Override
    public void onDebouncedClick(View v) {
        ChatCallUIBean uiBean = androidx.appcompat.view.b.b();
        if (uiBean!=null) {
            uiBean.setMic(!uiBean.isMic());
            // The updated bean is written to the session before the label and controller updates
            // that follow.
            WearData.getInstance().getIMSession().setChatCallUIBean(uiBean);
            view.micText.setSelected(uiBean.isMic());
            // A true mic flag selects video_call_text3 and a false one video_call_text4, so two
            // clicks restore the original label.
            view.micText.setText(StringUtils.getString(uiBean.isMic()? R.string.video_call_text3:R.string.video_call_text4));
            CallController.getInstance().updateMicVolume();
        }
    }
}
