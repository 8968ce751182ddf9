/*
 * Flips the mic flag on the ChatCallUIBean from b.b() and saves it to the IM session. It then
 * shows the new state on the video invite mic icon and text and asks CallController to update the
 * mic volume. With no bean the click does nothing.
 */
package app.chat.action;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.call2.CallController;
import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

public class VideoCallMicToggleClickListener extends DebouncedClickListener {
    public VideoCallMicToggleClickListener(ChatCallStateView view) {
        super();
        this.view = view;
    }

    public final  ChatCallStateView view;


    @Override
    public void onDebouncedClick(View v) {
        ChatCallUIBean uiBean = androidx.appcompat.view.b.b();
        if (uiBean!=null) {
            uiBean.setMic(!uiBean.isMic());
            // The session gets the flipped bean before the icon, label and controller are updated.
            WearData.getInstance().getIMSession().setChatCallUIBean(uiBean);
            view.videoInviteMicIcon.setSelected(uiBean.isMic());
            // A true mic flag shows video_call_text3 and a false one video_call_text4; the icon's
            // selected state follows the same flag.
            view.videoInviteMicText.setText(StringUtils.getString(uiBean.isMic()? R.string.video_call_text3:R.string.video_call_text4));
            CallController.getInstance().updateMicVolume();
        }
    }
}
