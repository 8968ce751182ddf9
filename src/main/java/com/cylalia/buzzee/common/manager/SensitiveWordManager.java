package com.cylalia.buzzee.common.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.SensitiveWordBean;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.callback3.CancelableStringCallback;
import app.callback3.StringCallback;
import app.chat3.ActionLogger;

/**
 * Checks text against the sensitive-word rule that the app config brings (a regular expression,
 * AppSession's SensitiveWordBean) and warns the user about a match.
 */
public class SensitiveWordManager {
    public static final SensitiveWordManager INSTANCE = new SensitiveWordManager();

    public static SensitiveWordManager getInstance() {
        return INSTANCE;
    }

    /** True when some part of text matches the rule; false with no rule or no text. */
    public boolean containsSensitiveWord(String text) {
        SensitiveWordBean bean = WearData.getInstance().getAppSession().getSensitiveWordBean();
        // No rule, an empty rule or empty text never counts as a match.
        if (bean == null || TextUtils.isEmpty(bean.getReg()) || TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            // find accepts a match anywhere in the text. For example, rule "bad" matches "so bad".
            // The rule is compiled again on each call.
            return Pattern.compile(bean.getReg()).matcher(text).find();
        } catch (PatternSyntaxException e) {
            // A rule that does not compile lets all text through.
            return false;
        }
    }

    /**
     * True when text matches the rule and the user has not yet been warned about sending such words
     * to userId (the warning shows once per chat partner).
     */
    public boolean containsSensitiveWordForUser(String text, String userId) {
        // The flag is checked first. Once the tip has been shown for userId, the rule is not run.
        return !com.cylalia.buzzee.common.db.room.manager.DbMineManager.getInstance().getUserRelationShowSendSensitiveTips(userId)
                && containsSensitiveWord(text);
    }

    /**
     * Warns that the text about to go to userId holds words that are not allowed: sending anyway
     * delivers, cancelling drops it. Either way the warning is not shown for userId again.
     */
    public void showSendWarning(Context context, String userId, CancelableStringCallback callback) {
        if (context == null) return;
        // The flag is set before the dialog shows. A dialog closed without either button still
        // counts as shown, and then neither callback runs.
        com.cylalia.buzzee.common.db.room.manager.DbMineManager.getInstance().setUserRelationShowSendSensitiveTips(userId, true);
        ActionLogger.logSensitiveWord(userId, "sensitive words send warning", "show up", "chat room");
        new AlertDialog.Builder(context)
                .setMessage(R.string.sensitive_send_warning)
                .setPositiveButton(R.string.sensitive_send_anyway, (dialog, which) -> callback.deliver("send"))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.cancel())
                .show();
    }

    /** Stops showing the sent and received sensitive-word tips in the chat with userId. */
    public void clearSensitiveTips(String userId) {
        // Both flags are cleared, so containsSensitiveWordForUser can return true for userId
        // again.
        com.cylalia.buzzee.common.db.room.manager.DbMineManager.getInstance().setUserRelationShowSendSensitiveTips(userId, false);
        com.cylalia.buzzee.common.db.room.manager.DbMineManager.getInstance().setUserRelationShowReceiveSensitiveTips(userId, false);
    }

    /** Tells the user that the self-introduction holds words that are not allowed. */
    public void showIntroWarning(Context context, StringCallback callback) {
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setMessage(R.string.sensitive_intro_warning)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.deliver("ok"))
                .show();
    }
}
