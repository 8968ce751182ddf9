package com.cylalia.buzzee.im.notification.data;

/** Kinds of system notices. */
public class BzzNotificationEum {

    /** Single-constant enum; text is its only value. */
    public enum SystemEum {
        /**
         * The constant's lower-case name is exactly what name() and toString() return.
         */
        text,
    }
}
