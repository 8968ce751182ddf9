/*
 * Module hook that sets up floating-view and logout handling. init() registers itself and one
 * FloatEventHandler with AppManager and hands ControlManager to the IM session, while onStart and
 * onStop do nothing. On logout it leaves toy control at once, then 500 ms later on the main thread
 * stops socket reconnection, cancels the toy control timer task and resets the socket dispatcher.
 * A question dialog event opens a routed dialog fragment over the top activity.
 */
package floating;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import app.permission.AppManager;

import app.call2.ControlManager;

import app.chat.send.IMManager;
import app.conversation.SocketConnector;
import app.chat.send.ToyControlManager;

import events.ShowQuestionDialogEvent;

import java.util.Collection;
import java.util.Objects;

import app.im.PendingImMessage;

import module.ModuleLifecycle;

import app.notification.NotificationHelper;

import org.greenrobot.eventbus.ThreadMode;

import router.AccountDataSource;

import app.socket.SocketDispatcher;

public class FloatControlHandler implements ModuleLifecycle {

    public FloatEventHandler eventHandler;

    @Override public void init() {
        AppManager.register(this);

        // The null check keeps a repeated init() from creating and registering a second event
        // handler.
        if (eventHandler == null) {
            eventHandler = new FloatEventHandler();
            AppManager.register(eventHandler);
        }
        // Forces the NotificationHelper singleton to be obtained now, throwing
        // NullPointerException if getInstance() returns null.
        Objects.requireNonNull(NotificationHelper.getInstance());
        WearData.getInstance().getIMSession().setBzzControlManagerEngine(ControlManager.getInstance());
    }

    @Override public void onStart() {
    }

    @Override public void onStop() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LoginEvent.LogoutEvent logoutEvent) {
        ControlManager.getInstance().bzzExitControl();
        Runnable task = new Runnable() {
            @Override public void run() {
                ((SocketConnector) IMManager.getInstance().sessionStore).stopReconnectTimer();
                ToyControlManager.getInstance().cancelTimerTask();
                Collection<PendingImMessage> messages = SocketDispatcher.pendingMessages;
                SocketDispatcher.InstanceHolder.instance.reset();
            }
        };
        // The cleanup is posted rather than run inline, so it happens 500 ms after bzzExitControl
        // has already returned.
        ThreadUtils.getMainHandler().postDelayed(task, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecShowQuestionDialog(ShowQuestionDialogEvent controlFloatFragment) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Returns when the top activity fails the ActivityUtils.isActivityAlive check, so no dialog is shown.
        if (!ActivityUtils.isActivityAlive(topActivity)) {
            return;
        }
        // A top activity that is not a FragmentActivity gets no dialog, since showing one needs
        // its support fragment manager.
        if (topActivity instanceof FragmentActivity) {
            // The routed object is cast to DialogFragment, so a route resolving to any other type
            // throws ClassCastException here.
            DialogFragment fragment =
                    (DialogFragment) AccountDataSource.getInstance().build("/message/QuestionDialogFragment").withString("userId",
                            controlFloatFragment.userId).withString("nickname",
                            controlFloatFragment.nickname).navigation();
            fragment.show(((FragmentActivity) topActivity)
                    .getSupportFragmentManager(), "QuestionDialogFragment");
        }
    }
}
