package com.cylalia.buzzee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import java.time.Duration;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.ApiStore;
import localserver.LocalServers;

import org.robolectric.RuntimeEnvironment;

/** The tests' one signed-in helper: an account of the API stand-in, signed in as the app keeps a session. */
public final class SignedIn {

    private SignedIn() {
    }

    /** A new account of the stand-in (servers started), signed in. */
    public static ApiStore.Account newUser() {
        LocalServers.start();
        ApiStore.Account account = ApiStore.get().newAccount();
        as(account);
        return account;
    }

    /** Signs in as the account: a live session on the stand-in, kept in WearData as the sign-in leaves it. */
    public static ApiStore.Session as(ApiStore.Account account) {
        ApiStore.Session session = ApiStore.get().openSession(account);
        UserLoginBean login = new UserLoginBean();
        login.setAccountId(account.accountId);
        login.setGtoken(session.gtoken);
        login.setX(session.x);
        login.setY(session.y);
        login.setUserEmail(account.email);
        login.setVVVVerify(true);
        WearData.getInstance().getUserSession().setUserLoginBean(login);
        UserInfoBean info = new UserInfoBean();
        info.setUserId(account.accountId);
        info.setNickname(account.profile.getString("nickname"));
        WearData.getInstance().getUserSession().setUserInfoBean(info);
        return session;
    }

    /**
     * The user allows the permissions, as Android 13 and later can grant them: only ones the app declares, and
     * the storage ones only to an app targeting below 33.
     */
    public static void allow(String... permissions) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        List<String> declared = Arrays.asList(info.requestedPermissions);
        for (String permission : permissions) {
            assertTrue(permission + " is not declared", declared.contains(permission));
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                assertTrue(permission + " is never granted from target 33", info.applicationInfo.targetSdkVersion < Build.VERSION_CODES.TIRAMISU);
            }
        }
        shadowOf(app).grantPermissions(permissions);
    }

    /** Runs the main looper until the condition holds (10 s at most), then asserts it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** As await, the main looper's clock going on with the time waited (for posted delays). */
    public static void awaitWithClock(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The text of the last toast (utilcode's toasts carry it in their own view), null when none showed. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
