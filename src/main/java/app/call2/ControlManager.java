package app.call2;

import android.text.TextUtils;

import app.call.CallIdTracker;
import app.notify.ChatNotifier;
import app.notify.CoasterControl;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.wear_data.im.engine.IBzzControlManagerEngine;

import java.util.ArrayList;

//控制动作分发管理器
public class ControlManager implements IBzzControlManagerEngine {
    public ArrayList<ControlCallback> listeners = new ArrayList<>();
    public MultiToyController deviceManager;
    public CallController chatState;
    public CoasterControl controlHelper;
    /**
     * Construction order sets listener order: device manager, coaster control, then call
     * controller. Exit and stop reach them in that order. The ChatNotifier is created but not
     * kept.
     */
    public ControlManager() {
        deviceManager = MultiToyController.getInstance();
        controlHelper = new CoasterControl();
        chatState = CallController.getInstance();
        new ChatNotifier();
        addListener(deviceManager);
        addListener(controlHelper);
        addListener(chatState);
    }

    public static volatile ControlManager sInstance;


    public static ControlManager getInstance() {
        if (sInstance == null) {
            synchronized (ControlManager.class) {
                if (sInstance == null) {
                    sInstance = new ControlManager();
                }
            }
        }
        return sInstance;
    }

    public void addListener(ControlCallback callback) {
        // Duplicates, judged by equals, are skipped.
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    @Override
    public void bzzExitControl() {
        // The panel is cleared and auto mode stopped on the caller's thread before listeners are
        // told on the UI thread.
        if (MultiToyController.getInstance().getPanel() != null) {
            MultiToyController.getInstance().getPanel().clearPanels();
            MultiToyController.getInstance().setPanel(null);
            MultiToyController.getInstance().stopAuto();
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (ControlCallback callback : listeners) {
                    callback.onExit();
                }
            }
        });

    }

    @Override
    public boolean bzzGetControlType() {

        // The first slot index of 0, 1 or 2 shows its toast and returns false. Other indexes are
        // ignored. Returns true only when no such slot exists.
        for (int index : CallIdTracker.getInstance().getSlotIndexes()) {
            switch (index) {
                case 1:
                    ToastUtils.showShort(StringUtils.getString(R.string.ixvenor_vibers_toast7));
                    return false;
                case 2:
                    ToastUtils.showShort(StringUtils.getString(R.string.overall_save_toast3));
                    return false;
                case 0:
                    ToastUtils.showShort(StringUtils.getString(R.string.overall_save_toast3));
                    return false;
            }
        }
        return true;
    }


    @Override
    public void bzzSendToyMessage(String message, String serverTime, String targetId) {
        // A null or empty target drops the message.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        for (ControlCallback callback : listeners) {
            if (TextUtils.equals(targetId, callback.getTargetId())) {
                // Only the first callback with an equal target gets it. The first argument is the
                // message text and the second is the server time.
                callback.onMessage(message, serverTime);
                break;
            }
        }
    }

    @Override
    public void bzzStopControl() {
        // Same teardown as bzzExitControl, but listeners get onStop.
        if (MultiToyController.getInstance().getPanel() != null) {
            MultiToyController.getInstance().getPanel().clearPanels();
            MultiToyController.getInstance().setPanel(null);
            MultiToyController.getInstance().stopAuto();
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (ControlCallback callback : listeners) {
                    callback.onStop();
                }
            }
        });

    }
}
