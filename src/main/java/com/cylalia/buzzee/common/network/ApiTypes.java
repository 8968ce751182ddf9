package com.cylalia.buzzee.common.network;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.cylalia.buzzee.common_bean.bean.BaseResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the answer of a path is parsed into, worked out from what that path's callbacks cast it to
 * (most are raw NetCallbacks, and some type arguments do not match the casts further on). Classes are named by string so that this table
 * compiles whatever part of the app is in the build. One line per path.
 */
public class ApiTypes {

    /**
     * Each path maps to a pair: the kind ("env", "list", "whole" or "wholeList") and a class name.
     */
    private static final Map<String, String[]> SPECS = new HashMap<>();

    /** The envelope with data of the class. */
    private static void env(String path, String dataClass) {
        // For example, AppConfigBean becomes BaseResponse<AppConfigBean>.
        SPECS.put(path, new String[]{"env", dataClass});
    }

    /** The envelope with a list of the class as data. */
    private static void envList(String path, String itemClass) {
        // For example, UploadPhotosBean becomes BaseResponse<List<UploadPhotosBean>>.
        SPECS.put(path, new String[]{"list", itemClass});
    }

    /** The whole answer as the class. */
    private static void whole(String path, String clazz) {
        SPECS.put(path, new String[]{"whole", clazz});
    }

    /** The whole answer as a list of the class. */
    private static void wholeList(String path, String itemClass) {
        SPECS.put(path, new String[]{"wholeList", itemClass});
    }

    static {
        // The shared package prefix of the wear_data beans.
        String bean = "com.cylalia.buzzee.wear_data.";
        // String as the whole answer keeps the raw text unparsed.
        whole(NetConfig.URL_MULTI_LANGUAGE, "java.lang.String");
        whole(NetConfig.URL_CHECK_ACCOUNT, bean + "user.bean.CheckAccountDeleteResBean");
        whole(NetConfig.URL_GTOKEN_REFRESH, bean + "user.bean.GTokenRefreshBean");
        env(NetConfig.URL_APP_CONFIG, bean + "app.bean.AppConfigBean");
        env(NetConfig.URL_USER_LOGIN, bean + "user.bean.UserLoginBean");
        env(NetConfig.URL_USER_THIRD_LOGIN, bean + "user.bean.UserLoginBean");
        env(NetConfig.URL_USER_VERIFY_EMAIL, bean + "user.bean.UserEmailVerifyBean");
        env(NetConfig.URL_USER_RESEND_EMAIL, bean + "user.bean.UserEmailVerifyBean");
        env(NetConfig.URL_USER_UPDATE_EMAIL, bean + "user.bean.UserEmailVerifyBean");
        env(NetConfig.URL_PRE_OPEN_PAGE, bean + "user.bean.OpenPrePageBean");
        env(NetConfig.URL_BASIC_USER_INFO, bean + "user.bean.UserInfoBean");
        env(NetConfig.URL_GET_SOCKET_IO_URL, bean + "user.bean.UpdateSocketIoUrlResBean");
        env(NetConfig.URL_SENSITIVE_WORDS_LIST, bean + "app.bean.SensitiveWordBean");
        env(NetConfig.URL_GENDER_CONFIG_QUERY, bean + "app.bean.response.AppGenderConfigResBean");
        env(NetConfig.URL_SETTINGS_GET_NOTIFY, bean + "app.bean.AppNotificationConfigBean");
        env(NetConfig.URL_SETTINGS_QUERY, "com.cylalia.buzzee.appmessage.bean.ChatQueryToyResBean"); // ChatQueryToyCallback casts the data
        env(NetConfig.URL_CHECK_VERSION_AGREEMENT, "com.cylalia.buzzee.common.bean.CheckNewPolicyResBean");
        env(NetConfig.URL_APP_UPDATE, bean + "app.bean.AppUpdateBean");
        env(NetConfig.URL_AGORA_TOKEN, "com.cylalia.buzzee.appmessage.bean.AgoraConfigResBean"); // CALLSCREEN
        env("/dpg/cf/int-act/msg", "com.cylalia.buzzee.bzz_call.bean.response.CallOfflineCtrlEventResBean"); // CALLS: CallOfflineCtrlCallback casts the data
        envList(NetConfig.URL_USER_INTEREST_CONFIG, bean + "user.bean.UserTagsUIBean");
        env(NetConfig.URL_USER_INFO_SAVE, "java.lang.Object"); // PROFILE: SaveProfileCallback takes the envelope
        whole(NetConfig.URL_USER_INFO_UPDATE, "java.lang.String"); // PROFILE: BasicInfoUpdater reads the new sign from the answer
        envList(NetConfig.URL_LANGUAGE_CONFIG, bean + "app.bean.LanguageConfigBean");
        envList(NetConfig.URL_LOCATION_CONFIG, bean + "app.bean.LocationConfigBean");
        envList(NetConfig.URL_UPLOAD_PHOTO, "com.cylalia.buzzee.common.bean.UploadPhotosBean");
        envList(NetConfig.URL_UPLOAD_CHECK_PHOTO, "com.cylalia.buzzee.common.bean.UploadPhotosBean");
        envList(NetConfig.URL_UPLOAD_SOUND, "com.cylalia.buzzee.common.bean.UploadSoundBean");
        envList(NetConfig.URL_UPLOAD_VIDEO, "com.cylalia.buzzee.common.bean.UploadPhotosBean");
        wholeList("/oss3/dpg/dict/dating_interactive_question.json", bean + "app.bean.InteractionQuestionBean"); // CHAT: the question config
        envList(NetConfig.URL_COASTER_LIST, bean + "coaster.bean.VibesCoastersResBean"); // IXVENOR
        envList(NetConfig.URL_COASTER_LIST_STATUS, bean + "coaster.bean.IxveNorStatusBean");
        env(NetConfig.URL_COASTER_INFO, bean + "coaster.bean.VibesConfigResBean");
        env(NetConfig.URL_COASTER_USER_INFO, bean + "coaster.bean.IxveNorEnterInfoBean");
        env(NetConfig.URL_GET_MAIN_MOMENTS, bean + "moment.MainMomentRes"); // MOMENTS: QueryMainMomentCallback casts the data
        env(NetConfig.URL_DELETE_MOMENT, bean + "moment.DeleteMomentRes"); // MOMENTS: the delete dialog's callback casts the data
        env(NetConfig.URL_MOMENT_VISIBLE, bean + "moment.MomentVisibleRes"); // ChangeMomentVisibleCallback casts the data
        env(NetConfig.URL_MOMENT_DETAIL, bean + "moment.Moment"); // MOMENTS: MomentDetailCallback casts the data
        env(NetConfig.URL_COMMENT_LIST, bean + "moment.CommentListRes"); // MOMENTS: the reactions inbox
        env(NetConfig.URL_COMMENT_READ, bean + "moment.CommentReadRes");
        env(NetConfig.URL_COMMENT_READ_ALL, bean + "moment.CommentReadAllRes");
        env("/dpg/cf/message/new-notify", "com.cylalia.buzzee.common.bean.ChatNotificationBean"); // APPHOME: Messages tab
        env("/dpg/cf/message/i-like-peoples/list", "com.cylalia.buzzee.appmessage.bean.ChatFriendsResBean");
        env("/dpg/cf/message/like-each-other/list", "com.cylalia.buzzee.appmessage.bean.ChatFriendsResBean");
        env("/dpg/cf/message/notifications/list", "com.cylalia.buzzee.common.bean.ChatNotificationBean"); // MSGS
        env("/dpg/cf/message/visitors/list", "com.cylalia.buzzee.appmessage.bean.ChatVisitorsBean");
        env("/dpg/cf/message/like-me/list", "com.cylalia.buzzee.appmessage.bean.ChatVisitorsBean");
        envList(NetConfig.URL_SYSTEM_NOTICE_LOAD, "com.cylalia.buzzee.im.notification.bean.BzzSystemNotificationResBean"); // MSGS: LoadNotificationsCallback casts the list
        env(NetConfig.URL_SAY_HI_GET, "com.cylalia.buzzee.common.bean.QuerySayHiResBean"); // FRIEND: SayHiManager casts the data
        env("/dpg/cf/chat/report-user", "com.cylalia.buzzee.appmessage.bean.ReportSubmitResBean");
        env(NetConfig.URL_USER_FEEDBACK, "com.cylalia.buzzee.appmessage.bean.ReportSubmitResBean"); // SETTINGS: ReportResultCallback casts the data
        env(NetConfig.URL_MSG_BUILD_SESSION, "com.cylalia.buzzee.im.bean.response.IMBuildSessionResBean"); // CHATCORE2
        env(NetConfig.URL_MSG_SESSION_LIST, "com.cylalia.buzzee.im.bean.response.IMQueryConversationListResBean");
        envList(NetConfig.URL_MSG_SESSION_ADJUST, "com.cylalia.buzzee.im.bean.response.IMAdjustConversationInfoResBean");
        env(NetConfig.URL_MSG_OPERATE_SESSION, "java.lang.String");
        env(NetConfig.URL_GET_DISCOVER_DATA, "com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean"); // DISCOVER
        envList(NetConfig.URL_GET_NEARBY_DATA, "com.cylalia.buzzee.appdiscover.bean.NearbyResBean");
        env(NetConfig.URL_GET_DISCOVER_SEARCH_DATA, "com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean"); // DISCO: the user search
        env(NetConfig.URL_COMMENT_PUBLISH, bean + "moment.MomentDetailReq"); // DISCO: the camera's publish (PublishMomentCallback casts the data)
        env(NetConfig.URL_GET_FRIEND_INFO, bean + "user.bean.UserInfoBean"); // FRIEND: UserInfoCallback casts the data
        whole(NetConfig.UPDATE_DFU, bean + "toy.bean.DfuBean"); // TOY: ToyDfuCallback casts the whole answer
        whole(NetConfig.CHECK_AND_BIND_TOY, "java.lang.String");
        whole(NetConfig.TOY_UNBIND, "java.lang.String");
        whole(NetConfig.FIND_TOY_STRENGTH, bean + "toy.bean.StrengthItemBean");
        whole(NetConfig.SAVE_TOY_STRENGTH, "java.lang.String");
    }

    /** A path listed with a trailing "/" (an id follows) covers every path under it. */
    static Type of(String path) {
        // An exact path wins over any prefix.
        String[] spec = SPECS.get(path);
        for (Map.Entry<String, String[]> entry : SPECS.entrySet()) {
            // Only the first prefix found in HashMap order is taken, so which of two matching
            // prefixes wins is not fixed.
            if (spec == null && entry.getKey().endsWith("/") && path.startsWith(entry.getKey())) {
                spec = entry.getValue();
            }
        }
        // An unlisted path gives null.
        if (spec == null) {
            return null;
        }
        Class<?> clazz;
        try {
            // A class that is not in the build also gives null, the same as an unlisted path.
            clazz = Class.forName(spec[1]);
        } catch (ClassNotFoundException e) {
            return null;
        }
        switch (spec[0]) {
            case "env":
                return new ParameterizedTypeImpl(new Type[]{clazz}, null, BaseResponse.class);
            case "list":
                Type list = new ParameterizedTypeImpl(new Type[]{clazz}, null, List.class);
                return new ParameterizedTypeImpl(new Type[]{list}, null, BaseResponse.class);
            case "wholeList":
                return new ParameterizedTypeImpl(new Type[]{clazz}, null, List.class);
            default:
                // "whole" and any unknown kind give the bare class.
                return clazz;
        }
    }
}
