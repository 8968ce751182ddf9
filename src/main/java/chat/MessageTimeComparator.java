/*
 * Orders BzzIMMessage objects by timestamp, oldest first, mapping the sign of the difference to 1,
 * -1 or 0; timestamps 1500 and 1200 give 1.
 */
package chat;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import java.util.Comparator;

public class MessageTimeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        BzzIMMessage message1 = (BzzIMMessage) o1;
        BzzIMMessage message2 = (BzzIMMessage) o2;
        long temp  = message1.getTimestamp() - message2.getTimestamp();
        int result;
        if (temp > 0) {
            result = 1;
        } else {
            result = temp < 0 ? -1 : 0;
        }
        return result;
    }
}
