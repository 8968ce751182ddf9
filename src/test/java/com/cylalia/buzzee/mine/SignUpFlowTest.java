/*
 * Exercises AccountPresenter's sign-up and e-mail check without a real screen: Screen records each
 * view callback as a string, and the test waits for the list to grow by one before checking the
 * newest entry. The order matters: the RSA key must be loaded before signUp encrypts, the first
 * sign-up must send the mail before the link is read, and the link must be opened before
 * verifyEmail.
 */
package com.cylalia.buzzee.mine;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.mine.presenter.AccountPresenter;
import com.cylalia.buzzee.mine.presenter.LoginRequestCallback;
import com.cylalia.buzzee.mine.presenter.VerifyResultObserver;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.network.callback.DataForwardCallback;
import contract.AccountView;
import crypto.RsaUtils;
import localserver.ApiStore;
import localserver.LocalServers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sign up as the registration screen does, through its presenter's callbacks, against the API
 * stand-in: a new account signs in unverified (the verify dialog is due), a taken user name is
 * refused, and once the mailed link is opened the e-mail check answers verified.
 */
@RunWith(AppTestRunner.class)
public class SignUpFlowTest {

    /** The registration screen as its presenter's callbacks see it: what they called. */
    static final class Screen implements AccountView {
        /**
         * Filled as the callbacks arrive; the test reads it only after await sees the expected
         * size.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSignUpError(String errorKey, String errorMessage) {
            // Only the key is kept; the message is not compared.
            calls.add("signUpError " + errorKey);
        }

        @Override
        public void onVerifyCodeResult(boolean success, String message) {
            calls.add("verifyCode " + success);
        }

        @Override
        public void onEmailCheckResult(boolean isRegistered) {
            calls.add("emailCheck " + isRegistered);
        }

        @Override
        public void onEmailVerified(boolean success, String message) {
            calls.add("emailVerified " + success);
        }

        @Override
        public void onPrivacyAgreementChanged(boolean checked) {
            calls.add("profile " + checked);
        }
    }

    /** As RegisterActivity sends the sign-up. */
    private static void signUp(AccountPresenter presenter, String name, String email, String password) {
        AppConfigBean config = WearData.getInstance().getAppSession().getAppConfigBean();
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        // Needs the app config in the session, which is why loadAppConfig runs before the first
        // sign-up.
        map.put("password", RsaUtils.encrypt(password, config.getModulus(), config.getExponent()));
        map.put("language", "en");
        map.put("username", name);
        // LoginRequestCallback carries the name, plain password and e-mail on; DataForwardCallback
        // passes the answer through the presenter's dataSource.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/login/signup", map,
                new DataForwardCallback(presenter.dataSource, new LoginRequestCallback(presenter, name, password, email)));
    }

    @Test
    public void signUpThenVerifyTheEmailThroughTheMailedLink() throws Exception {
        LocalServers.start();
        // The app config (its RSA key among it), as the app fetches it at start.
        SignedIn.loadAppConfig();
        Screen screen = new Screen();
        AccountPresenter presenter = new AccountPresenter();
        presenter.attachView(screen);

        signUp(presenter, "erin2024", "erin@example.com", "Secret-42");
        SignedIn.await(() -> screen.calls.size() == 1);
        // The first callback of a successful sign-up is the e-mail check, answering false.
        assertEquals("emailCheck false", screen.calls.get(0));
        // The account is signed in but not yet verified.
        assertFalse(WearData.getInstance().getUserSession().getUserLoginBean().isVVVVerify());

        // Same user name, another e-mail, so only the name clashes.
        signUp(presenter, "erin2024", "erin2@example.com", "Secret-42");
        SignedIn.await(() -> screen.calls.size() == 2);
        // A taken user name: the key for which the registration screen shows its own message.
        assertEquals("signUpError 50013", screen.calls.get(1));

        String link = null;
        for (String line : ApiStore.get().logs()) {
            // Only mail to the first e-mail counts, and the last match wins.
            if (line.startsWith("mail to erin@example.com: ")) link = line.substring(line.indexOf("http"));
        }
        assertNotNull(link);
        new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute().close();

        // The check goes straight to the presenter's repository, with VerifyResultObserver
        // reporting back through the presenter.
        presenter.repository.verifyEmail("erin@example.com", new VerifyResultObserver(presenter));
        SignedIn.await(() -> screen.calls.size() == 3);
        assertEquals("emailVerified true", screen.calls.get(2));
        // The session's flag now follows the server's answer.
        assertTrue(WearData.getInstance().getUserSession().getUserLoginBean().isVVVVerify());
    }
}
