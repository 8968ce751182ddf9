/*
 * Flips the speaker flag on the ChatCallUIBean from b.b() and saves it to the IM session. It then
 * shows the new state on the video invite speaker icon and text and asks CallController to update
 * the speakerphone. With no bean the click does nothing.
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

public class VideoCallSpeakerToggleClickListener extends DebouncedClickListener {
    public VideoCallSpeakerToggleClickListener(ChatCallStateView view) {
        super();
        this.view = view;
    }

    public final  ChatCallStateView view;

    @Override
    public void onDebouncedClick(View v) {
        ChatCallUIBean uiBean = androidx.appcompat.view.b.b();
        if (uiBean!=null) {
            uiBean.setSpeaker(!uiBean.isSpeaker());
            // The session receives the flipped bean before the icon, label and controller are
            // updated.
            WearData.getInstance().getIMSession().setChatCallUIBean(uiBean);
            view.videoInviteSpeakerIcon.setSelected(uiBean.isSpeaker());
            // A true speaker flag shows video_call_text5 and a false one video_call_text6; the
            // icon's selected state follows the same flag.
            view.videoInviteSpeakerText.setText(StringUtils.getString(uiBean.isSpeaker()? R.string.video_call_text5:R.string.video_call_text6));
            CallController.getInstance().updateSpeakerphone();
        }
    }
}
