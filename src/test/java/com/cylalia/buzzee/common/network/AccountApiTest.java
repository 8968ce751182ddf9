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
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppConfigBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import app.permission.AppManager;
import crypto.RsaUtils;
import localserver.LocalServers;
import network.NetCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sign.SignatureUtils;

/** The app's sign-up and ID login requests, as its screens build them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    /** What one request came to. */
    static final class Answer {
        Object value;
        NetException error;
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
        for (int i = 0; i < 1000 && !answer.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", answer.done);
        return answer;
    }

    @Before
    public void startServers() {
        if (AppManager.sToken.isEmpty()) {
            // The API hosts, as MyApplication.initApi sets them.
            AppManager.sToken = ApiHosts.BASE;
            AppManager.sUserId = ApiHosts.BASE;
            AppManager.sAppVersion = ApiHosts.BASE;
            AppManager.sDeviceId = ApiHosts.BASE;
        }
        LocalServers.start();
    }

    private static AppConfigBean appConfig() throws InterruptedException {
        Answer configAnswer = call(cb -> NetworkUtil.getInstance().executeGetAllRaw(NetConfig.URL_APP_CONFIG, cb));
        return ((BaseResponse<AppConfigBean>) configAnswer.value).getData();
    }

    /** Signs up and logs in a new account; the session is kept as the login callback keeps it. */
    private static UserLoginBean signUpAndLogin(String username) throws InterruptedException {
        AppConfigBean config = appConfig();
        HashMap<String, Object> signUp = new HashMap<>();
        signUp.put("email", username + "@example.com");
        signUp.put("password", RsaUtils.encrypt("pw-" + username, config.getModulus(), config.getExponent()));
        signUp.put("username", username);
        assertNull(call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_REGISTER, signUp, cb)).error);
        Answer login = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_LOGIN,
                loginParams(config, username, "pw-" + username), cb));
        UserLoginBean bean = (UserLoginBean) ((BaseResponse) login.value).getData();
        WearData.getInstance().getUserSession().setUserLoginBean(bean);
        return bean;
    }

    private static HashMap<String, Object> loginParams(AppConfigBean config, String username, String password) {
        // As IDLoginActivity builds them.
        String encryptedPsw = RsaUtils.encrypt(password, config.getModulus(), config.getExponent());
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", encryptedPsw);
        map.put("signature", SignatureUtils.sign(username + "##" + encryptedPsw));
        return map;
    }

    @Test
    public void signUpThenLoginWithIdAndPassword() throws Exception {
        AppConfigBean config = appConfig();

        // As RegisterActivity builds the sign-up request.
        HashMap<String, Object> signUp = new HashMap<>();
        signUp.put("email", "ann@example.com");
        signUp.put("password", RsaUtils.encrypt("secret-42", config.getModulus(), config.getExponent()));
        signUp.put("ver", "1.0.0");
        signUp.put("language", "en");
        signUp.put("username", "ann2024");
        Answer signed = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_REGISTER, signUp, cb));
        assertNull(signed.error);

        Answer again = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_REGISTER, signUp, cb));
        assertEquals("10001", again.error.getCode());

        Answer login = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_LOGIN,
                loginParams(config, "ann2024", "secret-42"), cb));
        UserLoginBean bean = (UserLoginBean) ((BaseResponse) login.value).getData();
        assertNotNull(bean.getGtoken());
        assertEquals("ann@example.com", AESUtil.decryptXYService(bean.getUserEmail(), bean.getX(), bean.getY()));
        assertEquals("false", AESUtil.decryptXYService(bean.getVvv(), bean.getX(), bean.getY()));

        Answer refused = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_LOGIN,
                loginParams(config, "ann2024", "secret-43"), cb));
        assertNull(refused.value);
        assertEquals("10002", refused.error.getCode());
    }

    @Test
    public void profileSavedInTheSessionIsQueriedBack() throws Exception {
        signUpAndLogin("bob2024");
        HashMap<String, Object> info = new HashMap<>();
        info.put("nickname", "Bob");
        assertNull(call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_USER_INFO_SAVE, info, cb)).error);
        Answer query = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_BASIC_USER_INFO, new HashMap<>(), cb));
        assertEquals("Bob", ((UserInfoBean) ((BaseResponse) query.value).getData()).getNickname());
    }

    @Test
    public void lapsedSessionIsRenewedWithTheRtoken() throws Exception {
        UserLoginBean login = signUpAndLogin("cara2024");
        login.setGtoken("lapsed");
        Answer query = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_BASIC_USER_INFO, new HashMap<>(), cb));
        assertNull(query.error);
        assertTrue(!"lapsed".equals(WearData.getInstance().getUserSession().getUserLoginBean().getGtoken()));

        WearData.getInstance().getUserSession().getUserLoginBean().setGtoken("lapsed");
        WearData.getInstance().getUserSession().getUserLoginBean().setRtoken("unknown");
        Answer refused = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_BASIC_USER_INFO, new HashMap<>(), cb));
        assertEquals(NetException.TOKEN_REFLASH_ERROR, refused.error.getCode());
    }

    @Test
    public void uploadedPhotoIsServedBackAtItsUrl() throws Exception {
        signUpAndLogin("dan2024");
        File photo = File.createTempFile("photo", ".jpg");
        byte[] bytes = "not really a jpeg".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        Answer upload = call(cb -> NetworkUtil.getInstance().executeUpload(NetConfig.URL_UPLOAD_CHECK_PHOTO, photo, cb));
        List<UploadPhotosBean> photos = (List<UploadPhotosBean>) ((BaseResponse) upload.value).getData();
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(photos.get(0).getResourceUrl()).build()).execute()) {
            assertArrayEquals(bytes, served.body().bytes());
        }
        Answer query = call(cb -> NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_BASIC_USER_INFO, new HashMap<>(), cb));
        assertEquals(photos.get(0).getResourceUrl(), ((UserInfoBean) ((BaseResponse) query.value).getData()).getAvatar());
    }
}
