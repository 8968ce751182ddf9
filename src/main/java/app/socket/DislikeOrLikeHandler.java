/*
 * Handles "dpg_dislike_or_like_you_tc". The payload, once recorded, extracted and not ignored by
 * the shared connection, is parsed into a DislikeOrLikeBean and logged. It is then fanned out
 * twice: as a sticky event through AppManager, and as a conversation-type update on IMManager's
 * message queue.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import app.chat.send.IMManager;
import app.conversation.SocketConnector;
import app.emitter.SocketEmitter.SocketEventCallback;
import app.match.DislikeOrLikeBean;
import app.permission.AppManager;

public class DislikeOrLikeHandler implements SocketEventCallback {
    public final SocketConnection client;
    public final SocketConnector likeListener;

    public DislikeOrLikeHandler(SocketConnection client, SocketConnector listener) {
        this.client = client;
        this.likeListener = listener;
    }

    @Override
    public void call(Object[] args) {
        try {
            client.markReceived("dpg_dislike_or_like_you_tc", args);
            String rawData = client.extractPayload("dpg_dislike_or_like_you_tc", args);
            if (client.shouldIgnore("dpg_dislike_or_like_you_tc", rawData)) return;

            DislikeOrLikeBean likeEvent = JSON.parseObject(rawData, DislikeOrLikeBean.class);
            LogUtils.d("socketIoDislikeOrLikeYouTc", GsonUtils.toJson(likeEvent));
            // A null bean reaches neither consumer. A non-null one is posted as a sticky event
            // first and then applied to the conversation, and any Exception from either step is
            // caught and printed below.
            if (null != likeEvent) {
                AppManager.postStickyEvent(likeEvent);
                IMManager.getInstance().messageQueue.updateConversationType(likeEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
