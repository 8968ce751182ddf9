package com.cylalia.buzzee.common.floatview;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/** The float windows on show, each keyed by its tag: the normal floats and the app-top notices. */
public class FloatManager {
    public static final Map<String, View> normalFloats = new LinkedHashMap<>();
    public static final Map<String, View> topFloats = new LinkedHashMap<>();
}
