/*
 * Drives the app's account requests through NetworkUtil against local servers started before each
 * test, and checks sign-up, ID login, profile save and query, token renewal, photo upload and
 * config parsing. Responses arrive on callbacks, so each test turns them into a blocking wait: a
 * callback fills an Answer, and SignedIn.await polls its done flag. The app config must be fetched
 * first, because its modulus and exponent encrypt every password. A login through LoginCallback
 * must come before any request that needs a session, such as profile save, profile query and
 * upload.
 */
package com.cylalia.buzzee.common.network;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylalia.buzzee.common.bean.UploadPhotosBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.presenter.AccountPresenter;
import com.cylalia.buzzee.mine.presenter.LoginRequestCallback;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;
import com.cylalia.buzzee.wear_data.app.bean.response.AppGenderConfigResBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import app.config.AppConfigCallback;
import app.config.AppConfigHelper;
import app.config.GenderConfigLoader;
import app.network.callback.AccountRepository;
import app.network.callback.DataForwardCallback;
import app.network.callback.LoginCallback;
import contract.AccountView;
import crypto.RsaUtils;
import localserver.LocalServers;
import network.NetCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import request.RequestCallback;
import sign.SignatureUtils;

/**
 * The app's sign-up and ID login requests, as its screens and presenters build them, against the API
 * stand-in: their answers parsed into the app's beans, a wrong password refused, the session used,
 * renewed and refused, an upload served back, a Kotlin bean parsed.
 */
@RunWith(AppTestRunner.class)
public class AccountApiTest {

    /** What one request came to. */
    static final class Answer {
        /**
         * Holds the response object on success and stays null on failure, which lets the
         * refused-login test assert it is null.
         */
        Object value;
        NetException error;
        /**
         * Either callback path sets this flag, and the waiting loop in call stops only when it
         * becomes true.
         */
        boolean done;
    }

    /** Makes the request with a raw callback (as most of the app's are) and waits for its answer. */
    static Answer call(Consumer<NetCallback> request) throws InterruptedException {
        Answer answer = new Answer();
        request.accept(new NetCallback() {
            @Override
            public void onResponse(Object o) {
                answer.value = o;
                answer.done = true;
            }

            @Override
            public void onFailure(NetException e) {
                answer.error = e;
                answer.done = true;
            }
        });
        // Without this wait the caller would read the Answer before the asynchronous response had
        // filled it.
        SignedIn.await(() -> answer.done);
        return answer;
    }

    @Before
    public void startServers() {
        // Runs before every test, so each request has a server to answer it.
        LocalServers.start();
    }

    /**
     * The unchecked cast assumes the config endpoint answers with a BaseResponse wrapping an
     * AppConfigBean; callers need its modulus and exponent for RSA encryption.
     */
    private static AppConfigBean appConfig() throws InterruptedException {
        Answer configAnswer = call(cb -> NetworkUtil.getInstance().executeGetAllRaw(NetConfig.URL_APP_CONFIG, cb));
        return ((BaseResponse<AppConfigBean>) configAnswer.value).getData();
    }

    /** Signs up and logs in a new account; the app's LoginCallback keeps the session. */
    private static UserLoginBean signUpAndLogin(String username) throws InterruptedException {
        // Fetched before anything else because both the sign-up and the login password are
        // encrypted with this config's key.
        AppConfigBean config = appConfig();
        HashMap<String, Object> signUp = new HashMap<>();
        signUp.put("email", username + "@example.com");
        // The plain password is derived from the username, so "bob2024" signs up with
        // "pw-bob2024", and the login below encrypts that same text again.
        signUp.put("password", RsaUtils.encrypt("pw-" + username, config.getModulus(), config.getExponent()));
        signUp.put("username", username);
        // A sign-up error fails the test here, before a login that could not succeed.
        assertNull(call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_REGISTER, signUp, cb)).error);
        // LoginCallback receives the raw answer and stores the session; forward passes its outcome
        // to the waiting callback so call can return.
        Answer login = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_LOGIN,
                loginParams(config, username, "pw-" + username), new LoginCallback(new AccountRepository(), forward(cb), username)));
        return (UserLoginBean) ((BaseResponse) login.value).getData();
    }

    private static HashMap<String, Object> loginParams(AppConfigBean config, String username, String password) {
        // As IDLoginActivity builds them.
        String encryptedPsw = RsaUtils.encrypt(password, config.getModulus(), config.getExponent());
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", encryptedPsw);
        // The signature covers the username, "##" and the same ciphertext placed in the password
        // field. For example "ann2024##" followed by the cipher, so the two always match within
        // one request.
        map.put("signature", SignatureUtils.sign(username + "##" + encryptedPsw));
        return map;
    }

    /** The sign-up screen's view, as its presenter's callbacks reach it. */
    static final class SignUpView implements AccountView {
        /**
         * Stays null until onEmailCheckResult fires, and the test waits for it to change from
         * null.
         */
        Boolean emailVerified;
        /**
         * Filled by onSignUpError but never asserted here.
         */
        String errorKey;

        @Override
        public void onSignUpError(String key, String message) {
            errorKey = key;
        }

        @Override
        public void onVerifyCodeResult(boolean success, String message) {
        }

        @Override
        public void onEmailCheckResult(boolean verified) {
            emailVerified = verified;
        }

        @Override
        public void onEmailVerified(boolean success, String message) {
        }

        @Override
        public void onPrivacyAgreementChanged(boolean checked) {
        }

        @Override
        public void showToast(String message) {
        }
    }

    @Test
    public void signUpThenLoginWithIdAndPassword() throws Exception {
        AppConfigBean config = appConfig();
        // The config is stored in the app session as well as used directly to encrypt the sign-up
        // password below.
        WearData.getInstance().getAppSession().setAppConfigBean(config);
        AccountPresenter presenter = new AccountPresenter();
        SignUpView view = new SignUpView();
        presenter.attachView(view);

        // As RegisterActivity sends it: on success its LoginRequestCallback logs in (genGtoken).
        HashMap<String, Object> signUp = new HashMap<>();
        signUp.put("email", "ann@example.com");
        signUp.put("password", RsaUtils.encrypt("secret-42", config.getModulus(), config.getExponent()));
        signUp.put("ver", "1.0.0");
        signUp.put("language", "en");
        signUp.put("username", "ann2024");
        // DataForwardCallback passes the register answer to LoginRequestCallback, which is given
        // the plain password and the email so it can log in after the sign-up succeeds.
        NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_REGISTER, signUp,
                new DataForwardCallback(presenter.dataSource, new LoginRequestCallback(presenter, "ann2024", "secret-42", "ann@example.com")));
        // Waiting on the email check marks the end of the chained sign-up and login; a freshly
        // registered email reports false.
        SignedIn.await(() -> view.emailVerified != null);
        assertEquals(Boolean.FALSE, view.emailVerified);
        // The chained login has left a bean in the user session with the signed-up email and a
        // gtoken.
        UserLoginBean session = WearData.getInstance().getUserSession().getUserLoginBean();
        assertEquals("ann@example.com", session.getUserEmail());
        assertNotNull(session.getGtoken());

        // Sending the identical sign-up map a second time must fail, and the expected code is
        // 50013.
        Answer again = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_REGISTER, signUp, cb));
        assertEquals("50013", again.error.getCode());

        // As IDLoginActivity sends it, answered through the app's LoginCallback.
        Answer login = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_LOGIN,
                loginParams(config, "ann2024", "secret-42"), new LoginCallback(presenter.repository, forward(cb), "ann2024")));
        UserLoginBean bean = (UserLoginBean) ((BaseResponse) login.value).getData();
        assertEquals("ann@example.com", bean.getUserEmail());

        // "secret-43" differs from the registered password by one character; the login must be
        // refused with code 10002 and carry no value.
        Answer refused = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_LOGIN,
                loginParams(config, "ann2024", "secret-43"), new LoginCallback(presenter.repository, forward(cb), "ann2024")));
        assertNull(refused.value);
        assertEquals("10002", refused.error.getCode());
    }

    /** A RequestCallback that hands the outcome on to the waiting NetCallback. */
    private static RequestCallback<Object> forward(NetCallback to) {
        return new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                // Success is handed to onSuccess and failure to onError of the waiting callback.
                to.onSuccess(value);
            }

            @Override
            public void onFailure(NetException e) {
                to.onError(e);
            }
        };
    }

    @Test
    public void profileSavedInTheSessionIsQueriedBack() throws Exception {
        // The login comes first so the save and the query below run with a session.
        signUpAndLogin("bob2024");
        HashMap<String, Object> info = new HashMap<>();
        info.put("nickname", "Bob");
        assertNull(call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_INFO_SAVE, info, cb)).error);
        // The query sends no parameters, so the nickname it returns can only come from the
        // logged-in session.
        Answer query = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_BASIC_USER_INFO, new HashMap<>(), cb));
        assertEquals("Bob", ((UserInfoBean) ((BaseResponse) query.value).getData()).getNickname());
    }

    @Test
    public void lapsedSessionIsRenewedWithTheRtoken() throws Exception {
        UserLoginBean login = signUpAndLogin("cara2024");
        // A gtoken the server will not accept forces a renewal; the query must still succeed, and
        // the session must end up holding a different gtoken.
        login.setGtoken("lapsed");
        Answer query = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_BASIC_USER_INFO, new HashMap<>(), cb));
        assertNull(query.error);
        assertTrue(!"lapsed".equals(WearData.getInstance().getUserSession().getUserLoginBean().getGtoken()));

        WearData.getInstance().getUserSession().getUserLoginBean().setGtoken("lapsed");
        // With both tokens unusable, renewal itself fails, and the error code is
        // TOKEN_REFLASH_ERROR.
        WearData.getInstance().getUserSession().getUserLoginBean().setRtoken("unknown");
        Answer refused = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_BASIC_USER_INFO, new HashMap<>(), cb));
        assertEquals(NetException.TOKEN_REFLASH_ERROR, refused.error.getCode());
    }

    @Test
    public void uploadedPhotoIsServedBackAtItsUrl() throws Exception {
        signUpAndLogin("dan2024");
        File photo = File.createTempFile("photo", ".jpg");
        // The content is arbitrary text, not an image; the test only checks that the served bytes
        // equal these.
        byte[] bytes = "not really a jpeg".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        Answer upload = call(cb -> NetworkUtil.getInstance().executeUpload(NetConfig.URL_UPLOAD_CHECK_PHOTO, photo, cb));
        List<UploadPhotosBean> photos = (List<UploadPhotosBean>) ((BaseResponse) upload.value).getData();
        // The returned resource URL is relative, so it is joined to ApiHosts.BASE;
        // try-with-resources closes the response body.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(ApiHosts.BASE + photos.get(0).getResourceUrl()).build()).execute()) {
            assertArrayEquals(bytes, served.body().bytes());
        }
    }

    /** An app-config answer that carries no data leaves the config the app already has. */
    @Test
    public void appConfigAnswerWithoutDataKeepsTheStoredConfig() throws Exception {
        AppConfigBean stored = appConfig();
        AppConfigHelper.saveAppConfig(stored);
        // A BaseResponse built with no arguments carries no data, and the stored config's modulus
        // must survive this answer.
        new AppConfigCallback().onSuccess(new BaseResponse<AppConfigBean>());
        assertEquals(stored.getModulus(), WearData.getInstance().getAppSession().getAppConfigBean().getModulus());
    }

    @Test
    public void genderConfigIsParsedIntoTheKotlinBean() throws Exception {
        // Answer is reused only for its value and done fields; the error field is left unset.
        Answer loaded = new Answer();
        GenderConfigLoader.fetchGenderConfig(new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                loaded.value = bean;
                loaded.done = true;
            }
        });
        SignedIn.await(() -> loaded.done);
        AppGenderConfigResBean config = WearData.getInstance().getAppSession().getAppGenderConfigResBean();
        // Compares by identity: the bean handed to the callback must be the same object kept in
        // the app session, with at least one male entry.
        assertTrue(loaded.value == config && config.getMale().size() > 0);
    }
}
