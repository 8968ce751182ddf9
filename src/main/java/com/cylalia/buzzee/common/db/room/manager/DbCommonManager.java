/*
 * Holds static log helpers: addLog, taking a LogType, and deleteAllLog, taking no arguments.
 */
package com.cylalia.buzzee.common.db.room.manager;

import com.cylalia.buzzee.common.entity.LogType;

public class DbCommonManager {
    public static void addLog(LogType logType) {
    }

    public static void deleteAllLog() {
    }
}
