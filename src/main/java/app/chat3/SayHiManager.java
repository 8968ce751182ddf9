/*
 * Keeps the user's remaining say-hi count. requestSayHi posts to "/dpg/cf/say-hi/get" and on
 * success stores a JSON record (user id, count, timestamp) under "say_hi_number";
 * getSavedSayHiRecord parses that record back. showSayHiLimitDialog logs event "Y0039" and shows
 * the limit dialog. The loading indicator and dialog appear only when the top activity is a
 * BaseActivity; the instance is created lazily with double-checked locking.
 */
package app.chat3;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.bean.QuerySayHiResBean;
import com.cylalia.buzzee.common.bean.RecordSayHiNumBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.common.widget.dialog.SayHiNewIntroduceDialog;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;

import request.RequestCallback;
import app.net.RawResponseCallback;

import java.util.HashMap;

public class SayHiManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile SayHiManager instance;

    public static SayHiManager getInstance() {
        if (instance == null) {
            synchronized (SayHiManager.class) {
                if (instance == null) {
                    instance = new SayHiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when the top activity is not a BaseActivity.
     */
    public static void setLoading(boolean isLoading) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            if (isLoading) {
                ((BaseActivity) activity).showLoading();
            } else {
                ((BaseActivity) activity).hideLoading();
            }
        }
    }

    /**
     * 请求剩余打招呼次数并缓存
     */
    public void requestSayHi(boolean touchParam) {
        // The indicator is shown only for touch requests; with false this call hides any indicator
        // already showing.
        setLoading(touchParam);

        final boolean isTouch = touchParam;
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onFailure(NetException netException) {
                setLoading(false);
                // On failure a toast is shown and the stored record is left as it was.
                ToastUtils.showShort(f0_2.a(R.string.overall_notice_text1));
            }

            @Override
            public void onSuccess(Object o) {
                BaseResponse result = (BaseResponse) o;
                setLoading(false);

                if (isTouch) {
                    // For touch requests "touch_say_hi_count" is removed, even when the response
                    // carries no data.
                    z_2.b().a.remove("touch_say_hi_count");
                }

                if (result.getData() != null) {
                    QuerySayHiResBean data = (QuerySayHiResBean) result.getData();
                    RecordSayHiNumBean numBean = new RecordSayHiNumBean();
                    numBean.setUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
                    int defaultNum = data.getSayHiLeftTimes();
                    // A touch request deducts one from the server count without going below zero:
                    // 3 left stores 2, 0 left stores 0. A non-touch request stores the server
                    // value as is.
                    int currentNum = isTouch && defaultNum > 0 ? defaultNum - 1 : defaultNum;
                    numBean.setSayHiNum(currentNum);
                    numBean.setTimeStamp(System.currentTimeMillis());
                    z_2.b().a.encode("say_hi_number", JsonUtil.toJSONString(numBean));
                }
            }
        };

        NetworkUtil.getInstance()
                .executePostAllRaw("/dpg/cf/say-hi/get", null, new RawResponseCallback(callback));
    }

    /**
     * 获取缓存的剩余数量
     */
    public RecordSayHiNumBean getSavedSayHiRecord() {
        // When no record is stored, "" is handed to JsonUtil.parseObject.
        String contentStr = z_2.b().a.decodeString("say_hi_number", "");
        return JsonUtil.parseObject(contentStr, RecordSayHiNumBean.class);
    }

    /**
     * 展示说hi次数不足弹窗
     */
    public void showSayHiLimitDialog() {
        int index = ActionLogger.index;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", "say hi times run out");
        // The event is logged whether or not the dialog can be shown.
        ActionLogger.LoggerHolder.instance.logEvent("Y0039", hashMap);

        Activity activity = ActivityUtils.getTopActivity();
        // The dialog receives the say-hi count from the app config and appears only over a
        // BaseActivity.
        if (activity instanceof BaseActivity) {
            SayHiNewIntroduceDialog sayHiDialog =
                    new SayHiNewIntroduceDialog(activity,
                            WearData.getInstance().getAppSession().getAppConfigBean().getSayHiCount());
            sayHiDialog.show();
        }
    }

}
