package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMConversation;

import app.chat3.ActionLogger;
import util.firebase.ConversationRemovedNotifier;
import app.account.DefaultSocketCallback;

import java.util.HashMap;
import java.util.List;

import static com.cylalia.buzzee.wear_data.config.AppConstant.KEY_INTIMACY_LEVEL_FIVE;
import static com.cylalia.buzzee.wear_data.config.AppConstant.KEY_INTIMACY_LEVEL_FOUR;
import static com.cylalia.buzzee.wear_data.config.AppConstant.KEY_INTIMACY_LEVEL_ONE;
import static com.cylalia.buzzee.wear_data.config.AppConstant.KEY_INTIMACY_LEVEL_THREE;
import static com.cylalia.buzzee.wear_data.config.AppConstant.KEY_INTIMACY_LEVEL_TWO;

public class UpdateIntimacyLevelRunnable implements Runnable {
    public final String conversationId;
    public final int loveLevel;

    public UpdateIntimacyLevelRunnable(ConversationManager owner, String conversationId, int loveLevel) {
        this.conversationId = conversationId;
        this.loveLevel = loveLevel;
    }

    /**
     * Each push runs on a pool thread of its own: read and saved under the conversation manager's
     * lock, as the received messages save the conversation, so neither a later push nor a message
     * writes back a level read before.
     */
    @Override
    public void run() {
        synchronized (IMManager.getInstance().connection) {
            update();
        }
    }

    private void update() {
        BzzIMConversation conversation = ((app.conversation.ConversationManager) IMManager.getInstance().connection).findByToId(conversationId);
        DefaultSocketCallback.getInstance();

        if (conversation != null) {
            int currentLevel = conversation.getLoveLevel();
            int newLevel = Math.max(currentLevel, loveLevel);

            if (currentLevel < newLevel) {
                conversation.setLoveLevel(newLevel);
                DbMsgManager.saveConversation(conversation);
                HashMap<String, Object> params = new HashMap<>();
                params.put("page", "intimacy");
                params.put("type", "5");
                params.put("oppo_user_id", conversationId);
                params.put("nums", newLevel);
                ActionLogger.LoggerHolder.instance.logEvent("Y0035", params);

                // 亲密度跨越等级区间时刷新会话列表
                boolean shouldUpdateList =
                        (currentLevel >= KEY_INTIMACY_LEVEL_ONE || newLevel >= KEY_INTIMACY_LEVEL_ONE)
                                && !(currentLevel >= KEY_INTIMACY_LEVEL_ONE && currentLevel < KEY_INTIMACY_LEVEL_TWO
                                && newLevel >= KEY_INTIMACY_LEVEL_ONE && newLevel < KEY_INTIMACY_LEVEL_TWO)
                                && !(currentLevel >= KEY_INTIMACY_LEVEL_TWO && currentLevel < KEY_INTIMACY_LEVEL_THREE
                                && newLevel >= KEY_INTIMACY_LEVEL_TWO && newLevel < KEY_INTIMACY_LEVEL_THREE)
                                && !(currentLevel >= KEY_INTIMACY_LEVEL_THREE && currentLevel < KEY_INTIMACY_LEVEL_FOUR
                                && newLevel >= KEY_INTIMACY_LEVEL_THREE && newLevel < KEY_INTIMACY_LEVEL_FOUR)
                                && !(currentLevel >= KEY_INTIMACY_LEVEL_FOUR && currentLevel < KEY_INTIMACY_LEVEL_FIVE
                                && newLevel >= KEY_INTIMACY_LEVEL_FOUR && newLevel < KEY_INTIMACY_LEVEL_FIVE)
                                && (currentLevel < KEY_INTIMACY_LEVEL_FIVE || newLevel < KEY_INTIMACY_LEVEL_FIVE);

                if (shouldUpdateList) {
                    ConversationManager owner = IMManager.getInstance().messageQueue;
                    List list = CollectionUtils.newArrayList(conversation);
                    if (list != null && list.size() != 0) {
                        ThreadUtils.runOnUiThread(new ConversationRemovedNotifier(owner, list, 6));
                    }
                }
            }
        }
    }
}
