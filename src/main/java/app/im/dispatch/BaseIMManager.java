/*
 * Tracks the IM connection status and sends its events to registered listeners on the UI thread.
 * The socket callbacks map onto status events: connected calls onReady and an error calls
 * onDisconnected. Each status event goes through updateStatus, which stores the value and hands it
 * to onStateChanged for the state listeners. onReady also sets up the local user and starts a
 * background message fetch. nextSeq hands out message sequence numbers that are kept in MMKV.
 */
package app.im.dispatch;

import app.chat.send.FetchMessagesRunnable;
import app.chat.send.ImMessageManager;
import app.conversation.ConversationManager;
import app.im.listener.OfflineListener;
import app.im.listener.StateListener;
import app.im.listener.StatusListener;
import app.listener.SocketListener;
import app.toy.callback.ConversationDao;
import app.toy.callback.SessionStore;
import app.toy.callback.ToyCallback;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.z_2;
import com.tencent.mmkv.MMKV;
import com.cylalia.buzzee.im.bean.BzzIMCtrlOffLineBean;

import java.util.ArrayList;

public abstract class BaseIMManager implements StatusListener, StateListener, OfflineListener, SocketListener {
    public ToyCallback messageStore;
    public ConversationDao connection;
    public ArrayList<StatusListener> statusListeners = new ArrayList<>();
    public ArrayList<StateListener> stateListeners = new ArrayList<>();
    public ArrayList<OfflineListener> offlineListeners = new ArrayList<>();
    // 0 initial, 1 disconnected, 2 kicked, 3 ready
    public int status = 0;
    public SessionStore sessionStore;
    public ImMessageManager dispatcher = new ImMessageManager();
    public app.chat.send.ConversationManager messageQueue = new app.chat.send.ConversationManager();
    @Override
    public void onOfflineMessage(BzzIMCtrlOffLineBean bzzIMCtrlOffLineBean) {
        // Nothing is posted when no offline listener is registered or the bean is null. The check
        // runs on the calling thread and delivery runs on the UI thread.
        if (offlineListeners.size() > 0 && bzzIMCtrlOffLineBean != null) {
            ThreadUtils.runOnUiThread(new OfflineNotifier(this, bzzIMCtrlOffLineBean));
        }
    }

    // The socket connector tells the manager of the shared socket: connected means ready.
    @Override public void onConnected() {
        onReady();
    }

    @Override public void onError() {
        onDisconnected();
    }

    // Messages reach the manager through the socket handlers, not through this call.
    @Override public void onMessage(String event, String message) {
    }

    @Override public void onReady() {
        updateStatus(3);
        // 初始化本地用户
        ((ConversationManager) connection).initUser();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override public void run() {
                for (StatusListener listener : statusListeners) {
                    listener.onReady();
                }
            }
        });
        // The fetch goes to the cached pool after the UI notification is posted, with null as its
        // second argument.
        ThreadUtils.getCachedPool().execute(new FetchMessagesRunnable(dispatcher, null));
    }

    @Override public void onKicked(final String userID, final String userSig) {
        // From the initial state 0, updateStatus ignores a change to 2, but the status listeners
        // below are still told about the kick.
        updateStatus(2);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override public void run() {
                for (StatusListener listener : statusListeners) {
                    listener.onKicked(userID, userSig);
                }
            }
        });
    }

    @Override public void onDisconnected() {
        updateStatus(1);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override public void run() {
                for (StatusListener listener : statusListeners) {
                    listener.onDisconnected();
                }
            }
        });
    }

    @Override
    public void onStateChanged(int state) {
        if (stateListeners.size() > 0) {
            ThreadUtils.runOnUiThread(new StateChangeNotifier(this, state));
        }
    }

    /**
     * 连接状态切换，通知所有监听器
     * @param targetState 目标状态
     */
    public final void updateStatus(int targetState) {
        // A kick is ignored while still in the initial state.
        if (status == 0 && targetState == 2) {
            return;
        }
        status = targetState;
        long time = System.currentTimeMillis();
        // onStateChanged posts only if a state listener exists, passing the new value, e.g. 3
        // after onReady.
        onStateChanged(status);
    }

    /**
     * Reads the counter under sp_key_im_seq, which defaults to 0, then adds one, writes it back
     * and returns it. The first call returns 1, and later calls continue from the stored value
     * even after the app restarts. The method is synchronized so that two callers on this manager
     * cannot get the same number.
     */
    public synchronized long nextSeq() {
        MMKV mmkv = z_2.b().a;
        int currentSeq = mmkv.decodeInt("sp_key_im_seq", 0) + 1;
        if (currentSeq == Long.MAX_VALUE) {
            currentSeq = 0;
        }
        z_2.b().a.encode("sp_key_im_seq", currentSeq);
        return currentSeq;
    }

}
