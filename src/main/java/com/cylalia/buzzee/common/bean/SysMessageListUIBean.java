package com.cylalia.buzzee.common.bean;

import java.io.Serializable;

/** One system message of the notification screen; the app reads none of its fields. */
public class SysMessageListUIBean implements Serializable {
}
