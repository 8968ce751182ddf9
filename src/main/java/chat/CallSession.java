package chat;

import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;

import app.chat3.ActionLogger;

/** A helper the shrinker merged into its own class: logs a choice on the photo source sheet. */
public final class CallSession {
    private CallSession() {
    }

    /** Logs that the photo source sheet was left with the given button (e.g. "cancel upload photos"). */
    public static void logUploadCancel(String button) {
        // Same event id and page as trackPicSource in BirthdayValidator; only the button text
        // tells them apart in the log.
        ActionLogger.getInstance().logEvent("Y0002", new LogLoginBean(LogLoginBean.PAGE_UPLOAD_PHOTOS, button));
    }
}
