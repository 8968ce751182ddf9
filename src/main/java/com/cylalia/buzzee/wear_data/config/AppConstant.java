/*
 * Collects app-wide constants: notification keys, reserved account ids, profile defaults and
 * limits, blacklist and account state codes, per-color image paths and data sizes. Nearly all are
 * compile-time constants that the compiler copies into callers, so reading them does not load this
 * class. The five intimacy levels differ: they are read from the session's app config when the
 * class is first initialized and stay fixed after that.
 */
package com.cylalia.buzzee.wear_data.config;

import com.cylalia.buzzee.wear_data.WearData;

public class AppConstant {

    public static final String NOTIFY_CODE_MESSAGE = "notify_code_message";
    public static final String NOTIFY_CODE_MESSAGE_CHATTING = "notify_code_message_chatting";
    public static final String NOTIFY_CODE_MESSAGE_CONTACTS = "notify_code_message_contacts";
    public static final String NOTIFY_TYPE = "type";
    public static final String NOTIFY_DATA = "data";
    public static final String NOTIFY_IM = "notify_im";

    /**
     * Reserved ids are held as strings with leading zeros, so they must be compared as text;
     * parsed to numbers, 000000 and 000001 would become 0 and 1.
     */
    public static final String OFFICIAL_ACCOUNT_NUMBER_ID = "000000";
    public static final String SYSTEM_NOTIFICATIONS_ID = "000001";//系统通知id

    public static final int BASE_INFO_NOT_NUMBER = 0;//未设置
    public static final int BASE_INFO_NUMBER = 6;
    public static final String DEFAULT_HEIGHT_CM = "CM";//默认厘米
    /**
     * Together with DEFAULT_HEIGHT_INCH this gives a default of 5 ft 9 in, which is 69 inches or
     * about 175 cm.
     */
    public static final int DEFAULT_HEIGHT_MILE = 5;//默认英制脚
    public static final int DEFAULT_HEIGHT_FT_MILE = 0;//默认英制脚 index
    public static final int DEFAULT_HEIGHT_INCH = 9;//默认英制寸
    public static final int DEFAULT_HEIGHT_UNIT_CM = 1;//默认单位厘米 index

    /**
     * Evaluated once, in declaration order, during class initialization; later changes to the app
     * config do not reach these fields, and an exception thrown anywhere in this call chain
     * surfaces as ExceptionInInitializerError on first use of the class.
     */
    public static final int KEY_INTIMACY_LEVEL_ONE = WearData.getInstance().getAppSession().getAppConfigBean().getLovelevel1();
    public static final int KEY_INTIMACY_LEVEL_TWO = WearData.getInstance().getAppSession().getAppConfigBean().getLovelevel2();
    public static final int KEY_INTIMACY_LEVEL_THREE = WearData.getInstance().getAppSession().getAppConfigBean().getLovelevel3();
    public static final int KEY_INTIMACY_LEVEL_FOUR = WearData.getInstance().getAppSession().getAppConfigBean().getLovelevel4();
    public static final int KEY_INTIMACY_LEVEL_FIVE = WearData.getInstance().getAppSession().getAppConfigBean().getLovelevel5();

    public static final int BASE_INFO_INTERESTS_NUMBER_TEN = 10;
    public static final int BASE_INFO_INTERESTS_NUMBER_MAX = 20;
    public static final int BASE_INFO_PHOTOS_NUMBER_MAX = 30;

    public static final int USER_BLACK_STATE_CANCEL = 0;//取消拉黑
    public static final int USER_BLACK_STATE_SURE = 1;//确认拉黑

    public static final String USER_ADD_BLACK_LIST = "add-black-list";

    /**
     * Account state codes run 0 through 3; a deleted account is 0, not a negative or missing
     * value.
     */
    public static final int USER_ACCOUNT_DELETED_STATE = 0;
    public static final int USER_ACCOUNT_NORMAL_STATE = 1;
    public static final int USER_ACCOUNT_DISABLED_STATE = 2;
    public static final int USER_ACCOUNT_CHILL_STATE = 3;

    /**
     * A path with no scheme or host, so it has to be joined to a base address before it can be
     * loaded.
     */
    public static final String USER_DELETE_ACCOUNT_AVATAR_URL = "/dpg/user/avatar/global_avatar_4.png";


    public static final String MOMENT_ME = "moment_me";

    /**
     * Each color repeats the same five-step pattern of an image folder plus a JSON file name;
     * adding a step means adding both entries for all three colors to keep the sets parallel.
     */
    public static final String PURPLE_PATH_ONE = "images/purple/one";
    public static final String PURPLE_PATH_TWO = "images/purple/two";
    public static final String PURPLE_PATH_THREE = "images/purple/three";
    public static final String PURPLE_PATH_FOUR = "images/purple/four";
    public static final String PURPLE_PATH_FIVE = "images/purple/five";

    public static final String PURPLE_GRADE_ONE = "purple_grade_one.json";
    public static final String PURPLE_GRADE_TWO = "purple_grade_two.json";
    public static final String PURPLE_GRADE_THREE = "purple_grade_three.json";
    public static final String PURPLE_GRADE_FOUR = "purple_grade_four.json";
    public static final String PURPLE_GRADE_FIVE = "purple_grade_five.json";

    public static final String BLUE_PATH_ONE = "images/blue/one";
    public static final String BLUE_PATH_TWO = "images/blue/two";
    public static final String BLUE_PATH_THREE = "images/blue/three";
    public static final String BLUE_PATH_FOUR = "images/blue/four";
    public static final String BLUE_PATH_FIVE = "images/blue/five";

    public static final String BLUE_GRADE_ONE = "blue_grade_one.json";
    public static final String BLUE_GRADE_TWO = "blue_grade_two.json";
    public static final String BLUE_GRADE_THREE = "blue_grade_three.json";
    public static final String BLUE_GRADE_FOUR = "blue_grade_four.json";
    public static final String BLUE_GRADE_FIVE = "blue_grade_five.json";

    public static final String POWDER_PATH_ONE = "images/powder/one";
    public static final String POWDER_PATH_TWO = "images/powder/two";
    public static final String POWDER_PATH_THREE = "images/powder/three";
    public static final String POWDER_PATH_FOUR = "images/powder/four";
    public static final String POWDER_PATH_FIVE = "images/powder/five";

    public static final String POWDER_GRADE_ONE = "powder_grade_one.json";
    public static final String POWDER_GRADE_TWO = "powder_grade_two.json";
    public static final String POWDER_GRADE_THREE = "powder_grade_three.json";
    public static final String POWDER_GRADE_FOUR = "powder_grade_four.json";
    public static final String POWDER_GRADE_FIVE = "powder_grade_five.json";

    /**
     * Powers of 1024, that is 2^10, 2^20 and 2^30; DATA_GB still fits an int, but multiplying it
     * by 2 already exceeds the int maximum of 2^31 - 1, so byte arithmetic beyond this needs long.
     */
    public static final int DATA_KB = 1024;
    public static final int DATA_MB = 1048576;
    public static final int DATA_GB = 1073741824;

    public static final int SELECT_CHAT_HISTORY_MAX_NUMBER = 50;//查询聊天详情最大数量

    /**
     * Type codes 1 to 4 are each used once across VISITORS, LIKES, SYSTEM and NEW_GREETINGS;
     * NPS_SELECT_SCORE_TYPE takes 6, and no constant here uses 5.
     */
    public static final int NEW_GREETINGS = 4;
    public static final int NPS_SELECT_SCORE_TYPE = 6;
    public static final int VISITORS = 1;
    public static final int LIKES = 2;
    public static final int SYSTEM = 3;

}
