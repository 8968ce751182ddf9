/*
 * A draggable small video window. It moves CallController's remote SurfaceView (once calling) or
 * local SurfaceView (before that) into a rounded container. initView stops early when the top
 * activity matches getFilterClass. Otherwise it detaches the surface from its current parent and
 * adds it here, shows a tip while ringing or inviting, and installs a PageClickListener.
 * onRecStatusChangeEvent re-runs initView when the call becomes active, which swaps the local
 * preview for the remote stream. Countdown and drag-out teardown follow the same order as
 * ChatAudioFloatView.
 */
package com.cylalia.buzzee.appmessage.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.call2.CallController
import app.emoji.DensityUtils
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.ActivityUtils
import com.cylalia.buzzee.appmessage.R
import com.cylalia.buzzee.common.floatview.DragFloatView
import com.cylalia.buzzee.common.widget.CornerLayout
import moment.ui.PageClickListener
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import app.callui.event.CallStatusEvent

class ChatVideoSmallFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DragFloatView(context, attrs, 0) {
    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    override fun getFloatTag(): String {
        return "ChatVideoSmallFloatView"
    }

    override fun getContentId(): Int {
        return R.layout.float_video_chat_view
    }

    override fun initView() {
        // If the top activity's localClassName contains any filterClass entry as a substring,
        // setup is abandoned: no video, no tip and no click listener are attached. For example, a
        // name ending in "ChatVoiceAndVideoActivity" matches.
        val activity = ActivityUtils.getTopActivity()
        for (s in filterClass) {
            if (s != null && activity.localClassName.contains(s)) {
                return
            }
        }
        val video_root = contentView.findViewById<CornerLayout>(R.id.fl_video_root)
        // 6dp in pixels becomes the corner radius. radii is written element by element, then
        // invalidate() asks CornerLayout to redraw.
        val dp2 = DensityUtils.dp2px(mContext, 6f)
        // Same radius on all four corners (x and y of each)
        val radii = video_root.radii
        for (index in 0 until 8) {
            radii[index] = dp2.toFloat()
        }
        video_root.invalidate()
        var surfaceView: SurfaceView? = null
        // Before the call connects, the local camera surface is shown; once calling, the remote
        // one is.
        if (CallController.getInstance().isCalling) {
            surfaceView = CallController.getInstance().remoteSurface
        } else {
            surfaceView = CallController.getInstance().localSurface
        }

        if (surfaceView != null) {
            // A View can have only one parent, and addView throws IllegalStateException if the
            // surface is still attached elsewhere.
            val parent = surfaceView.parent
            if (parent is ViewGroup) {
                parent.removeView(surfaceView)
            }
            // This clears any surface or tip left by an earlier run, which happens when
            // onRecStatusChangeEvent calls initView again.
            video_root.removeAllViews()
            surfaceView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
            video_root.addView(surfaceView)
        }
        // The tip is added after the surface so it draws on top, centred at the bottom with a 16dp
        // margin.
        if (CallController.getInstance().isReceiving() || CallController.getInstance().isInviting()) {
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            lp.bottomMargin = DensityUtils.dp2px(mContext, 16f)
            val tip = AppCompatTextView(mContext)
            tip.text = f0_2.a(R.string.chat_toy_text2)
            tip.setTextColor(ContextCompat.getColor(mContext, R.color.OnPrimary))
            tip.textSize = 12f
            video_root.addView(tip, lp)
        }
        // The listener captures the top activity as it was when initView ran.
        setOnClickListener(
            PageClickListener(
                activity,
                2
            )
        )

    }

    /**
     * When the countdown ends, only a ringing call is cancelled; other states keep running.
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
        return R.string.video_call_float4
    }

    override fun getDeleteAreaSize(isSelected: Boolean): Int {
        return if (isSelected) {
            R.drawable.ic_float_video_exit_select
        } else {
            R.drawable.ic_float_video_exit
        }
    }

    /**
     * This uses the same ordering as ChatAudioFloatView.onDragEnd: the first matching state
     * decides the action, then the view is dismissed whatever the state.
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
    fun onRecStatusChangeEvent(e: CallStatusEvent) {
        if (CallController.getInstance().isCalling) {
            initView()
        }
    }

}
