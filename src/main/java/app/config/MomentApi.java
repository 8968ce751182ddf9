package app.config;

import com.cylalia.buzzee.common.network.NetConfig;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.moment.CommentReq;
import com.cylalia.buzzee.wear_data.moment.CommentRes;
import com.cylalia.buzzee.wear_data.moment.CommentWhenMomentDeleteEvent;
import com.cylalia.buzzee.wear_data.moment.CommentsCountReq;
import com.cylalia.buzzee.wear_data.moment.CommentsCountRes;
import com.cylalia.buzzee.wear_data.moment.Moment_2Kt;
import com.cylalia.buzzee.wear_data.moment.QueryCommentUnReadCountEvent;
import com.cylalia.buzzee.wear_data.moment.UserMomentReq;
import com.cylalia.buzzee.wear_data.moment.UserMomentRes;

import app.permission.AppManager;
import network.NetCallback;
import request.RequestCallback;

/**
 * The moments' requests: reactions (like, clap, heart), a user's moments and the unread count of
 * reactions to my moments. Each hands the answer's data (or the error) to the given callback; a
 * reaction to a moment deleted meanwhile also posts CommentWhenMomentDeleteEvent.
 */
public class MomentApi {

    /** Sets or clears one reaction (attitudeType 1 like, 2 clap, 3 heart; attitudeStatus 1 set, 0 cleared). */
    public static void postComment(CommentReq req, RequestCallback callback) {
        // A null callback is allowed; the request and, for a deleted moment, the event still go
        // out.
        NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_SEND_COMMENT, req,
                new NetCallback<BaseResponse<CommentRes>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommentRes> response) {
                        if (callback != null) {
                            // A missing response reaches the callback as null data, not as an
                            // error.
                            callback.onResult(response == null ? null : response.getData());
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        // The moment was deleted by its author: every list that shows it drops it.
                        if (Moment_2Kt.COMMENT_ERROR_MOMENT_DELETE.equals(e.getCode())) {
                            // Posted before onFail and sticky, so lists opened later also drop the
                            // moment.
                            AppManager.postStickyEvent(new CommentWhenMomentDeleteEvent(req.getMomentId()));
                        }
                        if (callback != null) {
                            callback.onFail(e);
                        }
                    }
                });
    }

    /** One page of a user's moments. */
    public static void getUserMoments(UserMomentReq req, RequestCallback callback) {
        NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_GET_USER_MOMENTS, req,
                new NetCallback<BaseResponse<UserMomentRes>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserMomentRes> response) {
                        if (callback != null) {
                            // A missing response reaches the callback as null data.
                            callback.onResult(response == null ? null : response.getData());
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        if (callback != null) {
                            callback.onFail(e);
                        }
                    }
                });
    }

    /**
     * Asks for the unread count of reactions to my moments, keeps it in the moment session and
     * posts it (QueryCommentUnReadCountEvent).
     */
    public static void updateCommentStatus(RequestCallback callback) {
        NetworkUtil.getInstance().executePostAllRaw(NetConfig.URL_COMMENT_UNREAD_COUNT, new CommentsCountReq(),
                new NetCallback<BaseResponse<CommentsCountRes>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommentsCountRes> response) {
                        CommentsCountRes res = response == null ? null : response.getData();
                        // Without data, the stored count stays as it was and no event is posted,
                        // but the callback still gets null.
                        if (res != null) {
                            // Stored before posting, so readers of the event and of the session
                            // see the same count.
                            WearData.getInstance().getMomentSession().setCommentUnReadCount(res.getUnreadCount());
                            AppManager.postStickyEvent(new QueryCommentUnReadCountEvent(res.getUnreadCount()));
                        }
                        if (callback != null) {
                            callback.onResult(res);
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        if (callback != null) {
                            callback.onFail(e);
                        }
                    }
                });
    }

    /** A reaction to one of my moments came in (socket notice): the unread count is asked anew. */
    public static void notifyCommentNotice(RequestCallback callback) {
        // No local increment: the stored count changes only with the server's answer.
        updateCommentStatus(callback);
    }
}
