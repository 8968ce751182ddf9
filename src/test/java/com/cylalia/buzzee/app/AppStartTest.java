/*
 * Runs the whole application under Robolectric against the local API server that LocalServers
 * starts before any test. The server carries an English translation set at version 2. Three tests
 * check what the start of the app fetches: an update offer, a downloaded string and a filled-in
 * placeholder. A fourth runs as a debuggable build: it opens the test screen and the test dialog,
 * then switches the environment. Because the switch exits the process and restarts, the test
 * intercepts the exit and replays the application start. Per-test state lives in a system property
 * and sticky events, and is reset after each test.
 */
package com.cylalia.buzzee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.app.manager.test.TestDialog;
import com.cylalia.buzzee.appdiscover.DiscoverTabTest;
import com.cylalia.buzzee.appdiscover.ui.fragment.MainDiscoverFragment;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.mine.databinding.ActivityLoginBinding;
import com.cylalia.buzzee.mine.databinding.EvnDialogfragmentBinding;
import com.cylalia.buzzee.mine.ui.activity.InfoEditActivity;
import com.cylalia.buzzee.mine.ui.activity.LoginActivity;
import com.cylalia.buzzee.mine.ui.test.EvnDialogFragment;
import com.cylalia.buzzee.mine.ui.test.TestActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import app.chat3.Router;
import app.permission.AppManager;
import env.EnvironmentUtils;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * The app as MyApplication starts it, against the stand-ins (started before the application, as a
 * server is up before a phone starts the app): the update prompt of the home screen's start,
 * the texts the start downloads, and a debug build's test screens and environment switch.
 */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    /** Texts of the stand-in: one of the app's strings in newer English words. */
    private static final String SAVE_FAILED = "Could not save, try again";

    /**
     * The translation set is put in the server's store before any test starts the app, so the
     * start's download finds it.
     */
    @BeforeClass
    public static void servers() {
        LocalServers.start();
        JSONObject english = new JSONObject();
        english.put("version", 2);
        // "<#1#>" is the placeholder the placeholder test expects to be filled with its argument.
        english.put("texts", new JSONObject().fluentPut("me_info_basic_toast1", SAVE_FAILED)
                .fluentPut("limitedchat_notice0", "<#1#> minutes left"));
        ApiStore.get().translations.put("en", english);
    }

    @After
    public void tearDown() {
        // Cleared so the update offer from one test does not reach the start of the next.
        System.clearProperty("buzzee.api.latestVersion");
        // Sticky events outlive the activity that posted them; removing them keeps one test's
        // start from replaying into another.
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
        // buzzee.api.policyVersion, or 1 when unset, is taken as accepted, so the home screen's
        // start is not held up by a policy prompt.
        account.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        SignedIn.as(account);
        SignedIn.plainPagesForMissingTabs();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog is shown asynchronously after the start's network call, so the test
        // polls for its fragment tag instead of checking once.
        SignedIn.await(() -> home.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment") != null);
        assertEquals("9.0.0", WearData.getInstance().getAppSession().getAppUpdateBean().getVersionName());
    }

    @Test
    public void startDownloadsTheNewerTextsOfTheServer() throws Exception {
        // Passes only once the resource read through f0_2.a yields the server's newer wording
        // instead of the built-in text.
        SignedIn.await(() -> SAVE_FAILED.equals(f0_2.a(R.string.me_info_basic_toast1)));
    }

    @Test
    public void aDownloadedTextsPlaceholderIsFilledIn() throws Exception {
        // The downloaded "<#1#> minutes left", formatted with "2", must come out as "2 minutes
        // left".
        SignedIn.await(() -> "2 minutes left".equals(String.format(f0_2.d("limitedchat_notice0"), "2")));
    }

    /** The app as a debug build's manifest makes it (android:debuggable, -Dbuzzee.debug=true): debuggable from its start. */
    public static class DebugBuild extends MyApplication {
        @Override
        public void onCreate() {
            // The flag is set before super.onCreate, so everything the application start decides
            // from the debuggable flag already sees a debug build.
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            super.onCreate();
        }
    }

    @Test
    @Config(application = DebugBuild.class)
    public void debugBuildOpensTheTestScreensAndSwitchesTheEnvironmentByRestarting() throws Exception {
        SignedIn.newUser();
        // The profile-edit screen's test row opens the test screen.
        InfoEditActivity edit = Robolectric.buildActivity(InfoEditActivity.class).setup().get();
        edit.binding.infoEditTest.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(TestActivity.class, opened).setup();

        // A long press on the Discover tab's title shows the test dialog (with the say-hi record
        // that saying hi leaves).
        z_2.b().a.encode("say_hi_number", "{\"sayHiNum\":3,\"timeStamp\":" + System.currentTimeMillis() + "}");
        ActivityController<DiscoverTabTest.Host> home = Robolectric.buildActivity(DiscoverTabTest.Host.class);
        // The theme is set before setup so the tab's views inflate with the app's attributes.
        home.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        home.setup();
        Fragment tab = (Fragment) Router.navigateCallback(home.get(), "/discover/ui/fragment/MainDiscoverFragment", null, "no");
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ((MainDiscoverFragment) tab).binding.commonTool.titleView.performLongClick();
        SignedIn.await(() -> ShadowDialog.getLatestDialog() instanceof TestDialog && ShadowDialog.getLatestDialog().isShowing());

        // A debug build starts in the test environment, so four taps on the sign-in screen's icon
        // ask for the environment dialog.
        assertEquals(0, EnvironmentUtils.ENV);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View icon = ((ActivityLoginBinding) login.binding).ivAppIcon;
        for (int tap = 0; tap < 4; tap++) {
            icon.performClick();
        }
        // Idling the main looper runs the posted work of the taps, so the dialog fragment is in
        // the manager before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        EvnDialogFragment dialog = (EvnDialogFragment) login.getSupportFragmentManager().findFragmentByTag("EvnDialogFragment");

        // The app restarts itself in the chosen environment: the process exit is refused here.
        SecurityManager before = System.getSecurityManager();
        String refused = null;
        try {
            // checkPermission is emptied so that every other check passes, including restoring the
            // old manager in the finally block; only checkExit refuses. The click's System.exit
            // then surfaces here as a SecurityException carrying its status.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission permission) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
            ((EvnDialogfragmentBinding) dialog.binding).preProductDebug.performClick();
        } catch (SecurityException exit) {
            refused = exit.getMessage();
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals("exit 0", refused);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK makes the splash the only task entry, as in a fresh process.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The new process's start (the application's onCreate) is in the chosen environment.
        app.onCreate();
        assertEquals(1, AppManager.sEnvironment);
        assertEquals(1, EnvironmentUtils.ENV);
    }
}
