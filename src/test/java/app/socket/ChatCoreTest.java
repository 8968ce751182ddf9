/*
 * Drives the chat core end to end against local API and socket servers. A signed-in account
 * connects the app's socket through SocketConnector, while a second account's socket.io client
 * plays the other user. The first test sends a text both ways and checks the acks, the encrypted
 * wire content and the Room store. The second sends with no connection and checks the stored
 * failed status. Each test starts the servers first and closes the phone client afterwards.
 */
package app.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import io.socket.client.Socket;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import app.callback.MessageCallback;
import app.chat.send.IMManager;
import app.chat.send.ImMessageManager;
import app.conversation.ConversationManager;
import app.conversation.SocketConnector;
import localserver.ApiStore;
import localserver.LocalServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;

/**
 * The chat core (ImMessageManager, ChatMessageSender, ReceiptListener, the Room message store) over
 * the app's socket, with ImEventRegistrar's handlers, and the test's socket.io client as the other user.
 */
@RunWith(AppTestRunner.class)
public class ChatCoreTest {

    /**
     * The one shared dispatcher, polled to see when the app's socket is up.
     */
    private final SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
    /**
     * Only the first test assigns it, so the second test's tearDown sees null.
     */
    private Socket phone;

    @Before
    public void startServers() {
        LocalServers.start();
    }

    @After
    public void tearDown() {
        SignedIn.closeSockets(phone);
    }

    @Test
    public void textMessageIsSentAckedAndStoredAndTheAnswerArrivesInTheStore() throws Exception {
        ApiStore store = ApiStore.get();
        // Only "me" is signed into the app. "other" just gets a session for the phone client.
        ApiStore.Session me = SignedIn.as(store.newAccount());
        ApiStore.Session other = store.openSession(store.newAccount());
        ((ConversationManager) IMManager.getInstance().connection).initUser();

        // MyApplication's start listed the message types (AppInitializer) and set ImEventRegistrar
        // to bind the app's handlers to the socket that SocketConnector opens at the address the API gives.
        SocketConnector.InstanceHolder.instance.fetchSocketUrl();
        // Blocks until SocketConnector has fetched the address and the dispatcher's socket reports
        // connected.
        SignedIn.await(() -> dispatcher.socket != null && dispatcher.socket.connected());

        phone = SignedIn.phone(other);
        BlockingQueue<String> phoneGot = new LinkedBlockingQueue<>();
        BlockingQueue<String> phoneAcks = new LinkedBlockingQueue<>();
        // Each queue keeps the raw first argument of its event, for JSON parsing later.
        phone.on("dpg_new_im_msg_tc", args -> phoneGot.add(String.valueOf(args[0])));
        phone.on("ack_dpg_send_im_msg_tc", args -> phoneAcks.add(String.valueOf(args[0])));
        // Handlers are registered before connecting, so no early event is lost.
        SignedIn.connect(phone);

        // The app sends: the session is opened over the API, the message goes out over the socket,
        // its ack marks it sent in the store.
        ImMessageManager messages = IMManager.getInstance().dispatcher;
        BzzIMMessage text = messages.createTextMsg("hello from the app");
        text.setFromId(me.accountId);
        text.setToId(other.accountId);
        // Holds either the sent message or an "error code message" string, so the assertion text
        // shows what failed.
        BlockingQueue<Object> result = new LinkedBlockingQueue<>();
        assertTrue(messages.sendMessage(text, new MessageCallback<BzzIMMessage>() {
            @Override
            public void onSuccess(BzzIMMessage data) {
                result.add(data);
            }

            @Override
            public void onError(String code, String message) {
                result.add("error " + code + " " + message);
            }
        }));
        SignedIn.await(() -> !result.isEmpty());
        Object sent = result.poll();
        assertTrue("result: " + sent, sent instanceof BzzIMMessage);
        String sentId = ((BzzIMMessage) sent).getMsgId();
        // Status 2 is the stored state after the ack; the second test expects 3 for a failed send.
        assertEquals(2, DbMsgManager.findMessageByMsgId(sentId).getStatus());
        // Waits up to 10 s for the server to relay the app's message to the phone.
        JSONObject atPhone = JSON.parseObject(phoneGot.poll(10, TimeUnit.SECONDS));
        assertEquals(me.accountId, atPhone.getString("fromId"));
        assertEquals(sentId, atPhone.getString("msgId"));
        // msgContent travels encrypted: AESUtil.decryptChat restores the JSON, and Gson turns it
        // back into a message.
        BzzIMMessage wire = GsonUtils.fromJson(AESUtil.decryptChat(atPhone.getString("msgContent")), BzzIMMessage.class);
        assertEquals("hello from the app", wire.getTextElem().getText());

        // The other user answers: NewImMsgHandler and ReceiptListener put it into the store.
        SignedIn.phoneSends(phone, SignedIn.text(other.accountId, me.accountId, "hello back"), "phone-1");
        // The server's ack to the phone carries the new message's id under data.msgId, which is
        // the key to look up in the store.
        String answerId = JSON.parseObject(phoneAcks.poll(10, TimeUnit.SECONDS)).getJSONObject("data").getString("msgId");
        SignedIn.await(() -> DbMsgManager.findMessageByMsgId(answerId) != null);
        BzzIMMessage received = DbMsgManager.findMessageByMsgId(answerId);
        assertEquals("hello back", received.getTextElem().getText());
        // The stored answer must come from the other account and not be marked as the app user's
        // own.
        assertEquals(other.accountId, received.getRealFromId());
        assertFalse(received.isSelf());
    }

    @Test
    public void messageSentWithoutAConnectionIsStoredAsFailed() throws Exception {
        ApiStore store = ApiStore.get();
        ApiStore.Session me = SignedIn.as(store.newAccount());
        // The recipient is only an account; no session or phone takes part here.
        ApiStore.Account other = store.newAccount();
        ((ConversationManager) IMManager.getInstance().connection).initUser();

        // No socket: the dispatcher fails the send at once, ChatMessageSender marks it failed (3).
        ImMessageManager messages = IMManager.getInstance().dispatcher;
        BzzIMMessage text = messages.createTextMsg("anyone there?");
        text.setFromId(me.accountId);
        text.setToId(other.accountId);
        BlockingQueue<String> errors = new LinkedBlockingQueue<>();
        messages.sendMessage(text, new MessageCallback<BzzIMMessage>() {
            @Override
            public void onError(String code, String message) {
                errors.add(code);
            }
        });
        // Waits until the callback reports the failure, which comes without any socket traffic.
        SignedIn.await(() -> !errors.isEmpty());
        assertEquals("", errors.poll());
        // The first stored message between the two accounts carries status 3, the failed mark set
        // by ChatMessageSender.
        assertEquals(3, DbMsgManager.findMsgByToId(me.accountId, other.accountId).get(0).getStatus());
    }
}
