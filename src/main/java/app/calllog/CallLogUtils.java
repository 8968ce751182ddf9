package app.calllog;

import android.text.TextUtils;

import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;
import com.cylalia.buzzee.common.manager.log.bean.LogCallCtrlBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import java.util.ArrayList;
import java.util.List;

/** What the call and toy-control logs (Y0013, Y0014, Y0037) record about a finished call. */
public class CallLogUtils {

    /** A call is logged once, by the side whose user ended it. */
    public static boolean shouldReport(String endUserId) {
        // An empty end user id is never reported, so a call without one is logged by neither side.
        return !TextUtils.isEmpty(endUserId)
                && TextUtils.equals(endUserId, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
    }

    /** The log's end type is the message's end type (1 hang-up, 3 ended before connecting, 4 cancel, 5 busy, 6 peer hang-up, 7 failure). */
    public static int getControlEndType(int endType) {
        return endType;
    }

    /** Seconds waited for the answer: the used part of the 30 second invite window. */
    public static int getWaitDuration(int endType, int inviteTime) {
        // Clamped to 0..30: 45 gives 30, and -3 gives 0.
        return Math.max(0, Math.min(30, inviteTime));
    }

    /** The addresses of the toys that the user's bind entry lists, or null without one. */
    public static List<String> getToyAddresses(List<ToyCommonBindResBean> bindBeans, String userId) {
        if (bindBeans == null) {
            return null;
        }
        for (ToyCommonBindResBean bean : bindBeans) {
            // The first entry for the user that has a toy list wins; an entry without a list is
            // skipped.
            if (TextUtils.equals(bean.getUserId(), userId) && bean.getToyList() != null) {
                // An empty toy list gives an empty list, not null.
                List<String> addresses = new ArrayList<>();
                for (ToyCommonBindReqBean.UploadToy toy : bean.getToyList()) {
                    addresses.add(toy.getAddress());
                }
                return addresses;
            }
        }
        return null;
    }

    /** Fills what the caller left open: my connected toys, and the controller type (2 both sides have toys, 1 one side). */
    public static void fillCommonInfo(LogCallCtrlBean logBean) {
        if (logBean.getToys() == null) {
            for (ToyProfile toy : WearData.getInstance().getToySession().getNowConnectedMap().values()) {
                // The list is made only on the first connected toy, so with none connected, toys
                // stays null.
                if (logBean.getToys() == null) {
                    logBean.setToys(new ArrayList<>());
                }
                logBean.getToys().add(toy.getAddress());
            }
        }
        List<String> toys = logBean.getToys();
        List<String> oppoToys = logBean.getOppo_toy();
        // Null when neither side has toys. An empty list set by the caller still counts as having
        // toys.
        logBean.setController_type(toys == null && oppoToys == null ? null
                : Integer.valueOf(toys != null && oppoToys != null ? 2 : 1));
    }
}
