/*
 * Holds a read-only table of 933 named int color identifiers and nothing else: there are no
 * methods, no mutable state and no required call order, since callers simply read a field by name.
 * The values climb strictly in the same order as the names, from 0x7f060000 up to 0x7f0603bf, so
 * no two fields share a value. Names are ordered by raw character code rather than by dictionary
 * or numeric sense, which explains placements such as neutral100 between neutral10 and neutral20.
 * The step between neighbours is one everywhere except at four points, so a field's position alone
 * does not give its value.
 */
package com.cylalia.buzzee.toy;

/**
 * Marked final and given only a private constructor, the type can be neither subclassed nor
 * instantiated from outside, so it serves purely as a holder for its static fields. Each field is
 * static, final, of primitive type and set from a literal, which makes it a constant variable:
 * javac copies the number into every class that names it, and a changed value reaches those
 * classes only after they are compiled again. Reading one of these fields also does not by itself
 * cause this class to be initialized, and because all values are distinct constants they can
 * appear together as case labels in one switch.
 */
public final class R$color {
    /**
     * Base carries the smallest value, 0x7f060000, which is 2131099648 in decimal; the largest, on
     * window_background_light, is 0x7f0603bf or 2131100607. Both lie far below Integer.MAX_VALUE
     * (2147483647), so every field is positive and non-zero, and a 0 or -1 held where one of these
     * is expected can never equal any of them. The largest low half, 0x03bf, stays under 0x10000,
     * so all 933 values share the same upper sixteen bits, 0x7f06.
     */
    public static final int Base = 0x7f060000;
    /**
     * Names that begin with an uppercase letter all come before the lowercase-led ones, because
     * ordering compares character codes: 'A' to 'Z' run from 65 to 90 and 'a' to 'z' from 97 to
     * 122. That places these 19 fields, Base through Warning, on the unbroken run 0x7f060000 to
     * 0x7f060012, so within this run a field's zero-based position equals its value minus
     * 0x7f060000; Warning is the nineteenth field, position 18, hence 0x12. BaseLow1 and BaseLow2
     * are then settled by their last characters, '1' before '2'.
     */
    public static final int BaseLow1 = 0x7f060001;
    public static final int BaseLow2 = 0x7f060002;
    /**
     * The four Bg names sort only by the letter after Bg, F then P then S then T, so BgFourth
     * takes 0x7f060003 ahead of BgPrimary at 0x7f060004, BgSec at 0x7f060005 and BgThird at
     * 0x7f060006. Ordering carries nothing beyond spelling; any grouping by role has to be done by
     * the code that reads these fields.
     */
    public static final int BgFourth = 0x7f060003;
    public static final int BgPrimary = 0x7f060004;
    public static final int BgSec = 0x7f060005;
    public static final int BgThird = 0x7f060006;
    public static final int Error = 0x7f060007;
    public static final int LinePrimary = 0x7f060008;
    public static final int LineSec = 0x7f060009;
    public static final int LineThird = 0x7f06000a;
    public static final int OnPrimary = 0x7f06000b;
    public static final int Primary = 0x7f06000c;
    /**
     * Primary_a95 directly follows Primary because, when one name is a prefix of another, the
     * shorter sorts first; the pair therefore holds the consecutive values 0x7f06000c and
     * 0x7f06000d. The same prefix rule recurs throughout the table, for example divider before
     * divider_color and func_v before func_v1 and func_v2.
     */
    public static final int Primary_a95 = 0x7f06000d;
    public static final int Secondary = 0x7f06000e;
    public static final int StaticWhite = 0x7f06000f;
    public static final int Success = 0x7f060010;
    public static final int Tretiary = 0x7f060011;
    public static final int Warning = 0x7f060012;
    /**
     * The 25 abc_ fields form one contiguous block from 0x7f060013 to 0x7f06002b, starting exactly
     * one above Warning since 'W' (87) precedes 'a' (97). A check of the arithmetic: 0x13 is 19,
     * the count of uppercase-led fields before the block, and 19 + 25 - 1 = 43, which is 0x2b, the
     * value on abc_tint_switch_track.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060013;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060014;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060015;
    public static final int abc_btn_colored_text_material = 0x7f060016;
    public static final int abc_color_highlight_material = 0x7f060017;
    public static final int abc_decor_view_status_guard = 0x7f060018;
    public static final int abc_decor_view_status_guard_light = 0x7f060019;
    /**
     * Where two names are identical except that one has dark where the other has light, the dark
     * one always holds the lower value, since 'd' (100) precedes 'l' (108). Here
     * abc_hint_foreground_material_dark is 0x7f06001a and its light twin 0x7f06001b; such pairs
     * are adjacent only when no other name falls between them, which is not so for
     * common_google_signin_btn_text_dark and common_google_signin_btn_text_light further down.
     */
    public static final int abc_hint_foreground_material_dark = 0x7f06001a;
    public static final int abc_hint_foreground_material_light = 0x7f06001b;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06001c;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06001d;
    public static final int abc_primary_text_material_dark = 0x7f06001e;
    public static final int abc_primary_text_material_light = 0x7f06001f;
    /**
     * The four abc_search_url_text names show the prefix rule building a small tree: the bare name
     * takes 0x7f060020 and its suffixed variants follow as normal, pressed and selected in letter
     * order at 0x21, 0x22 and 0x23. A variant name never sorts ahead of the base name it extends.
     */
    public static final int abc_search_url_text = 0x7f060020;
    public static final int abc_search_url_text_normal = 0x7f060021;
    public static final int abc_search_url_text_pressed = 0x7f060022;
    public static final int abc_search_url_text_selected = 0x7f060023;
    public static final int abc_secondary_text_material_dark = 0x7f060024;
    public static final int abc_secondary_text_material_light = 0x7f060025;
    public static final int abc_tint_btn_checkable = 0x7f060026;
    public static final int abc_tint_default = 0x7f060027;
    public static final int abc_tint_edittext = 0x7f060028;
    public static final int abc_tint_seek_thumb = 0x7f060029;
    public static final int abc_tint_spinner = 0x7f06002a;
    public static final int abc_tint_switch_track = 0x7f06002b;
    public static final int accent_material_dark = 0x7f06002c;
    public static final int accent_material_light = 0x7f06002d;
    public static final int androidx_core_ripple_material_light = 0x7f06002e;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06002f;
    public static final int background_floating_material_dark = 0x7f060030;
    public static final int background_floating_material_light = 0x7f060031;
    /**
     * The value jumps by two here, from 0x7f060031 on background_floating_material_light to
     * 0x7f060033, the first of four places where neighbours are not one apart. Taken together,
     * value minus 0x7f060000 equals the zero-based field position plus 0 for the first 50 fields,
     * plus 1 for the next 14, plus 5 for the next 57, plus 18 for the next 649 and plus 27 for the
     * final 163. Example: background_material_dark sits at position 50, and 50 + 1 = 51 = 0x33.
     */
    public static final int background_material_dark = 0x7f060033;
    public static final int background_material_light = 0x7f060034;
    public static final int bg_long_round = 0x7f060035;
    public static final int bg_round_4 = 0x7f060036;
    public static final int bg_round_5 = 0x7f060037;
    public static final int bg_round_9 = 0x7f060038;
    public static final int black = 0x7f060039;
    public static final int black_50 = 0x7f06003a;
    public static final int bright_foreground_disabled_material_dark = 0x7f06003b;
    public static final int bright_foreground_disabled_material_light = 0x7f06003c;
    public static final int bright_foreground_inverse_material_dark = 0x7f06003d;
    public static final int bright_foreground_inverse_material_light = 0x7f06003e;
    public static final int bright_foreground_material_dark = 0x7f06003f;
    public static final int bright_foreground_material_light = 0x7f060040;
    /**
     * Between bright_foreground_material_light at 0x7f060040 and btn_press_color at 0x7f060045 the
     * step is five, which raises the offset from position to value from 1 to 5. Check:
     * btn_press_color is at position 64 and 64 + 5 = 69 = 0x45; the run that starts here continues
     * unbroken through color_primary_dark, at position 120 with 120 + 5 = 125 = 0x7d.
     */
    public static final int btn_press_color = 0x7f060045;
    public static final int btn_transparent_default = 0x7f060046;
    public static final int btn_transparent_pressed = 0x7f060047;
    /**
     * The buttom_ and button_ names part at their sixth character, 'm' before 'n', so the four
     * buttom_ fields, 0x7f060048 to 0x7f06004b, sit wholly before the five button_ fields,
     * 0x7f06004c to 0x7f060050. Both blocks come after the btn_ names because 't' precedes 'u' as
     * the second letter.
     */
    public static final int buttom_center_color = 0x7f060048;
    public static final int buttom_end_color = 0x7f060049;
    public static final int buttom_select_background = 0x7f06004a;
    public static final int buttom_start_color = 0x7f06004b;
    public static final int button_material_dark = 0x7f06004c;
    public static final int button_material_light = 0x7f06004d;
    /**
     * The button_yellow_ trio orders center, end, start at 0x7f06004e, 0x7f06004f and 0x7f060050,
     * and the ldr_ trio further down repeats the same c, e, s sequence; neither set is laid out as
     * start, center, end.
     */
    public static final int button_yellow_center_color = 0x7f06004e;
    public static final int button_yellow_end_color = 0x7f06004f;
    public static final int button_yellow_start_color = 0x7f060050;
    public static final int cancel_color = 0x7f060051;
    public static final int card_press_color = 0x7f060052;
    public static final int cardview_dark_background = 0x7f060053;
    public static final int cardview_light_background = 0x7f060054;
    public static final int cardview_shadow_end_color = 0x7f060055;
    public static final int cardview_shadow_start_color = 0x7f060056;
    public static final int change_password_item_bg_color = 0x7f060057;
    /**
     * The six chat_ fields hold 0x7f060058 to 0x7f06005d. chat_bottom_bg precedes
     * chat_bottom_talk_bg because 'b' comes before 't' after the shared chat_bottom_ part, and the
     * two chat_emojis_bar_ names are settled by bg versus select.
     */
    public static final int chat_background_light = 0x7f060058;
    public static final int chat_bottom_bg = 0x7f060059;
    public static final int chat_bottom_talk_bg = 0x7f06005a;
    public static final int chat_emojis_bar_bg = 0x7f06005b;
    public static final int chat_emojis_bar_select = 0x7f06005c;
    public static final int chat_pattern_time = 0x7f06005d;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark come before every color_ name because the
     * uppercase letter after color (A = 65, P = 80) has a lower code than the underscore (95). The
     * three therefore hold 0x7f06005e to 0x7f060060, directly ahead of color_1d1d1d at 0x7f060061.
     */
    public static final int colorAccent = 0x7f06005e;
    public static final int colorPrimary = 0x7f06005f;
    public static final int colorPrimaryDark = 0x7f060060;
    /**
     * Inside the 29 color_ fields the character after color_ decides order by code: digits (48 to
     * 57) first, then uppercase letters, then lowercase. So color_1d1d1d takes 0x7f060061,
     * color_FF0070 and color_FF9A28 follow at 0x62 and 0x63, and color_accent only comes at 0x64.
     * Hex-looking suffixes are just part of the name and play no part in the value each field
     * holds.
     */
    public static final int color_1d1d1d = 0x7f060061;
    public static final int color_FF0070 = 0x7f060062;
    public static final int color_FF9A28 = 0x7f060063;
    public static final int color_accent = 0x7f060064;
    public static final int color_accent_second = 0x7f060065;
    public static final int color_buzzee_dialog = 0x7f060066;
    public static final int color_buzzee_line = 0x7f060067;
    /**
     * color_buzzee_main_7739CC at 0x7f060068 is followed by the longer color_buzzee_main_7739CC_66
     * at 0x7f060069, and the two secondary_C630A9 names repeat that shape at 0x6b and 0x6c.
     * Between those pairs, color_buzzee_mask_303136_66 lands at 0x6a because main sorts before
     * mask ('i' before 's').
     */
    public static final int color_buzzee_main_7739CC = 0x7f060068;
    public static final int color_buzzee_main_7739CC_66 = 0x7f060069;
    public static final int color_buzzee_mask_303136_66 = 0x7f06006a;
    public static final int color_buzzee_secondary_C630A9 = 0x7f06006b;
    public static final int color_buzzee_secondary_C630A9_66 = 0x7f06006c;
    public static final int color_buzzee_secondary_D12FA5 = 0x7f06006d;
    public static final int color_buzzee_text1_E8E8E8 = 0x7f06006e;
    public static final int color_buzzee_text2_E8E8E8_60 = 0x7f06006f;
    public static final int color_buzzee_text3_929292 = 0x7f060070;
    public static final int color_common_dialog_inner_bg_stroke = 0x7f060071;
    public static final int color_common_dialog_inner_text = 0x7f060072;
    public static final int color_common_dialog_no_cancle_E1E1E1 = 0x7f060073;
    public static final int color_common_dialog_no_ok_C630A9 = 0x7f060074;
    public static final int color_common_dialog_text_E1E1E1 = 0x7f060075;
    public static final int color_main_act_tab_btmbar_bg = 0x7f060076;
    public static final int color_main_webview_actionbar_search = 0x7f060077;
    public static final int color_main_webview_more_menu_bg_90 = 0x7f060078;
    public static final int color_main_webview_more_menu_text = 0x7f060079;
    public static final int color_main_webview_more_menu_text_line = 0x7f06007a;
    public static final int color_main_webview_more_menu_text_line_9 = 0x7f06007b;
    public static final int color_primary = 0x7f06007c;
    public static final int color_primary_dark = 0x7f06007d;
    /**
     * A step of fourteen separates color_primary_dark (0x7f06007d) from common_darker_color
     * (0x7f06008b), the largest break in the table, raising the position-to-value offset from 5 to
     * 18. Check: common_darker_color is at position 121 and 121 + 18 = 139 = 0x8b. From here the
     * values again rise by one through panel_gray, and common_ sorts after color_ because 'l'
     * precedes 'm' as the third letter.
     */
    public static final int common_darker_color = 0x7f06008b;
    public static final int common_default_color = 0x7f06008c;
    public static final int common_delete_color = 0x7f06008d;
    public static final int common_dialog_bg_color = 0x7f06008e;
    public static final int common_dialog_content_text_color = 0x7f06008f;
    public static final int common_dialog_left_text_color = 0x7f060090;
    public static final int common_dialog_line_color = 0x7f060091;
    public static final int common_dialog_right_text_color = 0x7f060092;
    public static final int common_dialog_title_text_color = 0x7f060093;
    /**
     * The eleven common_google_signin_btn_ fields run from 0x7f060094 to 0x7f06009e. Because
     * text_dark is a prefix of text_dark_default, text_dark_disabled, text_dark_focused and
     * text_dark_pressed, the bare text_dark name takes the lowest value and its four suffixed
     * forms follow before text_light appears at 0x7f060099; btn_tint closes the block because te
     * sorts before ti.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f060094;
    public static final int common_google_signin_btn_text_dark_default = 0x7f060095;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060096;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060097;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060098;
    public static final int common_google_signin_btn_text_light = 0x7f060099;
    public static final int common_google_signin_btn_text_light_default = 0x7f06009a;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f06009b;
    public static final int common_google_signin_btn_text_light_focused = 0x7f06009c;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f06009d;
    public static final int common_google_signin_btn_tint = 0x7f06009e;
    public static final int common_tab_layout_indicator_sel = 0x7f06009f;
    public static final int common_tab_layout_indicator_un_sel = 0x7f0600a0;
    public static final int content_password_input_color = 0x7f0600a1;
    public static final int content_password_input_stroke_color = 0x7f0600a2;
    /**
     * The five default_ names order on the letter after default_: c, d, d, m, s.
     * default_ds_search_friend_bg_round_9 and default_ds_search_friend_line share a long prefix
     * and are settled only at their last words, b before l, giving 0x7f0600a4 and 0x7f0600a5.
     */
    public static final int default_color = 0x7f0600a3;
    public static final int default_ds_search_friend_bg_round_9 = 0x7f0600a4;
    public static final int default_ds_search_friend_line = 0x7f0600a5;
    public static final int default_menu_color = 0x7f0600a6;
    public static final int default_search_friend_bg_round_9 = 0x7f0600a7;
    /**
     * The 38 design_ fields span 0x7f0600a8 to 0x7f0600cd. The thirteen design_dark_default_color_
     * names all precede the thirteen design_default_color_ names, because after design_d the
     * letter a (97) beats e (101); both sets list the same suffixes in the same order, so a dark
     * entry and its plain counterpart are always exactly 13 apart, for example primary at
     * 0x7f0600b1 and 0x7f0600be.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f0600a8;
    public static final int design_box_stroke_color = 0x7f0600a9;
    public static final int design_dark_default_color_background = 0x7f0600aa;
    public static final int design_dark_default_color_error = 0x7f0600ab;
    public static final int design_dark_default_color_on_background = 0x7f0600ac;
    public static final int design_dark_default_color_on_error = 0x7f0600ad;
    public static final int design_dark_default_color_on_primary = 0x7f0600ae;
    public static final int design_dark_default_color_on_secondary = 0x7f0600af;
    public static final int design_dark_default_color_on_surface = 0x7f0600b0;
    public static final int design_dark_default_color_primary = 0x7f0600b1;
    public static final int design_dark_default_color_primary_dark = 0x7f0600b2;
    public static final int design_dark_default_color_primary_variant = 0x7f0600b3;
    public static final int design_dark_default_color_secondary = 0x7f0600b4;
    public static final int design_dark_default_color_secondary_variant = 0x7f0600b5;
    public static final int design_dark_default_color_surface = 0x7f0600b6;
    public static final int design_default_color_background = 0x7f0600b7;
    public static final int design_default_color_error = 0x7f0600b8;
    public static final int design_default_color_on_background = 0x7f0600b9;
    public static final int design_default_color_on_error = 0x7f0600ba;
    public static final int design_default_color_on_primary = 0x7f0600bb;
    public static final int design_default_color_on_secondary = 0x7f0600bc;
    public static final int design_default_color_on_surface = 0x7f0600bd;
    public static final int design_default_color_primary = 0x7f0600be;
    public static final int design_default_color_primary_dark = 0x7f0600bf;
    public static final int design_default_color_primary_variant = 0x7f0600c0;
    public static final int design_default_color_secondary = 0x7f0600c1;
    public static final int design_default_color_secondary_variant = 0x7f0600c2;
    public static final int design_default_color_surface = 0x7f0600c3;
    public static final int design_error = 0x7f0600c4;
    public static final int design_fab_shadow_end_color = 0x7f0600c5;
    public static final int design_fab_shadow_mid_color = 0x7f0600c6;
    public static final int design_fab_shadow_start_color = 0x7f0600c7;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600c8;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600c9;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600ca;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600cb;
    public static final int design_icon_tint = 0x7f0600cc;
    public static final int design_snackbar_background_color = 0x7f0600cd;
    public static final int dialog_btn_left_chating_bg_color = 0x7f0600ce;
    public static final int dialog_received_pattern_bg_color = 0x7f0600cf;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600d0;
    public static final int dim_foreground_disabled_material_light = 0x7f0600d1;
    public static final int dim_foreground_material_dark = 0x7f0600d2;
    public static final int dim_foreground_material_light = 0x7f0600d3;
    public static final int divider = 0x7f0600d4;
    public static final int divider_color = 0x7f0600d5;
    public static final int ds_borad_sub_avatar_bg = 0x7f0600d6;
    public static final int ds_cancel = 0x7f0600d7;
    public static final int ds_color = 0x7f0600d8;
    public static final int ds_control_seek_bg = 0x7f0600d9;
    public static final int ds_more_people_bg = 0x7f0600da;
    public static final int ds_more_people_bg_border = 0x7f0600db;
    public static final int edit_text_hint = 0x7f0600dc;
    public static final int error_color_material_dark = 0x7f0600dd;
    public static final int error_color_material_light = 0x7f0600de;
    /**
     * The eight exo_ fields occupy 0x7f0600df to 0x7f0600e6. Number suffixes compare as text,
     * which here happens to match numeric order (60 before 70) only because both have two digits;
     * exo_white precedes exo_white_opacity_70 by the prefix rule.
     */
    public static final int exo_black_opacity_60 = 0x7f0600df;
    public static final int exo_black_opacity_70 = 0x7f0600e0;
    public static final int exo_bottom_bar_background = 0x7f0600e1;
    public static final int exo_edit_mode_background_color = 0x7f0600e2;
    public static final int exo_error_message_background_color = 0x7f0600e3;
    public static final int exo_styled_error_message_background = 0x7f0600e4;
    public static final int exo_white = 0x7f0600e5;
    public static final int exo_white_opacity_70 = 0x7f0600e6;
    public static final int foreground_material_dark = 0x7f0600e7;
    public static final int foreground_material_light = 0x7f0600e8;
    /**
     * fuc_one and fuc_three precede all func_ names because the third character differs, c (99)
     * against n (110). Inside func_, single letters are compared first and the bare func_v comes
     * before func_v1 and func_v2, so the nine names take 0x7f0600e9 through 0x7f0600f1 in the
     * order shown.
     */
    public static final int fuc_one = 0x7f0600e9;
    public static final int fuc_three = 0x7f0600ea;
    public static final int func_p = 0x7f0600eb;
    public static final int func_r = 0x7f0600ec;
    public static final int func_s = 0x7f0600ed;
    public static final int func_v = 0x7f0600ee;
    public static final int func_v1 = 0x7f0600ef;
    public static final int func_v2 = 0x7f0600f0;
    public static final int func_w = 0x7f0600f1;
    public static final int gray_background = 0x7f0600f2;
    public static final int half_dialog_bg = 0x7f0600f3;
    public static final int highlighted_text_material_dark = 0x7f0600f4;
    public static final int highlighted_text_material_light = 0x7f0600f5;
    public static final int isb_selector_tick_marks_color = 0x7f0600f6;
    public static final int isb_selector_tick_texts_color = 0x7f0600f7;
    public static final int item_bg = 0x7f0600f8;
    /**
     * The eight ksw_md_ fields fill 0x7f0600f9 to 0x7f060100: back_color, then the two ripple_
     * names, then five solid_ names, where solid_checked precedes solid_checked_disable by the
     * prefix rule. switch_ksw_back_color shares the ksw fragment but sorts far away under s, at
     * 0x7f060376.
     */
    public static final int ksw_md_back_color = 0x7f0600f9;
    public static final int ksw_md_ripple_checked = 0x7f0600fa;
    public static final int ksw_md_ripple_normal = 0x7f0600fb;
    public static final int ksw_md_solid_checked = 0x7f0600fc;
    public static final int ksw_md_solid_checked_disable = 0x7f0600fd;
    public static final int ksw_md_solid_disable = 0x7f0600fe;
    public static final int ksw_md_solid_normal = 0x7f0600ff;
    public static final int ksw_md_solid_shadow = 0x7f060100;
    public static final int ldr_center_color = 0x7f060101;
    public static final int ldr_end_color = 0x7f060102;
    public static final int ldr_start_color = 0x7f060103;
    public static final int light_dark = 0x7f060104;
    public static final int list_divider_light = 0x7f060105;
    public static final int login_bg_round = 0x7f060106;
    /**
     * The m3_ prefix opens the largest block, 335 fields from 0x7f060107 to 0x7f060255, with no
     * break inside it. It precedes every material_ name because the digit 3 (51) is lower than any
     * letter; an offset check at its end: m3_tonal_button_ripple_color_selector sits at position
     * 579, and 579 + 18 = 597 = 0x255.
     */
    public static final int m3_appbar_overlay_color = 0x7f060107;
    public static final int m3_assist_chip_icon_tint_color = 0x7f060108;
    public static final int m3_assist_chip_stroke_color = 0x7f060109;
    public static final int m3_button_background_color_selector = 0x7f06010a;
    public static final int m3_button_foreground_color_selector = 0x7f06010b;
    public static final int m3_button_outline_color_selector = 0x7f06010c;
    public static final int m3_button_ripple_color = 0x7f06010d;
    public static final int m3_button_ripple_color_selector = 0x7f06010e;
    public static final int m3_calendar_item_disabled_text = 0x7f06010f;
    public static final int m3_calendar_item_stroke_color = 0x7f060110;
    public static final int m3_card_foreground_color = 0x7f060111;
    public static final int m3_card_ripple_color = 0x7f060112;
    public static final int m3_card_stroke_color = 0x7f060113;
    public static final int m3_checkbox_button_icon_tint = 0x7f060114;
    public static final int m3_checkbox_button_tint = 0x7f060115;
    public static final int m3_chip_assist_text_color = 0x7f060116;
    public static final int m3_chip_background_color = 0x7f060117;
    public static final int m3_chip_ripple_color = 0x7f060118;
    public static final int m3_chip_stroke_color = 0x7f060119;
    public static final int m3_chip_text_color = 0x7f06011a;
    /**
     * Three text-color families follow one another here: m3_dark_ (0x7f06011b to 0x7f06011f),
     * m3_default_ (0x120 and 0x121) and m3_dynamic_ (0x122 to 0x12b), ordered da, de, dy. Within
     * m3_dynamic_, the m3_dynamic_dark_ names come first and the m3_dynamic_default_ names follow,
     * again because a precedes e.
     */
    public static final int m3_dark_default_color_primary_text = 0x7f06011b;
    public static final int m3_dark_default_color_secondary_text = 0x7f06011c;
    public static final int m3_dark_highlighted_text = 0x7f06011d;
    public static final int m3_dark_hint_foreground = 0x7f06011e;
    public static final int m3_dark_primary_text_disable_only = 0x7f06011f;
    public static final int m3_default_color_primary_text = 0x7f060120;
    public static final int m3_default_color_secondary_text = 0x7f060121;
    public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060122;
    public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060123;
    public static final int m3_dynamic_dark_highlighted_text = 0x7f060124;
    public static final int m3_dynamic_dark_hint_foreground = 0x7f060125;
    public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060126;
    public static final int m3_dynamic_default_color_primary_text = 0x7f060127;
    public static final int m3_dynamic_default_color_secondary_text = 0x7f060128;
    public static final int m3_dynamic_highlighted_text = 0x7f060129;
    public static final int m3_dynamic_hint_foreground = 0x7f06012a;
    public static final int m3_dynamic_primary_text_disable_only = 0x7f06012b;
    public static final int m3_efab_ripple_color_selector = 0x7f06012c;
    public static final int m3_elevated_chip_background_color = 0x7f06012d;
    public static final int m3_fab_efab_background_color_selector = 0x7f06012e;
    public static final int m3_fab_efab_foreground_color_selector = 0x7f06012f;
    public static final int m3_fab_ripple_color_selector = 0x7f060130;
    public static final int m3_filled_icon_button_container_color_selector = 0x7f060131;
    public static final int m3_highlighted_text = 0x7f060132;
    public static final int m3_hint_foreground = 0x7f060133;
    public static final int m3_icon_button_icon_color_selector = 0x7f060134;
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060135;
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060136;
    public static final int m3_navigation_bar_ripple_color_selector = 0x7f060137;
    public static final int m3_navigation_item_background_color = 0x7f060138;
    public static final int m3_navigation_item_icon_tint = 0x7f060139;
    public static final int m3_navigation_item_ripple_color = 0x7f06013a;
    public static final int m3_navigation_item_text_color = 0x7f06013b;
    public static final int m3_popupmenu_overlay_color = 0x7f06013c;
    public static final int m3_primary_text_disable_only = 0x7f06013d;
    public static final int m3_radiobutton_button_tint = 0x7f06013e;
    public static final int m3_radiobutton_ripple_tint = 0x7f06013f;
    /**
     * m3_ref_palette_black starts the palette run at 0x7f060140 and m3_ref_palette_white ends it
     * at 0x7f0601d0, with the dynamic_, error, neutral, neutral_variant, primary, secondary and
     * tertiary tone lists between. The outer pair lands at the ends purely because b and w bracket
     * the other leading letters d, e, n, p, s and t.
     */
    public static final int m3_ref_palette_black = 0x7f060140;
    /**
     * Each tone list has 13 entries whose numbers compare as text, not as integers: 0, 10, 100,
     * 20, 30 and so on to 90, then 95 and 99. For m3_ref_palette_dynamic_neutral that gives
     * neutral0 = 0x7f060141, neutral10 = 0x142, neutral100 = 0x143 and neutral20 = 0x144, so
     * adding one to a field's value does not move to the next-higher tone number.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060141;
    public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060142;
    public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060143;
    public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060144;
    public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060145;
    public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060146;
    public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060147;
    public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060148;
    public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060149;
    public static final int m3_ref_palette_dynamic_neutral80 = 0x7f06014a;
    public static final int m3_ref_palette_dynamic_neutral90 = 0x7f06014b;
    public static final int m3_ref_palette_dynamic_neutral95 = 0x7f06014c;
    public static final int m3_ref_palette_dynamic_neutral99 = 0x7f06014d;
    /**
     * m3_ref_palette_dynamic_neutral99 at 0x7f06014d comes before
     * m3_ref_palette_dynamic_neutral_variant0 at 0x7f06014e because '9' (57) is lower than '_'
     * (95). Each tone list is 13 values long, so the same tone in the next list is 13 higher:
     * dynamic_neutral_variant40 at 0x153 against dynamic_neutral40 at 0x146.
     */
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06014e;
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06014f;
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060150;
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060151;
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060152;
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060153;
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060154;
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060155;
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060156;
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060157;
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060158;
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060159;
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06015a;
    public static final int m3_ref_palette_dynamic_primary0 = 0x7f06015b;
    public static final int m3_ref_palette_dynamic_primary10 = 0x7f06015c;
    public static final int m3_ref_palette_dynamic_primary100 = 0x7f06015d;
    public static final int m3_ref_palette_dynamic_primary20 = 0x7f06015e;
    public static final int m3_ref_palette_dynamic_primary30 = 0x7f06015f;
    public static final int m3_ref_palette_dynamic_primary40 = 0x7f060160;
    public static final int m3_ref_palette_dynamic_primary50 = 0x7f060161;
    public static final int m3_ref_palette_dynamic_primary60 = 0x7f060162;
    public static final int m3_ref_palette_dynamic_primary70 = 0x7f060163;
    public static final int m3_ref_palette_dynamic_primary80 = 0x7f060164;
    public static final int m3_ref_palette_dynamic_primary90 = 0x7f060165;
    public static final int m3_ref_palette_dynamic_primary95 = 0x7f060166;
    public static final int m3_ref_palette_dynamic_primary99 = 0x7f060167;
    public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060168;
    public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060169;
    public static final int m3_ref_palette_dynamic_secondary100 = 0x7f06016a;
    public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06016b;
    public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06016c;
    public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06016d;
    public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06016e;
    public static final int m3_ref_palette_dynamic_secondary60 = 0x7f06016f;
    public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060170;
    public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060171;
    public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060172;
    public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060173;
    public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060174;
    /**
     * The five dynamic tone lists, neutral, neutral_variant, primary, secondary and tertiary, sit
     * end to end from 0x7f060141 to 0x7f060181, which is 65 values or 5 × 13, with
     * m3_ref_palette_dynamic_tertiary99 closing the run.
     */
    public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060175;
    public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060176;
    public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060177;
    public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060178;
    public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060179;
    public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f06017a;
    public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06017b;
    public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06017c;
    public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06017d;
    public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06017e;
    public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f06017f;
    public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060180;
    public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060181;
    /**
     * m3_ref_palette_error0 at 0x7f060182 begins six plain tone lists, error, neutral,
     * neutral_variant, primary, secondary and tertiary, ending with tertiary99 at 0x7f0601cf: 78
     * values, 6 × 13. Because the extra error list comes first and shifts the rest by 13, each
     * plain list sits exactly 78 above its dynamic twin, for example dynamic_primary40 at 0x160
     * against primary40 at 0x1ae.
     */
    public static final int m3_ref_palette_error0 = 0x7f060182;
    public static final int m3_ref_palette_error10 = 0x7f060183;
    public static final int m3_ref_palette_error100 = 0x7f060184;
    public static final int m3_ref_palette_error20 = 0x7f060185;
    public static final int m3_ref_palette_error30 = 0x7f060186;
    public static final int m3_ref_palette_error40 = 0x7f060187;
    public static final int m3_ref_palette_error50 = 0x7f060188;
    public static final int m3_ref_palette_error60 = 0x7f060189;
    public static final int m3_ref_palette_error70 = 0x7f06018a;
    public static final int m3_ref_palette_error80 = 0x7f06018b;
    public static final int m3_ref_palette_error90 = 0x7f06018c;
    public static final int m3_ref_palette_error95 = 0x7f06018d;
    public static final int m3_ref_palette_error99 = 0x7f06018e;
    public static final int m3_ref_palette_neutral0 = 0x7f06018f;
    public static final int m3_ref_palette_neutral10 = 0x7f060190;
    public static final int m3_ref_palette_neutral100 = 0x7f060191;
    public static final int m3_ref_palette_neutral20 = 0x7f060192;
    public static final int m3_ref_palette_neutral30 = 0x7f060193;
    public static final int m3_ref_palette_neutral40 = 0x7f060194;
    public static final int m3_ref_palette_neutral50 = 0x7f060195;
    public static final int m3_ref_palette_neutral60 = 0x7f060196;
    public static final int m3_ref_palette_neutral70 = 0x7f060197;
    public static final int m3_ref_palette_neutral80 = 0x7f060198;
    public static final int m3_ref_palette_neutral90 = 0x7f060199;
    public static final int m3_ref_palette_neutral95 = 0x7f06019a;
    public static final int m3_ref_palette_neutral99 = 0x7f06019b;
    public static final int m3_ref_palette_neutral_variant0 = 0x7f06019c;
    public static final int m3_ref_palette_neutral_variant10 = 0x7f06019d;
    public static final int m3_ref_palette_neutral_variant100 = 0x7f06019e;
    public static final int m3_ref_palette_neutral_variant20 = 0x7f06019f;
    public static final int m3_ref_palette_neutral_variant30 = 0x7f0601a0;
    public static final int m3_ref_palette_neutral_variant40 = 0x7f0601a1;
    public static final int m3_ref_palette_neutral_variant50 = 0x7f0601a2;
    public static final int m3_ref_palette_neutral_variant60 = 0x7f0601a3;
    public static final int m3_ref_palette_neutral_variant70 = 0x7f0601a4;
    public static final int m3_ref_palette_neutral_variant80 = 0x7f0601a5;
    public static final int m3_ref_palette_neutral_variant90 = 0x7f0601a6;
    public static final int m3_ref_palette_neutral_variant95 = 0x7f0601a7;
    public static final int m3_ref_palette_neutral_variant99 = 0x7f0601a8;
    public static final int m3_ref_palette_primary0 = 0x7f0601a9;
    public static final int m3_ref_palette_primary10 = 0x7f0601aa;
    public static final int m3_ref_palette_primary100 = 0x7f0601ab;
    public static final int m3_ref_palette_primary20 = 0x7f0601ac;
    public static final int m3_ref_palette_primary30 = 0x7f0601ad;
    public static final int m3_ref_palette_primary40 = 0x7f0601ae;
    public static final int m3_ref_palette_primary50 = 0x7f0601af;
    public static final int m3_ref_palette_primary60 = 0x7f0601b0;
    public static final int m3_ref_palette_primary70 = 0x7f0601b1;
    public static final int m3_ref_palette_primary80 = 0x7f0601b2;
    public static final int m3_ref_palette_primary90 = 0x7f0601b3;
    public static final int m3_ref_palette_primary95 = 0x7f0601b4;
    public static final int m3_ref_palette_primary99 = 0x7f0601b5;
    public static final int m3_ref_palette_secondary0 = 0x7f0601b6;
    public static final int m3_ref_palette_secondary10 = 0x7f0601b7;
    public static final int m3_ref_palette_secondary100 = 0x7f0601b8;
    public static final int m3_ref_palette_secondary20 = 0x7f0601b9;
    public static final int m3_ref_palette_secondary30 = 0x7f0601ba;
    public static final int m3_ref_palette_secondary40 = 0x7f0601bb;
    public static final int m3_ref_palette_secondary50 = 0x7f0601bc;
    public static final int m3_ref_palette_secondary60 = 0x7f0601bd;
    public static final int m3_ref_palette_secondary70 = 0x7f0601be;
    public static final int m3_ref_palette_secondary80 = 0x7f0601bf;
    public static final int m3_ref_palette_secondary90 = 0x7f0601c0;
    public static final int m3_ref_palette_secondary95 = 0x7f0601c1;
    public static final int m3_ref_palette_secondary99 = 0x7f0601c2;
    public static final int m3_ref_palette_tertiary0 = 0x7f0601c3;
    public static final int m3_ref_palette_tertiary10 = 0x7f0601c4;
    public static final int m3_ref_palette_tertiary100 = 0x7f0601c5;
    public static final int m3_ref_palette_tertiary20 = 0x7f0601c6;
    public static final int m3_ref_palette_tertiary30 = 0x7f0601c7;
    public static final int m3_ref_palette_tertiary40 = 0x7f0601c8;
    public static final int m3_ref_palette_tertiary50 = 0x7f0601c9;
    public static final int m3_ref_palette_tertiary60 = 0x7f0601ca;
    public static final int m3_ref_palette_tertiary70 = 0x7f0601cb;
    public static final int m3_ref_palette_tertiary80 = 0x7f0601cc;
    public static final int m3_ref_palette_tertiary90 = 0x7f0601cd;
    public static final int m3_ref_palette_tertiary95 = 0x7f0601ce;
    public static final int m3_ref_palette_tertiary99 = 0x7f0601cf;
    public static final int m3_ref_palette_white = 0x7f0601d0;
    public static final int m3_selection_control_ripple_color_selector = 0x7f0601d1;
    public static final int m3_simple_item_ripple_color = 0x7f0601d2;
    public static final int m3_slider_active_track_color = 0x7f0601d3;
    public static final int m3_slider_halo_color = 0x7f0601d4;
    public static final int m3_slider_inactive_track_color = 0x7f0601d5;
    public static final int m3_slider_thumb_color = 0x7f0601d6;
    public static final int m3_switch_thumb_tint = 0x7f0601d7;
    public static final int m3_switch_track_tint = 0x7f0601d8;
    /**
     * The 27 m3_sys_color_dark_ names run from 0x7f0601d9 to 0x7f0601f3, and the 27
     * m3_sys_color_light_ names, listed with identical suffixes, run from 0x7f060222 to
     * 0x7f06023c. Since the light set begins 73 above the dark one, matching suffixes are always
     * 73 apart: dark_primary at 0x1ec and light_primary at 0x235.
     */
    public static final int m3_sys_color_dark_background = 0x7f0601d9;
    public static final int m3_sys_color_dark_error = 0x7f0601da;
    public static final int m3_sys_color_dark_error_container = 0x7f0601db;
    public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0601dc;
    public static final int m3_sys_color_dark_inverse_primary = 0x7f0601dd;
    public static final int m3_sys_color_dark_inverse_surface = 0x7f0601de;
    public static final int m3_sys_color_dark_on_background = 0x7f0601df;
    public static final int m3_sys_color_dark_on_error = 0x7f0601e0;
    public static final int m3_sys_color_dark_on_error_container = 0x7f0601e1;
    public static final int m3_sys_color_dark_on_primary = 0x7f0601e2;
    public static final int m3_sys_color_dark_on_primary_container = 0x7f0601e3;
    public static final int m3_sys_color_dark_on_secondary = 0x7f0601e4;
    public static final int m3_sys_color_dark_on_secondary_container = 0x7f0601e5;
    public static final int m3_sys_color_dark_on_surface = 0x7f0601e6;
    public static final int m3_sys_color_dark_on_surface_variant = 0x7f0601e7;
    public static final int m3_sys_color_dark_on_tertiary = 0x7f0601e8;
    public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0601e9;
    public static final int m3_sys_color_dark_outline = 0x7f0601ea;
    public static final int m3_sys_color_dark_outline_variant = 0x7f0601eb;
    public static final int m3_sys_color_dark_primary = 0x7f0601ec;
    public static final int m3_sys_color_dark_primary_container = 0x7f0601ed;
    public static final int m3_sys_color_dark_secondary = 0x7f0601ee;
    public static final int m3_sys_color_dark_secondary_container = 0x7f0601ef;
    public static final int m3_sys_color_dark_surface = 0x7f0601f0;
    public static final int m3_sys_color_dark_surface_variant = 0x7f0601f1;
    public static final int m3_sys_color_dark_tertiary = 0x7f0601f2;
    public static final int m3_sys_color_dark_tertiary_container = 0x7f0601f3;
    /**
     * m3_sys_color_dynamic_dark_ and m3_sys_color_dynamic_light_ hold 23 names each, 0x7f0601f4 to
     * 0x7f06020a and 0x7f06020b to 0x7f060221, and sit between the plain dark and light sets
     * because da, dy and li sort in that order. They carry the plain sets' suffixes minus error,
     * error_container, on_error and on_error_container, so 27 - 4 = 23, and matching suffixes
     * between the two dynamic sets are 23 apart: dynamic_dark_primary 0x203, dynamic_light_primary
     * 0x21a.
     */
    public static final int m3_sys_color_dynamic_dark_background = 0x7f0601f4;
    public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0601f5;
    public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0601f6;
    public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0601f7;
    public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0601f8;
    public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0601f9;
    public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0601fa;
    public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0601fb;
    public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0601fc;
    public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0601fd;
    public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0601fe;
    public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0601ff;
    public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060200;
    public static final int m3_sys_color_dynamic_dark_outline = 0x7f060201;
    public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f060202;
    public static final int m3_sys_color_dynamic_dark_primary = 0x7f060203;
    public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060204;
    public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060205;
    public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060206;
    public static final int m3_sys_color_dynamic_dark_surface = 0x7f060207;
    public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060208;
    public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060209;
    public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06020a;
    public static final int m3_sys_color_dynamic_light_background = 0x7f06020b;
    public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f06020c;
    public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f06020d;
    public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f06020e;
    public static final int m3_sys_color_dynamic_light_on_background = 0x7f06020f;
    public static final int m3_sys_color_dynamic_light_on_primary = 0x7f060210;
    public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f060211;
    public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f060212;
    public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060213;
    public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060214;
    public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060215;
    public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060216;
    public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060217;
    public static final int m3_sys_color_dynamic_light_outline = 0x7f060218;
    public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f060219;
    public static final int m3_sys_color_dynamic_light_primary = 0x7f06021a;
    public static final int m3_sys_color_dynamic_light_primary_container = 0x7f06021b;
    public static final int m3_sys_color_dynamic_light_secondary = 0x7f06021c;
    public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f06021d;
    public static final int m3_sys_color_dynamic_light_surface = 0x7f06021e;
    public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f06021f;
    public static final int m3_sys_color_dynamic_light_tertiary = 0x7f060220;
    public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f060221;
    public static final int m3_sys_color_light_background = 0x7f060222;
    public static final int m3_sys_color_light_error = 0x7f060223;
    public static final int m3_sys_color_light_error_container = 0x7f060224;
    public static final int m3_sys_color_light_inverse_on_surface = 0x7f060225;
    public static final int m3_sys_color_light_inverse_primary = 0x7f060226;
    public static final int m3_sys_color_light_inverse_surface = 0x7f060227;
    public static final int m3_sys_color_light_on_background = 0x7f060228;
    public static final int m3_sys_color_light_on_error = 0x7f060229;
    public static final int m3_sys_color_light_on_error_container = 0x7f06022a;
    public static final int m3_sys_color_light_on_primary = 0x7f06022b;
    public static final int m3_sys_color_light_on_primary_container = 0x7f06022c;
    public static final int m3_sys_color_light_on_secondary = 0x7f06022d;
    public static final int m3_sys_color_light_on_secondary_container = 0x7f06022e;
    public static final int m3_sys_color_light_on_surface = 0x7f06022f;
    public static final int m3_sys_color_light_on_surface_variant = 0x7f060230;
    public static final int m3_sys_color_light_on_tertiary = 0x7f060231;
    public static final int m3_sys_color_light_on_tertiary_container = 0x7f060232;
    public static final int m3_sys_color_light_outline = 0x7f060233;
    public static final int m3_sys_color_light_outline_variant = 0x7f060234;
    public static final int m3_sys_color_light_primary = 0x7f060235;
    public static final int m3_sys_color_light_primary_container = 0x7f060236;
    public static final int m3_sys_color_light_secondary = 0x7f060237;
    public static final int m3_sys_color_light_secondary_container = 0x7f060238;
    public static final int m3_sys_color_light_surface = 0x7f060239;
    public static final int m3_sys_color_light_surface_variant = 0x7f06023a;
    public static final int m3_sys_color_light_tertiary = 0x7f06023b;
    public static final int m3_sys_color_light_tertiary_container = 0x7f06023c;
    public static final int m3_tabs_icon_color = 0x7f06023d;
    public static final int m3_tabs_icon_color_secondary = 0x7f06023e;
    public static final int m3_tabs_ripple_color = 0x7f06023f;
    public static final int m3_tabs_ripple_color_secondary = 0x7f060240;
    public static final int m3_tabs_text_color = 0x7f060241;
    public static final int m3_tabs_text_color_secondary = 0x7f060242;
    /**
     * The m3_text_button_ names precede the m3_textfield_ names because after text the underscore
     * (95) beats f (102). Then m3_timepicker_ and m3_tonal_ follow in ti, to order, closing the
     * m3_ block at 0x7f060255.
     */
    public static final int m3_text_button_background_color_selector = 0x7f060243;
    public static final int m3_text_button_foreground_color_selector = 0x7f060244;
    public static final int m3_text_button_ripple_color_selector = 0x7f060245;
    public static final int m3_textfield_filled_background_color = 0x7f060246;
    public static final int m3_textfield_indicator_text_color = 0x7f060247;
    public static final int m3_textfield_input_text_color = 0x7f060248;
    public static final int m3_textfield_label_color = 0x7f060249;
    public static final int m3_textfield_stroke_color = 0x7f06024a;
    public static final int m3_timepicker_button_background_color = 0x7f06024b;
    public static final int m3_timepicker_button_ripple_color = 0x7f06024c;
    public static final int m3_timepicker_button_text_color = 0x7f06024d;
    public static final int m3_timepicker_clock_text_color = 0x7f06024e;
    public static final int m3_timepicker_display_background_color = 0x7f06024f;
    public static final int m3_timepicker_display_ripple_color = 0x7f060250;
    public static final int m3_timepicker_display_stroke_color = 0x7f060251;
    public static final int m3_timepicker_display_text_color = 0x7f060252;
    public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060253;
    public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060254;
    public static final int m3_tonal_button_ripple_color_selector = 0x7f060255;
    /**
     * The 130 material_ fields, 0x7f060256 to 0x7f0602d7, mix single names with long suffix
     * families. Numeric parts again compare as text, so material_blue_grey_800, 900 and 950 line
     * up with their numbers only because each has three digits.
     */
    public static final int material_blue_grey_800 = 0x7f060256;
    public static final int material_blue_grey_900 = 0x7f060257;
    public static final int material_blue_grey_950 = 0x7f060258;
    public static final int material_cursor_color = 0x7f060259;
    public static final int material_deep_teal_200 = 0x7f06025a;
    public static final int material_deep_teal_500 = 0x7f06025b;
    public static final int material_divider_color = 0x7f06025c;
    /**
     * The five material_dynamic_ tone lists repeat the 13-entry text-ordered pattern of the m3
     * palette, 65 values from 0x7f06025d to 0x7f06029d. Same-tone entries in neighbouring lists
     * are 13 apart, and each lies exactly 284 above its m3_ref_palette_dynamic_ namesake:
     * material_dynamic_neutral0 is 0x25d against 0x141, and tertiary99 is 0x29d against 0x181.
     */
    public static final int material_dynamic_neutral0 = 0x7f06025d;
    public static final int material_dynamic_neutral10 = 0x7f06025e;
    public static final int material_dynamic_neutral100 = 0x7f06025f;
    public static final int material_dynamic_neutral20 = 0x7f060260;
    public static final int material_dynamic_neutral30 = 0x7f060261;
    public static final int material_dynamic_neutral40 = 0x7f060262;
    public static final int material_dynamic_neutral50 = 0x7f060263;
    public static final int material_dynamic_neutral60 = 0x7f060264;
    public static final int material_dynamic_neutral70 = 0x7f060265;
    public static final int material_dynamic_neutral80 = 0x7f060266;
    public static final int material_dynamic_neutral90 = 0x7f060267;
    public static final int material_dynamic_neutral95 = 0x7f060268;
    public static final int material_dynamic_neutral99 = 0x7f060269;
    public static final int material_dynamic_neutral_variant0 = 0x7f06026a;
    public static final int material_dynamic_neutral_variant10 = 0x7f06026b;
    public static final int material_dynamic_neutral_variant100 = 0x7f06026c;
    public static final int material_dynamic_neutral_variant20 = 0x7f06026d;
    public static final int material_dynamic_neutral_variant30 = 0x7f06026e;
    public static final int material_dynamic_neutral_variant40 = 0x7f06026f;
    public static final int material_dynamic_neutral_variant50 = 0x7f060270;
    public static final int material_dynamic_neutral_variant60 = 0x7f060271;
    public static final int material_dynamic_neutral_variant70 = 0x7f060272;
    public static final int material_dynamic_neutral_variant80 = 0x7f060273;
    public static final int material_dynamic_neutral_variant90 = 0x7f060274;
    public static final int material_dynamic_neutral_variant95 = 0x7f060275;
    public static final int material_dynamic_neutral_variant99 = 0x7f060276;
    public static final int material_dynamic_primary0 = 0x7f060277;
    public static final int material_dynamic_primary10 = 0x7f060278;
    public static final int material_dynamic_primary100 = 0x7f060279;
    public static final int material_dynamic_primary20 = 0x7f06027a;
    public static final int material_dynamic_primary30 = 0x7f06027b;
    public static final int material_dynamic_primary40 = 0x7f06027c;
    public static final int material_dynamic_primary50 = 0x7f06027d;
    public static final int material_dynamic_primary60 = 0x7f06027e;
    public static final int material_dynamic_primary70 = 0x7f06027f;
    public static final int material_dynamic_primary80 = 0x7f060280;
    public static final int material_dynamic_primary90 = 0x7f060281;
    public static final int material_dynamic_primary95 = 0x7f060282;
    public static final int material_dynamic_primary99 = 0x7f060283;
    public static final int material_dynamic_secondary0 = 0x7f060284;
    public static final int material_dynamic_secondary10 = 0x7f060285;
    public static final int material_dynamic_secondary100 = 0x7f060286;
    public static final int material_dynamic_secondary20 = 0x7f060287;
    public static final int material_dynamic_secondary30 = 0x7f060288;
    public static final int material_dynamic_secondary40 = 0x7f060289;
    public static final int material_dynamic_secondary50 = 0x7f06028a;
    public static final int material_dynamic_secondary60 = 0x7f06028b;
    public static final int material_dynamic_secondary70 = 0x7f06028c;
    public static final int material_dynamic_secondary80 = 0x7f06028d;
    public static final int material_dynamic_secondary90 = 0x7f06028e;
    public static final int material_dynamic_secondary95 = 0x7f06028f;
    public static final int material_dynamic_secondary99 = 0x7f060290;
    public static final int material_dynamic_tertiary0 = 0x7f060291;
    public static final int material_dynamic_tertiary10 = 0x7f060292;
    public static final int material_dynamic_tertiary100 = 0x7f060293;
    public static final int material_dynamic_tertiary20 = 0x7f060294;
    public static final int material_dynamic_tertiary30 = 0x7f060295;
    public static final int material_dynamic_tertiary40 = 0x7f060296;
    public static final int material_dynamic_tertiary50 = 0x7f060297;
    public static final int material_dynamic_tertiary60 = 0x7f060298;
    public static final int material_dynamic_tertiary70 = 0x7f060299;
    public static final int material_dynamic_tertiary80 = 0x7f06029a;
    public static final int material_dynamic_tertiary90 = 0x7f06029b;
    public static final int material_dynamic_tertiary95 = 0x7f06029c;
    public static final int material_dynamic_tertiary99 = 0x7f06029d;
    /**
     * material_grey_ shows the text ordering of numbers most plainly: 100, 300, 50, 600, 800, 850,
     * 900 at 0x7f06029e through 0x7f0602a4. The entry 50 lands between 300 and 600 because its
     * first digit '5' is compared against '3' and '6' before length matters.
     */
    public static final int material_grey_100 = 0x7f06029e;
    public static final int material_grey_300 = 0x7f06029f;
    public static final int material_grey_50 = 0x7f0602a0;
    public static final int material_grey_600 = 0x7f0602a1;
    public static final int material_grey_800 = 0x7f0602a2;
    public static final int material_grey_850 = 0x7f0602a3;
    public static final int material_grey_900 = 0x7f0602a4;
    public static final int material_harmonized_color_error = 0x7f0602a5;
    public static final int material_harmonized_color_error_container = 0x7f0602a6;
    public static final int material_harmonized_color_on_error = 0x7f0602a7;
    public static final int material_harmonized_color_on_error_container = 0x7f0602a8;
    public static final int material_on_background_disabled = 0x7f0602a9;
    public static final int material_on_background_emphasis_high_type = 0x7f0602aa;
    public static final int material_on_background_emphasis_medium = 0x7f0602ab;
    public static final int material_on_primary_disabled = 0x7f0602ac;
    public static final int material_on_primary_emphasis_high_type = 0x7f0602ad;
    public static final int material_on_primary_emphasis_medium = 0x7f0602ae;
    public static final int material_on_surface_disabled = 0x7f0602af;
    public static final int material_on_surface_emphasis_high_type = 0x7f0602b0;
    public static final int material_on_surface_emphasis_medium = 0x7f0602b1;
    public static final int material_on_surface_stroke = 0x7f0602b2;
    /**
     * The 26 material_personalized_color_ names run from 0x7f0602b3 to 0x7f0602cc. Names ending in
     * _inverse follow their base name and any _container variant, as in primary at 0x2c2,
     * primary_container at 0x2c3 and primary_inverse at 0x2c4, since c precedes i.
     */
    public static final int material_personalized_color_background = 0x7f0602b3;
    public static final int material_personalized_color_error = 0x7f0602b4;
    public static final int material_personalized_color_error_container = 0x7f0602b5;
    public static final int material_personalized_color_on_background = 0x7f0602b6;
    public static final int material_personalized_color_on_error = 0x7f0602b7;
    public static final int material_personalized_color_on_error_container = 0x7f0602b8;
    public static final int material_personalized_color_on_primary = 0x7f0602b9;
    public static final int material_personalized_color_on_primary_container = 0x7f0602ba;
    public static final int material_personalized_color_on_secondary = 0x7f0602bb;
    public static final int material_personalized_color_on_secondary_container = 0x7f0602bc;
    public static final int material_personalized_color_on_surface = 0x7f0602bd;
    public static final int material_personalized_color_on_surface_inverse = 0x7f0602be;
    public static final int material_personalized_color_on_surface_variant = 0x7f0602bf;
    public static final int material_personalized_color_on_tertiary = 0x7f0602c0;
    public static final int material_personalized_color_on_tertiary_container = 0x7f0602c1;
    public static final int material_personalized_color_primary = 0x7f0602c2;
    public static final int material_personalized_color_primary_container = 0x7f0602c3;
    public static final int material_personalized_color_primary_inverse = 0x7f0602c4;
    public static final int material_personalized_color_secondary = 0x7f0602c5;
    public static final int material_personalized_color_secondary_container = 0x7f0602c6;
    public static final int material_personalized_color_surface = 0x7f0602c7;
    public static final int material_personalized_color_surface_inverse = 0x7f0602c8;
    public static final int material_personalized_color_surface_outline = 0x7f0602c9;
    public static final int material_personalized_color_surface_variant = 0x7f0602ca;
    public static final int material_personalized_color_tertiary = 0x7f0602cb;
    public static final int material_personalized_color_tertiary_container = 0x7f0602cc;
    public static final int material_slider_active_tick_marks_color = 0x7f0602cd;
    public static final int material_slider_active_track_color = 0x7f0602ce;
    public static final int material_slider_halo_color = 0x7f0602cf;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0602d0;
    public static final int material_slider_inactive_track_color = 0x7f0602d1;
    public static final int material_slider_thumb_color = 0x7f0602d2;
    public static final int material_timepicker_button_background = 0x7f0602d3;
    public static final int material_timepicker_button_stroke = 0x7f0602d4;
    public static final int material_timepicker_clock_text_color = 0x7f0602d5;
    public static final int material_timepicker_clockface = 0x7f0602d6;
    public static final int material_timepicker_modebutton_tint = 0x7f0602d7;
    /**
     * The 55 mtrl_ fields, 0x7f0602d8 to 0x7f06030e, continue the unbroken stretch that began at
     * common_darker_color. They all sort after material_ since their second letter t (116) follows
     * a (97).
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f0602d8;
    public static final int mtrl_btn_ripple_color = 0x7f0602d9;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0602da;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0602db;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0602dc;
    public static final int mtrl_btn_text_color_disabled = 0x7f0602dd;
    public static final int mtrl_btn_text_color_selector = 0x7f0602de;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0602df;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0602e0;
    public static final int mtrl_calendar_selected_range = 0x7f0602e1;
    public static final int mtrl_card_view_foreground = 0x7f0602e2;
    public static final int mtrl_card_view_ripple = 0x7f0602e3;
    public static final int mtrl_chip_background_color = 0x7f0602e4;
    public static final int mtrl_chip_close_icon_tint = 0x7f0602e5;
    public static final int mtrl_chip_surface_color = 0x7f0602e6;
    public static final int mtrl_chip_text_color = 0x7f0602e7;
    public static final int mtrl_choice_chip_background_color = 0x7f0602e8;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0602e9;
    public static final int mtrl_choice_chip_text_color = 0x7f0602ea;
    public static final int mtrl_error = 0x7f0602eb;
    public static final int mtrl_fab_bg_color_selector = 0x7f0602ec;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0602ed;
    public static final int mtrl_fab_ripple_color = 0x7f0602ee;
    public static final int mtrl_filled_background_color = 0x7f0602ef;
    public static final int mtrl_filled_icon_tint = 0x7f0602f0;
    public static final int mtrl_filled_stroke_color = 0x7f0602f1;
    public static final int mtrl_indicator_text_color = 0x7f0602f2;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0602f3;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0602f4;
    public static final int mtrl_navigation_bar_item_tint = 0x7f0602f5;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0602f6;
    public static final int mtrl_navigation_item_background_color = 0x7f0602f7;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0602f8;
    public static final int mtrl_navigation_item_text_color = 0x7f0602f9;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602fa;
    public static final int mtrl_on_surface_ripple_color = 0x7f0602fb;
    public static final int mtrl_outlined_icon_tint = 0x7f0602fc;
    public static final int mtrl_outlined_stroke_color = 0x7f0602fd;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0602fe;
    public static final int mtrl_scrim_color = 0x7f0602ff;
    public static final int mtrl_switch_thumb_icon_tint = 0x7f060300;
    public static final int mtrl_switch_thumb_tint = 0x7f060301;
    public static final int mtrl_switch_track_decoration_tint = 0x7f060302;
    public static final int mtrl_switch_track_tint = 0x7f060303;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060304;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060305;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060306;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060307;
    public static final int mtrl_tabs_ripple_color = 0x7f060308;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060309;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06030a;
    public static final int mtrl_textinput_disabled_color = 0x7f06030b;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06030c;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06030d;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06030e;
    public static final int normal_color = 0x7f06030f;
    public static final int notification_action_color_filter = 0x7f060310;
    public static final int notification_icon_bg_color = 0x7f060311;
    public static final int notification_material_background_media_default_color = 0x7f060312;
    public static final int panel_gray = 0x7f060313;
    /**
     * panel_gray, at 0x7f060313, is the last field before the final break:
     * place_autocomplete_prediction_primary_text jumps to 0x7f06031d, a step of ten, raising the
     * offset from position to value from 18 to 27. Check: panel_gray is at position 769 (769 + 18
     * = 787 = 0x313) and this field at 770 (770 + 27 = 797 = 0x31d).
     */
    public static final int place_autocomplete_prediction_primary_text = 0x7f06031d;
    public static final int place_autocomplete_prediction_primary_text_highlight = 0x7f06031e;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f06031f;
    public static final int place_autocomplete_search_hint = 0x7f060320;
    public static final int place_autocomplete_search_text = 0x7f060321;
    public static final int place_autocomplete_separator = 0x7f060322;
    /**
     * primary_dark_material_ names precede primary_material_ since d sorts before m, and
     * primary_text_default_ and primary_text_disabled_ follow, each as an adjacent dark and light
     * pair. The eight names fill 0x7f060323 to 0x7f06032a.
     */
    public static final int primary_dark_material_dark = 0x7f060323;
    public static final int primary_dark_material_light = 0x7f060324;
    public static final int primary_material_dark = 0x7f060325;
    public static final int primary_material_light = 0x7f060326;
    public static final int primary_text_default_material_dark = 0x7f060327;
    public static final int primary_text_default_material_light = 0x7f060328;
    public static final int primary_text_disabled_material_dark = 0x7f060329;
    public static final int primary_text_disabled_material_light = 0x7f06032a;
    /**
     * The nine progress_ names sort by spelling alone: end, five, four, one, seven, six, start,
     * three, two map to 0x7f06032b through 0x7f060333, with seven ahead of six because e (101)
     * precedes i (105). Code that needs any other sequence has to list the fields explicitly
     * rather than step through values.
     */
    public static final int progress_end = 0x7f06032b;
    public static final int progress_five = 0x7f06032c;
    public static final int progress_four = 0x7f06032d;
    public static final int progress_one = 0x7f06032e;
    public static final int progress_seven = 0x7f06032f;
    public static final int progress_six = 0x7f060330;
    public static final int progress_start = 0x7f060331;
    public static final int progress_three = 0x7f060332;
    public static final int progress_two = 0x7f060333;
    /**
     * The 44 ps_color_ fields, 0x7f060334 to 0x7f06035f, show every ordering rule at once:
     * digit-led suffixes first (ps_color_0077F6 through ps_color_9b), then the only uppercase-led
     * one, ps_color_E4E4E4, then lowercase-led ones from ps_color_a83 on. ps_color_80 precedes
     * ps_color_8D57FC since '0' (48) is below 'D' (68), and ps_color_99_black precedes ps_color_9b
     * since '9' (57) is below 'b' (98).
     */
    public static final int ps_color_0077F6 = 0x7f060334;
    public static final int ps_color_20 = 0x7f060335;
    public static final int ps_color_20c064 = 0x7f060336;
    public static final int ps_color_30 = 0x7f060337;
    public static final int ps_color_33 = 0x7f060338;
    public static final int ps_color_394a3e = 0x7f060339;
    public static final int ps_color_4d = 0x7f06033a;
    public static final int ps_color_4e4d4e = 0x7f06033b;
    public static final int ps_color_529BeA = 0x7f06033c;
    public static final int ps_color_53575e = 0x7f06033d;
    public static final int ps_color_66 = 0x7f06033e;
    public static final int ps_color_70 = 0x7f06033f;
    public static final int ps_color_80 = 0x7f060340;
    public static final int ps_color_8D57FC = 0x7f060341;
    public static final int ps_color_99_black = 0x7f060342;
    public static final int ps_color_9b = 0x7f060343;
    public static final int ps_color_E4E4E4 = 0x7f060344;
    public static final int ps_color_a83 = 0x7f060345;
    public static final int ps_color_aab2bd = 0x7f060346;
    public static final int ps_color_ba3 = 0x7f060347;
    public static final int ps_color_bd = 0x7f060348;
    public static final int ps_color_bfe85d = 0x7f060349;
    public static final int ps_color_black = 0x7f06034a;
    public static final int ps_color_blue = 0x7f06034b;
    /**
     * ps_color_e, ps_color_e0ff6100, ps_color_eb and ps_color_ec take 0x7f06034c to 0x7f06034f:
     * the one-letter name is a prefix of the rest and so comes first, and among the longer ones
     * the digit 0 beats the letters b and c.
     */
    public static final int ps_color_e = 0x7f06034c;
    public static final int ps_color_e0ff6100 = 0x7f06034d;
    public static final int ps_color_eb = 0x7f06034e;
    public static final int ps_color_ec = 0x7f06034f;
    public static final int ps_color_f0 = 0x7f060350;
    public static final int ps_color_f2 = 0x7f060351;
    public static final int ps_color_fa = 0x7f060352;
    public static final int ps_color_fa632d = 0x7f060353;
    public static final int ps_color_ff572e = 0x7f060354;
    public static final int ps_color_ffd042 = 0x7f060355;
    public static final int ps_color_ffe85d = 0x7f060356;
    public static final int ps_color_grey = 0x7f060357;
    public static final int ps_color_grey_3e = 0x7f060358;
    public static final int ps_color_half_grey = 0x7f060359;
    public static final int ps_color_half_white = 0x7f06035a;
    public static final int ps_color_light_grey = 0x7f06035b;
    public static final int ps_color_transparent = 0x7f06035c;
    public static final int ps_color_transparent_e0db = 0x7f06035d;
    public static final int ps_color_transparent_white = 0x7f06035e;
    public static final int ps_color_white = 0x7f06035f;
    public static final int purple = 0x7f060360;
    public static final int purple_200 = 0x7f060361;
    public static final int purple_500 = 0x7f060362;
    public static final int purple_700 = 0x7f060363;
    public static final int ripple_material_dark = 0x7f060364;
    public static final int ripple_material_light = 0x7f060365;
    public static final int scankit_mask = 0x7f060366;
    public static final int scankit_viewfinder_corner = 0x7f060367;
    public static final int scankit_viewfinder_frame = 0x7f060368;
    public static final int scankit_viewfinder_lasers = 0x7f060369;
    public static final int scankit_viewfinder_mask = 0x7f06036a;
    public static final int scankit_viewfinder_result_point_color = 0x7f06036b;
    public static final int scankit_viewfinder_text_color = 0x7f06036c;
    public static final int scankit_viewfinder_translant = 0x7f06036d;
    public static final int secondary_text_default_material_dark = 0x7f06036e;
    public static final int secondary_text_default_material_light = 0x7f06036f;
    public static final int secondary_text_disabled_material_dark = 0x7f060370;
    public static final int secondary_text_disabled_material_light = 0x7f060371;
    public static final int security_enable_dialog_bg_color = 0x7f060372;
    public static final int select_text_color = 0x7f060373;
    public static final int status_light_bg = 0x7f060374;
    public static final int status_night_bg = 0x7f060375;
    public static final int switch_ksw_back_color = 0x7f060376;
    /**
     * The six switch_thumb_ names form three adjacent dark and light pairs, disabled_material,
     * material and normal_material, occupying 0x7f060377 to 0x7f06037c with the dark member of
     * each pair one lower.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f060377;
    public static final int switch_thumb_disabled_material_light = 0x7f060378;
    public static final int switch_thumb_material_dark = 0x7f060379;
    public static final int switch_thumb_material_light = 0x7f06037a;
    public static final int switch_thumb_normal_material_dark = 0x7f06037b;
    public static final int switch_thumb_normal_material_light = 0x7f06037c;
    /**
     * tab_background_light at 0x7f06037d precedes tab_bg at 0x7f06037e because after tab_b the
     * letter a beats g; tab_text_color_natural and tab_top_line_light then follow, settled by e
     * versus o.
     */
    public static final int tab_background_light = 0x7f06037d;
    public static final int tab_bg = 0x7f06037e;
    public static final int tab_text_color_natural = 0x7f06037f;
    public static final int tab_top_line_light = 0x7f060380;
    public static final int teal_200 = 0x7f060381;
    public static final int teal_700 = 0x7f060382;
    /**
     * text_color_ suffixes compare as text, so the ten fields order 100, 15, 16, 25, 30, 45, 65,
     * 7, 85, red across 0x7f060383 to 0x7f06038c. text_color_7 follows text_color_65 because '7'
     * beats '6', and text_color_red comes last as a letter after every digit.
     */
    public static final int text_color_100 = 0x7f060383;
    public static final int text_color_15 = 0x7f060384;
    public static final int text_color_16 = 0x7f060385;
    public static final int text_color_25 = 0x7f060386;
    public static final int text_color_30 = 0x7f060387;
    public static final int text_color_45 = 0x7f060388;
    public static final int text_color_65 = 0x7f060389;
    public static final int text_color_7 = 0x7f06038a;
    public static final int text_color_85 = 0x7f06038b;
    public static final int text_color_red = 0x7f06038c;
    public static final int text_four_light = 0x7f06038d;
    public static final int text_gray = 0x7f06038e;
    public static final int text_hint = 0x7f06038f;
    public static final int text_primary_light = 0x7f060390;
    public static final int text_secondary_light = 0x7f060391;
    public static final int text_third_light = 0x7f060392;
    public static final int tip_background_light = 0x7f060393;
    public static final int title_text_color = 0x7f060394;
    public static final int tooltip_background_dark = 0x7f060395;
    public static final int tooltip_background_light = 0x7f060396;
    public static final int top_tip_background = 0x7f060397;
    /**
     * The five toy_ names lie at 0x7f060398 to 0x7f06039c; toy_strength_bg_color and
     * toy_strength_bg_gray_color first differ at c versus g, which fixes their order.
     */
    public static final int toy_control_seek_bg = 0x7f060398;
    public static final int toy_list_bg = 0x7f060399;
    public static final int toy_search_background = 0x7f06039a;
    public static final int toy_strength_bg_color = 0x7f06039b;
    public static final int toy_strength_bg_gray_color = 0x7f06039c;
    public static final int transparent = 0x7f06039d;
    /**
     * The 28 ucrop_ fields cover 0x7f06039e to 0x7f0603b9. ucrop_color_20 and ucrop_color_80 lead
     * because digits sort before letters, and ucrop_scale_text_view_selector trails all
     * ucrop_color_ names since s follows c.
     */
    public static final int ucrop_color_20 = 0x7f06039e;
    public static final int ucrop_color_80 = 0x7f06039f;
    public static final int ucrop_color_active_aspect_ratio = 0x7f0603a0;
    public static final int ucrop_color_active_controls_color = 0x7f0603a1;
    public static final int ucrop_color_black = 0x7f0603a2;
    public static final int ucrop_color_blaze_orange = 0x7f0603a3;
    public static final int ucrop_color_crop_background = 0x7f0603a4;
    public static final int ucrop_color_default_crop_frame = 0x7f0603a5;
    public static final int ucrop_color_default_crop_grid = 0x7f0603a6;
    public static final int ucrop_color_default_dimmed = 0x7f0603a7;
    public static final int ucrop_color_default_logo = 0x7f0603a8;
    public static final int ucrop_color_divider_line = 0x7f0603a9;
    public static final int ucrop_color_ebony_clay = 0x7f0603aa;
    public static final int ucrop_color_heather = 0x7f0603ab;
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f0603ac;
    public static final int ucrop_color_inactive_controls_color = 0x7f0603ad;
    public static final int ucrop_color_progress_wheel_line = 0x7f0603ae;
    public static final int ucrop_color_statusbar = 0x7f0603af;
    public static final int ucrop_color_toolbar = 0x7f0603b0;
    public static final int ucrop_color_toolbar_widget = 0x7f0603b1;
    public static final int ucrop_color_white = 0x7f0603b2;
    public static final int ucrop_color_widget = 0x7f0603b3;
    public static final int ucrop_color_widget_active = 0x7f0603b4;
    public static final int ucrop_color_widget_background = 0x7f0603b5;
    public static final int ucrop_color_widget_rotate_angle = 0x7f0603b6;
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f0603b7;
    public static final int ucrop_color_widget_text = 0x7f0603b8;
    public static final int ucrop_scale_text_view_selector = 0x7f0603b9;
    public static final int view_shadow_color = 0x7f0603ba;
    /**
     * white, white_85, white_90 and white_transparent_12 take 0x7f0603bb to 0x7f0603be;
     * white_transparent_12 sorts after white_90 because 't' (116) is above '9' (57). As a check of
     * the last offset band, white sits at position 928 and 928 + 27 = 955 = 0x3bb.
     */
    public static final int white = 0x7f0603bb;
    public static final int white_85 = 0x7f0603bc;
    public static final int white_90 = 0x7f0603bd;
    public static final int white_transparent_12 = 0x7f0603be;
    /**
     * window_background_light is the 933rd and final field and holds the table's maximum,
     * 0x7f0603bf. The span from the minimum covers 960 values, 0 through 959 above 0x7f060000, and
     * 960 - 933 = 27, matching the sum of the values stepped over at the four breaks, 1 + 4 + 13 +
     * 9.
     */
    public static final int window_background_light = 0x7f0603bf;

    /**
     * Nothing in the class calls this private, empty constructor, so no instance is created here
     * and no code runs on construction; all use goes through the static fields.
     */
    private R$color() {
    }
}
