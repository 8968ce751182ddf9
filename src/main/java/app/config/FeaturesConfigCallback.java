package app.config;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.chat3.ActionLogger;
import app.log.BaseLogger;
import network.NetCallback;

/**
 * Merges feature flags from the server into BaseLogger.featuresConfig and saves the result as JSON
 * under "sp_features_config".
 */
public class FeaturesConfigCallback extends NetCallback<BaseResponse<Map<String, Integer>>> {
    @Override
    public void onSuccess(BaseResponse<Map<String, Integer>> response) {
        if(response.isResult() && response.getData() != null){
            BaseLogger logger = ActionLogger.getInstance();
            // Assumes the map is a HashMap. Any other Map type throws ClassCastException here,
            // outside the try.
            HashMap<String, Integer> data = (HashMap<String, Integer>) response.getData();
            Objects.requireNonNull(logger);
            if (data != null) {
                try {
                    // 合并服务端返回的功能开关并持久化
                    if (BaseLogger.featuresConfig == null) {
                        // Loads the saved config first, so keys the server did not send are kept
                        // through the merge.
                        BaseLogger.featuresConfig = logger.loadFeaturesConfig();
                    }
                    for (String key : data.keySet()) {
                        // Server values replace existing entries with the same key.
                        BaseLogger.featuresConfig.put(key, data.get(key));
                    }
                    z_2 spUtils = z_2.b();
                    String json = GsonUtils.toJson(BaseLogger.featuresConfig);
                    spUtils.a.encode("sp_features_config", json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Failures are ignored, and the current config stays as it is.
     */
    @Override
    public void onError(NetException netException) {

    }
}
