/*
 * Debounced toggle for the call microphone. It flips the mic flag on the ChatCallUIBean returned
 * by androidx.appcompat.view.b.b(), stores the bean back in the IM session, updates the mic icon
 * and label, and then calls CallController.updateMicVolume.
 */
package app.chat.action;

import android.view.View;

import app.call2.CallController;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatCallStateView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

public class VideoCallMicClickListener extends DebouncedClickListener {
    private final ChatCallStateView callStateView;

    public VideoCallMicClickListener(ChatCallStateView view) {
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
        boolean isMicOpen = !chatCallUIBean.isMic();
        chatCallUIBean.setMic(isMicOpen);
        // The session is written before CallController is called, so the new flag is stored first.
        WearData.getInstance().getIMSession().setChatCallUIBean(chatCallUIBean);
        callStateView.videoReceiveMicIcon.setSelected(isMicOpen);
        // For example, a mic flag that was false becomes true: the icon is selected and
        // video_call_text3 is shown; the next click shows video_call_text4.
        callStateView.videoReceiveMicText.setText(com.blankj.utilcode.util.f0_2.a(isMicOpen ?
                R.string.video_call_text3 : R.string.video_call_text4));
        CallController.getInstance().updateMicVolume();
    }
}
