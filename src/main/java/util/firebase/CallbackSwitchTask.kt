/*
 * Runs one deferred callback chosen by type, using the untyped event and context it holds. Type 9
 * hands a float window's current state to its callback, 10 posts a sticky call-invite float event
 * built from the callee's info, and 11 asks the call manager's socket engine to end a call id. Any
 * other type delivers a copied list of received conversations to every registered conversation
 * listener.
 */
package util.firebase

import android.text.TextUtils

import com.cylalia.buzzee.bzz_call.bean.request.IntActivityInviteReqBean
import com.cylalia.buzzee.im.bean.BzzIMConversation
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent

import java.util.ArrayList

import app.call2.CallController
import floatwindow.FloatWindow
import app.im.dispatch.ConversationListenerDispatcher
import app.call.ActivityCallManager
import bus.EventBusHelper
import app.im.listener.ConversationListener
import com.cylalia.buzzee.im.call.CallSocketIoEngine

/**
 * Each branch casts event and context to its own pair of types, so a mismatched pair throws
 * ClassCastException when run, not when built. Any type outside 9 to 11 falls through to the
 * conversations-received branch. (Kinds 0 to 8, library-private lambdas that no caller here uses,
 * are left out.)
 */
class CallbackSwitchTask(val event: Any?, val context: Any?, val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            9 -> {
                (event as FloatWindow.Callback).onResult(
                    (context as FloatWindow).getCurrentState()
                )
            }
            10 -> {
                val controller = event as CallController
                val info = context as IntActivityInviteReqBean.UserInfo
                CallSent(controller, info)
            }
            11 -> {
                val callConfirm = event as ActivityCallManager
                // A non-null id becomes a one-element list, while a null id is passed on as a null
                // list rather than an empty one; the second argument to endCallIds is always null.
                val myCallId = context as String?
                val callIds = if (myCallId != null) {
                    ArrayList<String>().apply { add(myCallId) }
                } else {
                    null
                }
                (callConfirm.helper as CallSocketIoEngine).endCallIds(callIds, null)
            }
            else -> {
                val dispatcher = event as ConversationListenerDispatcher
                val _conversations: List<BzzIMConversation>? = dispatcher.copyConversations(context as List<BzzIMConversation>?)
                // Listeners are not called at all when the copy is null or empty.
                if (_conversations != null && _conversations.size > 0) {
                    for (listener: ConversationListener in dispatcher.listeners) {
                        listener.onConversationsAdded(_conversations)
                    }
                }
            }
        }
    }

    private fun CallSent(controller: CallController, userInfo: IntActivityInviteReqBean.UserInfo) {

        // The invite expires 30 000 ms after it is built, e.g. built at time 1 000 it expires at
        // 31 000.
        val expireTime = System.currentTimeMillis() + 30000L
        // TextUtils.equals treats two nulls as equal, so a null businessType gives 2, like any
        // other non-video value.
        val floatType =
            if (TextUtils.equals(
                    controller.businessType,
                    "call_video"
                )
            ) 3 else 2
        // The event is posted sticky, so a subscriber that registers after the post still receives
        // the latest invite.
        EventBusHelper.postStickyEvent(
            ControlFloatViewEvent.ShowCallInviteFloatEvent(
                userInfo.userId,
                userInfo.avatar,
                userInfo.nickname, floatType, expireTime
            )
        )

    }
}
