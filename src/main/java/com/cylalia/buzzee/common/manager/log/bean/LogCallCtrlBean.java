/*
 * Serializable payload for a controlled call: controller type, end type, control and wait
 * durations, two toy lists and oppo_user_id. The nested interfaces hold the int constants for the
 * controller and end-call codes.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import java.io.Serializable;
import java.util.List;

public class LogCallCtrlBean implements Serializable {
    /**
     * The integer fields are boxed and start null. The int getters unbox with intValue, so calling
     * one before its setter throws NullPointerException.
     */
    private Integer control_duration;
    private Integer control_end_type;
    private Integer controller_type;
    private List<String> oppo_toy;
    private String oppo_user_id;
    private List<String> toys;
    private Integer wait_duration;

    public interface TypeController {
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    public interface TypeEndCall {
        /**
         * The six end-call codes are distinct values covering 0 through 5.
         */
        public static final int INITIATOR_CANCEL = 2;
        public static final int NET_ERROR_CTRL = 1;
        public static final int NET_ERROR_START = 5;
        public static final int NORMAL = 0;
        public static final int RECEIVER_REJECT = 3;
        public static final int TIMEOUT = 4;
    }

    public int getControl_duration() {
        return this.control_duration.intValue();
    }

    public int getControl_end_type() {
        return this.control_end_type.intValue();
    }

    public int getController_type() {
        return this.controller_type.intValue();
    }

    public List<String> getOppo_toy() {
        return this.oppo_toy;
    }

    public String getOppo_user_id() {
        return this.oppo_user_id;
    }

    public List<String> getToys() {
        return this.toys;
    }

    public int getWait_duration() {
        return this.wait_duration.intValue();
    }

    public void setControl_duration(Integer control_durationVar) {
        this.control_duration = control_durationVar;
    }

    public void setControl_end_type(Integer control_end_typeVar) {
        this.control_end_type = control_end_typeVar;
    }

    public void setController_type(Integer controller_typeVar) {
        this.controller_type = controller_typeVar;
    }

    /**
     * The list setters keep the caller's list itself, so later changes to that list show up in
     * this bean.
     */
    public void setOppo_toy(List<String> oppo_toyVar) {
        this.oppo_toy = oppo_toyVar;
    }

    public void setOppo_user_id(String oppo_user_idVar) {
        this.oppo_user_id = oppo_user_idVar;
    }

    public void setToys(List<String> toysVar) {
        this.toys = toysVar;
    }

    public void setWait_duration(Integer wait_durationVar) {
        this.wait_duration = wait_durationVar;
    }
}
