/*
 * Handles the "dpg_someone_attitude_your_moment_tc" socket event. Once the shared connection has
 * recorded it, extracted its payload and not asked to ignore it, the JSON is parsed into a
 * CommentNotice and logged. MomentApi.notifyCommentNotice is then called with null, so the parsed
 * notice is used only for the log line.
 */
package app.socket;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.wear_data.moment.CommentNotice;

import app.account.AccountNoticeHelper;
import app.config.MomentApi;
import app.emitter.SocketEmitter.SocketEventCallback;

public class CommentNoticeHandler implements SocketEventCallback {

    public final SocketConnection client;

    public CommentNoticeHandler(SocketConnection client, AccountNoticeHelper accountNoticeHelper) {
        this.client = client;
    }

    @Override
    public void call(Object[] args) {
        // Any Exception raised while handling is caught and printed, so the socket callback
        // returns normally.
        try {
            client.markReceived("dpg_someone_attitude_your_moment_tc", args);
            String rawData = client.extractPayload("dpg_someone_attitude_your_moment_tc", args);
            if (client.shouldIgnore("dpg_someone_attitude_your_moment_tc", rawData)) return;

            CommentNotice commentNotice = JSON.parseObject(rawData, CommentNotice.class);
            LogUtils.i("MomentModel socketIoIntCommentNoticeTc :", GsonUtils.toJson(commentNotice));
            MomentApi.notifyCommentNotice(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
