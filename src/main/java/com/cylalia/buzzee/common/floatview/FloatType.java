/*
 * Float kinds. NORMAL is BaseFloatBean's default, and dismissal passes the type to FloatManager.
 */
package com.cylalia.buzzee.common.floatview;

public enum FloatType {
    NORMAL,
    APP_TOP_OVERLAP,
    APP_TOP_VERTICAL
}
