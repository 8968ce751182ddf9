package androidx.appcompat.view;

import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatCallUIBean;

import java.util.Random;

import app.log.BaseLogger;

/**
 * Helpers that the shrinker merged out of the app's code and placed in this package: the call
 * under way, an account event log and a random number.
 */
public final class b {
    /**
     * One generator is shared by every call.
     */
    private static final Random RANDOM = new Random();

    /** The voice or video call under way, or null. */
    public static ChatCallUIBean b() {
        return WearData.getInstance().getIMSession().getChatCallUIBean();
    }

    /** Logs an account event whose page is the given text. */
    public static void k(String page, BaseLogger logger, String eventCode) {
        // The event code goes to the logger unchanged; only the page goes into the bean.
        logger.logEvent(eventCode, new LogLoginBean(page));
    }

    /** A random number from 0 to bound - 1. */
    public static int a(int bound) {
        // bound must be positive; zero or less throws IllegalArgumentException.
        return RANDOM.nextInt(bound);
    }
}
