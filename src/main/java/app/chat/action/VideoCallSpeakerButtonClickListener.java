/*
 * Flips the speaker flag on the ChatCallUIBean from b.b() and saves it to the IM session. It then
 * shows the new state on speakerText and asks CallController to update the speakerphone. With no
 * bean the click is ignored.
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

public class VideoCallSpeakerButtonClickListener extends DebouncedClickListener {
    public VideoCallSpeakerButtonClickListener(ChatCallStateView view) {
        super();
        this.view = view;
    }

    public final  ChatCallStateView view;

    @Override
    public void onDebouncedClick(View v) {
        ChatCallUIBean uiBean = androidx.appcompat.view.b.b();
        if (uiBean!=null) {
            uiBean.setSpeaker(!uiBean.isSpeaker());
            // The flipped bean is stored in the session before the view and controller updates
            // that follow.
            WearData.getInstance().getIMSession().setChatCallUIBean(uiBean);
            view.speakerText.setSelected(uiBean.isSpeaker());
            // A true speaker flag selects video_call_text5 and a false one video_call_text6; for
            // example, a bean with speaker false switches to true and shows text5.
            view.speakerText.setText(StringUtils.getString(uiBean.isSpeaker()? R.string.video_call_text5:R.string.video_call_text6));
            CallController.getInstance().updateSpeakerphone();
        }
    }
}
