/*
 * Debounced click handler that reads the text in FriendDetailsActivity's edtCvContent and passes
 * it, with the sayHi flag, to FriendDetailsActivity.sendMessage. It does nothing when the text is
 * empty or the activity has no userInfo.
 */
package com.cylalia.buzzee.appdiscover.ui.activity

import android.text.TextUtils
import android.view.View
import app.callback3.CancelableStringCallback
import app.callback3.DebouncedClickListener
import com.cylalia.buzzee.common.manager.SensitiveWordManager

class SendClickListener(
    private val activity: FriendDetailsActivity,
    private val sayHi: Boolean
) : DebouncedClickListener() {


    override fun onDebouncedClick(v: View) {
        val text: String = activity.binding.edtCvContent.text.toString()
        activity.userInfo?.let {
            val userInfoBean = it
            if (TextUtils.isEmpty(text)) {
                return
            }
            // When a sensitive word is found for this user, sending waits on the warning dialog:
            // deliver sends the text captured at click time, and cancel drops it.
            if(SensitiveWordManager.getInstance().containsSensitiveWordForUser(text, userInfoBean.userId)) {
                // 显示警告对话框，由用户选择
                SensitiveWordManager.getInstance().showSendWarning(activity,userInfoBean.userId,
                    SensitiveWordCallback(this, text)
                )
            } else {
                // 直接发送消息
                FriendDetailsActivity.sendMessage(activity, sayHi, text)
            }
        }
    }

    /**
     * Keeps the listener so it can reach its activity and sayHi flag once the user confirms.
     */
    private class SensitiveWordCallback(
        private val listener: SendClickListener,
        private val text: String
    ) : CancelableStringCallback {

        override fun deliver(data: String) {
            FriendDetailsActivity.sendMessage(listener.activity, listener.sayHi, text)
        }

        override fun cancel() {
            // 取消发送，不做任何操作
        }
    }
}
