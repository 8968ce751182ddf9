/*
 * Builds analytics events and sends them through one shared ActionLogger held by LoggerHolder.
 * Each static method checks or shapes its arguments into a log bean or a map, picks an event code
 * (fixed per method except logUserAction, logNotification and logDiscoverUser), and passes both to
 * logEvent inherited from BaseLogger. logUserAction and logDiscoverUser drop an event silently
 * when required fields are missing. init only fills featuresConfig when it is still unset.
 */
package app.chat3;

import android.text.TextUtils;

import app.log.BaseLogger;
import com.cylalia.buzzee.common.manager.base.LogBean;
import com.cylalia.buzzee.common.manager.log.bean.LogDetailsBean;
import com.cylalia.buzzee.common.manager.log.bean.LogDiscoverUserBean;
import com.cylalia.buzzee.common.manager.log.bean.LogMineToyBean;
import com.cylalia.buzzee.common.manager.log.bean.LogMomentBean;
import com.cylalia.buzzee.common.manager.log.bean.LogNotificationsBean;
import com.cylalia.buzzee.common.manager.log.bean.LogSensitiveWordBean;

import java.util.HashMap;

public class ActionLogger extends BaseLogger {
    public static final int index = 0;
    public boolean enabled = true;

    public static class LoggerHolder {
        /**
         * The JVM initialises LoggerHolder only when it is first touched, so this instance is
         * built on the first static logging call, and class initialisation makes that creation
         * happen once across threads.
         */
        public static final ActionLogger instance = new ActionLogger(null);
    }

    /**
     * The reporter argument is ignored and no state is set, so passing null, as LoggerHolder does,
     * is harmless.
     */
    public ActionLogger(DeviceInfoReporter reporter) {
    }

    /** Made ready at the app's start: the feature flags saved by the last run apply at once. */
    public void init() {
        // A second init call leaves the featuresConfig from the first call in place.
        if (featuresConfig == null) {
            featuresConfig = loadFeaturesConfig();
        }
    }

    /**
     * 上传用户点击滑动埋点
     *
     * @param eventCode 埋点编号
     * @param page     页面
     * @param button   点击按钮
     * @param userId   用户 id
     * @param tap_time 停留时间，为 0 时不上传
     */
    public static void logUserAction(String eventCode, String page, String button, Object userId, float tap_time) {
        // The event needs a non-empty code, a non-empty page and a non-null userId; otherwise
        // nothing is logged. An empty button is accepted except for the two codes below.
        if (!TextUtils.isEmpty(eventCode) && !TextUtils.isEmpty(page) && userId != null) {
            // For "Y0006" and "Y0007" a missing button drops the event; any other code with an
            // empty button is still logged.
            if (TextUtils.isEmpty(button) && (eventCode.equals("Y0006") || eventCode.equals("Y0007"))) {
                return;
            }
            // A tap_time of exactly 0 becomes null, so 0f sends no time, while 1.5f is boxed and
            // sent as 1.5.
            LoggerHolder.instance.logEvent(eventCode, new LogDiscoverUserBean(page, button, userId, tap_time == 0 ? null : tap_time));
        }
    }

    /**
     * 上传页面加载时间埋点
     *
     * @param page          页面
     * @param loading_times 加载时间
     * @param filters       筛选条件，为空时 is_recommend 为 0
     * @param oppo_user     对方用户
     */
    public static void logPageLoad(String page, long loading_times, Object filters, Object oppo_user) {
        // is_recommend is 1 for any non-null filters, even an empty object, and 0 only for null.
        int i = filters == null ? 0 : 1;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("loading_times", loading_times);
        hashMap.put("is_recommend", i);
        hashMap.put("oppo_user", oppo_user);
        // Null filters are stored as "" so the key always has a non-null value; oppo_user is put
        // as given and may be null.
        hashMap.put("filters", filters == null ? "" : filters);
        LoggerHolder.instance.logEvent("Y0003", hashMap);
    }

    public static void logNotification(String eventCode, String page, String button) {
        // No checks here: any code, page or button, including null, goes straight to logEvent.
        LoggerHolder.instance.logEvent(eventCode, new LogNotificationsBean(page, button));
    }

    /**
     * 上传发现页用户埋点
     *
     * @param eventCode 埋点编号
     * @param page      页面
     * @param userId    用户id
     */
    public static void logDiscoverUser(String eventCode, String page, String userId) {
        // Stricter than logUserAction: userId must be a non-empty string, and button and tap time
        // are always sent as null.
        if (!TextUtils.isEmpty(eventCode) && !TextUtils.isEmpty(page) && !TextUtils.isEmpty(userId)) {
            LoggerHolder.instance.logEvent(eventCode, new LogDiscoverUserBean(page, null, userId, null));
        }
    }

    public static void logToyClick(String button, String[] toys, int nums) {
        LogMineToyBean bean = new LogMineToyBean();
        // Page and event code are fixed for toy clicks; only button, toys and nums vary.
        bean.setPage("toy module");
        bean.setButton(button);
        bean.setToys(toys);
        bean.setNums(nums);
        LoggerHolder.instance.logEvent("Y0036", bean);
    }

    public static void logMomentClick(String moment_id, String button) {
        LogMomentBean bean = new LogMomentBean();
        bean.setPage("secret moments");
        bean.setButton(button);
        bean.setMoment_id(moment_id);
        LoggerHolder.instance.logEvent("Y0040", bean);
    }

    public static void logInputBoxClick(String button, String trigger) {
        LogBean bean = new LogBean();
        bean.setPage("input box");
        bean.setButton(button);
        bean.setTrigger(trigger);
        LoggerHolder.instance.logEvent("Y0042", bean);
    }

    public static void logSensitiveWord(String oppo_user_id, String page, String button, String triggerTime) {
        LogSensitiveWordBean bean = new LogSensitiveWordBean();
        bean.setPage(page);
        // oppo_user_id is set only when non-empty; otherwise the bean keeps whatever value it was
        // created with.
        if (!TextUtils.isEmpty(oppo_user_id)) {
            bean.setOppo_user_id(oppo_user_id);
        }
        bean.setButton(button);
        // The bean's trigger field carries the triggerTime string as given.
        bean.setTrigger(triggerTime);
        LoggerHolder.instance.logEvent("Y0043", bean);
    }

    public static void logDetailsClick(String page, String button) {
        LogDetailsBean bean = new LogDetailsBean();
        bean.setPage(page);
        bean.setButton(button);
        LoggerHolder.instance.logEvent("Y0041", bean);
    }
}
