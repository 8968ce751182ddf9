package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import app.callback.ListCallback;
import callback.ResultCallback2;
import app.conversation.MessageSyncListener;
import app.toy.callback.ToyCallback;

import java.util.ArrayList;
import java.util.List;

public class FetchMessagesRunnable implements Runnable {
    public final ImMessageManager owner;
    public final ResultCallback2 callback;

    public FetchMessagesRunnable(ImMessageManager owner, ResultCallback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        ToyCallback messageStore = IMManager.getInstance().messageStore;
        ListCallback messageCallback = new ListCallback() {
            @Override
            public void onMessagesUpdated(Object result) {
                List<BzzIMMessage> messageList = (List<BzzIMMessage>) result;
                owner.onRecvMessageModified(messageList);
            }

            @Override
            public void onMessagesPreview(Object result) {
                saveAndNotify((List<BzzIMMessage>) result);
            }

            public final List<BzzIMMessage> saveAndNotify(List<BzzIMMessage> messageList) {
                messageList = DbMsgManager.saveMsgListAndDeduplication(messageList);
                DbMsgManager.updateMsgNameAndFaceUrlList(messageList);
                IMManager.getInstance().messageQueue.onMessagesReceived(messageList, false, -1);
                return messageList;
            }

            @Override
            public void onSuccess(Object result) {
                List<BzzIMMessage> messageList = saveAndNotify((List<BzzIMMessage>) result);
                owner.onRecvNewMessage(messageList, false);
                if (callback != null) ThreadUtils.runOnUiThread(new NotifySuccessRunnable(FetchMessagesRunnable.this, messageList));
                ImMessageManager.resendUnsent(owner);
            }

            @Override
            public void onError(int code, String errMsg) {
                if (callback != null) ThreadUtils.runOnUiThread(new NotifyErrorRunnable(FetchMessagesRunnable.this, callback, code, errMsg));
                ImMessageManager.resendUnsent(owner);
            }
        };
        ((MessageSyncListener) messageStore).queryMessages(new ArrayList<>(), new ArrayList<>(), 1, 100, System.currentTimeMillis(), messageCallback);
    }
}
