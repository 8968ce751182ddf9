/*
 * A floating bubble for a toy-control session, driven by MultiToyController, ControlManager and
 * WearData's session bean. initView shows either the invite text or the elapsed control time, then
 * attaches MeClickListener. The three EventBus handlers update the text or dismiss the bubble.
 * Exiting by drag tells apart an active session, an invite this user sent (isSelf) and an invite
 * this user received. getFilterClass names the chat screens only when the chat bean's user matches
 * the session's control user.
 */
package com.cylalia.buzzee.appmessage.floatview

import android.content.Context
import android.support.v4.media.c_2
import app.chat2.ChatToyUtils
import app.call2.MultiToyController
import app.call2.ControlManager
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.LogUtils
import com.cylalia.buzzee.appmessage.R
import com.cylalia.buzzee.common.floatview.NewBzzFloatView
import com.cylalia.buzzee.wear_data.WearData
import org.greenrobot.eventbus.ThreadMode
import control.MeClickListener
import org.greenrobot.eventbus.Subscribe
import event.ControlStateEvent
import event.ControlTimeEvent
import event.MultiControlPanelEvent

class ControlFloatView(context: Context) : NewBzzFloatView(context, null) {
    override fun getFloatTag(): String {
        return "ControlFloatView"
    }

    override fun initView() {
        super.initView()
        // With no value from c_2.e(), both the status text and the click listener are skipped.
        val chatControlBean = c_2.e()
        if (chatControlBean == null) {
            return
        }
        // inviting wins over controlling. If neither flag is set, the text keeps whatever
        // super.initView() left.
        if (MultiToyController.getInstance().inviting) {
            tvStatus?.text = f0_2.a(R.string.chat_toy_text2)
        } else if (MultiToyController.getInstance().controlling) {
            //正在遥控
            val time = chatControlBean.controlTime
            val showTime: String = ChatToyUtils.formatDuration(time.toLong())
            tvStatus?.text = showTime
        }
        this.setOnClickListener(
            MeClickListener(
                chatControlBean,
                this,
                1
            )
        )

    }

    override fun getFilterClass(): Array<String> {
        // When there is no chat bean, or a pending invite was not sent by this user (isSelf
        // false), the result is an empty array, so no activity is filtered.
        var iMessageUiBean = MultiToyController.getInstance().chatBean
        val invited =
            ControlManager.getInstance().deviceManager.inviting && !WearData.getInstance()
                .imSession.chatControlBean.isSelf
        if (iMessageUiBean == null || invited) {
            return arrayOf()
        }
        // This needs a non-empty userId equal to the session's control userId, plus a non-null
        // c_2.e(). For example, "42" on both sides yields both activity names; a null id, an empty
        // id or a mismatch yields an empty array.
        val userId = iMessageUiBean.userId
        val currentChatControl = c_2.e() ?: return arrayOf()
        val userId1 = WearData.getInstance().imSession.chatControlBean.userId
        if (!userId.isNullOrEmpty() && userId == userId1) {
            return arrayOf(
                "ChatActivity",
                "ChatVoiceAndVideoActivity",
            )
        }
        return arrayOf()
    }

    override fun getDeleteTxtRes(): Int {
        return R.string.video_call_float2
    }

    override fun getDeleteAreaSize(isSelected: Boolean): Int {
        return if (isSelected) {
            R.drawable.ic_float_control_exit_select
        } else {
            R.drawable.ic_float_control_exit
        }
    }

    /**
     * When the countdown ends, only an invite sent by this user is withdrawn. Received invites and
     * running sessions are left alone.
     */
    override fun onCountdownFinish() {
        if (ControlManager.getInstance().deviceManager.inviting
            && WearData.getInstance().imSession.chatControlBean.isSelf
        ) {
            ControlManager.getInstance().deviceManager.toggleInvite(false)
        }
    }

    override fun onDragEnd() {
        // 退出逻辑 判断是否在邀请（拨出还是拨入） 或者在控听中
        val multiToyController = MultiToyController.getInstance()
        // controlling is checked first, so a running session is stopped even if an invite flag is
        // still set.
        if (multiToyController.controlling) {
            multiToyController.stopControlSession()
        } else if (multiToyController.inviting) {
            // 邀请中 判断是否是拨入还是拨出
            if (WearData.getInstance()
                    .imSession.chatControlBean.isSelf
            ) {//拨出
                // 退出 要做的是关闭邀请
                multiToyController.toggleInvite(false)
            } else {//拨入
                //关闭遥控会话
                multiToyController.callManager.replyControlInvitation(false)
            }
        }
        // The bubble is dismissed whatever the state, including when nothing was active.
        this.dismiss()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecInviteStatusEvent(e: ControlStateEvent) {
        LogUtils.d("BaseFloatView2", " onRecInviteStatusEvent e.getState = " + e.state)
        // 2 dismisses, 1 restores the invite text, and any other state is ignored.
        if (e.state == 2) {
            this.dismiss()
        } else if (e.state == 1) {
            tvStatus?.text = f0_2.a(R.string.chat_toy_text2)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecMultiControlTimeEvent(e: ControlTimeEvent) {
        // The time arrives already formatted and is shown without checking the session state.
        tvStatus?.text = e.time
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecStopControlEvent(e: MultiControlPanelEvent) {
        // 2 dismisses the bubble. 1 recomputes the elapsed time from c_2.e(), falling back to "0s"
        // when it is null. Other actions do nothing.
        if (e.action == 2) {
            this.dismiss()
        } else if (e.action == 1) {
            val chatControlBean = c_2.e()
            val showTime = if (chatControlBean != null) {
                val time = chatControlBean.controlTime
                ChatToyUtils.formatDuration(time.toLong())
            } else {
                "0s"
            }
            tvStatus?.text = showTime
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
