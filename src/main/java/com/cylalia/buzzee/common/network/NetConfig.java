/*
 * Holds the request paths used by the networking code as string constants, grouped by feature.
 * Each is a path beginning with a slash, not a full URL. LanguageManager posts to
 * URL_MULTI_LANGUAGE. HostDispenser decides its result by checking whether a URL contains one of
 * these paths, so the exact text of a constant, including any trailing slash, decides which branch
 * a request takes.
 */
package com.cylalia.buzzee.common.network;

public class NetConfig {

    //多语言升级
    public static final String URL_MULTI_LANGUAGE = "/date-web-api/appTranslation/social/getLang";

    //获取公共配置信息
    public static final String URL_APP_CONFIG = "/dpg/common/app-config.json";

    //获取语言配置
    public static final String URL_LANGUAGE_CONFIG = "/dpg/common/language-config";

    //获取Location Config配置
    public static final String URL_LOCATION_CONFIG = "/dpg/common/location-config";

    //Toy获取最后一次更新时间
    public static final String TOY_CONFIG_UPDATE = "/app/toy/config/lastUpdate";

    //Toy检测更新DFU
    public static final String UPDATE_DFU = "/app/getUpdate/dfu";
    //Toy检测功能配置
    public static final String FEATURES_CONFIG = "/api/featuresConfig";
    /**
     * Sits under the feature-config comment, yet HostDispenser treats it as a toy path and returns
     * AppManager.sAppVersion for it.
     */
    public static final String FIND_USER_CONFIG = "/api/user/findUserConfig";

    //日志链接
    public static final String LOG_FEATURES_CONFIG = "/wear/log/featuresConfig";
    /**
     * This path, along with the crash-file, exception-log and log-features-config paths, is what
     * isLogHost matches, so these URLs get AppManager.sDeviceId.
     */
    public static final String LOG_NEW_V2 = "/wear/logsNewV2";
    public static final String CRASH_FILE = "/wear/android/crashFile";
    /**
     * Though listed among the log paths, this one is checked by isToyHost, not isLogHost.
     */
    public static final String REMOTE_SET_INFO = "/app/remote/setInfo";
    public static final String EXCEPTION_LOG = "/app/exception/log";
    public static final String CHECK_AND_BIND_TOY = "/toy/checkAndBindV2";
    /**
     * The trailing slash is part of the match. A URL like "/toy/unbind/42" contains it, but one
     * ending in "/toy/unbind" does not and falls through the toy check.
     */
    public static final String TOY_UNBIND = "/toy/unbind/";

    //获取当前连接域名
    public static final String URL_GET_SOCKET_IO_URL = "/dpg/cf/user/sUrl/get";


    //Coaster接口
    public static final String URL_COASTER_LIST = "/dpg/cf/coaster/list";
    /**
     * The coaster paths share the "/dpg/cf/coaster/" prefix, and none of them matches
     * HostDispenser's fixed path checks.
     */
    public static final String URL_COASTER_LIST_STATUS = "/dpg/cf/coaster/user-status";
    public static final String URL_COASTER_USER_INFO = "/dpg/cf/coaster/user-info";
    public static final String URL_COASTER_SAVE_INFO = "/dpg/cf/coaster/save";
    public static final String URL_COASTER_JOIN = "/dpg/cf/coaster/join";
    public static final String URL_COASTER_LEAVE = "/dpg/cf/coaster/leave";
    public static final String URL_COASTER_INFO = "/dpg/cf/coaster/user-config";
    public static final String URL_COASTER_CHAT_SAVE = "/dpg/cf/coaster/keep-session";

    //上报Token
    public static final String URL_REPORT_DEVICE_TOKEN = "/dpg/cf/user/device-token/report";

    // 获取玩具强度配置
    public static final String FIND_TOY_STRENGTH = "/dpg/cf/toy-strength/get";
    // 保存玩具强度配置
    public static final String SAVE_TOY_STRENGTH = "/dpg/cf/toy-strength/save";
    //登录注册接口
    public static final String URL_USER_LOGIN = "/dpg/login/genGtoken";
    /**
     * The login paths sit under "/dpg/login/", without the "cf" segment that most other paths here
     * carry.
     */
    public static final String URL_USER_REGISTER = "/dpg/login/signup";
    public static final String URL_USER_THIRD_LOGIN = "/dpg/login/third-party-login";
    public static final String URL_FORGET_PASSWORD = "/dpg/login/forget-password";
    public static final String URL_GTOKEN_REFRESH = "/dpg/login/upgrade-gtoken";
    /**
     * The account check lives under "/dpg/user/", not "/dpg/cf/user/" like the user-info paths
     * further down.
     */
    public static final String URL_CHECK_ACCOUNT = "/dpg/user/check-account";

    //敏感词列表
    public static final String URL_SENSITIVE_WORDS_LIST = "/dpg/common/sensitive-words-list";

    //用户信息接口
    public static final String URL_BASIC_USER_INFO = "/dpg/cf/user/base-info/query";
    public static final String URL_UPLOAD_CHECK_PHOTO = "/dpg/cf/user/photo/save";
    public static final String URL_USER_INFO_SAVE = "/dpg/cf/user/base-info/save";
    public static final String URL_USER_INFO_UPDATE = "/dpg/cf/user/base-info/update";

    //首页发现页数据接口
    public static final String URL_GET_DISCOVER_DATA = "/dpg/cf/v3/discover/filter";
    /**
     * Only the filter path carries a "v3" segment. Search and the other discover paths have none,
     * so editing that segment leaves them unchanged.
     */
    public static final String URL_GET_DISCOVER_SEARCH_DATA = "/dpg/cf/discover/search";
    public static final String URL_GET_NEARBY_DATA = "/dpg/cf/nearby/list";
    public static final String URL_GET_FRIEND_INFO = "/dpg/cf/discover/otherpeople";
    public static final String URL_SET_LIKE = "/dpg/cf/discover/like-you";
    public static final String URL_REPORT_LOCATION = "/dpg/cf/nearby/report-location";
    public static final String URL_BLACK_YOU = "/dpg/cf/discover/black-you";

    //用户注册
    public static final String URL_GENDER_CONFIG_QUERY = "/dpg/dict/gender-config/query";
    /**
     * The dictionary paths use the "/dpg/dict/" prefix, while the pre-open page path uses
     * "/dpg/prepage/".
     */
    public static final String URL_USER_INTEREST_CONFIG = "/dpg/dict/interest/query";
    public static final String URL_PRE_OPEN_PAGE = "/dpg/prepage/info";

    //上传视频,声音,图片接口
    public static final String URL_UPLOAD_VIDEO = "/dpg/cf/common/upload-video";
    public static final String URL_UPLOAD_SOUND = "/dpg/cf/common/upload-voice";
    public static final String URL_UPLOAD_PHOTO = "/dpg/cf/common/upload-image";
    public static final String URL_AGORA_TOKEN = "/dpg/cf/common/agoraIO-token";

    //设置页相关接口
    public static final String URL_USER_LOGOUT = "/dpg/cf/logout";
    public static final String URL_USER_DELETE_ACCOUNT = "/dpg/cf/user/delete";
    public static final String URL_ALLANIA_ACCOUNT_DELETED_TC = "/dpg_allania_account_deleted_tc";
    public static final String URL_USER_CANCEL_DELETE = "/dpg/cf/user/cancel-delete";
    public static final String URL_USER_PASSWORD_UPDATE = "/dpg/cf/user/password/update";
    public static final String URL_USER_FEEDBACK = "/dpg/cf/user/feedback";
    /**
     * Shares the "/dpg/cf/common/" prefix with the upload paths rather than the
     * "/dpg/cf/settings/" prefix used just below.
     */
    public static final String URL_APP_UPDATE = "/dpg/cf/common/app-update";

    /**
     * The three settings paths differ only in their last segment: view, save and query.
     */
    public static final String URL_SETTINGS_GET_NOTIFY = "/dpg/cf/settings/view";
    public static final String URL_SETTINGS_SET_NOTIFY = "/dpg/cf/settings/save";
    public static final String URL_SETTINGS_QUERY = "/dpg/cf/settings/query";
    public static final String URL_CHECK_VERSION_AGREEMENT = "/dpg/cf/protocol/check-version-update";
    public static final String URL_ACCEPT_POLICY = "/dpg/cf/protocol/user-accept-policy";

    //邮箱验证页相关接口
    public static final String URL_USER_VERIFY_EMAIL = "/dpg/cf/v2/login/email/verify";
    /**
     * Update and resend sit under "/dpg/cf/login/email/", while verify above adds a "v2" segment.
     */
    public static final String URL_USER_UPDATE_EMAIL = "/dpg/cf/login/email/update";
    public static final String URL_USER_RESEND_EMAIL = "/dpg/cf/login/email/resend";
    public static final String URL_USER_REPORT_SUBMIT = "/dpg/cf/chat/report-user";

    //点头 消息页的接口
    public static final String URL_ME_LIKE_LIST = "/dpg/cf/message/i-like-peoples/list";
    public static final String URL_LIKE_ME_LIST = "/dpg/cf/message/like-me/list";
    public static final String URL_MUTUAL_LIKE_LIST = "/dpg/cf/message/like-each-other/list";
    public static final String URL_VISITORS_LIST = "/dpg/cf/message/visitors/list";

    //会话列表页接口
    public static final String URL_MSG_SESSION_LIST = "/dpg/cf/message/session/list";
    /**
     * List and adjust share "/dpg/cf/message/session/", while the build and operate paths below
     * sit directly under "/dpg/cf/message/".
     */
    public static final String URL_MSG_SESSION_ADJUST = "/dpg/cf/message/session/adjust";

    public static final String URL_MSG_BUILD_SESSION = "/dpg/cf/message/build-session";
    public static final String URL_MSG_OPERATE_SESSION = "/dpg/cf/message/operate-session";

    //通知类接口
    public static final String URL_NOTIFICATION_LIST = "/dpg/cf/message/notifications/list";
    public static final String URL_READ_NOTIFY = "/dpg/cf/message/read-notify";
    public static final String URL_UNREAD_NEW_NOTIFY = "/dpg/cf/message/new-notify";
    //SayHi 接口
    public static final String URL_SAY_HI_GET = "/dpg/cf/say-hi/get";
    //动态接口
    public static final String URL_MOMENT_DETAIL = "/dpg/cf/sm/view-moment";
    /**
     * Placed among the moment paths, but it lives under "/dpg/cf/message/" like the notification
     * paths above.
     */
    public static final String URL_SYSTEM_NOTICE_LOAD = "/dpg/cf/message/load-system-notices";
    public static final String URL_DELETE_MOMENT = "/dpg/cf/sm/delete-my-moment";
    public static final String URL_MOMENT_VISIBLE = "/dpg/cf/sm/change-visible-range";
    public static final String URL_GET_USER_MOMENTS = "/dpg/cf/sm/moments-list-in-other-home";

    //评论相关接口
    public static final String URL_SEND_COMMENT = "/dpg/cf/sm/star-moment";
    /**
     * "/dpg/cf/sm/moments-list" is a prefix of URL_GET_USER_MOMENTS, so a url.contains check for
     * this path, like those in HostDispenser, would also match the other-home list.
     */
    public static final String URL_GET_MAIN_MOMENTS = "/dpg/cf/sm/moments-list";
    public static final String URL_COMMENT_LIST = "/dpg/cf/sm/moments-notify-list";
    public static final String URL_COMMENT_PUBLISH = "/dpg/cf/sm/publish-moment";
    public static final String URL_COMMENT_UNREAD_COUNT = "/dpg/cf/sm/moments-unread";
    /**
     * Single-read and read-all differ in more than a suffix ("moment-" versus "moments-"), so
     * neither path contains the other.
     */
    public static final String URL_COMMENT_READ = "/dpg/cf/sm/moment-notify-set-read";
    public static final String URL_COMMENT_READ_ALL = "/dpg/cf/sm/moments-notify-all-set-read";



}
