/*
 * Fetches the gender configuration by posting an empty body to the gender-config query endpoint.
 * On success it calls sort() on the returned bean, stores that bean in WearData's appSession, and
 * then gives the same object to the optional callback. Errors are passed to onFail.
 */
package app.config

import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common_bean.bean.BaseResponse
import com.cylalia.buzzee.common_bean.exception.NetException
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.app.bean.response.AppGenderConfigResBean
import network.NetCallback
import request.RequestCallback

/**
 * 性别配置加载器
 *
 * 加载成功后自动保存到 WearData.appSession
 */
object GenderConfigLoader {

    /**
     * 加载性别配置列表
     *
     * @param callback 回调（可选）
     */
    @JvmStatic
    fun fetchGenderConfig(callback: RequestCallback<Any>?) {
        NetworkUtil.getInstance().executePostAllRaw(
            "/dpg/dict/gender-config/query",
            HashMap<String, Any>(),
            object : NetCallback<Any>() {
                override fun onError(error: NetException) {
                    callback?.onFail(error)
                }

                override fun onSuccess(`object`: Any?) {
                    val baseResponse = `object` as BaseResponse<AppGenderConfigResBean>
                    // Null data ends the call here, so neither the session nor the callback is
                    // touched.
                    val bean = baseResponse.data ?: return
                    // sort() is called in place before storing, so the session and the callback
                    // hold the very same object.
                    bean.sort()
                    // 保存到内存缓存
                    WearData.getInstance().appSession.appGenderConfigResBean = bean
                    // 回调结果
                    callback?.onResult(bean)
                }
            }
        )
    }
}
