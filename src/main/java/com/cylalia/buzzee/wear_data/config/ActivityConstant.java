/*
 * Holds screen identifier strings; the one entry equals the chat screen's name.
 */
package com.cylalia.buzzee.wear_data.config;

/**
 * All Activity's constance
 */
public class ActivityConstant {

    public static final String ChatActivity = "ChatActivity";
}
