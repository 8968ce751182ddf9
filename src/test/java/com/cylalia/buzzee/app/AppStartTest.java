package com.cylalia.buzzee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.mine.databinding.ActivityLoginBinding;
import com.cylalia.buzzee.mine.databinding.EvnDialogfragmentBinding;
import com.cylalia.buzzee.mine.ui.activity.LoginActivity;
import com.cylalia.buzzee.mine.ui.test.EvnDialogFragment;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import env.EnvironmentUtils;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * The app as MyApplication starts it, against the stand-ins (started before the application, as a
 * server is up before a phone starts the app): the update prompt of the home screen's start (job 1),
 * the texts the start downloads (job 33), and the environment switch of a test-server build (job 34).
 */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    /** Texts of the stand-in: one of the app's strings in newer English words. */
    private static final String SAVE_FAILED = "Could not save, try again";

    @BeforeClass
    public static void servers() {
        LocalServers.start();
        JSONObject english = new JSONObject();
        english.put("version", 2);
        english.put("texts", new JSONObject().fluentPut("me_info_basic_toast1", SAVE_FAILED));
        ApiStore.get().translations.put("en", english);
    }

    @After
    public void tearDown() {
        System.clearProperty("buzzee.api.latestVersion");
        EventBus.getDefault().removeAllStickyEvents();
    }

    @AfterClass
    public static void noMoreTexts() {
        ApiStore.get().translations.clear();
    }

    @Test
    public void homeStartPromptsTheUpdateTheServerOffers() throws Exception {
        System.setProperty("buzzee.api.latestVersion", "9.0.0");
        ApiStore.Account account = ApiStore.get().newAccount();
        account.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        SignedIn.as(account);
        for (String path : MainActivity.fragmentPaths) {
            if (ARouter.getInstance().build(path).navigation() == null) {
                ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                        RouteMeta.build(RouteType.FRAGMENT, Fragment.class, path, path.split("/")[1], -1, Integer.MIN_VALUE)));
            }
        }

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.await(() -> home.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment") != null);
        assertEquals("9.0.0", WearData.getInstance().getAppSession().getAppUpdateBean().getVersionName());
    }

    @Test
    public void startDownloadsTheNewerTextsOfTheServer() throws Exception {
        SignedIn.await(() -> SAVE_FAILED.equals(f0_2.a(R.string.me_info_basic_toast1)));
    }

    @Test
    public void testServerBuildSwitchesTheEnvironmentAndRestarts() throws Exception {
        EnvironmentUtils.ENV = 0;
        SecurityManager before = System.getSecurityManager();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Four taps on the app icon ask for the environment dialog.
            View icon = ((ActivityLoginBinding) login.binding).ivAppIcon;
            for (int tap = 0; tap < 4; tap++) {
                icon.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            EvnDialogFragment dialog = (EvnDialogFragment) login.getSupportFragmentManager()
                    .findFragmentByTag("EvnDialogFragment");

            // The app restarts itself in the chosen environment: the process exit is refused here.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
            String refused = null;
            try {
                ((EvnDialogfragmentBinding) dialog.binding).preProductDebug.performClick();
            } catch (SecurityException exit) {
                refused = exit.getMessage();
            }
            System.setSecurityManager(before);
            assertEquals("exit 0", refused);
            assertEquals(1, z_2.b().a.decodeInt("wear_evn", -1));
            Application app = RuntimeEnvironment.getApplication();
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        } finally {
            System.setSecurityManager(before);
            EnvironmentUtils.ENV = 1;
        }
    }
}
