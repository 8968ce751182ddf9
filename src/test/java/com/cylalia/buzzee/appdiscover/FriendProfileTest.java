package com.cylalia.buzzee.appdiscover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cylalia.base.data.CommonEnum;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.R;
import com.cylalia.buzzee.appdiscover.ui.activity.FriendDetailsActivity;
import com.cylalia.buzzee.common.widget.dialog.OtherHomePageDialog;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat3.Router;
import localserver.ApiStore;
import localserver.LocalServers;

/**
 * Job 12: another user's profile, opened through its route as the Discover cards open it, shows
 * the user the API stand-in keeps; like and block from it reach the stand-in.
 */
@RunWith(AppTestRunner.class)
public class FriendProfileTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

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
        ApiStore.Session session = ApiStore.get().openSession(me);
        UserLoginBean login = new UserLoginBean();
        login.setAccountId(me.accountId);
        login.setGtoken(session.gtoken);
        login.setX(session.x);
        login.setVVVVerify(true);
        WearData.getInstance().getUserSession().setUserLoginBean(login);
        UserInfoBean info = new UserInfoBean();
        info.setUserId(me.accountId);
        info.setGender(CommonEnum.Gender.MALE.getCode());
        WearData.getInstance().getUserSession().setUserInfoBean(info);

        ActivityController<DiscoverTabTest.Host> host = Robolectric.buildActivity(DiscoverTabTest.Host.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        Router.navigateString(host.get(), "/discover/ui/activity/FriendDetailsActivity", other.accountId, null, null, "right_in");
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<FriendDetailsActivity> profile = Robolectric.buildActivity(FriendDetailsActivity.class, opened);
        profile.get().setTheme(R.style.AppTheme);
        profile.setup();
        return profile.get();
    }

    @Test
    public void showsTheUserAndLikeReachesTheStandIn() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account alex = user("Alex", CommonEnum.Gender.FEMALE);
        FriendDetailsActivity page = openProfile(me, alex);

        await(() -> page.userInfo != null);
        assertEquals("Alex", page.binding.tvName.getText().toString());
        assertEquals(CommonEnum.LikeStatus.STRANGER.getCode(), page.userInfo.getLikeStatus());

        page.binding.btnLike.performClick();
        await(() -> me.likes.contains(alex.accountId));
        assertEquals(CommonEnum.LikeStatus.FOLLOWERS.getCode(), page.userInfo.getLikeStatus());
        assertEquals("1", page.binding.tvLikeNumber.getText().toString());
    }

    /** A moment of the user, as publishing keeps it on the stand-in. */
    private static void moment(ApiStore.Account author, int visibleRange, String picture) {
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
        SignedIn.await(() -> stranger.userInfo != null && stranger.getMomentImageUrls().equals(List.of("stranger")));
        assertEquals(View.GONE, stranger.binding.llLayoutToyMine.getVisibility());
    }

    @Test
    public void blockFromTheMoreMenuReachesTheStandIn() throws Exception {
        LocalServers.start();
        ApiStore.Account me = user("Robin", CommonEnum.Gender.MALE);
        ApiStore.Account sam = user("Sam", CommonEnum.Gender.FEMALE);
        FriendDetailsActivity page = openProfile(me, sam);
        await(() -> page.userInfo != null);

        page.binding.toolbar.helpIcon.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof OtherHomePageDialog);
        OtherHomePageDialog menu = (OtherHomePageDialog) ShadowDialog.getLatestDialog();
        await(() -> menu.binding.rvOperation.getChildCount() == 4);
        menu.binding.rvOperation.getChildAt(3).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.cylalia.buzzee.base.R.id.btn_sure).performClick();

        await(() -> me.blocks.contains(sam.accountId));
        // The page reloads the profile: it now shows the user as blocked.
        await(() -> page.userInfo.getIsBlackHer() == 1);
    }
}
