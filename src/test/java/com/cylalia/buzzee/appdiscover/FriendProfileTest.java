/*
 * Checks another user's profile screen against accounts, moments and say-hi records kept in the
 * local ApiStore. openProfile signs in, routes from a bare host to the profile and builds it from
 * the recorded intent. Tests then poll until userInfo has loaded and either press buttons and wait
 * for the store to change, or change the store from outside (a raw HTTP like, a socket message)
 * and wait for the open profile to follow. startHome starts the home screen and its chat socket,
 * which the say-hi send and the live like and block updates rely on. started picks out a later
 * screen when several are launched.
 */
package com.cylalia.buzzee.appdiscover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.z_2;

import com.alibaba.fastjson.JSON;
import com.cylalia.base.data.CommonEnum;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.R;
import com.cylalia.buzzee.appdiscover.ui.activity.FriendDetailsActivity;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChatSettingsActivity;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatSettingsBinding;
import com.evrano.moment.activity.UserMomentsActivity;
import com.cylalia.buzzee.common.bean.RecordSayHiNumBean;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.common.network.ApiHosts;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common.widget.dialog.OtherHomePageDialog;
import com.cylalia.buzzee.common.widget.dialog.SayHiIntroduceDialog;
import com.cylalia.buzzee.common.widget.dialog.SayHiNewIntroduceDialog;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.socket.client.Socket;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import java.util.function.BooleanSupplier;

import app.chat3.Router;
import app.chat3.SayHiManager;
import app.socket.SocketDispatcher;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * Another user's profile, opened through its route as the Discover cards open it, shows
 * the user the API stand-in keeps; like, block and say hi from it reach the stand-in. While it is
 * open, the user's like (over the socket) and a block from the chat's settings reach it.
 */
@RunWith(AppTestRunner.class)
public class FriendProfileTest {

    /**
     * Unlike DiscoverTabTest's helper, this one puts the account id into profile.userId so the
     * profile's user id matches the account. It sets no dating purpose.
     */
    private static ApiStore.Account user(String nickname, CommonEnum.Gender gender) {
        ApiStore.Account account = ApiStore.get().newAccount();
        account.profile.put("userId", account.accountId);
        account.profile.put("nickname", nickname);
        account.profile.put("gender", gender.getCode());
        account.profile.put("birthday", "1996-05-20");
        return account;
    }

    /** Signs in as me and opens the other's profile through its route. */
    private static FriendDetailsActivity openProfile(ApiStore.Account me, ApiStore.Account other) {
        // Only the session gender is set after sign-in. These tests depend on like, block and
        // say-hi state, not on the filter.
        SignedIn.as(me);
        WearData.getInstance().getUserSession().getUserInfoBean().setGender(CommonEnum.Gender.MALE.getCode());

        // DiscoverTabTest.Host is reused purely as a launcher: it has no layout and loads nothing,
        // so the only started intent is the one for the profile route.
        ActivityController<DiscoverTabTest.Host> host = Robolectric.buildActivity(DiscoverTabTest.Host.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        // The other account's id travels as the route's string parameter, which is how the profile
        // knows whose data to load.
        Router.navigateString(host.get(), "/discover/ui/activity/FriendDetailsActivity", other.accountId, null, null, "right_in");
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<FriendDetailsActivity> profile = Robolectric.buildActivity(FriendDetailsActivity.class, opened);
        profile.get().setTheme(R.style.AppTheme);
        profile.setup();
        // Returns right after setup, before the profile has loaded. Every caller waits for
        // userInfo to be non-null before it reads or clicks anything.
        return profile.get();
    }

    @Test
    public void showsTheUserAndLikeReachesTheStandIn() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account alex = user("Alex", CommonEnum.Gender.FEMALE);
        // Alex shows her one toy (as her last toy report left it): its block leads the first row of tags.
        alex.profile.put("showToy", true);
        // showToy is set in the profile with a one-element toyList, so exactly one toy block
        // should appear.
        alex.profile.put("toyList", JSON.parseArray("[{\"address\":\"AA:BB:CC:DD:EE:01\",\"symbol\":\"S\",\"version\":1}]"));
        FriendDetailsActivity page = openProfile(me, alex);

        SignedIn.awaitWithClock(() -> page.userInfo != null);
        assertEquals("Alex", page.binding.tvName.getText().toString());
        // assertSame on the parent checks that the toy block has been placed inside the first tag
        // row, not just that it is visible.
        assertSame(page.binding.llTabLayout1, page.binding.llLayoutToyMine.getParent());
        assertEquals(CommonEnum.LikeStatus.STRANGER.getCode(), page.userInfo.getLikeStatus());

        // A stranger's first like is expected to add Alex to me.likes, turn the status into
        // FOLLOWERS and show a like count of 1.
        page.binding.btnLike.performClick();
        SignedIn.awaitWithClock(() -> me.likes.contains(alex.accountId));
        assertEquals(CommonEnum.LikeStatus.FOLLOWERS.getCode(), page.userInfo.getLikeStatus());
        assertEquals("1", page.binding.tvLikeNumber.getText().toString());
        // The big like animation plays once and hides.
        SignedIn.awaitWithClock(() -> page.binding.likeVideo.getVisibility() == View.GONE);
    }

    /** A moment of the user, as publishing keeps it on the stand-in. */
    private static void moment(ApiStore.Account author, int visibleRange, String picture) {
        // Builds a moment in the form the moments list stores it. nanoTime gives a distinct
        // momentId each call, the same picture path fills all three image URL keys, and the three
        // reaction lists start empty.
        JSONObject moment = new JSONObject();
        moment.put("momentId", System.nanoTime());
        moment.put("userId", author.accountId);
        moment.put("publishTimestamp", System.currentTimeMillis());
        moment.put("visibleRange", visibleRange);
        for (String key : new String[]{"bigImageUrl", "smallImageUrl", "mixImageUrl"}) {
            moment.put(key, picture);
        }
        moment.put("centerXScale", "0.5");
        moment.put("centerYScale", "0.5");
        moment.put("reactions", new JSONObject().fluentPut("1", new JSONArray()).fluentPut("2", new JSONArray()).fluentPut("3", new JSONArray()));
        ApiStore.get().moments.add(moment);
    }

    @Test
    public void showsTheirToysAndTheirMomentsAsTheirRangesAllow() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account alex = user("Alex", CommonEnum.Gender.FEMALE);
        // Alex's toy, as her last toy report leaves it; she shows her toys (the settings' default).
        alex.profile.put("toyList", JSONArray.parseArray("[{\"address\":\"AA:BB:CC:DD:EE:01\",\"symbol\":\"s\",\"version\":1}]"));
        // Range 1 is the moment for users who like her and range 2 the one for mutual likes.
        // Robin's like below is one-way, so only the first should show.
        moment(alex, 1, "/moments/for-likers.jpg");
        moment(alex, 2, "/moments/for-mutual-likes.jpg");
        me.likes.add(alex.accountId);

        // I like Alex: her moments for those who like her show, not those for mutual likes.
        FriendDetailsActivity page = openProfile(me, alex);
        SignedIn.await(() -> page.userInfo != null && page.getMomentImageUrls().size() == 1);
        assertTrue(page.getMomentImageUrls().get(0).endsWith("/moments/for-likers.jpg"));
        assertEquals(View.VISIBLE, page.binding.llLayoutToyMine.getVisibility());

        // A stranger sees the section's teaser; with her toys hidden in her settings, no toys.
        alex.settings.put("showToy", false);
        FriendDetailsActivity stranger = openProfile(user("Sam", CommonEnum.Gender.MALE), alex);
        // For a stranger, getMomentImageUrls is expected to hold the single marker entry
        // "stranger" instead of real picture URLs.
        SignedIn.await(() -> stranger.userInfo != null && stranger.getMomentImageUrls().equals(List.of("stranger")));
        assertEquals(View.GONE, stranger.binding.llLayoutToyMine.getVisibility());
    }

    @Test
    public void sayHiCountComesFromTheStandInAndItsDailyLimitApplies() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        // Yesterday's say-hi record, as the app kept it; today Robin has said hi to all but one of the day's limit.
        RecordSayHiNumBean yesterday = new RecordSayHiNumBean();
        yesterday.setUserId(me.accountId);
        yesterday.setSayHiNum(3);
        // Subtracting 86,400,000 ms dates the saved record one day back, so its count of 3 is for
        // yesterday and the app has to fetch today's count.
        yesterday.setTimeStamp(System.currentTimeMillis() - 86_400_000L);
        z_2.b().a.encode("say_hi_number", JsonUtil.toJSONString(yesterday));
        // Reads the same system property the store is configured by, with 10 as the default. With
        // 10, i runs from 1 to 9, which leaves one greeting for today.
        for (int i = 1; i < Integer.getInteger("buzzee.api.sayHiPerDay", 10); i++) {
            me.saidHi.put("earlier-" + i, System.currentTimeMillis());
        }

        FriendDetailsActivity alex = openProfile(me, user("Alex", CommonEnum.Gender.FEMALE));
        SignedIn.awaitWithClock(() -> alex.userInfo != null);
        alex.binding.btnSigHi.performClick();
        // The count is fetched again for today: one left, used now.
        SignedIn.awaitWithClock(() -> SayHiManager.getInstance().getSavedSayHiRecord().getSayHiNum() == 0);
        assertEquals(View.VISIBLE, alex.binding.cvSayHiView.getVisibility());

        FriendDetailsActivity sam = openProfile(me, user("Sam", CommonEnum.Gender.FEMALE));
        SignedIn.awaitWithClock(() -> sam.userInfo != null);
        // At the limit, saying hi to Sam is expected to show the new introduction dialog instead
        // of the input.
        sam.binding.btnSigHi.performClick();
        SignedIn.awaitWithClock(() -> ShadowDialog.getLatestDialog() instanceof SayHiNewIntroduceDialog);
        assertEquals(View.GONE, sam.binding.cvSayHiView.getVisibility());
    }

    /** The say-hi introduction tells the day's number of greetings, as the app config gives it. */
    @Test
    public void sayHiIntroductionTellsTheDailyNumber() throws Exception {
        LocalServers.start();
        // The app config must be loaded before the dialog is built, because the dialog's sentence
        // takes its daily number from it. The expected 10 matches that config.
        SignedIn.loadAppConfig();
        ActivityController<DiscoverTabTest.Host> host = Robolectric.buildActivity(DiscoverTabTest.Host.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        SayHiIntroduceDialog dialog = new SayHiIntroduceDialog(host.get());
        dialog.show();
        TextView sayHi = dialog.findViewById(com.cylalia.buzzee.base.R.id.tv_say_hi);
        assertEquals("You can say hi to 10 people a day.", sayHi.getText().toString());
        // Closed, as the user would: one dialog shows at a time.
        dialog.dismiss();
    }

    @Test
    public void newUsersSayHiFromAProfileOpensTheChatSendsItAndCountsAgainstToday() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account alex = user("Alex", CommonEnum.Gender.FEMALE);
        // The home screen must be running first: its connected socket and the say-hi record it
        // saves are what the send below uses and counts down.
        startHome(me);
        // The base-info answer's login event has today's say-hi count fetched and kept (which the send counts down).
        SignedIn.await(() -> SayHiManager.getInstance().getSavedSayHiRecord() != null);

        FriendDetailsActivity page = openProfile(me, alex);
        SignedIn.awaitWithClock(() -> page.userInfo != null);
        page.binding.btnSigHi.performClick();
        page.binding.edtCvContent.setText("Hi Alex");
        page.binding.tvCvSend.performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // The chat screen has to actually run, because the greeting reaches the store only once it
        // does, so the test waits on me.saidHi next.
        Robolectric.buildActivity(ChatActivity.class, open).setup();

        SignedIn.await(() -> me.saidHi.containsKey(alex.accountId));
        // A fresh day starts at the limit, and this one greeting leaves limit − 1, which is 9 with
        // the default of 10.
        assertEquals(Integer.getInteger("buzzee.api.sayHiPerDay", 10) - 1,
                SayHiManager.getInstance().getSavedSayHiRecord().getSayHiNum().intValue());
        // The dispatcher is a static singleton that startHome connected. It is reset so that its
        // socket doesn't carry into the next test.
        SocketDispatcher.InstanceHolder.instance.reset();
    }

    @Test
    public void blockFromTheMoreMenuReachesTheStandIn() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account sam = user("Sam", CommonEnum.Gender.FEMALE);
        FriendDetailsActivity page = openProfile(me, sam);
        SignedIn.awaitWithClock(() -> page.userInfo != null);

        page.binding.toolbar.helpIcon.performClick();
        SignedIn.awaitWithClock(() -> ShadowDialog.getLatestDialog() instanceof OtherHomePageDialog);
        OtherHomePageDialog menu = (OtherHomePageDialog) ShadowDialog.getLatestDialog();
        // The menu is expected to list four operations, and the fourth, at index 3, is block.
        // Waiting for all four rows ensures getChildAt(3) exists.
        SignedIn.awaitWithClock(() -> menu.binding.rvOperation.getChildCount() == 4);
        menu.binding.rvOperation.getChildAt(3).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Block asks for confirmation; the store changes only after btn_sure in that dialog is
        // pressed.
        confirm.findViewById(com.cylalia.buzzee.base.R.id.btn_sure).performClick();

        SignedIn.awaitWithClock(() -> me.blocks.contains(sam.accountId));
        // The page reloads the profile: it now shows the user as blocked.
        SignedIn.awaitWithClock(() -> page.userInfo.getIsBlackHer() == 1);
    }

    /** The app's start, signed in as this user: the home screen (its chat socket, its base-info answer). */
    private static void startHome(ApiStore.Account me) throws InterruptedException {
        // Records the accepted policy version from buzzee.api.policyVersion (1 by default) before
        // the home screen starts with this account.
        me.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        SignedIn.as(me);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Returns only once the shared dispatcher's socket is connected, so the server-pushed
        // events later tests depend on can reach the app.
        SignedIn.await(() -> SocketDispatcher.InstanceHolder.instance.socket != null
                && SocketDispatcher.InstanceHolder.instance.socket.connected());
    }

    /** The screen of the class that the activity starts next (others it starts are passed over). */
    private static Intent started(android.app.Activity from, Class<?> screen) throws InterruptedException {
        // Each poll takes the next recorded intent off the activity's queue, so started screens of
        // other classes are consumed and dropped. It blocks until a screen of the requested class
        // turns up.
        Intent[] next = new Intent[1];
        SignedIn.await(() -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) next[0] = intent;
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void theirLikeAndABlockReachTheOpenProfile() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account alex = user("Alex", CommonEnum.Gender.FEMALE);
        startHome(me);
        FriendDetailsActivity page = openProfile(me, alex);
        SignedIn.awaitWithClock(() -> page.userInfo != null);
        // Before she likes back, the say-hi/chat button is hidden for this account pair.
        assertEquals(View.GONE, page.binding.btnSigHi.getVisibility());

        // Alex likes me from her phone: the open profile shows Chat.
        ApiStore.Session hers = ApiStore.get().openSession(alex);
        // Her like is sent as a plain HTTP call signed with her own session's gtoken and x
        // headers, as her phone would send it. execute runs synchronously, and close releases the
        // response.
        new OkHttpClient().newCall(new Request.Builder().url(ApiHosts.BASE + "/dpg/cf/discover/like-you")
                .header("gtoken", hers.gtoken).header("x", hers.x).post(RequestBody.create(
                        "{\"otherUserId\":\"" + me.accountId + "\",\"likeStatus\":1}", MediaType.get("application/json"))).build()).execute().close();
        String chat = page.getString(R.string.discover_button_chat);
        // The button text is compared with the app's own chat string, so the test doesn't depend
        // on the wording.
        SignedIn.awaitWithClock(() -> page.binding.btnSigHi.getVisibility() == View.VISIBLE
                && chat.equals(page.binding.btnSigHi.getText().toString()));

        // She writes; from the chat (Chat on her profile), its settings block her: the profile under them shows it.
        Socket phone = SignedIn.phone(hers);
        SignedIn.connect(phone);
        // Her message must create a conversation first: the wait on the conversation list ensures
        // the chat opened from the profile has a partner.
        SignedIn.phoneSends(phone, SignedIn.text(alex.accountId, me.accountId, "Hi Robin"), "phone-1");
        SignedIn.awaitWithClock(() -> DbMsgManager.findConverstaionList(true).stream().anyMatch(c -> alex.accountId.equals(c.getToId())));
        page.binding.btnSigHi.performClick();
        // The profile may start other screens as well, so started skips them until the
        // ChatActivity intent turns up.
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, started(page, ChatActivity.class)).setup().get();
        ((ActivityChatBinding) chatScreen.binding).topFunctionView.moreIcon.performClick();
        ChatSettingsActivity settings = Robolectric.buildActivity(ChatSettingsActivity.class,
                started(chatScreen, ChatSettingsActivity.class)).setup().get();
        ((ActivityChatSettingsBinding) settings.binding).swbBlock.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.cylalia.buzzee.base.R.id.btn_sure).performClick();
        SignedIn.awaitWithClock(() -> me.blocks.contains(alex.accountId));
        // The block is made from chat settings, but the profile that is still open is expected to
        // pick it up and show Alex as blocked.
        SignedIn.awaitWithClock(() -> page.userInfo.getIsBlackHer() == 1);
        // Her test socket is closed so it doesn't stay connected into later tests.
        SignedIn.closeSockets(phone);
    }

    @Test
    public void likeIsTakenBackFromTheProfile() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account alex = user("Alex", CommonEnum.Gender.FEMALE);
        // Robin already likes Alex before the profile opens, so it starts as FOLLOWERS and the
        // same like button works as an unlike.
        me.likes.add(alex.accountId);
        FriendDetailsActivity page = openProfile(me, alex);
        SignedIn.awaitWithClock(() -> page.userInfo != null);
        assertEquals(CommonEnum.LikeStatus.FOLLOWERS.getCode(), page.userInfo.getLikeStatus());

        page.binding.btnLike.performClick();
        // Unliking should remove Alex from me.likes, return the status to STRANGER and show a
        // count of 0.
        SignedIn.awaitWithClock(() -> !me.likes.contains(alex.accountId));
        assertEquals(CommonEnum.LikeStatus.STRANGER.getCode(), page.userInfo.getLikeStatus());
        assertEquals("0", page.binding.tvLikeNumber.getText().toString());
    }

    @Test
    public void theMomentsSectionOpensTheirMomentsList() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account alex = user("Alex", CommonEnum.Gender.FEMALE);
        moment(alex, 1, "/moments/lake.jpg");
        // Both moments are for users who like her, and Robin does, so the profile should show two
        // pictures and the full list should show two moments.
        moment(alex, 1, "/moments/hills.jpg");
        me.likes.add(alex.accountId);
        FriendDetailsActivity page = openProfile(me, alex);
        SignedIn.await(() -> page.userInfo != null && page.getMomentImageUrls().size() == 2);

        page.binding.tvMoreDetails.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(UserMomentsActivity.class.getName(), opened.getComponent().getClassName());
        UserMomentsActivity list = Robolectric.buildActivity(UserMomentsActivity.class, opened).setup().get();
        SignedIn.await(() -> list.getMoments().size() == 2);
    }
}
