/*
 * Debounced toggle for the call speaker. It flips the speaker flag on the ChatCallUIBean returned
 * by androidx.appcompat.view.b.b(), stores the bean back in the IM session, updates the speaker
 * icon and label, and then calls CallController.updateSpeakerphone.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

public class VideoCallSpeakerClickListener extends DebouncedClickListener {
    private final ChatCallStateView callStateView;

    public VideoCallSpeakerClickListener(ChatCallStateView view) {
        this.callStateView = view;
    }

    @Override
    public void onDebouncedClick(View v) {
        //修改按钮的选中状态
        ChatCallUIBean chatCallUIBean = androidx.appcompat.view.b.b();
        // With no bean, the click changes neither state nor UI.
        if (chatCallUIBean == null) {
            return;
        }
        boolean isSpeakerOpen = !chatCallUIBean.isSpeaker();
        chatCallUIBean.setSpeaker(isSpeakerOpen);
        // The session is written before CallController is called, so the new flag is stored first.
        WearData.getInstance().getIMSession().setChatCallUIBean(chatCallUIBean);
        callStateView.videoReceiveSpeakerIcon.setSelected(isSpeakerOpen);
        // For example, a speaker flag that was true becomes false: the icon is deselected and
        // video_call_text6 is shown; the next click shows video_call_text5.
        callStateView.videoReceiveSpeakerText.setText(com.blankj.utilcode.util.f0_2.a(isSpeakerOpen
                ? R.string.video_call_text5 : R.string.video_call_text6));
        CallController.getInstance().updateSpeakerphone();
    }
}
