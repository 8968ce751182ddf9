/*
 * Enum with a single constant, text; its empty constructor does nothing.
 */
package com.cylalia.buzzee.im.notification.data;

public enum BzzNotificationEum$SystemEum {
    text, ;

    BzzNotificationEum$SystemEum() {
    }
}
