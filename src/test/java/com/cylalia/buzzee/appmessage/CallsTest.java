package com.cylalia.buzzee.appmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.allania.btservice.BleManager;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatAudioBinding;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatBinding;
import com.cylalia.buzzee.appmessage.floatview.ChatCallInviteNoticeView;
import com.cylalia.buzzee.appmessage.floatview.ControlInviteNoticeView;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChatVoiceAndVideoActivity;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.common.floatview.BaseFloatView;
import com.cylalia.buzzee.common.floatview.FloatManager;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.xtremeprog.sdk.ble.VirtualToy;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.call.CallIdTracker;
import app.call.HeartbeatManager;
import app.call2.CallController;
import app.chat2.AudioManager;
import app.call2.MultiToyController;
import app.chat3.Router;
import app.socket.SocketDispatcher;
import localserver.ApiStore;
import localserver.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Voice and video calls, and control of the chat partner's toy, between the app and
 * the other user's phone (the test's own socket.io client, with an Agora stand-in engine of its
 * own), over the socket stand-in.
 */
@RunWith(AppTestRunner.class)
public class CallsTest {

    private final SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
    private final BlockingQueue<JSONObject> atPhone = new LinkedBlockingQueue<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Socket phone;
    private ApiStore.Session me;
    private ApiStore.Session other;

    @Before
    public void startServers() throws Exception {
        LocalServers.start();
        // The home screen's start asks for storage; left unanswered, its screen would stay among the started ones.
        SignedIn.allow(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApiStore.Account robin = ApiStore.get().newAccount();
        robin.profile.put("nickname", "Robin");
        other = ApiStore.get().openSession(robin);
        me = SignedIn.newUserPolicyAccepted("Alex");
        // The message types, socket handlers, call module, float views and control managers come from
        // the app's start, the call module's session from the home screen's login event.
        connectPhone();
    }

    @After
    public void tearDown() throws InterruptedException {
        // A call that a failed test left open is ended as its side hangs up; else the app, still in
        // it, refuses the next test's calls ("You are in a call now").
        MultiToyController control = MultiToyController.getInstance();
        if (control.inviting) {
            control.toggleInvite(false);
        } else if (control.controlling) {
            control.stopControlSession();
        }
        if (!CallController.getInstance().isEnded() && !CallController.getInstance().isIdle()) {
            CallController.getInstance().endCallByCancel();
        }
        // The call module finishes an ended call's stop half a second after its end.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        SignedIn.closeSockets(phone);
        // The paired toy goes, as the next test pairs its own.
        VirtualToy.clear();
        BleManager.getInstance().disconnectAllToys();
        BleManager.getInstance().getUserToys().clear();
    }

    @Test
    public void videoCallFromTheChatIsAcceptedSwitchedToVoiceAndHungUpWhileTheHeartbeatGoesOn() throws Exception {
        MainActivity home = start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());
        ChatActivity chat = openChat(home);
        CallController calls = CallController.getInstance();

        // The video icon of the chat's top bar: token, engine, invite to the phone.
        ((ActivityChatBinding) chat.binding).topFunctionView.videoIcon.performClick();
        JSONObject invite = next("dpg_int_activity_invite_you_tc");
        assertEquals("call_video", invite.getString("businessType"));
        assertEquals(me.accountId, invite.getString("inviter"));
        SignedIn.awaitWithClock(calls::isInviting);
        String callId = invite.getString("callId");
        assertEquals(callId, calls.callId);
        // The call screen opens once the invite's ack has reached the app (after the phone got the invite).
        SignedIn.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatVoiceAndVideoActivity.class.getName(), open.getComponent().getClassName());
        ChatVoiceAndVideoActivity screen = start(ChatVoiceAndVideoActivity.class, open);

        // The phone accepts and joins the channel: the call runs.
        answer(callId, 1, new JSONArray());
        SignedIn.awaitWithClock(calls::isConnecting);
        RtcEngine phoneEngine = joinAsPhone(callId);
        SignedIn.awaitWithClock(calls::isCalling);
        assertTrue(calls.rtcEngine.videoEnabled);
        assertNotNull(calls.remoteSurface);

        // Switched to voice from the call screen: both sides hear of it, video stops.
        ((ActivityChatAudioBinding) screen.binding).ivSwitchCall.performClick();
        assertEquals("call_voice", next("dpg_int_activity_switch_suc_tc").getString("businessType"));
        SignedIn.awaitWithClock(() -> calls.isAudioOnly);
        assertFalse(calls.rtcEngine.videoEnabled);

        // Hung up: the phone is told it was a hang-up (end type 1) and the app's call is over.
        ((ActivityChatAudioBinding) screen.binding).ivCancel.performClick();
        JSONObject stop = next("dpg_int_activity_stop_receive_tc");
        assertEquals(callId, stop.getString("callId"));
        assertEquals(1, JSON.parseObject(stop.getString("data")).getIntValue("endType"));
        SignedIn.awaitWithClock(calls::isEnded);
        phoneEngine.leaveChannel();

        // The global heartbeat goes on after the call: past the stop's delayed end (half a second),
        // with no call left, the next heartbeat (15 s on) is still sent and acked.
        Thread.sleep(1200);
        long afterTheCall = System.currentTimeMillis();
        Thread.sleep(8000);
        SignedIn.await(() -> HeartbeatManager.Holder.instance.lastHeartbeatTime > afterTheCall);
    }

    @Test
    public void voiceCallIsMutedAndStowedIntoTheFloatWhoseTapReopensTheCallScreen() throws Exception {
        MainActivity home = start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());
        ChatActivity chat = openChat(home);
        CallController calls = CallController.getInstance();
        ((ActivityChatBinding) chat.binding).topFunctionView.voiceIcon.performClick();
        String callId = next("dpg_int_activity_invite_you_tc").getString("callId");
        SignedIn.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        ActivityController<ChatVoiceAndVideoActivity> call = Robolectric.buildActivity(ChatVoiceAndVideoActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup();
        answer(callId, 1, new JSONArray());
        RtcEngine phoneEngine = joinAsPhone(callId);
        SignedIn.awaitWithClock(calls::isCalling);

        // The microphone button mutes me.
        ActivityChatAudioBinding buttons = (ActivityChatAudioBinding) call.get().binding;
        buttons.ivMic.performClick();
        assertEquals(0, calls.rtcEngine.recordingVolume);

        // Stowed: the call screen closes, the call goes on in the float over the chat, whose tap opens it again.
        buttons.ivStow.performClick();
        assertTrue(call.get().isFinishing());
        call.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isCalling());
        SignedIn.awaitWithClock(() -> FloatManager.INSTANCE.isFloatShowing("ChatAudioFloatView"));
        BaseFloatView bubble = null;
        for (BaseFloatView view : FloatManager.normalFloats.values()) {
            bubble = "ChatAudioFloatView".equals(view.getFloatTag()) ? view : bubble;
        }
        bubble.performClick();
        assertEquals(ChatVoiceAndVideoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        phoneStops(callId);
        SignedIn.awaitWithClock(calls::isEnded);
        phoneEngine.leaveChannel();
    }

    @Test
    public void incomingInviteShowsTheNoticeWhoseAcceptAnswersThePhone() throws Exception {
        // The phone's speaker: any sound the app opens plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MainActivity home = start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());

        // The phone calls.
        String callId = phoneCalls();

        // The invite notice shows at the top, with who calls.
        SignedIn.awaitWithClock(() -> notice() != null);
        ChatCallInviteNoticeView notice = notice();
        assertEquals("Robin", notice.tvName.getText().toString());
        assertEquals("invites you to a voice call", notice.tvValue.getText().toString());
        assertTrue(CallController.getInstance().isReceiving());
        // It rings: the call sound (an asset) is playing.
        assertEquals("calling_sound_voice_and_video.mp3", AudioManager.getInstance().currentSound);

        // Accepted from the notice: the phone gets the answer, the notice goes, the call connects.
        notice.ivAccept.performClick();
        JSONObject answer = next("dpg_int_activity_res_tc");
        assertEquals(callId, answer.getString("callId"));
        assertEquals(1, answer.getIntValue("resCode"));
        SignedIn.awaitWithClock(() -> notice() == null);
        SignedIn.awaitWithClock(CallController.getInstance()::isConnecting);

        // The phone hangs up: the app's call ends.
        phoneStops(callId);
        SignedIn.awaitWithClock(CallController.getInstance()::isEnded);
    }

    @Test
    public void inviteDeclinedFromTheNoticeStopsTheRing() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());
        phoneCalls();
        SignedIn.awaitWithClock(() -> notice() != null);

        // Declined from the notice: the call ends and the ring with it.
        notice().ivCancel.performClick();
        SignedIn.awaitWithClock(CallController.getInstance()::isEnded);
        assertNull(AudioManager.getInstance().player);
    }

    @Test
    public void toyInviteDeclinedFromItsNoticeLeavesNoRingQueued() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());
        // The phone invites me to control toys together: its notice shows and rings.
        phoneInvites(CallIdTracker.getInstance().getCallIdForSlot(0), "control_type_toy_multi");
        SignedIn.awaitWithClock(() -> notice(ControlInviteNoticeView.class) != null);
        assertEquals("calling_sound_toy.mp3", AudioManager.getInstance().currentSound);

        // Declined: the ring stops and is not left queued, where the end of the next sound would start it again.
        notice(ControlInviteNoticeView.class).ivCancel.performClick();
        assertEquals(0, next("dpg_int_activity_res_tc").getIntValue("resCode"));
        assertNull(AudioManager.getInstance().player);
        assertFalse(AudioManager.getInstance().playQueue.contains("calling_sound_toy.mp3"));
    }

    @Test
    public void inviteMadeWhileTheAppWasOfflineShowsOnceItConnects() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The phone calls before the app is connected: it is told this user is offline (2) and rings on.
        String callId = phoneCalls();
        assertEquals(2, next("ack_dpg_int_activity_inti_tc").getJSONArray("data").getJSONObject(0).getIntValue("busyCode"));

        // The app starts and connects: it pulls the call events it missed, and the invite notice shows.
        start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> notice() != null);
        assertEquals("Robin", notice().tvName.getText().toString());

        // Accepted from the notice: the phone gets the answer.
        notice().ivAccept.performClick();
        JSONObject answer = next("dpg_int_activity_res_tc");
        assertEquals(callId, answer.getString("callId"));
        assertEquals(1, answer.getIntValue("resCode"));
        phoneStops(callId);
        SignedIn.awaitWithClock(CallController.getInstance()::isEnded);
    }

    @Test
    public void refusedInviteEndsTheCallAndAnUnansweredOneIsTakenBackAfterThirtySeconds() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MainActivity home = start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());
        ChatActivity chat = openChat(home);
        CallController calls = CallController.getInstance();

        // Refused: the call ends and the chat keeps its record as a refused call (end type 2).
        ((ActivityChatBinding) chat.binding).topFunctionView.voiceIcon.performClick();
        String refused = next("dpg_int_activity_invite_you_tc").getString("callId");
        answer(refused, 0, new JSONArray());
        SignedIn.awaitWithClock(calls::isEnded);
        SignedIn.awaitWithClock(() -> DbMsgManager.findMessageByMsgId(refused) != null);
        assertEquals(2, DbMsgManager.findMessageByMsgId(refused).getVoiceCallElem().getEndType());

        // Unanswered (called again a moment later, once the call module has finished the first
        // call's stop, half a second after its end): after its 30 seconds the invite is taken back
        // and the phone told so (end type 4).
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        ((ActivityChatBinding) chat.binding).topFunctionView.voiceIcon.performClick();
        String unanswered = next("dpg_int_activity_invite_you_tc").getString("callId");
        SignedIn.awaitWithClock(calls::isInviting);
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.isInviting());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        JSONObject stop = next("dpg_int_activity_stop_receive_tc");
        assertEquals(unanswered, stop.getString("callId"));
        assertEquals(4, JSON.parseObject(stop.getString("data")).getIntValue("endType"));
        SignedIn.awaitWithClock(calls::isEnded);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void toyControlInviteIsAcceptedAndThePanelsCommandsReachThePartner() throws Exception {
        // The toy models, as the app asks for them after signing in; my toy, paired over Bluetooth.
        SignedIn.pair(new VirtualToy("AA:BB:CC:DD:EE:24", "S", 1));

        MainActivity home = start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());
        ChatBottomMultiFunctionView bottom = ((ActivityChatBinding) openChat(home).binding).bottomFunctionView;

        // The chat's toy button opens the panel; its invite goes to the partner's phone.
        bottom.toyLinkView.performClick();
        MultiToyController control = MultiToyController.getInstance();
        SignedIn.awaitWithClock(() -> control.getPanel() != null && control.getPanel().connectPanel != null
                && !bottom.multiLayout.isLayoutRequested());
        // It spans the chat's width inside its area.
        assertEquals(bottom.multiLayout.getWidth(), control.getPanel().connectPanel.getWidth());
        assertTrue(control.getPanel().connectPanel.getHeight() <= bottom.multiLayout.getHeight());
        control.getPanel().connectPanel.iconView.performClick();
        JSONObject invite = next("dpg_int_activity_invite_you_tc");
        assertEquals("control_type_toy_multi", invite.getString("businessType"));
        assertTrue(control.inviting);

        // The partner accepts with a toy on: control runs and the panel turns into its sliders.
        JSONObject partnerToy = new JSONObject();
        partnerToy.put("symbol", "s");
        partnerToy.put("address", "AA:BB:CC:DD:EE:77");
        partnerToy.put("version", 1);
        partnerToy.put("connected", true);
        JSONArray partnerToys = new JSONArray();
        partnerToys.add(partnerToy);
        answer(invite.getString("callId"), 1, partnerToys);
        SignedIn.awaitWithClock(() -> control.controlling && control.getPanel() != null && control.getPanel().multiControlPanel != null
                && !control.getPanel().multiControlPanel.controlLayout.seekBars.isEmpty() && !bottom.multiLayout.isLayoutRequested());
        assertFalse(control.inviting);
        assertEquals(bottom.multiLayout.getWidth(), control.getPanel().multiControlPanel.getWidth());

        // A slider dragged: its value goes to the partner as the toy command of the call (the panel
        // sends its values as they stand, so the first commands may carry the old one or the slider's foot).
        SignedIn.dragSliderTo(control.getPanel().multiControlPanel.controlLayout.seekBars.get(0), 60);
        JSONObject command;
        JSONObject all;
        do {
            command = next("dpg_int_activity_send_data_tc");
            assertEquals(invite.getString("callId"), command.getString("callId"));
            assertEquals("toy_command", command.getString("type"));
            JSONObject sent = JSON.parseObject(command.getString("data"));
            assertEquals(other.accountId, sent.getJSONArray("toIdList").getString(0));
            all = sent.getJSONObject("data").getJSONObject("all");
        } while (all.getIntValue("v") != 60);

        // Auto mode: the panel's own pattern goes to the partner, value after value.
        control.getPanel().multiControlPanel.controlLayout.autoLayout.performClick();
        java.util.Set<String> patterns = new java.util.HashSet<>();
        while (patterns.size() < 4) {
            patterns.add(next("dpg_int_activity_send_data_tc").getString("data"));
        }

        // The partner ends it: control stops on this side too.
        phoneStops(invite.getString("callId"));
        SignedIn.awaitWithClock(() -> !control.controlling && WearData.getInstance().getIMSession().getChatControlBean() == null);
    }

    @Test
    public void controlFloatOutsideTheChatWithdrawsTheInviteAndEndsControl() throws Exception {
        SignedIn.pair(new VirtualToy("AA:BB:CC:DD:EE:25", "S", 1));
        MainActivity home = start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());
        MultiToyController control = MultiToyController.getInstance();

        // An invite sent from the chat's panel, the chat left: the float shows; dragged to its exit,
        // the invite is taken back from the phone.
        String withdrawn = inviteFromChat(home);
        dragFloatToItsExit();
        assertEquals(withdrawn, next("dpg_int_activity_stop_receive_tc").getString("callId"));
        SignedIn.awaitWithClock(() -> !control.inviting && !FloatManager.INSTANCE.isFloatShowing("ControlFloatView"));

        // Control that the phone accepted, the chat left: the float's exit ends it on both sides.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        String callId = inviteFromChat(home);
        answer(callId, 1, new JSONArray());
        SignedIn.awaitWithClock(() -> control.controlling);
        dragFloatToItsExit();
        assertEquals(callId, next("dpg_int_activity_stop_receive_tc").getString("callId"));
        SignedIn.awaitWithClock(() -> !control.controlling && !FloatManager.INSTANCE.isFloatShowing("ControlFloatView"));
    }

    /** Opens the chat, invites the phone to toy control from its panel; returns the call id. */
    private String inviteFromChat(MainActivity home) throws Exception {
        ChatBottomMultiFunctionView bottom = ((ActivityChatBinding) openChat(home).binding).bottomFunctionView;
        bottom.toyLinkView.performClick();
        MultiToyController control = MultiToyController.getInstance();
        SignedIn.awaitWithClock(() -> control.getPanel() != null && control.getPanel().connectPanel != null);
        control.getPanel().connectPanel.iconView.performClick();
        return next("dpg_int_activity_invite_you_tc").getString("callId");
    }

    /** Backs out of the chat to the home screen, then drags the control float onto its exit area. */
    private void dragFloatToItsExit() throws Exception {
        SignedIn.leaveChat(screens.remove(screens.size() - 1), screens.get(0));
        SignedIn.dragFloatToItsExit("ControlFloatView");
    }

    /**
     * The chat with Robin, opened through its route as the conversation list opens it, with the
     * intimacy that unlocks video calls (the app config's fifth level).
     */
    private ChatActivity openChat(MainActivity home) {
        ChatMessageUiBean robin = new ChatMessageUiBean("", other.accountId, "Robin", 4);
        robin.setLoveLevel(WearData.getInstance().getAppSession().getAppConfigBean().getLovelevel5());
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_serializable", robin);
        Router.navigateBundle(home, "/message/ChatActivity", bundle, null, null, "fade_in");
        Intent open = shadowOf(home).getNextStartedActivity();
        return start(ChatActivity.class, open);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** The top notice of an incoming call, while it shows. */
    private static ChatCallInviteNoticeView notice() {
        return notice(ChatCallInviteNoticeView.class);
    }

    /** The top notice of the type, while it shows. */
    private static <T> T notice(Class<T> type) {
        for (BaseFloatView view : FloatManager.topFloats.values()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** The phone's answer to an invite (1 accept, 0 refuse), with the phone's toys. */
    private void answer(String callId, int resCode, JSONArray toys) {
        JSONObject res = new JSONObject();
        res.put("ackId", "phone-res");
        res.put("callId", callId);
        res.put("resCode", resCode);
        res.put("toyList", toys);
        phone.emit("dpg_int_activity_res_ts", res.toJSONString());
    }

    /** The phone calls this user (a voice call, its id made as the app makes one); returns the call id. */
    private String phoneCalls() {
        String callId = CallIdTracker.getInstance().getCallIdForSlot(2);
        phoneInvites(callId, "call_voice");
        return callId;
    }

    /** The phone invites this user to the call of the id and business type. */
    private void phoneInvites(String callId, String businessType) {
        JSONObject invite = new JSONObject();
        invite.put("ackId", "phone-invite");
        invite.put("callId", callId);
        invite.put("businessType", businessType);
        JSONArray invitee = new JSONArray();
        invitee.add(me.accountId);
        invite.put("invitee", invitee);
        JSONArray users = new JSONArray();
        users.add(user(other.accountId, "Robin"));
        users.add(user(me.accountId, "Alex"));
        invite.put("userInfoList", users);
        phone.emit("dpg_int_activity_inti_ts", invite.toJSONString());
    }

    /** The phone leaves the call, as a hang-up. */
    private void phoneStops(String callId) {
        JSONObject stop = new JSONObject();
        stop.put("ackId", "phone-stop");
        stop.put("callId", callId);
        stop.put("data", "{\"endType\":1,\"callAction\":4}");
        phone.emit("dpg_int_activity_stop_send_ts", stop.toJSONString());
    }

    /** The phone's engine in the call's channel. */
    private static RtcEngine joinAsPhone(String channel) throws Exception {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = RuntimeEnvironment.getApplication();
        config.mAppId = "phone";
        config.mEventHandler = new IRtcEngineEventHandler() {
        };
        RtcEngine engine = RtcEngine.create(config);
        engine.joinChannel("", channel, 2, new ChannelMediaOptions());
        return engine;
    }

    private static JSONObject user(String userId, String nickname) {
        JSONObject user = new JSONObject();
        user.put("userId", userId);
        user.put("nickname", nickname);
        user.put("avatar", "");
        user.put("chatStatus", 4);
        return user;
    }

    /** The next call event of the given name that reached the phone (others are passed over). */
    private JSONObject next(String event) throws InterruptedException {
        return SignedIn.nextHeard(atPhone, event);
    }

    private void connectPhone() throws Exception {
        phone = SignedIn.phone(other);
        SignedIn.hear(phone, atPhone, "dpg_int_activity_invite_you_tc", "dpg_int_activity_res_tc",
                "dpg_int_activity_start_tc", "dpg_int_activity_switch_suc_tc", "dpg_int_activity_stop_receive_tc",
                "dpg_int_activity_send_data_tc", "ack_dpg_int_activity_inti_tc");
        SignedIn.connect(phone);
    }
}
