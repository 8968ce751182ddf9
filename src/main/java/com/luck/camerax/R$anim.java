/*
 * Holds a flat table of public int constants, one per animation entry, that other code can pass
 * wherever an int identifier for an animation is expected. The class has no state or behavior
 * beyond these compile-time constants, so their values are inlined into callers when those callers
 * are compiled, and changing a value here does not update code already compiled against the old
 * one. Values rise with declaration order but are not contiguous, so no code should derive one
 * identifier from another by arithmetic.
 */
package com.luck.camerax;

public final class R$anim {
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * The sequence jumps here from 2130771979 to 2130771986, so the six values in between belong
     * to no constant in this class.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;

    public static final int design_bottom_sheet_slide_in = 2130771998;

    public static final int design_bottom_sheet_slide_out = 2130771999;

    public static final int design_snackbar_in = 2130772000;

    public static final int design_snackbar_out = 2130772001;

    public static final int focusview_show = 2130772002;

    public static final int fragment_fast_out_extra_slow_in = 2130772003;

    /**
     * Another gap: after 2130772003 the next value is 2130772008, skipping four numbers.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130772008;

    public static final int linear_indeterminate_line1_tail_interpolator = 2130772009;

    public static final int linear_indeterminate_line2_head_interpolator = 2130772010;

    public static final int linear_indeterminate_line2_tail_interpolator = 2130772011;

    public static final int m3_bottom_sheet_slide_in = 2130772012;

    public static final int m3_bottom_sheet_slide_out = 2130772013;

    public static final int m3_motion_fade_enter = 2130772014;

    public static final int m3_motion_fade_exit = 2130772015;

    public static final int m3_side_sheet_slide_in = 2130772016;

    public static final int m3_side_sheet_slide_out = 2130772017;

    public static final int mtrl_bottom_sheet_slide_in = 2130772018;

    public static final int mtrl_bottom_sheet_slide_out = 2130772019;

    public static final int mtrl_card_lowers_interpolator = 2130772020;

    /**
     * The private constructor keeps the class from being instantiated, and the class is final, so
     * it serves only as a namespace for its static constants.
     */
    private R$anim() {}
}
