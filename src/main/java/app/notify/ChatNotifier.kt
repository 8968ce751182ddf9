/*
 * Decides whether an incoming IM message should raise a system notification. Each instance adds
 * itself to IMManager's dispatcher listeners on construction; onRecvNewMessage inspects only the
 * newest message of a batch, drops it through a chain of settings, call and screen checks, and
 * otherwise posts the notification to the main handler after 350 ms. While the app is in the
 * background the message is parked in pendingMessage, flushed by onForeground and discarded by the
 * logout event.
 */
package app.notify

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.f0_2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.cylalia.buzzee.appmessage.R
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity
import com.cylalia.buzzee.appmessage.ui.activity.CustomerServiceActivity
import com.cylalia.buzzee.appmessage.ui.activity.ChatSystemNotificationActivity
import com.cylalia.buzzee.im.bean.BzzIMMessage
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.event.LoginEvent
import app.im.listener.MessageListener
import app.call2.ControlManager
import app.chat.send.IMManager
import app.startup2.ActivityLifecycleListener
import app.notification.NotificationHelper
import org.greenrobot.eventbus.Subscribe

class ChatNotifier: ActivityLifecycleListener(), MessageListener {

    @JvmField
    var pendingMessage: BzzIMMessage? = null

    init {
        IMManager.getInstance().dispatcher.listeners.add(this)
    }

    override fun onRecvNewMessage(messages: List<BzzIMMessage>?, isOnline: Boolean) {
        if (!WearData.getInstance().appSession.appNotificationConfigBean.isNewMessages) return
        // messages?.last() throws NoSuchElementException on an empty non-null list; a null list
        // yields null and nothing happens.
        val newestMessage = messages?.last()
        if (newestMessage != null) {
            // During a call or connection, messages whose real sender or receiver equals the
            // userId from androidx.appcompat.view.b.b() are dropped; others still proceed.
            if ((ControlManager.getInstance().chatState.isCalling()
                            || ControlManager.getInstance().chatState.isConnecting())
                && (newestMessage.getRealFromId() == androidx.appcompat.view.b.b()?.userId
                    || newestMessage.getRealToId() == androidx.appcompat.view.b.b()?.userId)) {
                return
            }
            val activity = ActivityUtils.getTopActivity()
            // While AppUtils.isAppForeground() is false the message is parked and shown later from
            // onForeground; a newer message replaces an older parked one.
            if (!AppUtils.isAppForeground()){
                pendingMessage = newestMessage
                return
            }
            // On MainActivity with tab 2 and second-tab index 0 selected, no notification is
            // raised.
            if (ActivityUtils.isActivityAlive(activity)) {
                if (activity.localClassName.contains("MainActivity")) {
                    if (WearData.getInstance().appSession.curMainTabId == 2
                            && WearData.getInstance().appSession.curMainSecondTabIndex == 0) return
                }
            }
            // No notification while one of the chat screens is on top.
            if (activity is ChatActivity || activity is CustomerServiceActivity || activity is ChatSystemNotificationActivity) return
            // Messages from id 000000 are dropped when their text equals either official string
            // resource or when OfficialAccountActivity is on top; other senders are filtered by
            // chatStatus and face type instead.
            if (newestMessage.fromId == "000000") {
                if (newestMessage.textElem != null
                        && (TextUtils.equals(newestMessage.textElem.text, f0_2.a(R.string.message_official_text2))
                                || TextUtils.equals(newestMessage.textElem.text, f0_2.a(R.string.message_official_text3)))) return
                if (ActivityUtils.isActivityAlive(activity)) {
                    if (activity.localClassName.contains("OfficialAccountActivity")) {
                        return
                    }
                }
            } else {
                if (newestMessage.chatStatus != 20 && newestMessage.chatStatus != 4) return
                if (newestMessage.faceElem != null && newestMessage.faceElem.type == 1) return
            }
            ThreadUtils.getMainHandler().postDelayed({ NotificationHelper.getInstance().sendImNotification(newestMessage) }, 350)
        }
    }

    override fun onForeground(activity: Activity) {
        // pendingMessage is cleared here, so a parked message is posted only once.
        val message = pendingMessage
        // The parked message was checked only against the notification setting and the call state;
        // the screen, sender and status filters are not applied to it.
        if (message != null){
            pendingMessage = null
            ThreadUtils.getMainHandler().postDelayed({
                NotificationHelper.getInstance().sendImNotification(message)}, 350)
        }
    }

    override fun onBackground(activity: Activity) {
    }

    override fun onRecvMessageModified(messages: List<BzzIMMessage>?) {

    }

    /**
     * Dropping the parked message here keeps it from being shown after logout when the app returns
     * to the foreground.
     */
    @Subscribe
    fun onLogout(event: LoginEvent.LogoutEvent){
        pendingMessage = null
    }

}
