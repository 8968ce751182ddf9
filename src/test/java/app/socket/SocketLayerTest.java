package app.socket;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylalia.buzzee.common.network.ApiHosts;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;
import com.cylalia.buzzee.im.bean.request.IMChatSendMsgReqBean;
import com.cylalia.buzzee.im.bean.response.IMChatSendMsgResBean;
import com.cylalia.buzzee.im.bean.response.IMReceiveNewMsgResBean;
import com.cylalia.buzzee.wear_data.user.bean.UpdateSocketIoUrlResBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;
import io.socket.client.Socket;

import java.net.ConnectException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.call.ActivityCallManager;
import app.call.HeartbeatManager;
import app.call.adapter.Logger2;
import app.config.ConfigRequestCallback;
import app.conversation.SocketConnector;
import app.conversation.TowardStatusAskCallback;
import callback.ResultCallback2;
import callctrl.CallCtrlManager;
import com.cylalia.buzzee.im.bean.request.TowardStatusAskReqBean;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;
import com.cylalia.buzzee.im.ctrlpriority.bean.CallCtrlStateBean;
import localserver.ApiStore;
import localserver.LocalServers;
import localserver.socket.SocketServer;
import org.robolectric.Robolectric;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.cylalia.buzzee.AppTestRunner;
import com.cylalia.buzzee.SignedIn;
import com.cylalia.buzzee.apphome.ui.MainActivity;

import request.RequestCallback;

/**
 * The app's socket layer (SocketDispatcher, AckWaitSubscriber) against the socket.io stand-in, with
 * the test's own socket.io client as the other user's phone.
 */
@RunWith(AppTestRunner.class)
public class SocketLayerTest {

    /**
     * A process-wide singleton. tearDown resets it so each test starts with no socket and no
     * listeners.
     */
    private final SocketDispatcher dispatcher = SocketDispatcher.InstanceHolder.instance;
    private Socket phone;

    @Before
    public void startServers() {
        LocalServers.start();
        // No home screen of an earlier test keeps connecting on its timer.
        SocketConnector.InstanceHolder.instance.stopReconnectTimer();
    }

    @After
    public void tearDown() {
        // The home screen test starts this timer, so it is stopped after each test as well as
        // before.
        SocketConnector.InstanceHolder.instance.stopReconnectTimer();
        // The timer is stopped first so it cannot open a new socket after this reset.
        dispatcher.reset();
        // Listeners left here would bind this test's handlers to the next test's sockets.
        dispatcher.listeners.clear();
        // The state set in the status test would otherwise answer later tests' status questions.
        CallCtrlManager.getInstance().currentState = null;
        // Stopped before the logger and helper are cleared, so no later tick runs without them.
        HeartbeatManager.Holder.instance.stopHeartbeat();
        ActivityCallManager.Holder.instance.logger = null;
        ActivityCallManager.Holder.instance.helper = null;
        // phone is null in tests that never open one.
        if (phone != null) {
            phone.close();
        }
    }

    @Test
    public void heartbeatIsAckedAndChatGoesBothWays() throws Exception {
        ApiStore store = ApiStore.get();
        ApiStore.Session me = SignedIn.as(store.newAccount());
        ApiStore.Session other = store.openSession(store.newAccount());

        // Handlers bound to each socket the dispatcher makes, as ImEventRegistrar binds the app's:
        // the ack handlers only mark the event received, which hands the ack to its request.
        BlockingQueue<String> newMessages = new LinkedBlockingQueue<>();
        // The listener runs for each socket the dispatcher creates, so it must be added before
        // connectApp.
        dispatcher.listeners.add((SocketEventListener) connection -> {
            SocketDispatcher socket = (SocketDispatcher) connection;
            socket.addHandler("dpg_new_im_msg_tc", args -> {
                connection.markReceived("dpg_new_im_msg_tc", args);
                newMessages.add(connection.extractPayload("dpg_new_im_msg_tc", args));
            });
            socket.addHandler("ack_dpg_global_heartbeat_tc", new GlobalHeartbeatAckHandler(connection, CallSocketIoEngine.CallSocketIoEngineHolder.INSTANCE));
            socket.addHandler("ack_dpg_send_im_msg_tc", args -> connection.markReceived("ack_dpg_send_im_msg_tc", args));
        });
        // appSocketAddress needs me signed in, which happens above.
        connectApp(appSocketAddress());

        phone = SignedIn.phone(other);
        BlockingQueue<String> phoneGot = new LinkedBlockingQueue<>();
        phone.on("dpg_new_im_msg_tc", args -> phoneGot.add(String.valueOf(args[0])));
        // The ack of the phone's own send and the app's message share one queue. The ack is polled
        // first, before the app sends, so the order is fixed.
        phone.on("ack_dpg_send_im_msg_tc", args -> phoneGot.add(String.valueOf(args[0])));
        SignedIn.connect(phone);

        // The call module's heartbeat, with the engine as AppInitializer sets it: acked, it reaches
        // HeartbeatManager's listener.
        ActivityCallManager calls = ActivityCallManager.Holder.instance;
        calls.helper = CallSocketIoEngine.CallSocketIoEngineHolder.INSTANCE;
        BlockingQueue<String> callLog = new LinkedBlockingQueue<>();
        calls.logger = debugInto(callLog);
        // The first debug line tells the outcome: the onSuccess prefix means the heartbeat's ack
        // came back.
        HeartbeatManager.Holder.instance.startHeartbeat();
        String heartbeatLog = callLog.poll(10, TimeUnit.SECONDS);
        assertNotNull(heartbeatLog);
        assertTrue(heartbeatLog, heartbeatLog.startsWith("timerTask___reportHeartbeat____onSuccess"));

        // The other phone writes: the app's handler gets the message.
        JSONObject fromPhone = new JSONObject();
        fromPhone.put("ackId", "phone-1");
        // The receiver's id goes encrypted for the service, while the delivered message carries
        // the plain sender id.
        fromPhone.put("toId", AESUtil.encryptToService(me.accountId));
        fromPhone.put("msgContent", "hello from the other phone");
        fromPhone.put("msgType", 1);
        phone.emit("dpg_send_im_msg_ts", fromPhone.toJSONString());
        String delivered = newMessages.poll(10, TimeUnit.SECONDS);
        assertNotNull(delivered);
        IMReceiveNewMsgResBean received = JSON.parseObject(delivered, IMReceiveNewMsgResBean.class);
        assertEquals(other.accountId, received.getFromId());
        assertEquals("hello from the other phone", received.getMsgContent());
        // The first thing the phone gets is the server's ack to its own send, echoing its ackId.
        assertEquals("phone-1", JSON.parseObject(phoneGot.poll(10, TimeUnit.SECONDS)).getString("ackId"));

        // The app answers: its emit is acked with the message id, and the phone gets it.
        IMChatSendMsgReqBean reply = new IMChatSendMsgReqBean();
        // The ackId pairs the ack with this request, and the ack echoes it back.
        reply.setAckId("app-1");
        reply.setToId(AESUtil.encryptToService(other.accountId));
        reply.setMsgContent("hello back");
        reply.setMsgType(1);
        // 5 s timeout. sendAndWait fails the test unless the answer is a string.
        IMChatSendMsgResBean replyAck = JSON.parseObject(sendAndWait(reply, 5), IMChatSendMsgResBean.class);
        assertEquals("app-1", replyAck.getAckId());
        assertNotNull(replyAck.getData().getMsgId());
        JSONObject atPhone = JSON.parseObject(phoneGot.poll(10, TimeUnit.SECONDS));
        assertEquals(me.accountId, atPhone.getString("fromId"));
        assertEquals(replyAck.getData().getMsgId(), atPhone.getString("msgId"));
    }

    @Test
    public void socketConnectorConnectsAndTheAppsHandlersAnswerStatusQuestions() throws Exception {
        ApiStore store = ApiStore.get();
        ApiStore.Session me = SignedIn.as(store.newAccount());
        ApiStore.Session other = store.openSession(store.newAccount());

        // The app's status handlers, bound to each socket as ImEventRegistrar binds them.
        SocketConnector connector = SocketConnector.InstanceHolder.instance;
        dispatcher.listeners.add((SocketEventListener) connection -> {
            SocketDispatcher socket = (SocketDispatcher) connection;
            // One handler takes acks to the app's own asks; the other answers the other side's
            // questions.
            socket.addHandler("ack_dpg_toward_status_ask_tc", new TowardStatusAskHandler(connection, connector));
            socket.addHandler("dpg_toward_status_report_tc", new AttitudeReportHandler(connection, connector));
        });
        // Signed in, with no socket address yet: SocketConnector asks the API for it and connects.
        connector.fetchSocketUrl();
        SignedIn.await(() -> dispatcher.socket != null && dispatcher.socket.connected());
        // The fetched address is kept with the login, and it matches what the API hands this
        // session.
        assertEquals(socketAddress(me).getsUrl(), WearData.getInstance().getUserSession().getUserLoginBean().getSocketIoUrlResBean().getsUrl());

        phone = SignedIn.phone(other);
        BlockingQueue<String> phoneGot = new LinkedBlockingQueue<>();
        phone.on("ack_dpg_toward_status_ask_tc", args -> phoneGot.add(String.valueOf(args[0])));
        // Asked about its own state, the phone says it controls a toy.
        phone.on("dpg_toward_status_report_tc", args -> {
            JSONObject report = new JSONObject();
            // The report echoes the ackId of the request, so the server can match it to the
            // question.
            report.put("ackId", JSON.parseObject(String.valueOf(args[0])).getString("ackId"));
            // data is a string holding JSON, not a nested object, and is parsed a second time
            // below.
            report.put("data", "{\"ctrlPriority\":1,\"ctrlType\":\"toy\"}");
            phone.emit("dpg_toward_status_report_ts", report.toJSONString());
        });
        SignedIn.connect(phone);

        // The phone asks about this user, who is in a call: AttitudeReportHandler answers with the
        // state this user last set.
        CallCtrlStateBean inCall = new CallCtrlStateBean();
        inCall.setCallPriority(2);
        inCall.setCallType("video");
        // Set before the phone asks, because the handler answers from this state at that moment.
        CallCtrlManager.getInstance().currentState = inCall;
        JSONObject ask = new JSONObject();
        ask.put("ackId", "phone-ask-1");
        ask.put("toId", AESUtil.encryptToService(me.accountId));
        phone.emit("dpg_toward_status_ask_ts", ask.toJSONString());
        // The answer reaches the phone as the ack to its ask, carrying its ackId.
        JSONObject answer = JSON.parseObject(phoneGot.poll(10, TimeUnit.SECONDS));
        assertEquals("phone-ask-1", answer.getString("ackId"));
        CallCtrlStateBean reported = JSON.parseObject(answer.getString("data"), CallCtrlStateBean.class);
        assertEquals(2, reported.getCallPriority());
        assertEquals("video", reported.getCallType());

        // The app asks about the phone: its emit is answered by its ack, which TowardStatusAskHandler
        // hands to the waiting request.
        TowardStatusAskReqBean appAsk = new TowardStatusAskReqBean();
        appAsk.setAckId("app-ask-1");
        appAsk.setToId(AESUtil.encryptToService(other.accountId));
        BlockingQueue<Object> appGot = new LinkedBlockingQueue<>();
        dispatcher.send(appAsk, Schedulers.io(), 5, new TowardStatusAskCallback(connector, new ResultCallback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                appGot.add(data);
            }

            @Override
            public void onError(int code, String msg) {
                // An error is queued as an Integer, so the String cast below fails the test.
                appGot.add(code);
            }
        }));
        CallCtrlStateBean phoneState = JSON.parseObject((String) appGot.poll(10, TimeUnit.SECONDS), CallCtrlStateBean.class);
        assertEquals(1, phoneState.getCtrlPriority());
        assertEquals("toy", phoneState.getCtrlType());
    }

    @Test
    public void homeConnectsWhenTheServerComesLateAgainAfterADropAndKeepsItsHeartbeat() throws Exception {
        ApiStore.Account account = SignedIn.newUser();
        List<String> callLog = new CopyOnWriteArrayList<>();
        ActivityCallManager.Holder.instance.logger = debugInto(callLog);
        // The API is down as the home screen starts and up 2 s later: the connector's timer connects.
        ((Runnable) System.getProperties().get("localserver.api.stop")).run();
        // setup takes the home screen through create, start and resume, and its connector starts
        // trying to connect.
        Robolectric.buildActivity(MainActivity.class).setup();
        // For 2 s every connection attempt fails before the API comes back.
        Thread.sleep(2000);
        LocalServers.start();
        SignedIn.await(() -> dispatcher.socket != null && dispatcher.socket.connected());

        // Connected, the global heartbeat goes out and is acked.
        SignedIn.await(() -> callLog.stream().anyMatch(line -> line.startsWith("timerTask___reportHeartbeat____onSuccess")));

        // The server drops the app: the timer's next try (within 20 s) connects again. The wait (15 s,
        // then up to 10 s) outlasts the timer's 20 s period by the time the new connection takes.
        SocketServer.drop(account.accountId);
        // Waiting for the drop to be seen first keeps the next wait from passing on the old
        // connection.
        SignedIn.await(() -> dispatcher.socket == null || !dispatcher.socket.connected());
        Thread.sleep(15000);
        SignedIn.await(() -> dispatcher.socket != null && dispatcher.socket.connected());
    }

    @Test
    public void requestFailsWhenOfflineAndTimesOutWithoutAck() throws Exception {
        SocketIoReqBean unanswered = new SocketIoReqBean() {
            @Override
            public String getAction() {
                return "dpg_nobody_listens_ts";
            }
        };
        unanswered.setAckId("lost-1");
        // With no socket the send fails at once with ConnectException, before any timeout.
        assertTrue(failureOf(unanswered, 1) instanceof ConnectException);

        ApiStore store = ApiStore.get();
        SignedIn.as(store.newAccount());
        connectApp(appSocketAddress());
        long start = System.currentTimeMillis();
        assertTrue(failureOf(unanswered, 1) instanceof TimeoutException);
        // With a socket but no answer it fails only once the 1 s timeout has passed.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // Its own entry is gone; the app's other requests (a heartbeat) may be waiting on the same queue.
        assertTrue(SocketDispatcher.pendingMessages.stream().noneMatch(pending -> "lost-1".equals(pending.ackId)));
    }

    /** Connects the app's dispatcher the way SocketConnector does, and waits until it is up. */
    private void connectApp(UpdateSocketIoUrlResBean address) throws InterruptedException {
        // As with SocketConnector, the dispatcher's listeners bind their handlers to this new
        // socket.
        Socket socket = dispatcher.createSocket(address);
        CountDownLatch up = new CountDownLatch(1);
        // The handler goes on before connect, so a fast connect is not missed.
        socket.on(Socket.EVENT_CONNECT, args -> up.countDown());
        socket.connect();
        assertTrue(up.await(10, TimeUnit.SECONDS));
    }

    private String sendAndWait(SocketIoReqBean request, int timeoutSeconds) throws Exception {
        Object result = answerTo(request, timeoutSeconds);
        assertTrue("answer: " + result, result instanceof String);
        return (String) result;
    }

    private Throwable failureOf(SocketIoReqBean request, int timeoutSeconds) throws Exception {
        Object result = answerTo(request, timeoutSeconds);
        assertTrue("answer: " + result, result instanceof Throwable);
        return (Throwable) result;
    }

    /** What the dispatcher's send of the request came to: the answer, or the failure (waiting past its timeout). */
    private Object answerTo(SocketIoReqBean request, int timeoutSeconds) throws Exception {
        BlockingQueue<Object> answer = new LinkedBlockingQueue<>();
        dispatcher.send(request, Schedulers.io(), timeoutSeconds, new SocketCallback() {
            @Override
            public void onResponse(String response) {
                answer.add(response);
            }

            @Override
            public void onFailure(Throwable error) {
                answer.add(error);
            }
        });
        // The poll waits 5 s past the request's own timeout, so the dispatcher's failure arrives
        // first. A null result fails the callers' checks as "answer: null".
        return answer.poll(timeoutSeconds + 5, TimeUnit.SECONDS);
    }

    /** A call-module logger that keeps the first part of each debug line. */
    private static Logger2 debugInto(Collection<String> log) {
        return new Logger2() {
            @Override
            public void debug(Object... args) {
                // Only the first argument of each debug line is kept, which is enough for the
                // prefix checks.
                log.add(String.valueOf(args[0]));
            }

            @Override
            public void info(Object message) {
            }

            @Override
            public void error(Object... args) {
            }
        };
    }

    /**
     * The socket address as SocketConnector.fetchSocketUrl gets it: the app signed in (SignedIn),
     * /dpg/cf/user/sUrl/get through NetworkUtil, kept with the login by ConfigRequestCallback.
     */
    private static UpdateSocketIoUrlResBean appSocketAddress() throws Exception {
        BlockingQueue<Object> answer = new LinkedBlockingQueue<>();
        // An empty map as the request body.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/user/sUrl/get", new HashMap(),
                new ConfigRequestCallback(new RequestCallback() {
                    @Override
                    public void onResponse(Object response) {
                        answer.add(response);
                    }

                    @Override
                    public void onFailure(NetException e) {
                        answer.add(e);
                    }
                }));
        SignedIn.await(() -> !answer.isEmpty());
        Object result = answer.poll();
        // The callback only shows that the request succeeded. The address returned is the one
        // ConfigRequestCallback stored with the login.
        assertTrue("answer: " + result, result instanceof UpdateSocketIoUrlResBean);
        return WearData.getInstance().getUserSession().getUserLoginBean().getSocketIoUrlResBean();
    }

    /** The socket address the API stand-in hands this session (/dpg/cf/user/sUrl/get). */
    public static UpdateSocketIoUrlResBean socketAddress(ApiStore.Session session) throws Exception {
        Request request = new Request.Builder().url(ApiHosts.BASE + "/dpg/cf/user/sUrl/get")
                .header("gtoken", session.gtoken).header("x", session.x)
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject envelope = JSON.parseObject(response.body().string());
            // Code 0 marks success. data is itself a JSON string, which Gson parses again.
            assertEquals(0, envelope.getIntValue("code"));
            return new Gson().fromJson(envelope.getString("data"), UpdateSocketIoUrlResBean.class);
        }
    }
}
