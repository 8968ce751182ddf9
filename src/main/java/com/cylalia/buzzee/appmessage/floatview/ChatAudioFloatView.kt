/*
 * A floating bubble for an audio call: it shows the elapsed call time or a waiting text, opens the
 * call screen when tapped, and ends or declines the call when it is dragged out. initView reads
 * CallController's state once to set the icon and the text. After that, EventBus handlers on the
 * main thread refresh the text from CallTimeEvent while calling, and dismiss the bubble once the
 * controller reports ended or idle. onDragEnd takes exactly one teardown action, picked by the
 * first matching state, and then always dismisses.
 */
package com.cylalia.buzzee.appmessage.floatview

import android.content.Context
import androidx.appcompat.view.b
import app.call2.CallController
import app.chat2.ChatToyUtils
import app.chat3.Router
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.cylalia.buzzee.appmessage.R
import com.cylalia.buzzee.common.floatview.NewBzzFloatView
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import app.callui.event.CallStatusEvent
import app.callui.event.CallTimeEvent

class ChatAudioFloatView(context: Context) : NewBzzFloatView(context, null) {
    override fun getFloatTag(): String {
        return "ChatAudioFloatView"
    }

    override fun initView() {
        super.initView()
        // This runs after super.initView(), so it uses the base view's ivType and tvStatus; both
        // are null-safe, so a missing view only skips the update.
        ivType?.setImageResource(R.drawable.full_audio_waiting_controlme)
        // While calling, callTime is widened to Long and formatted by ChatToyUtils.formatDuration.
        // If b.b() gives null, the text is left as the base view set it.
        if (CallController.getInstance().isCalling) {
            val bean = b.b()
            if (bean != null) {
                val showTime: String = ChatToyUtils.formatDuration(bean.callTime.toLong())
                tvStatus?.text = showTime
            }
        } else {
            // Every state other than calling (inviting, connecting, receiving) shows this fixed
            // string.
            tvStatus?.text = f0_2.a(R.string.video_call_text12)
        }

        // The tap opens the activity named in getFilterClass from the current top activity.
        this.setOnClickListener {
            Router.navigateCallback(
                ActivityUtils.getTopActivity(),
                "/message/ChatVoiceAndVideoActivity",
                null,
                "right_in"
            )
        }
    }

    /**
     * When the countdown ends, only a call that is still ringing is cancelled.
     */
    override fun onCountdownFinish() {
        if (CallController.getInstance().isReceiving) {
            CallController.getInstance().endCallByCancel()
        }
    }

    override fun getFilterClass(): Array<String> {
        return arrayOf(
            "ChatVoiceAndVideoActivity",
        )
    }

    override fun getDeleteTxtRes(): Int {
        return R.string.video_call_float3
    }

    override fun getDeleteAreaSize(isSelected: Boolean): Int {
        return if (isSelected) {
            R.drawable.ic_float_voice_exit_select
        } else {
            R.drawable.ic_float_voice_exit
        }
    }


    /**
     * isInviting is checked first, so only one branch runs even if several flags are set. In the
     * idle state nothing is ended, but dismiss still runs.
     */
    override fun onDragEnd() {
        // 如果双方拨打/接听电话,退出通话
        val instance: CallController = CallController.getInstance()
        if (instance.isInviting) {
            instance.stopMultiToy()
        } else if (instance.isConnecting || instance.isCalling) {
            instance.endCallWithType(2)
        } else if (instance.isReceiving) {
            //如果接受到电话，退出时需要拒绝
            instance.replyToInvitation(false)
        }
        dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecInviteStatusEvent(e: CallStatusEvent?) {
        LogUtils.d("FloatManager", " onRecInviteStatusEvent e.getState = ")
        if (CallController.getInstance().isEnded || CallController.getInstance().isIdle) {
            dismiss()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecMultiControlTimeEvent(e: CallTimeEvent) {
        LogUtils.d("FloatManager", " onRecMultiCallAudioTimeEvent e.getValue = " + e.value)
        if (CallController.getInstance().isCalling()) {
            tvStatus?.text = e.value
        }
    }
}
