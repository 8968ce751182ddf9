/*
 * Handles a tap on one answer of a question message. A debounced click writes the chosen key and
 * value into the question's answer map and sends messageView.message through the IM manager's
 * dispatcher. On success the returned message is posted as a sticky IMMessageHolder event; on
 * error the reason is shown as a short toast.
 */
package app.message;

import android.view.View;

import app.callback.MessageCallback;
import app.callback3.DebouncedClickListener;
import app.chat.send.IMManager;
import app.model.holder.IMMessageHolder;
import app.permission.AppManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.appmessage.messageUI.MessageQuestionView;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMQuestionElem;

public class MessageQuestionClickListener extends DebouncedClickListener {
    public final MessageQuestionView messageView;
    public final BzzIMQuestionElem question;
    public final String answerKey;
    public final String answerValue;

    public MessageQuestionClickListener(MessageQuestionView messageView, BzzIMQuestionElem question, String answerKey, String answerValue) {
        this.messageView = messageView;
        this.question = question;
        this.answerKey = answerKey;
        this.answerValue = answerValue;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A question without an answer map ignores the click entirely: nothing is stored or sent.
        if (question.getAnswers() == null) {
            return;
        }
        // put replaces any earlier answer stored under the same key, so tapping another option
        // under that key overwrites the choice.
        question.getAnswers().put(answerKey, answerValue);

        LogUtils.d(" mak- view  = " + answerKey, messageView.message.getFromId(), messageView.message.getNickname(), messageView.message.getToId(), messageView.message.getToFaceUrl(), messageView.message.getToNickname());
        IMManager.getInstance().dispatcher.sendMessage(messageView.message, new MessageCallback() {
            @Override
            public void onError(String id, String reason) {
                ToastUtils.showShort(reason);
            }

            @Override
            public void onSuccess(Object response) {
                // The cast assumes the dispatcher reports success with a BzzIMMessage.
                BzzIMMessage msg = (BzzIMMessage) response;
                // Posting sticky lets a subscriber that registers later still receive the updated
                // message.
                AppManager.postStickyEvent(new IMMessageHolder(msg));

            }
        });
    }
}
