/*
 * Relays filtered discover results to a RequestCallback, then logs a "Discover" page-load event
 * holding the load time, one JSON trace per returned user and the filter that was applied. The log
 * is written only when the response carries a non-empty user list and a ScreenedUIBean was given;
 * otherwise the listener call is the only effect.
 */
package discover;

import app.chat3.ActionLogger;

import request.RequestCallback;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;

import network.NetCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenedUserCallback extends NetCallback {
    
    public final RequestCallback listener;
    
    public final long startTime;
    
    /**
     * Filter the request was made with; null suppresses logging entirely.
     */
    public final ScreenedUIBean screen;
    
    public ScreenedUserCallback(BirthdayValidator dataSource,
    RequestCallback listener,final long startTime,final ScreenedUIBean screen) {
        this.listener = listener;
        this.startTime = startTime;
        this.screen = screen;
    }
    
    @Override
    public void onError(NetException e) {
        listener.onError(e);
    }
    
    @Override
    public void onSuccess(final Object value) {
        final BaseResponse response = (BaseResponse) value;
        listener.onSuccess(response);
        if (response != null && response.getData() != null && ((DiscoverUserBean) response.getData())
        .getList() != null && ((DiscoverUserBean) response.getData())
        .getList()
        .size() > 0) {
            // 上报Trace
            final List<String> trace = new ArrayList<>();
            for (DiscoverUserBean.UserBean bean : ((DiscoverUserBean) response.getData())
            .getList()) {
                final Map<String, Object> traceMap = new HashMap<>();
                // Same two keys as the nearby trace, so entries from both pages share one shape.
                traceMap.put("oppo_user_id", bean.getUserId());
                traceMap.put("predict_ctr", bean.getRecommendScore());
                trace.add(GsonUtils.toJson(traceMap));
            }
            // Elapsed milliseconds from startTime until the response arrived and the listener
            // returned.
            final long time = System.currentTimeMillis() - startTime;
            if(screen != null) {
                //年龄范围
                String minMaxAge = "";
                // Only a two-element range is reported, as "min-max": [18, 30] gives "18-30"; any
                // other length leaves the age as an empty string.
                if (screen.getAgeRange().length == 2) {
                    minMaxAge = screen.getAgeRange()[0] + "-" + screen.getAgeRange()[1];
                }
                Map<String, Object> condition = new HashMap<>();
                condition.put("type", screen.getType());
                condition.put("gender", screen.getGenders());
                condition.put("age", minMaxAge);
                condition.put("constellations", screen.getConstellationRange());
                condition.put("purpose", screen.getDatingPurposeList());
                ActionLogger.logPageLoad("Discover", time, condition, trace);
            }
        }
    }
}
