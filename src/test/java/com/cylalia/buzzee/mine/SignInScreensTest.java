package com.cylalia.buzzee.mine;

import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylalia.buzzee.app.SplashActivity;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.mine.databinding.ActivityEmailEditBinding;
import com.cylalia.buzzee.mine.databinding.ActivityIdLoginBinding;
import com.cylalia.buzzee.mine.databinding.ActivityLoginBinding;
import com.cylalia.buzzee.mine.thirdloginsdk.GoogleLoginProvider;
import com.cylalia.buzzee.mine.ui.activity.EmailEditActivity;
import com.cylalia.buzzee.mine.ui.activity.IDLoginActivity;
import com.cylalia.buzzee.mine.ui.activity.LoginActivity;
import com.cylalia.buzzee.mine.ui.activity.RegisterActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.facebook.login.FacebookLoginStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.UserApi;
import localserver.ApiStore;
import localserver.LocalServers;
import network.NetCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Through the sign-in screens from the app's start, against the API stand-in: register
 * (an empty field and a taken user name refused with the screen's own messages), verify the e-mail
 * through the mailed link (once home, a start from the saved session goes home again), sign out,
 * sign in with ID and password (a wrong one refused, then a new one set through the
 * forgotten-password mail); Google and Facebook sign-in through their stand-ins.
 * A new account goes on to profile completion, a complete one home, as AppNavigator decides.
 */
@RunWith(AppTestRunner.class)
public class SignInScreensTest {

    /** Where the sign-in leads; home and profile completion are other parts' screens. */
    public static class Home extends Activity {
    }

    public static class ProfileToComplete extends Activity {
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        LocalServers.start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/home/HomeAvtivity",
                RouteMeta.build(RouteType.ACTIVITY, Home.class, "/home/HomeAvtivity", "home", -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/mine/ui/activity/InfoCompleteActivity",
                RouteMeta.build(RouteType.ACTIVITY, ProfileToComplete.class, "/mine/ui/activity/InfoCompleteActivity", "mine", -1, Integer.MIN_VALUE)));
        // The app config (its RSA key among it), as the application fetches it at start.
        SignedIn.loadAppConfig();
    }

    /** The next screen the app opens; an app screen is created as Android would. */
    private Activity next(Class<? extends Activity> expected) throws Exception {
        SignedIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return expected == Home.class || expected == ProfileToComplete.class ? null
                : Robolectric.buildActivity(expected, started).setup().get();
    }

    /** The newest link to the path mailed to erin (the stand-in prints its mail). */
    private static String mailedLink(String path) {
        String link = null;
        for (String line : ApiStore.get().logs()) {
            if (line.startsWith("mail to erin@example.com: ") && line.contains(path)) link = line.substring(line.indexOf("http"));
        }
        assertNotNull(link);
        return link;
    }

    private static void open(String link) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute().close();
    }

    private static void click(View view) {
        BaseActivity.lastClickTime = 0;
        view.performClick();
    }

    private LoginActivity loginScreenFromTheStart() throws Exception {
        WearData.getInstance().getUserSession().setUserLoginBean(null);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        return (LoginActivity) next(LoginActivity.class);
    }

    @Test
    public void registerVerifySignOutThenSignInWithIdAndPassword() throws Exception {
        ApiStore.get().newAccount().username = "taken-name";
        LoginActivity login = loginScreenFromTheStart();
        click(((ActivityLoginBinding) login.binding).llNavToIdLogin);
        IDLoginActivity idLogin = (IDLoginActivity) next(IDLoginActivity.class);
        click(idLogin.binding.tvSignUp);
        RegisterActivity register = (RegisterActivity) next(RegisterActivity.class);

        // The fields are user name, e-mail and password; with the password empty nothing is sent.
        register.binding.emailInput.setText("taken-name");
        register.binding.passwordInput.setText("erin@example.com");
        assertFalse(register.binding.registerButton.isEnabled());
        assertEquals(app.getString(R.string.signup_notice_text6), register.binding.emailHintText.getText().toString());
        register.binding.confirmPasswordInput.setText("Secret-42");
        click(register.binding.registerButton);
        SignedIn.await(() -> register.binding.confirmHintText.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.signup_warning3_incorrect), register.binding.confirmHintText.getText().toString());

        register.binding.emailInput.setText("erin2024");
        click(register.binding.registerButton);
        SignedIn.await(() -> register.emailVerifyDialog != null && register.emailVerifyDialog.isShowing());
        // Not verified yet: refused with the app's text, the dialog stays.
        click(register.emailVerifyDialog.binding.btnLogin);
        SignedIn.await(() -> app.getString(R.string.signup_success_toast1).equals(SignedIn.toastText()));
        assertTrue(register.emailVerifyDialog.isShowing());
        open(mailedLink("/dpg/mail/confirm"));
        click(register.emailVerifyDialog.binding.btnLogin);
        next(ProfileToComplete.class);

        // The profile completed (as its screen saves it), then signed out.
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("nickname", "Erin");
        List<Object> saved = new ArrayList<>();
        NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_INFO_SAVE, profile, new NetCallback<Object>() {
            @Override
            public void onResponse(Object o) {
                saved.add(o);
            }
        });
        SignedIn.await(() -> !saved.isEmpty());
        // Home, which keeps the session again with its socket address; a start from the saved session goes home.
        Robolectric.buildActivity(MainActivity.class).setup();
        SignedIn.await(() -> WearData.getInstance().getUserSession().getUserLoginBean().getSocketIoUrlResBean() != null
                && !TextUtils.isEmpty(WearData.getInstance().getUserSession().getUserInfoBean().getUserId()));
        WearData.getInstance().getUserSession().setUserLoginBean(z_2.b().a.decodeParcelable("user_session_login_bean", UserLoginBean.class, null));
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        next(Home.class);
        UserApi.logout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login = (LoginActivity) next(LoginActivity.class);
        assertTrue(TextUtils.isEmpty(WearData.getInstance().getUserSession().getUserLoginBean().getGtoken()));

        click(((ActivityLoginBinding) login.binding).llNavToIdLogin);
        ActivityIdLoginBinding screen = ((IDLoginActivity) next(IDLoginActivity.class)).binding;
        screen.edtUsername.setText("erin2024");
        screen.edtPsw.setText("Secret-43");
        click(screen.btnLogin);
        SignedIn.await(() -> screen.tvPasswordErro.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.login_warning_incorrect), screen.tvPasswordErro.getText().toString());

        // Forgotten password: the mailed page sets a new one.
        click(screen.tvForgotPassword);
        EmailEditActivity forgot = (EmailEditActivity) next(EmailEditActivity.class);
        ((ActivityEmailEditBinding) forgot.binding).emailInput.setText("erin@example.com");
        click(((ActivityEmailEditBinding) forgot.binding).saveButton);
        SignedIn.await(forgot::isFinishing);
        open(mailedLink("/dpg/mail/reset-password") + "&password=Secret-99");
        screen.edtPsw.setText("Secret-99");
        click(screen.btnLogin);
        next(Home.class);
    }

    /** A deleted account signing in with ID and password is told so, and the loading goes away. */
    @Test
    public void deletedAccountSignInWithIdShowsWhyAndHidesTheLoading() throws Exception {
        ApiStore.Account gone = ApiStore.get().newAccount();
        gone.username = "gone" + gone.shortCode;
        gone.setPassword("Secret-42");
        gone.deletingStatus = 2;
        IDLoginActivity idLogin = Robolectric.buildActivity(IDLoginActivity.class).setup().get();
        idLogin.binding.edtUsername.setText(gone.username);
        idLogin.binding.edtPsw.setText("Secret-42");
        click(idLogin.binding.btnLogin);
        SignedIn.await(() -> app.getString(R.string.signin_account_deleted).contentEquals(idLogin.binding.tvPasswordErro.getText()));
        assertFalse(idLogin.loadingDialog.isShowing());
    }

    @Test
    public void googleAndFacebookSignInReachTheServerThroughTheirStandIns() throws Exception {
        LoginActivity login = loginScreenFromTheStart();
        GoogleLoginProvider.account = "gina@example.com";
        click(login.findViewById(R.id.ll_google_login));
        next(ProfileToComplete.class);
        assertNotNull(ApiStore.get().byThirdParty("Google", "gina@example.com"));

        click(login.findViewById(R.id.ll_facebook_login));
        Intent page = shadowOf(app).getNextStartedActivity();
        shadowOf(login).receiveResult(page, Activity.RESULT_OK, FacebookLoginStandIn.answer(page, "10001"));
        next(ProfileToComplete.class);
        assertNotNull(ApiStore.get().byThirdParty("Facebook", FacebookLoginStandIn.TOKEN_PREFIX + "10001"));
    }
}
