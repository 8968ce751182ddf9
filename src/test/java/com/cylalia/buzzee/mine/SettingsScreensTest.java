/*
 * Walks the settings screens reached from the Me tab, each test starting from the account that
 * signIn sets up. click fires a view after zeroing BaseActivity.lastClickTime. row lays a
 * RecyclerView out at 1080x1920 so a row's view holder exists. next waits for the app to start an
 * activity, takes that intent, checks its class and builds the screen. Results are checked on the
 * ApiStore account (settings, password, profile) and in the app's session, mostly by waiting,
 * because each save answers asynchronously.
 */
package com.cylalia.buzzee.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.appmessage.ui.activity.CustomerServiceActivity;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.common.network.ApiHosts;
import com.cylalia.buzzee.base.databinding.ActivityWebviewBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.common.webview.WebViewActivity;
import com.cylalia.buzzee.mine.databinding.ActivityAboutBinding;
import com.cylalia.buzzee.mine.databinding.ActivityAccountBinding;
import com.cylalia.buzzee.mine.databinding.ActivityChangePasswordBinding;
import com.cylalia.buzzee.mine.databinding.ActivityDeleteAccountBinding;
import com.cylalia.buzzee.mine.databinding.ActivityMessageNotificationBinding;
import com.cylalia.buzzee.mine.databinding.ActivitySettingBinding;
import com.cylalia.buzzee.mine.databinding.ActivityUnitSystemBinding;
import com.cylalia.buzzee.mine.ui.activity.AboutActivity;
import com.cylalia.buzzee.mine.ui.activity.AccountActivity;
import com.cylalia.buzzee.mine.ui.activity.ChangePasswordActivity;
import com.cylalia.buzzee.mine.ui.activity.DeleteAccountActivity;
import com.cylalia.buzzee.mine.ui.activity.LoginActivity;
import com.cylalia.buzzee.mine.ui.activity.MessageNotificationActivity;
import com.cylalia.buzzee.mine.ui.activity.SettingActivity;
import com.cylalia.buzzee.mine.ui.activity.UnitSystemActivity;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.AppNotificationConfigBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.user.bean.UserSaveCacheUIBean;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.blankj.utilcode.util.z_2;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.UserStateChecker;
import app.chat.send.IMManager;
import app.permission.AppManager;
import localserver.ApiStore;
import localserver.LocalServers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * From the Me tab's settings button, against the API stand-in: a notification switch
 * turned off and the unit system are saved on the server (the settings list then shows the new unit); a wrong
 * current password is refused, the right one changes it and the app goes back to sign-in; deleting
 * the account sends the chosen reasons and ends at sign-in too.
 */
@RunWith(AppTestRunner.class)
public class SettingsScreensTest {

    /**
     * The application's shadow records every activity the app starts, and next reads from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStore.Account me;

    /**
     * Runs before each test, so every test gets a fresh account with a known username, email,
     * password and nickname, already signed in.
     */
    @Before
    public void signIn() throws Exception {
        LocalServers.start();
        SignedIn.loadAppConfig();

        me = ApiStore.get().newAccount();
        me.username = "sam2024";
        me.email = "samuel@example.com";
        me.setPassword("Secret-42");
        me.profile.put("nickname", "Sam");
        SignedIn.as(me);
    }

    /** The next screen the app opens, created as Android would. */
    private <T extends Activity> T next(Class<T> expected) throws Exception {
        // The wait only peeks; the intent is taken afterwards, so each call consumes exactly one
        // started screen, in order.
        SignedIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // LoginActivity is only checked, not built, and null is returned for it.
        return expected == LoginActivity.class ? null : Robolectric.buildActivity(expected, started).setup().get();
    }

    private static void click(View view) {
        // The shared static is zeroed before every click, so no earlier click's time is left in it
        // when this one fires.
        BaseActivity.lastClickTime = 0;
        view.performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at exactly 1080x1920 makes the list bind its visible rows. For
        // a row that is not laid out, findViewHolderForAdapterPosition gives null and this line
        // would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The settings screen, opened from the Me tab's settings button. */
    private SettingActivity settingsFromTheMeTab() throws Exception {
        // The Me tab's helpIcon is the settings button.
        click(MeTabTest.openTab().binding.navToolBar.helpIcon);
        return next(SettingActivity.class);
    }

    @Test
    public void notificationSwitchAndUnitSystemAreSavedOnTheServer() throws Exception {
        SettingActivity settings = settingsFromTheMeTab();
        RecyclerView list = ((ActivitySettingBinding) settings.binding).settingList;
        // Row 2 is the unit system, and its right value starts as ft/mile(s).
        assertEquals("ft/mile(s)", ((TextView) row(list, 2).findViewById(R.id.tv_right_value)).getText().toString());

        click(row(list, 1));
        // Row 1 opens the notification screen.
        ActivityMessageNotificationBinding notifications = (ActivityMessageNotificationBinding) next(MessageNotificationActivity.class).binding;
        // Every switch starts on; one turned off is saved with the others as they are.
        assertTrue(notifications.swbNewLikes.isChecked());
        // setChecked(false) alone sends the save; there is no confirm button.
        notifications.swbNewLikes.setChecked(false);
        // The stand-in saves the sent switches one after another: both are awaited.
        SignedIn.await(() -> Boolean.FALSE.equals(me.settings.getBoolean("newLikesAndGreetings")));
        SignedIn.await(() -> Boolean.TRUE.equals(me.settings.getBoolean("voiceCalls")));

        // The settings screen stays underneath, so after the save its unit row can be read again
        // from the same list.
        click(row(list, 2));
        UnitSystemActivity units = next(UnitSystemActivity.class);
        ActivityUnitSystemBinding unitScreen = (ActivityUnitSystemBinding) units.binding;
        // Row 1 of the unit list is the choice stored as 1 and shown as cm/km; the right text
        // confirms it.
        click(row(unitScreen.unitList, 1));
        click(unitScreen.commonNavTool.rightText);
        SignedIn.await(() -> Integer.valueOf(1).equals(me.settings.getInteger("unitSystem")));
        // The app's answer comes after the stand-in has saved it; then the screen closes.
        SignedIn.await(units::isFinishing);
        SignedIn.await(() -> "cm/km".contentEquals(((TextView) row(list, 2).findViewById(R.id.tv_right_value)).getText()));
    }

    @Test
    public void unitSystemConfirmedUnchangedKeepsTheShownUnit() throws Exception {
        // The session's config bean is set to unit 1 before the screen opens, so confirming
        // without a pick sends 1.
        AppNotificationConfigBean shown = WearData.getInstance().getAppSession().getAppNotificationConfigBean();
        shown.setUnitSystem(1);
        try {
            UnitSystemActivity units = Robolectric.buildActivity(UnitSystemActivity.class).setup().get();
            click(((ActivityUnitSystemBinding) units.binding).commonNavTool.rightText);
            // Once saved, the screen fetches the settings again.
            SignedIn.await(() -> WearData.getInstance().getAppSession().getAppNotificationConfigBean() != shown);
            assertEquals(Integer.valueOf(1), me.settings.getInteger("unitSystem"));
        } finally {
            // The bean is cleared in finally so the altered one is not left in the shared WearData
            // session for later tests.
            WearData.getInstance().getAppSession().setAppNotificationConfigBean(null);
        }
    }

    @Test
    public void customerServiceOpensForANewAccount() throws Exception {
        // The sign-in marks the conversations to be fetched from the server; the home screen's sign-in
        // event (LoginCallback, once the base info is in) has the app fetch them.
        AppCacheData.getInstance().setOnce("key_is_check_query_service", Boolean.TRUE);
        // The accepted policy version comes from the buzzee.api.policyVersion system property, or
        // 1 when that property is unset.
        me.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        Robolectric.buildActivity(com.cylalia.buzzee.apphome.ui.MainActivity.class).setup();
        // Waits until the conversation manager holds the conversation with id 000000.
        SignedIn.await(() -> ((app.conversation.ConversationManager) IMManager.getInstance().connection).findByToId("000000") != null);

        // Row 3 is customer service.
        click(row(((ActivitySettingBinding) settingsFromTheMeTab().binding).settingList, 3));
        // The customer service chat opens (after what the home screen started).
        Intent[] service = {null};
        SignedIn.await(() -> {
            // Started intents are drained in order, skipping those the home screen started, until
            // one for CustomerServiceActivity turns up. The array lets the lambda keep the found
            // intent between attempts.
            for (Intent next; service[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (CustomerServiceActivity.class.getName().equals(next.getComponent().getClassName())) service[0] = next;
            }
            return service[0] != null;
        });
        // The chat is opened for 000000 through its param_str_0 extra.
        assertEquals("000000", service[0].getStringExtra("param_str_0"));
    }

    @Test
    public void wrongCurrentPasswordIsRefusedTheRightOneChangesItAndSignsOut() throws Exception {
        // Row 0 is the account screen. Its email shows the first two letters and then one star per
        // hidden letter, so samuel becomes sa****.
        click(row(((ActivitySettingBinding) settingsFromTheMeTab().binding).settingList, 0));
        ActivityAccountBinding account = (ActivityAccountBinding) next(AccountActivity.class).binding;
        assertEquals("sa****@example.com", account.tvEmail.getText().toString());
        click(account.rlChangePassword);
        ChangePasswordActivity screen = next(ChangePasswordActivity.class);
        ActivityChangePasswordBinding change = (ActivityChangePasswordBinding) screen.binding;

        // The current password is one character off, so the save is refused with a toast, the
        // stored password stays Secret-42 and the screen stays open.
        change.edtOldPassword.setText("Secret-41");
        change.edtNewPassword.setText("Secret-77");
        change.edtConfirmPassword.setText("Secret-77");
        click(change.toolbar.tvRight);
        SignedIn.await(() -> "wrong password".equals(SignedIn.toastText()));
        assertTrue(me.passwordMatches("Secret-42"));
        assertFalse(screen.isFinishing());

        // Only the old password is corrected; the new and confirm fields keep Secret-77.
        change.edtOldPassword.setText("Secret-42");
        click(change.toolbar.tvRight);
        SignedIn.await(() -> me.passwordMatches("Secret-77"));
        // The app's answer comes after the stand-in has saved it; the logout then posts its sign-in screen half a second on.
        SignedIn.awaitWithClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        // next returns null for LoginActivity, so it is only checked to have been started.
        next(LoginActivity.class);
        // The session is cleared half a second after the sign-in screen is opened.
        SignedIn.awaitWithClock(() -> android.text.TextUtils.isEmpty(WearData.getInstance().getUserSession().getUserLoginBean().getGtoken()));
    }

    @Test
    public void privacyTermsAndAboutRowsShowTheirPages() throws Exception {
        RecyclerView list = ((ActivitySettingBinding) settingsFromTheMeTab().binding).settingList;
        String[] titles = {"Privacy Policy", "Terms and Conditions"};
        for (int i = 0; i < 2; i++) {
            click(row(list, 4 + i));
            // Rows 4 and 5 open WebViewActivity. The loaded URL must sit under ApiHosts.BASE plus
            // /oss3/, and fetching it with a plain OkHttpClient must return a page whose h1 is
            // that row's title.
            WebView web = ((ActivityWebviewBinding) next(WebViewActivity.class).binding).webView;
            String url = shadowOf(web).getLastLoadedUrl();
            assertTrue(url, url.startsWith(ApiHosts.BASE + "/oss3/"));
            try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertTrue(page.body().string().contains("<h1>" + titles[i] + "</h1>"));
            }
        }
        // About shows the version the app runs.
        click(row(list, 6));
        // Row 6 opens About, and its policyText must read Version followed by AppManager.sBaseUrl.
        assertEquals("Version " + AppManager.sBaseUrl, ((ActivityAboutBinding) next(AboutActivity.class).binding).policyText.getText().toString());
    }

    @Test
    public void deletingTheAccountSendsTheReasonsAndEndsAtSignIn() throws Exception {
        click(row(((ActivitySettingBinding) settingsFromTheMeTab().binding).settingList, 0));
        click(((ActivityAccountBinding) next(AccountActivity.class).binding).tvDeleteAccount);
        DeleteAccountActivity screen = next(DeleteAccountActivity.class);
        ActivityDeleteAccountBinding delete = (ActivityDeleteAccountBinding) screen.binding;
        // titleText is the submit action here, and it starts disabled.
        assertFalse(delete.titleText.isEnabled());
        click(row(delete.reasonList, 2));
        // The counter counts the text as typed, spaces included: two leading, eleven for moving
        // away and one trailing make 14/100. The saved comment is trimmed.
        delete.reasonInput.setText("  moving away ");
        assertEquals("14/100", delete.submitText.getText().toString());
        click(delete.titleText);
        // The confirmation dialog's OK.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The stand-in keeps the status, then the reasons, then the comment.
        SignedIn.await(() -> me.deletingStatus == 1);
        // Reason row 2 is the one labelled setting_delete_text5, and the list sent holds just that
        // label.
        SignedIn.await(() -> List.of(app.getString(R.string.setting_delete_text5)).equals(me.profile.getJSONArray("deleteReasons")));
        SignedIn.await(() -> "moving away".equals(me.profile.get("deleteComment")));
        // The app's answer comes after that; the logout then posts its sign-in screen half a second on.
        SignedIn.awaitWithClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        next(LoginActivity.class);
    }

    @Test
    public void deletingKeepsTheRecordsOfAccountsDeletedBefore() throws Exception {
        // An earlier account's record is stored as JSON under user_save_cache_info before the
        // deletion succeeds.
        UserSaveCacheUIBean.UserCacheInfoBean earlier = new UserSaveCacheUIBean.UserCacheInfoBean();
        earlier.setAccountId(ApiStore.get().newAccount().accountId);
        UserSaveCacheUIBean stored = new UserSaveCacheUIBean();
        stored.setCacheInfo(new ArrayList<>(List.of(earlier)));
        z_2.b().a.encode("user_save_cache_info", JsonUtil.toJSONString(stored));

        // onDeleteAccountSuccess is called directly on a built screen, with no server round-trip.
        Robolectric.buildActivity(DeleteAccountActivity.class).setup().get().onDeleteAccountSuccess();
        List<UserSaveCacheUIBean.UserCacheInfoBean> records = UserStateChecker.getUserSaveCache().getCacheInfo();
        // Two records remain: the signed-in account's comes first and the earlier one follows it.
        assertEquals(2, records.size());
        assertEquals(me.accountId, records.get(0).getAccountId());
        assertEquals(earlier.getAccountId(), records.get(1).getAccountId());
    }
}
