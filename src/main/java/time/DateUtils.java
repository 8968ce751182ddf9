package time;

import com.blankj.utilcode.util.TimeUtils;

/** The say-hi count is per day: a record from before today has expired. */
public class DateUtils {
    public static boolean isExpired(Long timeStamp) {
        // A missing (null) record counts as expired, so the count starts fresh.
        return timeStamp == null || !TimeUtils.isToday(timeStamp);
    }
}
