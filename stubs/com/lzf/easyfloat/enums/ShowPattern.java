// Stand-in for EasyFloat's ShowPattern (not served): where a float window shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    /** Only over the activity that opened it. */
    CURRENT_ACTIVITY,
    /** While the app is in the foreground. */
    FOREGROUND,
    /** While the app is in the background. */
    BACKGROUND,
    /** Always. */
    ALL_TIME
}
