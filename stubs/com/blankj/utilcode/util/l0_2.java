// Stand-in under the R8 name the app's code uses for utilcode's TimeUtils and its own time texts:
// birthday formats (b "yyyy-MM-dd", as profiles store it; c "MMddyyyy", as it is typed), clock format d, ages and list/chat times.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class l0_2 {
    /** Date formats by pattern, one set per thread. */
    public static final ThreadLocal<Map<String, SimpleDateFormat>> a = ThreadLocal.withInitial(HashMap::new);
    public static final SimpleDateFormat b = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat c = new SimpleDateFormat("MMddyyyy", Locale.US);
    public static final SimpleDateFormat d = new SimpleDateFormat("hh:mm", Locale.US);

    public static Date i(String time, DateFormat format) {
        return TimeUtils.string2Date(time, format);
    }

    /** Whole years from birthday to today; -1 for no birthday. */
    public static int a(Date birthday) {
        if (birthday == null) {
            return -1;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    private static boolean sameDay(Date date, Calendar now) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /** A list time: the clock time today, the day this year, else the full date. */
    public static String b(Locale locale, Date date) {
        Calendar now = Calendar.getInstance();
        String pattern;
        if (sameDay(date, now)) {
            pattern = "hh:mm a";
        } else {
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            pattern = day.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MM/dd" : "yyyy/MM/dd";
        }
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /** A chat time: the clock time today, else the day and the clock time. */
    public static String c(Locale locale, Date date) {
        String pattern = sameDay(date, Calendar.getInstance()) ? "hh:mm a" : "MM/dd hh:mm a";
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /** Now, as yyyy-MM-dd HH:mm:ss. */
    public static String d() {
        return TimeUtils.getNowString();
    }

    /** Whether the two times lie less than the given minutes apart. */
    public static boolean e(Date first, Date second, int minutes) {
        return Math.abs(second.getTime() - first.getTime()) < minutes * 60_000L;
    }
}
