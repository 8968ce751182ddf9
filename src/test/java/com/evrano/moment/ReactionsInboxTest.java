/*
 * Covers how reactions to my moment reach me. Other accounts react either through MomentApi while
 * signed in as them or with a raw OkHttp post using their own session headers. Tests check the
 * unread count, the inbox list and its read marks, the home tab's badge and notice, and where the
 * inbox opens. They share the global ApiStore, so notices are filtered by recipient id. The home
 * screen opens a chat socket, which tearDown resets so later tests start without it.
 */
package com.evrano.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.appdiscover.DiscoverTabTest;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.apphome.ui.homebottomview.MainBottomNavView;
import com.cylalia.buzzee.common.network.ApiHosts;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.moment.CommentReq;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.evrano.moment.activity.CommentMessageActivity;
import com.evrano.moment.activity.MomentInfoActivity;
import com.evrano.moment.databinding.FragmentMainMomentBinding;
import com.evrano.moment.databinding.LayoutCommentMessageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.MomentApi;
import app.socket.SocketDispatcher;
import localserver.ApiStore;
import localserver.LocalServers;
import moment.ui2.MomentClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The reactions inbox, opened from the moments' reactions entry, lists the reactions to my
 * moment kept on the API stand-in, unread ones marked; opening one marks it read, and "all read"
 * marks the rest.
 */
@RunWith(AppTestRunner.class)
public class ReactionsInboxTest {

    /**
     * Keeps the global notices addressed to this account, matched on userId, in store order.
     */
    private static List<JSONObject> noticesOf(ApiStore.Account account) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject notice : ApiStore.get().momentNotices) {
            if (account.accountId.equals(notice.getString("userId"))) {
                mine.add(notice);
            }
        }
        return mine;
    }

    @Test
    public void listsReactionsAndMarksThemRead() throws Exception {
        LocalServers.start();
        ApiStore.Account me = ApiStore.get().newAccount();
        ApiStore.Account alex = ApiStore.get().newAccount();
        alex.profile.put("userId", alex.accountId);
        alex.profile.put("nickname", "Alex");
        me.likes.add(alex.accountId);

        SignedIn.as(me);
        long momentId = MomentTabTest.publish();

        // Alex likes and applauds it, as the moment's buttons send it.
        SignedIn.as(alex);
        // CommentReq with type 1 is the like and type 2 the applause. Each is awaited before the
        // next so the two notices are stored in that order.
        MomentApi.postComment(new CommentReq(momentId, 1, 1), null);
        SignedIn.awaitWithClock(() -> noticesOf(me).size() == 1);
        MomentApi.postComment(new CommentReq(momentId, 2, 1), null);
        SignedIn.awaitWithClock(() -> noticesOf(me).size() == 2);

        SignedIn.as(me);
        // The unread count must reach 2 before the inbox opens, as the wait below checks.
        MomentApi.updateCommentStatus(null);
        SignedIn.awaitWithClock(() -> WearData.getInstance().getMomentSession().getCommentUnReadCount() == 2);
        ActivityController<DiscoverTabTest.Host> host = Robolectric.buildActivity(DiscoverTabTest.Host.class);
        host.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        host.setup();
        // The static reactions click listener is fired with a throwaway view on the host, and the
        // intent it starts is read from the shadow.
        MomentClickListener.Companion.getCOMMENT_CLICK_LISTENER().onClick(new View(host.get()));
        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<CommentMessageActivity> controller = Robolectric.buildActivity(CommentMessageActivity.class, opened);
        controller.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        controller.setup();
        LayoutCommentMessageBinding binding = (LayoutCommentMessageBinding) controller.get().binding;

        SignedIn.awaitWithClock(() -> binding.rvSm.getChildCount() == 2);
        // The newest reaction is listed first, so the applause sent second is row 0 and the like
        // is row 1.
        View applause = binding.rvSm.getChildAt(0);
        View like = binding.rvSm.getChildAt(1);
        assertEquals("Alex", ((TextView) applause.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(controller.get().getString(R.string.moments_attitude_applause),
                ((TextView) applause.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, like.findViewById(R.id.riv_unread).getVisibility());
        // The all-read icon is enabled while unread reactions exist.
        assertTrue(binding.commonNav.helpIcon.isEnabled());

        // Opening the like (its reactor's profile) marks that one read.
        like.findViewById(R.id.iv_avatar).performClick();
        // The unread dot hides at once on click, and the server's read flag is awaited separately.
        assertEquals(View.INVISIBLE, like.findViewById(R.id.riv_unread).getVisibility());
        SignedIn.awaitWithClock(() -> noticesOf(me).stream().filter(n -> n.getBooleanValue("haveRead")).count() == 1);
        // Only the like, attitude type 1, is marked read; the applause stays unread.
        assertEquals(1, noticesOf(me).stream().filter(n -> n.getIntValue("attitudeType") == 1 && n.getBooleanValue("haveRead")).count());

        // "All read" marks the rest.
        binding.commonNav.helpIcon.performClick();
        SignedIn.awaitWithClock(() -> noticesOf(me).stream().allMatch(n -> n.getBooleanValue("haveRead")));
        SignedIn.awaitWithClock(() -> binding.rvSm.getChildAt(0).findViewById(R.id.riv_unread).getVisibility() == View.INVISIBLE);
    }

    @After
    public void tearDown() {
        // The home screen connected the chat socket of the session.
        SocketDispatcher.InstanceHolder.instance.reset();
    }

    /** My moment, which the other user may see, published as the posting screen sends it. */
    private static long publishMine(ApiStore.Account me, ApiStore.Account other) throws InterruptedException {
        me.likes.add(other.accountId);
        return MomentTabTest.publish();
    }

    /** The other user likes the moment from their own phone (the API stand-in, as their session). */
    private static void likeFromTheirPhone(ApiStore.Account other, long momentId) throws Exception {
        ApiStore.Session session = ApiStore.get().openSession(other);
        // Hand-built request for a like: attitudeType 1 with attitudeStatus 1.
        String body = "{\"momentId\":" + momentId + ",\"attitudeType\":1,\"attitudeStatus\":1}";
        // A synchronous call carrying the other account's session headers, so it does not pass
        // through my signed-in client. The response is closed without checking its status.
        new OkHttpClient().newCall(new Request.Builder().url(ApiHosts.BASE + "/dpg/cf/sm/star-moment")
                .header("gtoken", session.gtoken).header("x", session.x)
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().close();
    }

    /** The home screen started as the app starts it (the policy accepted), on its Moments tab. */
    private static MainActivity homeOnMomentsTab(ApiStore.Account me) {
        // Reads the buzzee.api.policyVersion system property and falls back to 1, so the policy
        // counts as accepted and home opens without asking.
        me.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the Moments tab, the same index used for home.fragments below.
        home.findViewById(MainBottomNavView.TAB_IDS[2]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void anotherUsersReactionRaisesTheBadgeAndTheNotice() throws Exception {
        ApiStore.Account me = SignedIn.newUser();
        ApiStore.Account alex = ApiStore.get().newAccount();
        long momentId = publishMine(me, alex);
        MainActivity home = homeOnMomentsTab(me);
        SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
        // The socket must be connected before the reaction, or the pushed notice would be missed.
        SignedIn.await(() -> dispatcher.socket != null && dispatcher.socket.connected());
        TextView badge = home.findViewById(MainBottomNavView.TAB_IDS[2]).findViewById(com.cylalia.buzzee.R.id.tv_number);
        FragmentMainMomentBinding tab = (FragmentMainMomentBinding) ((MainMomentFragment) home.fragments.get(2)).binding;
        View notice = tab.rootLayout.findViewById(R.id.fl_notice_parent);
        // Both start hidden, so showing them afterwards can only come from the reaction.
        SignedIn.await(() -> badge.getVisibility() == View.GONE && notice.getVisibility() == View.GONE);

        likeFromTheirPhone(alex, momentId);
        SignedIn.await(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        SignedIn.await(() -> notice.getVisibility() == View.VISIBLE);
        // The notice text carries the unread count, 1 after one like.
        assertEquals("1 new reactions", ((TextView) notice.findViewById(R.id.tv_moment_notice)).getText().toString());
    }

    @Test
    public void theNoticeOpensTheInboxAndARowTheMoment() throws Exception {
        ApiStore.Account me = SignedIn.newUser();
        ApiStore.Account alex = ApiStore.get().newAccount();
        long momentId = publishMine(me, alex);
        // Liked before home opens, so the notice comes from the tab's first load and not from a
        // socket push.
        likeFromTheirPhone(alex, momentId);
        MainActivity home = homeOnMomentsTab(me);
        FragmentMainMomentBinding tab = (FragmentMainMomentBinding) ((MainMomentFragment) home.fragments.get(2)).binding;
        View notice = tab.rootLayout.findViewById(R.id.fl_notice_parent);
        SignedIn.await(() -> notice.getVisibility() == View.VISIBLE);

        notice.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CommentMessageActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<CommentMessageActivity> inbox = Robolectric.buildActivity(CommentMessageActivity.class, opened);
        inbox.get().setTheme(com.cylalia.buzzee.R.style.AppTheme);
        inbox.setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the list's refresh starts after its animation
        LayoutCommentMessageBinding binding = (LayoutCommentMessageBinding) inbox.get().binding;
        SignedIn.await(() -> binding.rvSm.getChildCount() == 1);

        binding.rvSm.getChildAt(0).performClick();
        // The detail screen is started through the application context, so its intent is read from
        // the application's shadow.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MomentInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries the moment as a parcelable whose id is that of the liked moment.
        assertEquals(momentId, ((com.cylalia.buzzee.wear_data.moment.Moment) detail.getParcelableExtra("param_parcelable")).getMomentId());
    }
}
