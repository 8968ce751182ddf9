/*
 * Builds chat-list summary text for messages, schedules messages for delayed handling on the main
 * thread, and creates local system-tip messages flagged not to be sent. formatMessageSummary maps
 * each element type to text and, if given a TextView, writes the text there, drawing emoji tokens
 * as inline images. sendNoticeIfNeeded and SenseNoticeTask both go through sendLocalMessage. That
 * method copies the parties from a source message and sends the tip from a main-thread task 200 ms
 * later.
 */
package chat;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import app.chat.send.IMManager;

import app.im.dispatch2.DelayedMessageTask;
import app.emoji.DensityUtils;
import app.emoji.EmojiHelper;
import app.model.holder.IMMessageHolder;
import app.permission.AppManager;
import app.ui.widget.CenteredImageSpan;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.o_2;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.Arrays;
import java.util.List;

public class ChatMessageUtils {
    /**
     * Returns the summary and, when textView is non-null, also shows it there. Text messages
     * return their raw text. When a TextView is given, the text is split into tokens and each
     * token found among the emoji tags is drawn as an image. Unknown element types give an empty
     * string.
     */
    public static String formatMessageSummary(
            BzzIMMessage message,
            TextView textView
    ) {
        String summary = "";
        if (message == null) {
            return summary;
        }

        if (message.getElemType() == 101) {
            // 文本
            summary = message.getTextElem().getText();
            if (textView != null) {
                List<String> tokens = EmojiHelper.getInstance().splitTokens(summary);
                // Clears the view so the tokens below are appended from an empty start.
                textView.setText("");
                for (String token : tokens) {
                    // emojiTags and emojiIcons are parallel arrays: the index found here selects
                    // the matching icon.
                    int tokenIndex = Arrays.asList(EmojiHelper.getInstance().emojiTags).indexOf(token);
                    if (tokenIndex != -1) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(EmojiHelper.getInstance().emojiTags[tokenIndex]);
                        // The image's side length is the view's text size times 1.2, passed
                        // through dp2px with the top activity as context.
                        int size = DensityUtils.dp2px(ActivityUtils.getTopActivity(), textView.getTextSize() * 1.2f);
                        builder.setSpan(
                                new CenteredImageSpan(EmojiHelper.getInstance().scaleBitmap(o_2.c(EmojiHelper.getInstance().emojiIcons[tokenIndex]), size, size)),
                                0,
                                builder.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        textView.append(builder);
                    } else {
                        textView.append(token);
                    }
                }
                // Returns early because the view already holds the rendered text; falling through
                // to setText below would replace the images with plain text.
                return summary;
            }
        } else if (message.getElemType() == 102) {
            summary = g0_2.b(R.string.message_conversation_text2);
        } else if (message.getElemType() == 106) {
            summary = g0_2.b(R.string.message_conversation_text3);
        } else if (message.getElemType() == 103) {
            // 只有类型 1 和 3 的表情显示摘要
            if (message.getFaceElem() == null
                    || message.getFaceElem().getType() != 1 && message.getFaceElem().getType() != 3) {
                // Returns before the TextView update, so for other face types the view keeps
                // whatever it showed before.
                return "";
            }
            summary = g0_2.b(R.string.message_conversation_text8);
        } else if (message.getElemType() == 105) {
            summary = g0_2.b(R.string.message_conversation_text1);
        } else if (message.getElemType() == 107) {
            summary = g0_2.b(R.string.chat_notice_text3);
        } else if (message.getElemType() == 200) {
            summary = g0_2.b(R.string.setting_notification_push8_text2);
        } else if (message.getElemType() == 300) {
            // 玩具控制
            summary = g0_2.b(R.string.message_conversation_text6);
        } else if (message.getElemType() == 108) {
            summary = g0_2.b(R.string.message_conversation_text4);
        } else if (message.getElemType() == 109) {
            summary = g0_2.b(R.string.message_conversation_text5);
        } else if (message.getElemType() == 104) {
            summary = g0_2.b(R.string.message_conversation_text9);
        } else if (message.getElemType() == 400) {
            // 名片
            summary = message.getCardElem().getDesc();
        }

        if (textView != null) {
            textView.setText(summary);
        }

        return summary;
    }

    /**
     * Posts each message to the main thread in list order, with delays growing by 20 ms. Three
     * messages run at 20, 40 and 60 ms, which keeps their order. A null or empty list posts
     * nothing.
     */
    public static void postMessagesStaggered(List<BzzIMMessage> messages) {
        if (messages != null && messages.size() > 0) {
            int delay = 20;
            for (BzzIMMessage message : messages) {
                DelayedMessageTask task = new DelayedMessageTask(message);
                ThreadUtils.getMainHandler().postDelayed(task, delay);
                delay += 20;
            }
        }
    }

    /**
     * 发送系统提示消息
     *
     * @param message {@link BzzIMMessage}
     */
    public static void sendNoticeIfNeeded(BzzIMMessage message) {
        // Only toy-control and voice-call messages, as BzzMessageHelper judges them, produce a
        // type-207 tip with empty extra text.
        if (message != null &&
                (BzzMessageHelper.isToyControlMessage(message) ||
                        BzzMessageHelper.isVoiceCallMessage(message))) {
            sendLocalMessage(
                    message,
                    "",
                    207
            );
        }
    }

    /**
     * 发送本地消息
     *
     * @param message 消息
     * @param extra   额外信息
     * @param type    消息类型
     */
    public static void sendLocalMessage(BzzIMMessage message, String extra, int type) {
        // Builds the tip through the dispatcher, then marks it not to be sent and not to update
        // the conversation's last message.
        final BzzIMMessage sendMsg = IMManager
                .getInstance()
                .dispatcher
                .createSysTipsMsg(extra, type, new byte[1]);
        sendMsg.setNoSend(true);
        sendMsg.setUpdateLastMessage(false);
        // The tip takes the source message's timestamp. A null message or a zero timestamp falls
        // back to the current time.
        if (message == null || message.getTimestamp() == 0) {
            sendMsg.setTimestamp(System.currentTimeMillis());
        } else {
            sendMsg.setTimestamp(message.getTimestamp());
        }
        // Copies both parties' ids, nicknames and avatars, so the tip carries the same sender and
        // recipient as the source message.
        sendMsg.setToId(message.getToId());
        sendMsg.setFromId(message.getFromId());
        sendMsg.setNickname(message.getNickname());
        sendMsg.setFaceUrl(message.getFaceUrl());
        sendMsg.setToNickname(message.getToNickname());
        sendMsg.setToFaceUrl(message.getToFaceUrl());

        // Runs on the main thread 200 ms later. The sticky event carrying the tip is posted only
        // when dispatcher.sendMessage returns true.
        Runnable senseNoticeTask = new Runnable() {
            @Override
            public void run() {
                boolean bool = IMManager.getInstance().dispatcher.sendMessage(sendMsg, null);
                if (bool) {
                    AppManager.postStickyEvent(new IMMessageHolder(sendMsg));
                }
            }
        };

        ThreadUtils.getMainHandler().postDelayed(senseNoticeTask, 200);
    }
}
