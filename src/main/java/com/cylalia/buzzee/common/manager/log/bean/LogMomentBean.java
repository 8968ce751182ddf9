/*
 * Log payload for moment actions that adds only a moment_id to LogBean's page, button and trigger.
 * TypeButton lists the button strings, many in pairs where one value undoes or confirms another.
 * Examples are applause and cancel applause, or report and sure to report.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import com.cylalia.buzzee.common.manager.base.LogBean;

public class LogMomentBean extends LogBean {
    private String moment_id;

    public interface TypeButton {
        public static final String ALL_READ_ATTITUDE = "all read attitude message";
        public static final String APPLAUSE = "applause";
        public static final String ATTITUDE_RECORD = "attitude record";
        public static final String BEGIN_MAKE_MOMENT = "begin make moment";
        public static final String CANCEL_APPLAUSE = "cancel applause";
        public static final String CANCEL_DELETE_MY_MOMENT = "cancel delete my moment";
        public static final String CANCEL_HAND_HEART_GESTURE = "cancel hand heart gesture";
        /**
         * Both thumbs-up forms contain a hyphen, unlike the space-separated values around them; a
         * receiver that matches by exact string needs the hyphen.
         */
        public static final String CANCEL_THUMBS_UP = "cancel thumbs-up";
        public static final String CHANGE_VISIBLE_RANGE = "change visible range";
        public static final String DELETE_MY_MOMENT = "delete my moment";
        public static final String DOWNLOAD_AFTER_RELEASE = "download after release";
        public static final String DOWNLOAD_MOMENT = "download";
        public static final String DUAL_SINGLE_CAMERA = "dual or single camera";
        /**
         * The outcome values success and fail sit in the button list as well, so a result is
         * logged through the button field.
         */
        public static final String FAIL = "fail";
        public static final String FRONT_OR_REAR_CAMERA = "front or rear camera";
        public static final String HAND_HEART_GESTURE = "hand heart gesture";
        public static final String LIGHT_OR_NOT = "light or not";
        public static final String MOMENT_REPORT = "report";
        public static final String MOMENT_REVOKE = "revoke";
        public static final String MOMENT_SURE_REPORT = "sure to report";
        public static final String ONE_MOMENT_SHOW_UP = "one moment show up";
        public static final String READ_ATTITUDE = "read attitude message";
        public static final String REFRESH = "refresh";
        public static final String RELEASE_MOMENT = "release moment";
        /**
         * "show up" equals the SHOW_UP value in the say-hi, sensitive-word and details beans.
         */
        public static final String SHOW_UP = "show up";
        public static final String SUCCESS = "success";
        public static final String SURE_DELETE_MY_MOMENT = "sure to delete my moment";
        public static final String THUMBS_UP = "thumbs-up";
    }

    public String getMoment_id() {
        return this.moment_id;
    }

    public void setMoment_id(String moment_idVar) {
        this.moment_id = moment_idVar;
    }
}
