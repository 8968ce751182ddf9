package app.config;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylalia.buzzee.common.floatview.FloatManager;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.coaster.IxveNorSession;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorEnterInfoBean;
import com.cylalia.buzzee.wear_data.im.event.BlockEvent;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.permission.AppManager;
import app.chat3.ActionLogger;
import app.chat.send.BlockConversationTask;
import app.chat.send.ConversationManager;
import app.chat.send.IMManager;
import app.model.holder.ErrorInfo;
import app.startup2.AppNavigator;
import callback.ActionCallback;
import request.RequestCallback;
import network.NetCallback;

public class UserApi {

    /**
     * 屏蔽或取消屏蔽用户
     * @param otherUserId 对方用户ID
     * @param blocked 是否屏蔽
     * @param callback 回调接口
     */
    public static void blockUser(String otherUserId, boolean blocked, BlockCallback callback) {
        // The request body starts with otherUserId.
        HashMap map = android.support.v4.media.session.b.j("otherUserId", otherUserId);
        // 1 blocks the user, and 0 unblocks them.
        map.put("blackStatus", blocked ? 1 : 0);
        RequestCallback listener = new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                BaseResponse response = (BaseResponse) data;
                // When blocking, leaves any control session tied to this user, whether through the
                // park, chat control or a call.
                if (blocked) {
                    // 屏蔽对方时退出与其相关的控制
                    IxveNorSession ixveNorSession = WearData.getInstance().getIxveNorSession();
                    if (ixveNorSession != null) {
                        IxveNorEnterInfoBean playerInfo = ixveNorSession.getPlayerInfo(otherUserId);
                        if (playerInfo != null && playerInfo.getUserInfo() != null
                                && TextUtils.equals(playerInfo.getUserInfo().getUserId(), otherUserId)) {
                            WearData.getInstance().getIMSession().getBzzControlManagerEngine().bzzExitControl();
                        }
                    }
                    if (android.support.v4.media.c_2.e() != null && TextUtils.equals(WearData.getInstance()
                            .getIMSession().getChatControlBean().getUserId(), otherUserId)) {
                        WearData.getInstance().getIMSession().getBzzControlManagerEngine().bzzExitControl();
                    }
                    if (androidx.appcompat.view.b.b() != null && TextUtils.equals(WearData.getInstance().getIMSession()
                            .getChatCallUIBean().getUserId(), otherUserId)) {
                        WearData.getInstance().getIMSession().getBzzControlManagerEngine().bzzExitControl();
                    }
                }
                // Posted for both block and unblock, so listeners must read the flag.
                AppManager.postStickyEvent(new BlockEvent(otherUserId, blocked));
                if (callback != null) {
                    // The payload is cast to ErrorInfo, so a different data type throws here.
                    callback.onSuccess((ErrorInfo) response.getData());
                }
            }

            @Override
            public void onError(NetException netException) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };
        // ResponseCallback forwards the whole BaseResponse, which is why onSuccess casts data to
        // BaseResponse.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/discover/black-you", map, new ResponseCallback(listener));
    }

    /**
     * 屏蔽用户回调接口
     */
    public interface BlockCallback {
        /**
         * 操作成功回调
         * @param errorInfo 接口返回的数据
         */
        void onSuccess(ErrorInfo errorInfo);

        /**
         * 操作失败回调
         */
        void onFailure();
    }

    /**
     * 获取基本用户信息
     *
     * @param listener 请求回调接口
     * @return Disposable 可用于取消请求的对象
     */
    public static Disposable getBasicUserInfo(RequestCallback listener) {
        // Sends an empty body. The returned Disposable can cancel the request.
        return NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/user/base-info/query",
                new HashMap<String, Object>(), new NetCallback<BaseResponse<UserInfoBean>>() {

                    @Override
                    public void onError(NetException netException) {
                        if (listener != null) {
                            listener.onError(netException);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        UserInfoBean data = response.getData();

                        // When data is null, neither listener method is called.
                        if (data != null) {
                            LogUtils.d("getBasicUserInfo___onSuccess: " + GsonUtils.toJson(data));
                            // 设置用户信息到全局缓存
                            String userId = data.getUserId();
                            FirebaseAnalytics.getInstance(AppManager.sApp).setUserId(userId);
                            // Analytics always receives the id, but Crashlytics only gets a
                            // non-empty one.
                            if (!TextUtils.isEmpty(userId))
                                FirebaseCrashlytics.getInstance().setUserId(userId);

                            WearData.getInstance().getUserSession().setUserInfoBean(data);

                            // 调用成功回调
                            if (listener != null) {
                                listener.onSuccess(data);
                            }
                        }

                    }
                });
    }

    /**
     * 支持单个用户屏蔽操作
     */
    public static void toggleBlock(String conversationId, String otherId, boolean blocked, BlockCallback callback) {
        // The control session is left right away, before the delayed conversation block.
        if(blocked && android.support.v4.media.c_2.e() != null && TextUtils.equals(WearData.getInstance().getIMSession().getChatControlBean().getUserId(), otherId)){
            WearData.getInstance().getIMSession().getBzzControlManagerEngine().bzzExitControl();
        }
        // With a conversation, the conversation is blocked after 500 ms and then the user. Without
        // one, only the user is blocked.
        if (!TextUtils.isEmpty(conversationId)) {
            DelayedBlockTask delayedBlockTask = new DelayedBlockTask(conversationId, blocked, otherId, callback);
            ThreadUtils.getMainHandler().postDelayed(delayedBlockTask, 500L);
        } else {
            blockUser(otherId, blocked, callback);
        }
    }

    /**
     * 屏蔽用户静态内部类
     */
    public static class DelayedBlockTask implements Runnable {
        public final String conversationId;
        public final boolean blocked;
        public final String userId;
        public final BlockCallback callback;

        /**
         * 构造函数
         * @param conversationId 会话ID
         * @param blocked 是否屏蔽
         * @param userId 用户ID
         * @param callback 回调接口
         */
        public DelayedBlockTask(String conversationId, boolean blocked, String userId, BlockCallback callback) {
            this.conversationId = conversationId;
            this.blocked = blocked;
            this.userId = userId;
            this.callback = callback;
        }

        @Override
        public void run() {
            // 执行会话屏蔽操作
            ConversationManager conversationManager = IMManager.getInstance().messageQueue;
            RetryBlockCallback retryBlockCallback = new RetryBlockCallback(this);
            Objects.requireNonNull(conversationManager);
            ThreadUtils.executeByCached(new BlockConversationTask(conversationManager, conversationId, blocked, retryBlockCallback));
        }

        /**
         * 会话屏蔽完成后的回调类
         */
        public class RetryBlockCallback implements ActionCallback {
            public final DelayedBlockTask task;

            public RetryBlockCallback(DelayedBlockTask task) {
                this.task = task;
            }

            /**
             * The user block runs whether or not the conversation block fails.
             */
            @Override
            public void onError(int code, String desc) {
                // 不管是失败还是成功都需要屏蔽用户
                UserApi.blockUser(task.userId, task.blocked, task.callback);
            }

            @Override
            public void onSuccess() {
                // 不管是失败还是成功都需要屏蔽用户
                UserApi.blockUser(task.userId, task.blocked, task.callback);
            }
        }
    }

    /**
     * 退出登录请求
     */
    public static void logout() {
        // A full logout.
        performLogout(false, "no");
    }

    /**
     * 登出操作
     * @param dataOnly 是否仅清除数据
     */
    public static void performLogout(final boolean dataOnly, String mFinishActivity) {
        // 发送登出请求
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/logout", new HashMap<String, Object>(), new LogoutCallback(null));

        // 延时执行登出操作
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 清除浮动窗口
                FloatManager.normalFloats.clear();
                FloatManager.topFloats.clear();
                // 如果需要完全登出
                if (!dataOnly) {
                    // 记录登出日志
                    ActionLogger.getInstance().logEvent("Y0001", new LogLoginBean("login out"));

                    // 清除数据并重置状态
                    WearData.getInstance().onLogout();

                    // 辅助完成登出操作
                    AppNavigator.navigateToLogin(ActivityUtils.getTopActivity());
                } else {
                    // 仅清除数据
                    WearData.getInstance().onLogoutData();
                }
            }
        }, 500);
    }

    /**
     * 获取设置请求
     */
    public static void getSettings(RequestCallback callback) {
        // 发送获取设置信息的网络请求
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/settings/view", null,
                new NetCallback<BaseResponse<Object>>() {
                    @Override
                    public void onError(NetException netException) {
                        // 请求失败时的错误处理

                        // 如果有回调函数，则调用失败回调
                        if (callback != null) {
                            callback.onError(netException);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // 请求成功后的处理

                        // 如果有回调函数，则调用成功回调
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                }
        );
    }

    /**
     * 保存设置
     */
    public static void saveSettings(Map<String, Object> params, RequestCallback callback) {
        // 执行保存设置的网络请求
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/settings/save", params, new NetCallback<BaseResponse<Object>>() {
            @Override
            public void onError(NetException netException) {
                // 请求失败时的错误处理
                if (callback != null) {
                    callback.onError(netException);
                }
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // 请求成功时的数据处理
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }



}
