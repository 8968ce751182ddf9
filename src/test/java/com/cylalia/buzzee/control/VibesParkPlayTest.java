/*
 * Plays a Vibes Park match between my app and Robin, whose side is a socket.io client driven by
 * the test. matchRobin sets up both accounts, pairs a virtual toy and plays Robin's card from the
 * park tab. It then answers the invite from the phone and opens the chat screen. Events the phone
 * hears go into the atPhone queue, and next takes the first one with a given name. One test drives
 * toy control in both directions and leaves; the other exchanges likes, checks that the chat
 * became a regular one and ends the control carried over. tearDown resets the shared singletons,
 * screens, sockets and toys so the next test starts clean.
 */
package com.cylalia.buzzee.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allania.btservice.BleManager;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.bzz_call.bean.CallInfoBean;
import com.cylalia.buzzee.bzz_call.bean.callstopbean.MultiToyStopDataBean;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.appmessage.ui.fragment.ChattingListFragment;
import com.cylalia.buzzee.appmessage.ui.fragment.MainMessageFragment;
import com.cylalia.buzzee.common.network.ApiHosts;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMInteractiveLikeElem;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatBinding;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.control.ixvenor.ui.fragment.MainIxveNorFragment;
import com.cylalia.buzzee.control.ixvenor.ui.view.VibesNoviceGuideDialog;
import com.xtremeprog.sdk.ble.VirtualToy;

import io.socket.client.Socket;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.call.ActivityCallManager;
import app.call.CallIdTracker;
import app.call2.ControlManager;
import app.call2.MultiToyController;
import app.socket.SocketDispatcher;
import localserver.ApiStore;
import localserver.LocalServers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Two Vibes Park users matched (my app plays Robin's card; Robin's phone is the test's own
 * socket.io client) control each other's toys in the limited chat, and I leave the match; or we like each
 * other there and keep our chat, and the control carried over into it ends.
 */
@RunWith(AppTestRunner.class)
public class VibesParkPlayTest {

    /**
     * The app's socket singleton, read to tell when my app's socket is connected.
     */
    private final SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
    /**
     * Filled by the phone's listeners registered in connectPhone and drained in arrival order by
     * next.
     */
    private final BlockingQueue<JSONObject> atPhone = new LinkedBlockingQueue<>();
    /**
     * Every activity started through start, in order; tearDown destroys them, and the like test
     * removes index 1 (the chat) while index 0 stays home.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Socket phone;
    /**
     * Robin's own session, whose tokens sign the direct HTTP request in robinsSessionTypeWithMe.
     */
    private ApiStore.Session robinsSession;
    /**
     * The invite's call id, compared later with the stop and upgrade events.
     */
    private String callId;
    private ApiStore.Account robin;
    private ApiStore.Account me;
    private VirtualToy myToy;
    private MainActivity home;

    /**
     * Order matters: a match or call is ended first, then the sleep and a main-looper idle let the
     * call module finish its delayed cleanup before the screens are destroyed and the sockets
     * closed; toy state is cleared last.
     */
    @After
    public void tearDown() throws InterruptedException {
        // A match still running is ended as leaving it ends it; the call module clears it a second later.
        if (ControlManager.getInstance().controlHelper.isMatched()) {
            ControlManager.getInstance().controlHelper.stopCallWithMessage();
        }
        // A match carried over into a call (the pair liked each other) is hung up.
        CallInfoBean carried = CallIdTracker.getInstance().findCallBySlot(0);
        // A call found in slot 0 is stopped with a Gson-serialised MultiToyStopDataBean and the
        // controller's control state is reset; with no call there, this step is skipped.
        if (carried != null) {
            ActivityCallManager.Holder.instance.stopCall(carried.getCallId(), GsonUtils.toJson(new MultiToyStopDataBean(1, 4)), true);
            MultiToyController.getInstance().stopControlState();
        }
        // 1.2 s covers the second the call module waits, and idling then runs whatever it posted
        // to the main looper.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            // Each screen goes through pause, stop and destroy in the order it was started.
            screen.pause().stop().destroy();
        }
        SignedIn.closeSockets(phone);
        // Her phone leaves the park and my toy goes out of range, so that the next test has its own.
        if (robin != null) {
            // robin stays null if matchRobin failed before creating her, hence the check.
            robin.inPark = false;
        }
        VirtualToy.clear();
        BleManager.getInstance().disconnectAllToys();
        BleManager.getInstance().getUserToys().clear();
    }

    /**
     * The qualifiers give the screen a set size, so the panel and the bottom layout get real
     * widths to compare.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void matchedPairControlEachOthersToysAndILeave() throws Exception {
        ChatActivity chat = matchRobin();
        ChatBottomMultiFunctionView bottom = ((ActivityChatBinding) chat.binding).bottomFunctionView;
        // The bottom view's controlType marks the chat as a park match.
        assertEquals("control_type_vibes_park", bottom.controlType);

        // The match opens the sliders of her toy across the chat (its toy button, pressed now, would offer to link my toys); a slider dragged reaches her phone.
        MultiToyController control = MultiToyController.getInstance();
        // Waits until the bottom area is visible, the controller's panel exists with at least one
        // seek bar, and no layout is pending, so the widths compared next are final.
        SignedIn.awaitWithClock(() -> bottom.multiLayout.getVisibility() == View.VISIBLE && control.getPanel() != null
                && control.getPanel().multiControlPanel != null && !control.getPanel().multiControlPanel.controlLayout.seekBars.isEmpty()
                && !bottom.multiLayout.isLayoutRequested());
        assertEquals(bottom.multiLayout.getWidth(), control.getPanel().multiControlPanel.getWidth());
        SignedIn.dragSliderTo(control.getPanel().multiControlPanel.controlLayout.seekBars.get(0), 60);
        JSONObject all;
        // The phone may hear several send_data events while the slider moves; each is taken in
        // turn until one whose data.data.all.v is 60. The payload's data field is itself a JSON
        // string, hence the second parse.
        do {
            all = JSON.parseObject(next("dpg_int_activity_send_data_tc").getString("data")).getJSONObject("data").getJSONObject("all");
        } while (all.getIntValue("v") != 60);

        // Her phone moves mine: my toy vibrates.
        JSONObject toMe = new JSONObject();
        // Built as the phone's app sends a command: the inner data is a JSON string addressed to
        // my account id, with v set to 50 under all.
        toMe.put("ackId", "phone-command");
        toMe.put("callId", callId);
        toMe.put("type", "toy_command");
        toMe.put("data", "{\"toIdList\":[\"" + me.accountId + "\"],\"data\":{\"all\":{\"v\":50}}}");
        phone.emit("dpg_int_activity_send_data_ts", toMe.toJSONString());
        // The wait expects the virtual toy to report 10 for the v of 50 sent.
        SignedIn.awaitWithClock(() -> myToy.vibration == 10);

        // I leave: asked once, confirmed; the chat closes, her phone hears the end, the pair is over on the server.
        ((ActivityChatBinding) chat.binding).topFunctionView.exitIcon.performClick();
        // Idling lets the confirmation dialog show before it is read as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        question.findViewById(com.cylalia.base.R.id.btn_sure).performClick();
        SignedIn.awaitWithClock(chat::isFinishing);
        // The stop event the phone hears carries the same call id as the invite.
        assertEquals(callId, next("dpg_int_activity_stop_receive_tc").getString("callId"));
        // Both accounts' partner fields are cleared on the server, so the pair no longer exists
        // for either side.
        SignedIn.awaitWithClock(() -> me.coasterPartner == null && robin.coasterPartner == null);
    }

    @Test
    public void matchedPairLikeEachOtherAndKeepTheirChat() throws Exception {
        ChatActivity chat = matchRobin();
        // Robin likes me in her park chat: her app sends the park's like (her id in it) to me.
        BzzIMMessage like = new BzzIMMessage();
        like.setFromId(robin.accountId);
        like.setToId(me.accountId);
        like.setSuffix("IxveNor");
        like.setElemType(110);
        BzzIMInteractiveLikeElem liked = new BzzIMInteractiveLikeElem();
        liked.setType(1);
        liked.setShowType(2);
        liked.addLike(robin.accountId);
        like.setInteractiveLikeElem(liked);
        like.setTimestamp(System.currentTimeMillis());
        SignedIn.phoneSends(phone, like, "phone-like");

        // My chat shows her like with its link to like back, which I tap.
        RecyclerView rows = ((ActivityChatBinding) chat.binding).messageList;
        List<ClickableSpan> likeBack = new ArrayList<>();
        // The rows on screen are rescanned on each tick, stopping at the first tip whose text is a
        // Spanned with ClickableSpans; its first span is the like-back link.
        SignedIn.awaitWithClock(() -> {
            for (int i = 0; i < rows.getChildCount() && likeBack.isEmpty(); i++) {
                TextView tip = rows.getChildAt(i).findViewById(R.id.tv_tip);
                if (tip != null && tip.getText() instanceof Spanned) {
                    likeBack.addAll(Arrays.asList(((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)));
                }
            }
            return !likeBack.isEmpty();
        });
        // The span's onClick is called directly, with the list as its view, rather than by a touch
        // on the text.
        likeBack.get(0).onClick(rows);

        // We like each other: the match goes on as a call (her phone hears it upgraded), the park chat becomes our
        // regular chat in my Messages list, kept so on the server for her too; no error shows.
        JSONObject upgraded = next("ack_dpg_int_activity_upgrade_tc");
        assertEquals(callId, upgraded.getString("oldCallId"));
        // Index 3 is the tab holding the Messages list; its first child fragment is the
        // conversation list, which exists only after the wait.
        home.switchTab(3);
        MainMessageFragment messages = (MainMessageFragment) home.fragments.get(3);
        SignedIn.awaitWithClock(() -> !messages.fragments.isEmpty());
        ChattingListFragment chats = (ChattingListFragment) messages.fragments.get(0);
        // Type 20 is the session type the test expects for the kept chat, both in my list and in
        // the list the server returns for Robin.
        SignedIn.awaitWithClock(() -> chats.getConversations().stream()
                .anyMatch(conversation -> robin.accountId.equals(conversation.getToId()) && conversation.getType() == 20));
        SignedIn.awaitWithClock(() -> robinsSessionTypeWithMe() == 20);
        // No toast text at all means no error was shown during the upgrade.
        assertNull(SignedIn.toastText());
        // The kept chat tells that we like each other, not that she left.
        SignedIn.awaitWithClock(() -> tips(rows).contains("You and Robin like each other. Your chat is kept."));
        assertTrue(tips(rows).stream().noneMatch(tip -> tip.contains("left")));

        // Out of our chat, I drag the control float onto its exit: the control carried over ends, her phone hears it.
        SignedIn.leaveChat(screens.remove(1), screens.get(0));
        SignedIn.dragFloatToItsExit("ControlFloatView");
        // The stop now carries the upgraded call's new id, not the match's.
        assertEquals(upgraded.getString("newCallId"), next("dpg_int_activity_stop_receive_tc").getString("callId"));
        SignedIn.awaitWithClock(() -> !MultiToyController.getInstance().controlling);
    }

    /** The texts of the chat's tips (its notices) on screen. */
    private static List<String> tips(RecyclerView rows) {
        // Only visible tv_tip views count; rows scrolled off screen are not children of the list
        // and are not read.
        List<String> tips = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView tip = rows.getChildAt(i).findViewById(R.id.tv_tip);
            if (tip != null && tip.getVisibility() == View.VISIBLE) {
                tips.add(tip.getText().toString());
            }
        }
        return tips;
    }

    /** Robin waits in Vibes Park, I play her card and her phone takes the match: my limited chat with her, open. */
    private ChatActivity matchRobin() throws Exception {
        LocalServers.start();
        SignedIn.allow(Manifest.permission.RECORD_AUDIO);
        // Robin waits in Vibes Park with her card (her phone's app joined it); I have mine.
        robin = ApiStore.get().newAccount();
        robin.profile.put("nickname", "Robin");
        robin.profile.put("userId", robin.accountId);
        robin.profile.put("gender", 2);
        // Robin's card has an empty gender list and the greeting Hi; setting inPark directly puts
        // her in the park without the builder.
        robin.coaster = JSON.parseObject("{\"matchGenderList\":[],\"greetingMessage\":\"Hi\",\"blockContacts\":0}");
        robin.inPark = true;
        me = ApiStore.get().newAccount();
        me.profile.put("nickname", "Alex");
        // My accepted policy version comes from the buzzee.api.policyVersion system property, or 1
        // when it is unset.
        me.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        me.coaster = JSON.parseObject("{\"matchGenderList\":[],\"greetingMessage\":\"\",\"blockContacts\":0}");
        SignedIn.as(me);
        // Robin's session is opened in the store for her phone, and its tokens serve both the
        // socket and the later HTTP query.
        robinsSession = ApiStore.get().openSession(robin);
        connectPhone(robinsSession);
        myToy = new VirtualToy("AA:BB:CC:DD:EE:25", "S", 1);
        SignedIn.pair(myToy);

        // The park tab: its first-visit guide closed, Robin's card played.
        home = start(MainActivity.class, null);
        // The park tab is opened only after my app's socket has connected.
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());
        home.switchTab(1);
        MainIxveNorFragment park = (MainIxveNorFragment) home.fragments.get(1);
        SignedIn.awaitWithClock(() -> park.getView() != null && park.getView().findViewById(R.id.ll_play) != null);
        // The first visit shows the novice guide dialog, which must be dismissed before Play is
        // tapped.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VibesNoviceGuideDialog);
        ShadowDialog.getLatestDialog().dismiss();
        park.getView().findViewById(R.id.ll_play).performClick();

        // Her phone takes the match's invite at once (as her app does) with her toy on: the limited chat opens.
        JSONObject invite = next("dpg_int_activity_invite_you_tc");
        assertEquals("default_accept", invite.getString("businessType"));
        callId = invite.getString("callId");
        assertEquals(robin.accountId, me.coasterPartner);
        JSONArray robinsToys = new JSONArray();
        robinsToys.add(JSON.parseObject("{\"symbol\":\"s\",\"address\":\"AA:BB:CC:DD:EE:78\",\"version\":1,\"connected\":true}"));
        JSONObject res = new JSONObject();
        res.put("ackId", "phone-res");
        res.put("callId", callId);
        res.put("resCode", 1);
        res.put("toyList", robinsToys);
        // The phone accepts with resCode 1 and one connected toy of its own.
        phone.emit("dpg_int_activity_res_ts", res.toJSONString());
        // (The home screen's storage question opened first, then the chat.)
        List<Intent> opened = new ArrayList<>();
        // The home screen may start other activities first, so each started intent is collected,
        // and the wait ends only when the latest one is ChatActivity, which is then built from
        // that intent.
        SignedIn.awaitWithClock(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                opened.add(next);
            }
            return !opened.isEmpty() && ChatActivity.class.getName().equals(opened.get(opened.size() - 1).getComponent().getClassName());
        });
        return start(ChatActivity.class, opened.get(opened.size() - 1));
    }

    /** The type of Robin's session with me, as the stand-in lists her sessions to her app (-1: none). */
    private int robinsSessionTypeWithMe() {
        // Posts the session-list request as Robin's app would, with her gtoken and x headers and a
        // page of 50, and returns the type of the first entry whose toId is my account id. An
        // IOException is rethrown unchecked so the method can be called inside a wait lambda.
        Request request = new Request.Builder().url(ApiHosts.BASE + "/dpg/cf/message/session/list")
                .header("gtoken", robinsSession.gtoken).header("x", robinsSession.x)
                .post(RequestBody.create("{\"pageNum\":1,\"pageSize\":50}", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONArray sessions = JSON.parseObject(response.body().string()).getJSONObject("data").getJSONArray("list");
            for (int i = 0; i < sessions.size(); i++) {
                if (me.accountId.equals(sessions.getJSONObject(i).getString("toId"))) {
                    return sessions.getJSONObject(i).getIntValue("type");
                }
            }
            return -1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Each controller is recorded for teardown before setup brings the activity up to resumed.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** The next call event of the given name that reached the phone (others are passed over). */
    private JSONObject next(String event) throws InterruptedException {
        return SignedIn.nextHeard(atPhone, event);
    }

    private void connectPhone(ApiStore.Session session) throws Exception {
        // The phone's listeners are attached before it connects, so the invite that follows cannot
        // arrive unheard; only these four event names reach the queue.
        phone = SignedIn.phone(session);
        SignedIn.hear(phone, atPhone, "dpg_int_activity_invite_you_tc", "dpg_int_activity_stop_receive_tc",
                "dpg_int_activity_send_data_tc", "ack_dpg_int_activity_upgrade_tc");
        SignedIn.connect(phone);
    }
}
