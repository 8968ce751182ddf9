package sender;

import android.text.TextUtils;

import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.im.bean.BzzIMConversation;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.request.IMBuildSessionReqBean;

import java.io.File;

import app.chat3.MessageMediaHelper;
import app.conversation.ChatMessageSender;
import app.conversation.SendMsgCallback;
import app.listener.SendListener;
import app.net.IMBuildSessionCallback;
import chat.BzzMessageHelper;

/**
 * One chat message's send. A message before any chat (or to a peer without a conversation) opens the
 * session on the server first (which names the peer's gender); then the sender sends it over the socket.
 */
public class MsgSendTask {
    public final BzzIMMessage message;
    public final BzzIMConversation conversation;
    public final SendListener<BzzIMMessage> listener;
    /**
     * The constructor does not set this, so it stays null until the owner assigns one.
     */
    public SendFallback fallback;

    public MsgSendTask(BzzIMMessage message, BzzIMConversation conversation, SendListener<BzzIMMessage> listener) {
        this.message = message;
        this.conversation = conversation;
        this.listener = listener;
    }

    /**
     * A picture, voice or video message goes only when it is uploaded already or its local file is
     * there to upload.
     */
    public boolean checkUpload(BzzIMMessage msg) {
        String path = null;
        // The getters read show that 102, 105 and 106 are picture, voice and video. Any other type
        // needs no upload.
        switch (msg.getElemType()) {
            case 102:
                path = msg.getImageElem().getPath();
                break;
            case 105:
                path = msg.getSoundElem().getPath();
                break;
            case 106:
                path = msg.getVideoElem().getVideoPath();
                break;
            default:
                return true;
        }
        // A finished upload is enough. Otherwise the local file must exist, and a null or empty
        // path with no upload fails.
        return MessageMediaHelper.InstanceHolder.instance.hasMediaPaths(msg)
                || (!TextUtils.isEmpty(path) && new File(path).exists());
    }

    public void start(BzzIMMessage msg) {
        ChatMessageSender sender = ChatMessageSender.InstanceHolder.instance;
        // Before any chat (chat status 0, a say hi) the session is opened first: the conversation is
        // already there then, as the message manager builds it from the message before it sends.
        if (conversation == null || msg.getChatStatus() == 0) {
            IMBuildSessionReqBean req = new IMBuildSessionReqBean();
            req.setToId(BzzMessageHelper.getRealPeerId(msg));
            // The session type is the chat status as text, so status 0 sends "0".
            req.setType(String.valueOf(msg.getChatStatus()));
            // Once the session answers, the callback chain hands the message to the sender.
            NetworkUtil.getInstance().executePost(NetConfig.URL_MSG_BUILD_SESSION, req,
                    new IMBuildSessionCallback(new SendMsgCallback(sender, msg, listener)));
        } else {
            // A message in an existing conversation past status 0 is sent straight away, with no
            // session request.
            sender.dispatchSend(msg, listener);
        }
    }
}
