package com.cylalia.buzzee.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.apphome.ui.MainActivity;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatBinding;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.control.ixvenor.ui.fragment.MainIxveNorFragment;
import com.cylalia.buzzee.control.ixvenor.ui.view.VibesNoviceGuideDialog;
import com.xtremeprog.sdk.ble.VirtualToy;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 25: two Vibes Park users matched (my app plays Robin's card; Robin's phone is the test's own
 * socket.io client) control each other's toys in the limited chat, and I leave the match.
 */
@RunWith(AppTestRunner.class)
public class VibesParkPlayTest {

    private final SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
    private final BlockingQueue<JSONObject> atPhone = new LinkedBlockingQueue<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Socket phone;
    private String callId;

    @After
    public void tearDown() throws InterruptedException {
        // A match still running is ended as leaving it ends it; the call module clears it a second later.
        if (ControlManager.getInstance().controlHelper.isMatched()) {
            ControlManager.getInstance().controlHelper.stopCallWithMessage();
        }
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        SignedIn.closeSockets(phone);
    }

    @Test
    public void matchedPairControlEachOthersToysAndILeave() throws Exception {
        LocalServers.start();
        SignedIn.allow(Manifest.permission.RECORD_AUDIO);
        // Robin waits in Vibes Park with her card (her phone's app joined it); I have mine.
        ApiStore.Account robin = ApiStore.get().newAccount();
        robin.profile.put("nickname", "Robin");
        robin.profile.put("userId", robin.accountId);
        robin.profile.put("gender", 2);
        robin.coaster = JSON.parseObject("{\"matchGenderList\":[],\"greetingMessage\":\"Hi\",\"blockContacts\":0}");
        robin.inPark = true;
        ApiStore.Account me = ApiStore.get().newAccount();
        me.profile.put("nickname", "Alex");
        me.acceptedPolicyVersion = Integer.getInteger("buzzee.api.policyVersion", 1);
        me.coaster = JSON.parseObject("{\"matchGenderList\":[],\"greetingMessage\":\"\",\"blockContacts\":0}");
        SignedIn.as(me);
        connectPhone(ApiStore.get().openSession(robin));
        VirtualToy myToy = new VirtualToy("AA:BB:CC:DD:EE:25", "S", 1);
        SignedIn.pair(myToy);

        // The park tab: its first-visit guide closed, Robin's card played.
        MainActivity home = start(MainActivity.class, null);
        SignedIn.awaitWithClock(() -> dispatcher.socket != null && dispatcher.socket.connected());
        home.switchTab(1);
        MainIxveNorFragment park = (MainIxveNorFragment) home.fragments.get(1);
        SignedIn.awaitWithClock(() -> park.getView() != null && park.getView().findViewById(R.id.ll_play) != null);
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
        phone.emit("dpg_int_activity_res_ts", res.toJSONString());
        // (The home screen's storage question opened first, then the chat.)
        List<Intent> opened = new ArrayList<>();
        SignedIn.awaitWithClock(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                opened.add(next);
            }
            return !opened.isEmpty() && ChatActivity.class.getName().equals(opened.get(opened.size() - 1).getComponent().getClassName());
        });
        ChatActivity chat = start(ChatActivity.class, opened.get(opened.size() - 1));
        ChatBottomMultiFunctionView bottom = ((ActivityChatBinding) chat.binding).bottomFunctionView;
        assertEquals("control_type_vibes_park", bottom.controlType);

        // The match opens the sliders of her toy (its toy button, pressed now, would offer to link my toys); a slider moved reaches her phone.
        MultiToyController control = MultiToyController.getInstance();
        SignedIn.awaitWithClock(() -> bottom.multiLayout.getVisibility() == View.VISIBLE && control.getPanel() != null
                && control.getPanel().multiControlPanel != null && !control.getPanel().multiControlPanel.controlLayout.seekBars.isEmpty());
        control.getPanel().multiControlPanel.controlLayout.seekBars.get(0).setProgress(60);
        JSONObject all;
        do {
            all = JSON.parseObject(next("dpg_int_activity_send_data_tc").getString("data")).getJSONObject("data").getJSONObject("all");
        } while (all.getIntValue("v") == 0);
        assertEquals(60, all.getIntValue("v"));

        // Her phone moves mine: my toy vibrates.
        JSONObject toMe = new JSONObject();
        toMe.put("ackId", "phone-command");
        toMe.put("callId", callId);
        toMe.put("type", "toy_command");
        toMe.put("data", "{\"toIdList\":[\"" + me.accountId + "\"],\"data\":{\"all\":{\"v\":50}}}");
        phone.emit("dpg_int_activity_send_data_ts", toMe.toJSONString());
        SignedIn.awaitWithClock(() -> myToy.vibration == 10);

        // I leave: asked once, confirmed; the chat closes, her phone hears the end, the pair is over on the server.
        ((ActivityChatBinding) chat.binding).topFunctionView.exitIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        question.findViewById(com.cylalia.base.R.id.btn_sure).performClick();
        SignedIn.awaitWithClock(chat::isFinishing);
        assertEquals(callId, next("dpg_int_activity_stop_receive_tc").getString("callId"));
        SignedIn.awaitWithClock(() -> me.coasterPartner == null && robin.coasterPartner == null);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** The next call event of the given name that reached the phone (others are passed over). */
    private JSONObject next(String event) throws InterruptedException {
        return SignedIn.nextHeard(atPhone, event);
    }

    private void connectPhone(ApiStore.Session session) throws Exception {
        phone = SignedIn.phone(session);
        SignedIn.hear(phone, atPhone, "dpg_int_activity_invite_you_tc", "dpg_int_activity_stop_receive_tc",
                "dpg_int_activity_send_data_tc");
        SignedIn.connect(phone);
    }
}
