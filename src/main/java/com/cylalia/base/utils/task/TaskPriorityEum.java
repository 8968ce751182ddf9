/*
 * Five task priority levels, with ordinals running from 0 for LOW to 4 for IMMEDIATELY.
 */
package com.cylalia.base.utils.task;

public enum TaskPriorityEum {
    LOW,
    DEFAULT,
    MIDDLE,
    HIGH,
    IMMEDIATELY
}
