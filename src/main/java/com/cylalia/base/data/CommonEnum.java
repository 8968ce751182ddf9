/*
 * Holds the profile and chat enumerations that the app turns to and from int codes and display
 * resources. Each coded enum finds a constant through a static switch, which falls back to a
 * default for unknown codes. Its getters hand the stored resource ids to f0_2.a on every call,
 * while BasicInfoType carries a key string instead. The switches match literal codes, so a change
 * made through setCode is never seen by a lookup: getGender(1) still returns MALE after MALE's
 * code is changed.
 */
package com.cylalia.base.data;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.R;

/**
 * The app's shared enumerations (their files CommonEnum$*.java are the other copy).
 */
public class CommonEnum {

    /**
     * Each type carries the string key sent for that profile field, read through getValue.
     */
    public static enum BasicInfoType {
        /**
         * The key may differ from the constant's name: PURPOSE carries "datingPurpose" and
         * DESCRIPTION carries "selfDescription". Changing a string changes the key for every
         * caller.
         */
        NICK_NAME("nickname"),
        GENDER("gender"),
        BIRTHDAY("birthday"),
        PURPOSE("datingPurpose"),
        DESCRIPTION("selfDescription"),
        INTERESTS("interests"),
        HEIGHT("height"),
        CONSTELLATION("constellation"),
        LOCATION("location"),
        LANGUAGE("language"),
        SCHOOL("school"),
        WORK("work"),
        AVATAR("avatar"),
        PHOTOS("photos"),
        GENDER_TAG_ID("genderTagId"),
        SEX_ORIENTATION_ID("sexOrientationId");

        /**
         * Set only in the constructor; this enum has no setter.
         */
        private String value;

        private BasicInfoType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 语音接听状态
     */
    public static enum CallAudioStatus {
        /**
         * Voice call states, starting at DEFAULT and ending at END.
         */
        DEFAULT, //默认
        /**
         * These constants have no code or resource, so there is nothing to convert, and only their
         * name and ordinal tell them apart.
         */
        INVITING, //发起语音邀请
        RECEIVING, //接收语音邀请
        CONNECTING, //连接中
        CALLING, //通话中
        END;//挂断
    }

    public static enum ChatStatus {
        /**
         * Each status holds a numeric code and a string resource id; getValue resolves the id to text.
         */
        SAYHI(0, R.string.discover_button_gretting),
        CHAT(1, R.string.discover_button_chat);

        /**
         * code is what getChatStatus switches on. value holds a string resource id, not the text
         * itself.
         */
        private int code;
        private int value;

        private ChatStatus(int code, int value) {
            this.code = code;
            this.value = value;
        }

        public int getCode() {
            return this.code;
        }

        public String getValue() {
            return f0_2.a(value);
        }

        /**
         * This changes the code on the shared enum constant for every user in the process.
         */
        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Any code other than 0 or 1 falls back to SAYHI.
         */
        public static ChatStatus getChatStatus(int code) {
            // The switch compares literal codes, not getCode, so a code changed through setCode
            // cannot be looked up here.
            ChatStatus status = SAYHI;
            switch (code) {
                case 0:
                    status = SAYHI;
                    break;
                case 1:
                    status = CHAT;
                    break;
            }
            return status;
        }
    }

    /**
     * 当前匹配状态
     */
    public static enum CoastStatus {
        /**
         * Match states, from DEFAULT through END, or P_LEAVE.
         */
        DEFAULT, //默认
        /**
         * Like CallAudioStatus, these are bare constants with no code or resource to convert.
         */
        MATCHING, //匹配中
        MATCHED, //匹配成功
        END, //结束
        P_LEAVE; //对方断开连接
    }

    public static enum Constellation {
        /**
         * Codes run 1 to 12 starting at AQUARIUS; the resource suffixes do not follow the code order.
         */
        AQUARIUS(1, R.string.discover_select_Constellations_text12),
        PISCES(2, R.string.discover_select_Constellations_text13),
        ARIES(3, R.string.discover_select_Constellations_text2),
        TAURUS(4, R.string.discover_select_Constellations_text3),
        GEMINI(5, R.string.discover_select_Constellations_text4),
        CANCER(6, R.string.discover_select_Constellations_text5),
        LEO(7, R.string.discover_select_Constellations_text6),
        VIRGO(8, R.string.discover_select_Constellations_text7),
        LIBRA(9, R.string.discover_select_Constellations_text8),
        SCORPIO(10, R.string.discover_select_Constellations_text9),
        SAGITTARIUS(11, R.string.discover_select_Constellations_text10),
        CAPRICORNUS(12, R.string.discover_select_Constellations_text11);

        /**
         * code is what getConstellation switches on. value holds the string resource id that
         * getValue hands to f0_2.a.
         */
        private int code;
        private int value;

        private Constellation(int code, int value) {
            this.code = code;
            this.value = value;
        }

        public int getCode() {
            return this.code;
        }

        public String getValue() {
            return f0_2.a(value);
        }

        /**
         * This changes the code on the shared constant, and it is seen everywhere in the process.
         */
        public void setCode(int code) {
            this.code = code;
        }

        /**
         * An unknown code, including 0 or 13, returns AQUARIUS rather than null, so callers cannot
         * detect bad input.
         */
        public static Constellation getConstellation(int code) {
            // Example: code 7 matches case 7 and returns LEO, whose string is
            // discover_select_Constellations_text6.
            Constellation constellation = AQUARIUS;
            switch (code) {
                case 1:
                    constellation = AQUARIUS;
                    break;
                case 2:
                    constellation = PISCES;
                    break;
                case 3:
                    constellation = ARIES;
                    break;
                case 4:
                    constellation = TAURUS;
                    break;
                case 5:
                    constellation = GEMINI;
                    break;
                case 6:
                    constellation = CANCER;
                    break;
                case 7:
                    constellation = LEO;
                    break;
                case 8:
                    constellation = VIRGO;
                    break;
                case 9:
                    constellation = LIBRA;
                    break;
                case 10:
                    constellation = SCORPIO;
                    break;
                case 11:
                    constellation = SAGITTARIUS;
                    break;
                case 12:
                    constellation = CAPRICORNUS;
                    break;
            }
            return constellation;
        }
    }

    public static enum Gender {
        /**
         * Codes are 1 to 4 plus 10; each gender has a drawable id and a string id.
         */
        MALE(1, R.drawable.discover_icon_gender_male, R.string.information_basic_option_gender1),
        FEMALE(2, R.drawable.discover_icon_gender_female, R.string.information_basic_option_gender2),
        NON_BINARY(3, R.drawable.discover_icon_gender_unisex, R.string.information_basic_option_gender3),
        ANY_VIBER(4, R.drawable.discover_icon_gender_unisex, R.string.ixvenor_vibers_filter_option1),
        /**
         * Code 10 leaves 5 to 9 unmapped. NON_BINARY, ANY_VIBER and this constant all share the
         * unisex drawable.
         */
        SEXUAL_ORIENTATION(10, R.drawable.discover_icon_gender_unisex, R.string.me_info_edit_text13);

        /**
         * icon is a drawable id that getIcon returns as is. value is a string id that goes through
         * f0_2.a, and it has no setter, unlike code and icon.
         */
        private int code;
        private int icon;
        private int value;

        private Gender(int code, int icon, int value) {
            this.code = code;
            this.icon = icon;
            this.value = value;
        }

        public int getCode() {
            return this.code;
        }

        public int getIcon() {
            return this.icon;
        }

        public String getValue() {
            return f0_2.a(value);
        }

        /**
         * The setters mutate the shared constant for the whole process.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        /**
         * Any code outside 1, 2, 3, 4 and 10 returns MALE.
         */
        public static Gender getGender(int code) {
            // Example: getGender(10) returns SEXUAL_ORIENTATION. The cases are fixed literals, so
            // codes changed through setCode are not matched.
            Gender gender = MALE;
            switch (code) {
                case 1:
                    gender = MALE;
                    break;
                case 2:
                    gender = FEMALE;
                    break;
                case 3:
                    gender = NON_BINARY;
                    break;
                case 4:
                    gender = ANY_VIBER;
                    break;
                case 10:
                    gender = SEXUAL_ORIENTATION;
                    break;
            }
            return gender;
        }
    }

    public static enum LikeStatus {
        /**
         * 0 未关注；1 粉丝；2 已关注；4 互相关注
         */
        STRANGER(0, R.drawable.icon_like_linear),
        /**
         * Codes skip 3; the drawable shows the follow state.
         */
        FANS(1, R.drawable.icon_like_linear),
        /**
         * STRANGER and FANS share icon_like_linear, while FOLLOWERS and MUTUAL_FOLLOWERS each have
         * a filled drawable of their own.
         */
        FOLLOWERS(2, R.drawable.icon_like_fill_44),
        MUTUAL_FOLLOWERS(4, R.drawable.icon_like_fill_both_44);

        /**
         * code is what getLikeStatus switches on, and icon is a drawable id returned as is; both
         * can be changed through the setters below.
         */
        private int code;
        private int icon;

        private LikeStatus(int code, int icon) {
            this.code = code;
            this.icon = icon;
        }

        public int getCode() {
            return this.code;
        }

        public int getIcon() {
            return this.icon;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        /**
         * An unknown code, such as 3, returns STRANGER.
         */
        public static LikeStatus getLikeStatus(int code) {
            // Example: getLikeStatus(4) returns MUTUAL_FOLLOWERS, with icon_like_fill_both_44.
            LikeStatus gender = STRANGER;
            switch (code) {
                case 0:
                    gender = STRANGER;
                    break;
                case 1:
                    gender = FANS;
                    break;
                case 2:
                    gender = FOLLOWERS;
                    break;
                case 4:
                    gender = MUTUAL_FOLLOWERS;
                    break;
            }
            return gender;
        }
    }

    public static enum Purpose {
        /**
         * Each purpose has a code from 1 to 4, an icon, a title string and a description string.
         */
        ONLINE_DATING(1, R.drawable.icon_purpose_dating_56, R.string.information_purpose_option1, R.string.information_purpose_supplement1),
        JUST_CHATING(2, R.drawable.icon_purpose_chating_56, R.string.information_purpose_option2, R.string.information_purpose_supplement2),
        LOOKING_FOR_INTIMACY(3, R.drawable.icon_purpose_intimacy_56, R.string.information_purpose_option3, R.string.information_purpose_supplement3),
        USING_ALLANIA_TOYS_WITH_OTHERS(4, R.drawable.icon_purpose_toy_56, R.string.information_purpose_option4, R.string.information_purpose_supplement4);

        /**
         * code and icon are returned as stored, while value and describe are string ids that go
         * through f0_2.a in their getters.
         */
        private int code;
        private int icon;
        private int value;
        private int describe;

        private Purpose(int code, int icon, int value, int describe) {
            this.code = code;
            this.icon = icon;
            this.value = value;
            this.describe = describe;
        }

        public int getCode() {
            return this.code;
        }

        public int getIcon() {
            return this.icon;
        }

        public String getValue() {
            return f0_2.a(value);
        }

        /**
         * The description id is resolved to text on each call.
         */
        public String getDescribe() {
            return f0_2.a(describe);
        }

        /**
         * The setters change the shared constant for every caller in the process.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        /**
         * Any code outside 1 to 4 falls back to ONLINE_DATING, so a missing purpose shows as the first
         * option.
         */
        public static Purpose getPurpose(int code) {
            // Example: getPurpose(3) returns LOOKING_FOR_INTIMACY, with icon_purpose_intimacy_56
            // and the option3 and supplement3 strings.
            Purpose purpose = ONLINE_DATING;
            switch (code) {
                case 1:
                    purpose = ONLINE_DATING;
                    break;
                case 2:
                    purpose = JUST_CHATING;
                    break;
                case 3:
                    purpose = LOOKING_FOR_INTIMACY;
                    break;
                case 4:
                    purpose = USING_ALLANIA_TOYS_WITH_OTHERS;
                    break;
            }
            return purpose;
        }
    }
}
