package com.cylalia.buzzee.appdiscover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.AppTestRunner;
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
        // Alex shows her one toy (as her last toy report left it): its block leads the first row of tags.
        alex.profile.put("showToy", true);
        alex.profile.put("toyList", JSON.parseArray("[{\"address\":\"AA:BB:CC:DD:EE:01\",\"symbol\":\"S\",\"version\":1}]"));
        FriendDetailsActivity page = openProfile(me, alex);

        await(() -> page.userInfo != null);
        assertEquals("Alex", page.binding.tvName.getText().toString());
        assertSame(page.binding.llTabLayout1, page.binding.llLayoutToyMine.getParent());
        assertEquals(CommonEnum.LikeStatus.STRANGER.getCode(), page.userInfo.getLikeStatus());

        page.binding.btnLike.performClick();
        await(() -> me.likes.contains(alex.accountId));
        assertEquals(CommonEnum.LikeStatus.FOLLOWERS.getCode(), page.userInfo.getLikeStatus());
        assertEquals("1", page.binding.tvLikeNumber.getText().toString());
        // The big like animation plays once and hides.
        await(() -> page.binding.likeVideo.getVisibility() == View.GONE);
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
