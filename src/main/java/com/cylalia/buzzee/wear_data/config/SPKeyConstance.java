/*
 * Defines the string keys for saved user session, chat, toy, nearby, update-dialog and vibes
 * values. A writer and its reader must use the same constant, and every key string here is
 * distinct, so no two values share an entry. Changing a key's text changes which stored entry it
 * reaches.
 */
package com.cylalia.buzzee.wear_data.config;

public class SPKeyConstance {

    /**
     * Unlike the other session keys, this text lacks the user_session_ prefix, so key strings
     * cannot be rebuilt from constant names.
     */
    public static final String USER_SESSION_USER_INFO_PATH = "user_info_path";
    public static final String USER_SESSION_LOGIN_BEAN = "user_session_login_bean";
    public static final String USER_SESSION_LOGIN_USER_EMAIL = "user_session_login_user_email";
    public static final String USER_SESSION_LOGIN_USER_NAME = "user_session_login_user_name";
    public static final String USER_SESSION_LOGIN_USER_G_TOKEN = "user_session_login_user_g_token";
    public static final String USER_DISCOVER_DATA = "user_discover_data";
    public static final String USER_DISCOVER_SCREENED_DATA = "user_discover_screened_data";
    public static final String USER_SAVE_CACHE_INFO = "user_save_cache_info";
    public static final String USER_CHAT_NOTIFICATION_DATA = "user_chat_notification_data";
    public static final String USER_CHAT_NEW_GREETINGS_DATA = "user_chat_new_greetings_data";
    public static final String USER_CHAT_MUTUAL_LIKE_DATA = "user_chat_mutual_like_data";
    public static final String USER_CHAT_FRIENDS_DATA = "user_chat_friends_data";
    public static final String USER_CHAT_EMOJI_DATA = "user_chat_emoji_data";
    public static final String USER_CHAT_NOTIFICATION_DETAIL_VICTORIES = "user_chat_notification_detail_victories";
    public static final String USER_CHAT_NOTIFICATION_DETAIL_LIKE_ME = "user_chat_notification_detail_like_me";
    public static final String USER_CHAT_FLOATING = "user_chat_floating";
    public static final String USER_MOMENT_DATA = "user_moment_data";
    public static final String USER_TOY_DATA = "user_toy_data";
    public static final String MOMENT_IN_MAIN_DATA = "moment_in_main_data";
    public static final String TOYS_NAME_DATA = "toys_name_data";
    public static final String USER_TOY_STRENGTH_DATA = "user_toy_strength_data";
    /**
     * The key text is just unit, not a name derived from the constant.
     */
    public static final String USER_SELECT_UNIT_SYSTEM = "unit";

    /**
     * Both say-hi keys drop the user_ prefix that their constant names carry.
     */
    public static final String USER_TOUCH_SAY_HI_COUNT = "touch_say_hi_count";//点击say hi秒撩数据累积
    public static final String USER_NEARBY_PERMISSIONS = "user_nearby_permissions";//nearby权限
    public static final String USER_NEARBY_LOCATION = "user_nearby_location";//nearby经纬度
    public static final String USER_NEARBY_DIALOG = "user_nearby_dialog";//nearby弹窗
    public static final String USER_SAY_HI_NUMBER = "say_hi_number";//say hi次数
    public static final String USER_DETAILS_LIKE = "user_details_like";//详情like弹窗显示
    public static final String USER_WINDOW_HEIGHT = "user_window_height";//window_height

    /**
     * The key text carries a wear_ prefix that the constant name does not.
     */
    public static final String THEME_MODE = "wear_theme_mode";
    public static final String TOY_LAST_CONNECT_MAC_KEY = "last_connect";
    /**
     * Key text is case sensitive: last_Toy with a capital T is a different key from last_toy.
     */
    public static final String TOY_LAST_CONNECT_TOY_KEY = "last_Toy";
    public static final String TOY_VIRTUAL_CONNECT_MAC_KEY = "virtual_connect";
    public static final String TOY_CONFIG_KEY = "config_toy";
    public static final String TEST_CRASH_SWITCH = "test_crash_switch";
    public static final String TEST_CALL_TOAST_SWITCH = "test_call_toast_switch";
    public static final String TEST_CALL_LOG_TOAST_SWITCH = "test_call_log_toast_switch";
    public static final String APP_UPDATE_DIALOG_COUNT = "app_update_dialog_count";
    public static final String APP_UPDATE_DIALOG_VERSION = "app_update_dialog_version";
    public static final String APP_UPDATE_NO_NETWORK_IS_FORCE = "app_update_no_network_is_force";
    /**
     * Coast
     */
    public static final String VIBES_JOIN_COASTER = "vibes_join_coaster";
    public static final String VIBES_NOVICE_GUIDE = "vibes_novice_guide";

    /**
     * Stored in camel case as isReqLocation, unlike the snake case used by the other keys.
     */
    public static final String LOCATION_DIALOG_REQ_KEY = "isReqLocation";

    public static final String NOTIFICATION_DEVICE_TOKEN = "notification_device_token";

    public static final String GENDER_CONFIG = "gender_config";
}
