package com.cylalia.buzzee.common.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.SensitiveWordBean;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.callback3.StringCallback;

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
        if (bean == null || TextUtils.isEmpty(bean.getReg()) || TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            return Pattern.compile(bean.getReg()).matcher(text).find();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    /** Stops showing the sent and received sensitive-word tips in the chat with userId. */
    public void clearSensitiveTips(String userId) {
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
