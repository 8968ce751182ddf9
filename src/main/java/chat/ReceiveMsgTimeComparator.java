/*
 * Orders received-message beans by message timestamp, earliest first. The sign of the difference
 * becomes 1, -1 or 0, so 1200 against 1500 gives -1 and equal times give 0.
 */
package chat;

import com.cylalia.buzzee.im.bean.response.IMReceiveNewMsgResBean;

import java.util.Comparator;

public class ReceiveMsgTimeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        IMReceiveNewMsgResBean message1 = (IMReceiveNewMsgResBean) o1;
        IMReceiveNewMsgResBean message2 = (IMReceiveNewMsgResBean) o2;
        long temp = message1.getMsgTimestamp() - message2.getMsgTimestamp();
        int result;
        if (temp > 0) {
            result = 1;
        }else {
            result = temp < 0 ? -1 : 0;
        }
        return result;
    }
}
