/*
 * Sends received-message events to the registered message listeners on the UI thread. Modified
 * messages are logged as JSON and passed on unchanged. New messages are first checked one by one
 * for sensitive words when the session has a pattern. A match can set a per-peer flag, log an
 * action and schedule a notice. The whole list then goes to each listener with isShow set to
 * false. Null or empty lists and an empty listener list are dropped both before posting and again
 * inside the posted runnable.
 */
package app.im.dispatch;

import android.text.TextUtils;

import app.chat3.ActionLogger;
import app.im.listener.MessageListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMineManager;
import com.cylalia.buzzee.common.manager.SensitiveWordManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMTextElem;
import com.cylalia.buzzee.wear_data.WearData;

import chat.BzzMessageHelper;
import chat.SenseNoticeTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息监听器的分发
 */
public abstract class MessageListenerDispatcher implements MessageListener {


    public ArrayList<MessageListener> listeners = new ArrayList<>();

    @Override
    public void onRecvMessageModified(final List<BzzIMMessage> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        if (listeners.size() > 0) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    // Checked again when the runnable runs, because listeners may have been
                    // removed after the post.
                    if (listeners.size() > 0) {
                        LogUtils.d("回调UI____onRecvMessageModified:　" + GsonUtils.toJson(list));
                        for (MessageListener listener : listeners) {
                            listener.onRecvMessageModified(list);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRecvNewMessage(final List<BzzIMMessage> list, boolean isShow) {
        if (list == null || list.size() <= 0) {
            return;
        }
        if (listeners.size() > 0) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    if (listeners.size() <= 0) {
                        return;
                    }
                    LogUtils.d("回调UI____onRecvNewMessage:　" + GsonUtils.toJson(list));
                    // 将消息进行敏感词过滤，如果存在敏感词则显示敏感词提示
                    for (BzzIMMessage message : list) {
                        // The pattern is looked up again for each message. With no sensitive-word
                        // bean or an empty pattern, no message is checked and the list goes
                        // straight to the listeners.
                        if (WearData.getInstance().getAppSession().getSensitiveWordBean() != null &&
                                !TextUtils.isEmpty(WearData.getInstance().getAppSession().getSensitiveWordBean().getReg())) {
                            BzzIMTextElem bzzIMTextElem = message.getTextElem();
                            // Only messages with a text element are checked.
                            if (bzzIMTextElem != null) {
                                SensitiveWordManager sensitiveWordManager = SensitiveWordManager.getInstance();
                                // A null or empty text is checked as the empty string.
                                String content = "";
                                if (!TextUtils.isEmpty(bzzIMTextElem.getText())) {
                                    content = bzzIMTextElem.getText();
                                }

                                String peerId = BzzMessageHelper.getRealPeerId(message);
                                boolean showTips;
                                // 已提示过的对端不再检查
                                if (!DbMineManager.getInstance().getUserRelationShowReceiveSensitiveTips(peerId)) {
                                    showTips = sensitiveWordManager.containsSensitiveWord(content);
                                    if (showTips) {
                                        ActionLogger.logSensitiveWord(peerId,
                                                "sensitive words receive warning",
                                                "show up",
                                                "chat room");
                                    }
                                } else {
                                    showTips = false;
                                }
                                if (showTips) {
                                    // 当前用户和对端用户的关系中设置接收敏感词提示的标识为true
                                    DbMineManager.getInstance().setUserRelationShowReceiveSensitiveTips(BzzMessageHelper.getRealPeerId(message), true);
                                    SenseNoticeTask senseNoticeTask = new SenseNoticeTask(message);
                                    // The notice is posted 500 ms later through ThreadUtils.getMainHandler().
                                    ThreadUtils.getMainHandler().postDelayed(senseNoticeTask,500);
                                }


                            }
                        }
                    }
                    // Listeners are called right away, after every message has been checked. The
                    // delayed notices run later on the main thread, after this loop has finished.
                    for (MessageListener listener : listeners) {
                        // The caller's isShow is not passed on; every listener receives false.
                        listener.onRecvNewMessage(list, false);
                    }
                }
            });
        }
    }

}
