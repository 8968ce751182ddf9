/*
 * Handles user events through EventBus @Subscribe methods that run on the main thread; register()
 * hands this object to AppManager.register. Logout asks the provider for the last login type to
 * log out from the top activity. The other handlers show a violation dialog, the update dialog or
 * the environment dialog on the current top activity. init and release do nothing.
 */
package app.user.events;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.permission.AppManager;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.common.ui.base.BaseDialogFragment;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.dialogfragment.update.AppUpdateDialogFragment;
import com.cylalia.buzzee.mine.thirdloginsdk.TLoginMgr;
import com.cylalia.buzzee.mine.ui.test.EvnDialogFragment;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;
import com.cylalia.buzzee.wear_data.user.event.UserEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.thirdlogin.LoginProvider;

import org.greenrobot.eventbus.Subscribe;

import router.AccountDataSource;

import module.ModuleLifecycle;

public class AppEventSubscriber implements ModuleLifecycle {

    @Override
    public void init() {

    }

    @Override
    public void register() {
        AppManager.register(this);
    }

    @Override
    public void release() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LoginEvent.LogoutEvent aMessage) {
        TLoginMgr mgr = TLoginMgr.getInstance();
        Activity topActivity = ActivityUtils.getTopActivity();
        // resolve the provider of the last used login type before logging out
        TLoginMgr.LoginType loginType = mgr.loginType;
        // With no stored login type, the provider the manager already holds is used as is; if that
        // is also null, no logout call is made.
        if (loginType != null) {
            mgr.loginProvider = mgr.createProvider(loginType);
        }
        LoginProvider provider = mgr.loginProvider;
        if (provider != null) {
            provider.logout(topActivity, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecShowPornographyDialog(UserEvent.ShowPornographyDialogEvent aMessage) {
        String title = f0_2.a(R.string.information_photo_Violation_popup1);
        String content = f0_2.a(R.string.information_photo_Violation_popup2);
        DialogBuilder builder = DialogBuilder.of(ActivityUtils.getTopActivity());
        builder.singleButton = true;
        // Both listener callbacks are empty, so this handler takes no action on confirm or cancel.
        builder.listener = new DialogBuilder.DialogListener() {
            @Override
            public void onConfirm(String value) {

            }

            @Override
            public void onCancel() {

            }
        };
        builder.title = title;
        builder.subtitle = content;
        builder.cancelable = false;
        builder.buildTitleDialog();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecUpdateEvent(UserEvent.OpenAppUpdateDialogEvent message) {
        // The router lookup runs before the activity check, so the fragment is built even when it
        // is not shown; the cast throws ClassCastException if navigation returns another type.
        BaseDialogFragment gAppUpdateDialogFragment = (AppUpdateDialogFragment) AccountDataSource.getInstance().build("/mine/dialogfragment/AppUpdateDialogFragment").navigation();
        Activity topActivity = ActivityUtils.getTopActivity();
        // The dialog is shown only when the top activity is alive, is a FragmentActivity that
        // supplies the support fragment manager, and the route resolved to a non-null fragment.
        if (ActivityUtils.isActivityAlive(topActivity) && topActivity instanceof FragmentActivity && gAppUpdateDialogFragment != null) {
            gAppUpdateDialogFragment.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "AppUpdateDialogFragment");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvnDialog(UserEvent.OpenSwitchEvnDialogEvent aMessage) {
        Activity topActivity = ActivityUtils.getTopActivity();
        BaseDialogFragment fragment = (EvnDialogFragment) AccountDataSource.getInstance().build("/mine/ui/test/EvnDialogFragment").navigation();
        // Only the fragment and the activity type are checked here; a null top activity fails
        // instanceof, so nothing is shown.
        if (null != fragment && topActivity instanceof FragmentActivity) {
            fragment.show(((FragmentActivity) topActivity).getSupportFragmentManager(), "EvnDialogFragment");
        }
    }
}
