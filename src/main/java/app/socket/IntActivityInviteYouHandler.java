/*
 * Handles "dpg_int_activity_invite_you_tc", an incoming activity invite. After the shared
 * connection records the event, extracts its payload and does not ask to ignore it, the JSON is
 * parsed into an IntActivityInviteYouResEvent. That event is passed straight to the
 * CallSocketIoEngine's onInviteReceived.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.cylalia.buzzee.bzz_call.bean.response.IntActivityInviteYouResEvent;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;

import app.emitter.SocketEmitter.SocketEventCallback;

public class IntActivityInviteYouHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final CallSocketIoEngine listener;

    public IntActivityInviteYouHandler(SocketConnection client, CallSocketIoEngine astonEntry) {
        this.client = client;
        this.listener = astonEntry;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_int_activity_invite_you_tc", args);
            String rawData = client.extractPayload("dpg_int_activity_invite_you_tc", args);
            if (client.shouldIgnore("dpg_int_activity_invite_you_tc", rawData)) return;

            // The parse result, null included, is forwarded as is; any Exception on the way is
            // caught and printed below.
            IntActivityInviteYouResEvent inviteEvent = JSON.parseObject(rawData, IntActivityInviteYouResEvent.class);
            listener.onInviteReceived(inviteEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
