package util;

import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;

/** Checks on toy type symbols. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Whether toys of this type take "Vibrate1:" (a first motor of their own). */
    public static boolean supportsVibrate1(String symbol) {
        ToyConfigInfoBean config = WearData.getInstance().getToySession().getToyConfigInfoBean(symbol);
        // False when the symbol has no config or no func entry, as well as when isV1 is off.
        return config != null && config.getFunc() != null && config.getFunc().isV1();
    }
}
