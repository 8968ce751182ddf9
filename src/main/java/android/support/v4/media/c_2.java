package android.support.v4.media;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;

/**
 * Helpers that the shrinker merged out of the app's code and placed in this package: log text
 * builders, the current control session, an empty-field check, a one-entry bundle and a moment
 * log bean.
 */
public final class c_2 {
    /**
     * Returns the builder for further appends.
     */
    public static StringBuilder l(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    /** The chat control session under way, or null. */
    public static ChatControlUIBean e() {
        return WearData.getInstance().getIMSession().getChatControlBean();
    }

    /** Whether the field holds no text. */
    public static boolean p(EditText editText) {
        // The text is not trimmed, so a field of spaces counts as filled.
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * A new bundle on each call.
     */
    public static Bundle b(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Each argument fills one field, in this order; the bean's other fields keep their defaults.
     */
    public static LogMomentBean d(String button, String trigger, String page, String contentDetail) {
        LogMomentBean bean = new LogMomentBean();
        bean.setButton(button);
        bean.setTrigger(trigger);
        bean.setPage(page);
        bean.setContent_detail(contentDetail);
        return bean;
    }
}
