/*
 * Relays nearby-user network results to a RequestCallback and, after that listener has run, logs a
 * page-load event for the "Nearby" page with the load time and one JSON trace entry per returned
 * user. Errors reach the listener only and produce no log.
 */
package discover;

import app.chat3.ActionLogger;

import request.RequestCallback;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.GsonUtils;
import com.cylalia.buzzee.appdiscover.bean.NearbyResBean;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import network.NetCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyUserCallback extends NetCallback {
    
    public final RequestCallback listener;
    
    public final long startTime;
    
    public NearbyUserCallback(BirthdayValidator dataSource,
    RequestCallback listener,final long startTime) {
        this.listener = listener;
        this.startTime = startTime;
    }
    
    @Override
    public void onError(NetException e) {
        listener.onError(e);
    }
    
    @Override
    public void onSuccess(final Object value) {
        final BaseResponse response = (BaseResponse) value;
        // The listener gets the response even when it is null or its list is empty; logging below
        // is skipped in those cases.
        listener.onSuccess(response);
        if (response != null && response.getData() != null && ((List) response.getData())
        .size() > 0) {
            final List<String> trace = new ArrayList<>();
            for (NearbyResBean bean : (List<NearbyResBean>) response.getData()) {
                final Map<String, Object> traceMap = new HashMap<>();
                traceMap.put("oppo_user_id", bean.getUserId());
                traceMap.put("predict_ctr", bean.getRecommendScore());
                trace.add(GsonUtils.toJson(traceMap));
            }
            // Milliseconds since startTime, e.g. started at 1000 and finished at 1350 gives 350.
            final long time = System.currentTimeMillis() - startTime;
            ActionLogger.logPageLoad("Nearby", time, null, trace);
        }
    }
}
