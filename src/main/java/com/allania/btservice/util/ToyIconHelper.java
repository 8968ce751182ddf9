/*
 * Static lookup tables that map toy type or function keys to drawable and string resource ids and
 * to command templates. The maps are filled by anonymous-subclass initializers when the class
 * loads. Toy-level tables hold only an "unknown" entry, and the function-level table is keyed by
 * short codes such as "v" or "r".
 */
package com.allania.btservice.util;

import com.cylalia.buzzee.base.R;

import java.util.HashMap;
import java.util.Map;

public class ToyIconHelper {
    /**
     * Each value is an array of int arrays. The one "unknown" row lists two pink vibration
     * drawables followed by two blue ones.
     */
    public static final Map<String, int[][]> toyButtonColors = new HashMap<String, int[][]>() {
        {
            put("unknown", new int[][]{new int[]{R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_pink, R.drawable.content_button_vibration_blue, R.drawable.content_button_vibration_blue}});
        }
    };
    public static final Map<String, Integer> toyIcons = new HashMap<String, Integer>() {
        {
            put("unknown", Integer.valueOf(R.drawable.circle_toy_icon_select));
        }
    };
    /**
     * Each value has three elements: a command template ending in ';' with a '#' marker, a numeric
     * string ("3" for "p", "20" for the rest), and a string resource id turned into decimal text.
     * The third element must be parsed back to an int before it is used as a resource id.
     */
    public static final Map<String, String[]> toyControlInfo = new HashMap<String, String[]>() {
        {
            put("v", new String[]{"Vibrate:#;", "20", "" + R.string.toy_control_vibrate});
            put("v1", new String[]{"vibrate1:#;", "20", "" + R.string.toy_control_vibrate});
            put("v2", new String[]{"vibrate2:#;", "20", "" + R.string.toy_control_vibrate});
            put("r", new String[]{"Rotate:#;", "20", "" + R.string.toy_control_rotate});
            // "rl" and "rr" differ from "r" only by the True or False segment in the rotate
            // command.
            put("rl", new String[]{"Rotate:True:#;", "20", "" + R.string.toy_control_rotate});
            put("rr", new String[]{"Rotate:False:#;", "20", "" + R.string.toy_control_rotate});
            put("p", new String[]{"Air:Level:#;", "3", "" + R.string.toy_control_pump});
            // "s" uses a vibrate command in lower case that differs from "v" only in the first
            // letter, while its label is the suction string.
            put("s", new String[]{"vibrate:#;", "20", "" + R.string.function_suction});
            put("t", new String[]{"Thrusting:#;", "20", "" + R.string.control_type_thrusting});
            put("f", new String[]{"Finger:#;", "20", "" + R.string.function_fingering});
        }
    };

    static {
        // Round frame per function; the map is built but not kept.
        new HashMap<String, Integer>() {
            {
                // "v" and "v1" share the pink frame, and "w" has a frame but no entry in
                // toyControlInfo.
                int roundFramePink = R.drawable.content_button_roundframe_pink;
                put("v", roundFramePink);
                put("v1", roundFramePink);
                put("v2", R.drawable.content_button_roundframe_blue);
                put("r", R.drawable.content_button_roundframe_rotation_blue);
                put("p", R.drawable.content_button_roundframe_pump_pink);
                put("s", R.drawable.content_button_roundframe_suck_cyan);
                put("w", R.drawable.content_button_roundframe_swing_yellow);
            }
        };
    }

    /**
     * The three drawables are in this order: select, unselect2, unselect.
     */
    public static final Map<String, Integer[]> toyIconStates = new HashMap<String, Integer[]>() {
        {
            put("unknown", new Integer[]{Integer.valueOf(R.drawable.circle_toy_icon_select), Integer.valueOf((int) R.drawable.circle_toy_icon_unselect2), Integer.valueOf((int) R.drawable.circle_toy_icon_unselect)});
        }
    };


}
