// Stand-in for EasyFloat's FloatConfig (not served): one float window's settings.
package com.lzf.easyfloat.data;

import android.view.Gravity;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import java.util.HashSet;
import java.util.Set;

public class FloatConfig {
    public String floatTag;
    public ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
    public SidePattern sidePattern = SidePattern.DEFAULT;
    /** Whether the window should show when its pattern allows it. */
    public boolean needShow = true;
    /** Activity class names over which the window hides. */
    public final Set<String> filterSet = new HashSet<>();
    public int gravity = Gravity.TOP | Gravity.START;
    public int offsetX;
    public int offsetY;
}
