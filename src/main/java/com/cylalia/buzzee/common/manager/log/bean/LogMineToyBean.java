/*
 * Log payload for toy actions that adds a nums count and an array of toy strings to LogBean.
 * TypeButton names the add, rename, delete and intensity-change buttons.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import com.cylalia.buzzee.common.manager.base.LogBean;

public class LogMineToyBean extends LogBean {
    private Integer nums;
    private String[] toys;

    public interface TypeButton {
        public static final String ADD_TOY = "add";
        public static final String CHANGE_TOY_INTENSITY = "change toy intensity";
        public static final String DELETE_TOY = "delete";
        public static final String RENAME = "rename";
    }

    public Integer getNums() {
        return this.nums;
    }

    public String[] getToys() {
        return this.toys;
    }

    public void setNums(Integer numsVar) {
        this.nums = numsVar;
    }

    /**
     * Stores the array itself, not a copy.
     */
    public void setToys(String[] toysVar) {
        this.toys = toysVar;
    }
}
