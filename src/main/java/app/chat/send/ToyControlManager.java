/*
 * Singleton that relays remote toy-control messages to local toys and watches an ongoing control
 * session. Bind results switch the active flag. A successful bind looks up the call's message and
 * starts a status task every 5 seconds for its peer; a failed bind stops commands from being
 * accepted. Commands that arrive while active are parsed from JSON and passed to ToyBleSender.
 * stopCtrlByTimeOut and release end a session by cancelling the timer and clearing the shared
 * call-control state.
 */
package app.chat.send;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonSyntaxException;
import com.allania.btservice.BleManager;
import com.allania.btservice.bean.ToyOnlineCommandBean;
import com.cylalia.buzzee.im.bean.BzzIMCtrlOffLineBean;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.request.ToyMutualCtrlSendAndReceiveBean;
import com.cylalia.buzzee.im.bean.request.ToyMutualCtryBindResFailBean;
import com.cylalia.buzzee.im.bean.request.ToyMutualCtryBindResSuccessBean;
import com.cylalia.buzzee.im.ctrlpriority.bean.CallCtrlStateBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.chat3.SecureWindowHelper;
import app.im.dispatch.BaseIMManager;
import app.socket.EventListener;
import app.toy.ble.ToyBleSender;
import callback.ResultCallback2;
import callctrl.CallCtrlManager;
import chat.BzzMessageHelper;

public class ToyControlManager implements EventListener {
    public static volatile ToyControlManager instance;
    /**
     * Start time in milliseconds of the current status timer, or 0 when none is running.
     */
    public long lastStartTime;
    /**
     * Shared by every call to shouldAcceptCommand; it holds at most three commands between calls.
     */
    public static List<String> recentCommands;
    public ThreadUtils.SimpleTask timerTask;
    /**
     * Gates incoming commands and timeout notices. It starts true and is set false by a failed
     * bind or release.
     */
    public boolean active = true;
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The timer is always cancelled and the call-control state always cleared. Offline listeners
     * are told only when the manager is active and contactId is non-empty. The offline notice
     * names the call's target when the state has one, and contactId otherwise.
     */
    public static void stopCtrlByTimeOut(ToyControlManager manager, String contactId) {
        manager.cancelTimerTask();
        if (manager.active && !TextUtils.isEmpty(contactId)) {
            CallCtrlStateBean state = CallCtrlManager.getInstance().getCurrentState();
            LogUtils.d("stopCtrlByTimeOut", GsonUtils.toJson(state));
            BzzIMCtrlOffLineBean offLineBean = new BzzIMCtrlOffLineBean(!TextUtils.isEmpty(state.getCallToId())
                    ? state.getCallToId() : contactId, state.getCallType(), state.getCtrlType());
            BaseIMManager imManager = IMManager.getInstance();
            if (imManager.offlineListeners.size() > 0) {
                ThreadUtils.runOnUiThread(new app.im.dispatch.OfflineNotifier(imManager, offLineBean));
            }
        }
        CallCtrlManager.getInstance().currentState = null;
        SecureWindowHelper.refreshSecureFlag();
    }

    /**
     * Keeps a sliding window of recent commands and rejects a command that would be the fourth
     * identical one in a row. After A, A, A, another A makes the window A, A, A, A and is
     * rejected; after A, A, B, an A is accepted. Either way the oldest entry is dropped, so
     * rejected commands stay in the window and a steady stream of A keeps being rejected.
     */
    public static synchronized boolean shouldAcceptCommand(String cmd) {
        // Commands for which g0_2.c is true are rejected without touching the window.
        if (com.blankj.utilcode.util.g0_2.c(cmd)) {
            return false;
        } else {
            if (recentCommands == null) {
                recentCommands = new ArrayList<>();
            }
            recentCommands.add(cmd);
            if (recentCommands.size() < 4) {
                return true;
            } else if (cmd.equals(recentCommands.get(0)) && cmd.equals(recentCommands.get(1)) && cmd.equals(recentCommands.get(2)) && cmd.equals(recentCommands.get(3))) {
                recentCommands.remove(0);
                return false;
            } else {
                recentCommands.remove(0);
                return true;
            }
        }
    }

    public static ToyControlManager getInstance() {
        if (instance == null) {
            synchronized (ToyControlManager.class) {
                if (instance == null) {
                    instance = new ToyControlManager();
                }
            }
        }

        return instance;
    }

    public void onBindFailed(ToyMutualCtryBindResFailBean msg) {
        LogUtils.d("\u3010\u73a9\u5177\u4e92\u63a7\u3011\u5173\u7cfb\u7ed1\u5b9a - \u5931\u8d25: " + GsonUtils.toJson(msg));
        if (msg != null) {
            // Pending callbacks on the main-thread handler are dropped on either bind result.
            this.handler.removeCallbacksAndMessages((Object) null);
            this.active = false;
        }
    }

    public void onBindSucceeded(ToyMutualCtryBindResSuccessBean msg) {
        LogUtils.d("\u3010\u73a9\u5177\u4e92\u63a7\u3011\u5173\u7cfb\u7ed1\u5b9a - \u6210\u529f: " + GsonUtils.toJson(msg));
        if (msg != null) {
            this.active = true;
            this.handler.removeCallbacksAndMessages((Object) null);
            ImMessageManager manager = IMManager.getInstance().dispatcher;
            String callId = msg.getCallId();
            ResultCallback2<BzzIMMessage> callback = new ResultCallback2<BzzIMMessage>() {
                @Override
                public void onSuccess(BzzIMMessage msg) {
                    if (msg != null) {
                        startCtrlTimerTask(BzzMessageHelper.getPeerId(msg));
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            };
            Objects.requireNonNull(manager);
            if (callId != null) {
                // The call's message is looked up by call id off the main thread, and its peer
                // becomes the contact the status timer watches. A null call id starts no timer.
                ThreadUtils.getCachedPool().execute(new MsgIdQueryTask(manager, callId, callback));
            }
        }
    }

    public void onCommandReceived(ToyMutualCtrlSendAndReceiveBean msg) {
        LogUtils.d("\u3010\u73a9\u5177\u4e92\u63a7\u3011\u8f6c\u53d1\u6307\u4ee4 - \u63a5\u6536: " + GsonUtils.toJson(msg));
        // Commands are dropped while inactive or without instruction data; malformed JSON is
        // logged and ignored.
        if (this.active && msg != null && msg.getInsData() != null) {
            ToyOnlineCommandBean bean = null;
            try {
                bean = GsonUtils.fromJson(msg.getInsData(), ToyOnlineCommandBean.class);
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
            }
            String callId = msg.getCallId();
            if (bean != null && bean.getData() != null) {
                // Only the command's data is forwarded, with 0 as the second argument.
                ToyBleSender.send(bean.getData(), 0);
            }
        }
    }

    public void startCtrlTimerTask(String contactId) {
        LogUtils.i("startCtrlTimerTask");
        // Cancelling first clears timerTask, so each start schedules a fresh task bound to the new
        // contact.
        this.cancelTimerTask();
        if (this.timerTask == null) {
            this.timerTask = new CallCtrlStatusTask(this, contactId);
        }
        this.lastStartTime = System.currentTimeMillis();
        // The first run comes 5 seconds after start, then every 5 seconds on the IO pool.
        ThreadUtils.executeByIoAtFixRate(this.timerTask, 5L, 5L, TimeUnit.SECONDS);
    }

    public void cancelTimerTask() {
        ThreadUtils.cancel(this.timerTask);
        this.timerTask = null;
        this.lastStartTime = 0L;
    }

    /**
     * Ends control locally: stops accepting commands, cancels the timer, clears the shared state
     * and stops all toys.
     */
    public void release() {
        this.active = false;
        this.cancelTimerTask();
        // 清理互控的状态
        CallCtrlManager.getInstance().currentState = null;
        SecureWindowHelper.refreshSecureFlag();
        BleManager.getInstance().serviceManager.stopAllToys();
        // 500ms 后再清理一次
        Runnable task = new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().serviceManager.stopAllToys();
            }
        };
        ThreadUtils.getMainHandler().postDelayed(task, 500);
    }

    /**
     * Socket callbacks have empty bodies; this class reacts only to the toy-control messages
     * above.
     */
    @Override
    public void onSocketConnected() {

    }

    @Override
    public void onSocketError(String s) {

    }

    @Override
    public void onSocketMessage(String s) {

    }
}
