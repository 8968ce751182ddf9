/*
 * Converts between Date and epoch-millisecond Long for Room columns, passing null through
 * unchanged in both directions.
 */
package com.cylalia.buzzee.common.db.room.converters;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
