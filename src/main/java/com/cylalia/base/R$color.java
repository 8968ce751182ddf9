/*
 * Gives a fixed set of named int constants, one per colour name, so other code can refer to an
 * entry by a readable field instead of a bare number. Nothing here runs beyond class loading: the
 * class is final, its only constructor is private and empty, and each of its 633 fields is a
 * static final int set from a literal. The names are declared in character-sorted order,
 * upper-case block first, and the values rise with them, with gaps in places, from 2131099648 for
 * Base to 2131100606 for white_transparent_12.
 */
package com.cylalia.base;

/**
 * Each field is a constant variable in the Java sense (static, final, primitive, literal
 * initialiser), so javac copies the number straight into every class that reads it rather than
 * loading it from here. If a value in this table changes, every class that reads that field must
 * be recompiled as well, or it keeps the old number with no error. The same rule lets any field
 * serve as a case label in a switch on an int, and because the values rise strictly from one field
 * to the next, such a switch gets no duplicate labels.
 */
public final class R$color {
   /**
    * Upper-case names come before every lower-case one because character order puts 'A' to 'Z' (65
    * to 90) ahead of '_' (95) and 'a' to 'z' (97 to 122). That is why the seventeen fields from
    * Base to Warning open the list and hold the seventeen lowest values, starting here at
    * 2131099648.
    */
   public static final int Base = 2131099648;
   /**
    * BaseLow1 and BaseLow2 follow Base because a name that is a prefix of a longer one sorts
    * first; the three values are consecutive: 2131099648, 2131099649 and 2131099650.
    */
   public static final int BaseLow1 = 2131099649;
   public static final int BaseLow2 = 2131099650;
   /**
    * The step from BaseLow2 at 2131099650 to BgPrimary at 2131099652 skips 2131099651, which no
    * field in this class holds, so a reverse lookup from that number to a name by scanning these
    * fields finds nothing.
    */
   public static final int BgPrimary = 2131099652;
   public static final int BgSec = 2131099653;
   public static final int BgThird = 2131099654;
   /**
    * Field names are matched exactly and by case: Error here is 2131099655, a separate field from
    * error_color_material_dark and error_color_material_light further down, and any reference must
    * spell each name, Tretiary included, just as it is declared.
    */
   public static final int Error = 2131099655;
   public static final int LinePrimary = 2131099656;
   public static final int LineSec = 2131099657;
   public static final int LineThird = 2131099658;
   public static final int OnPrimary = 2131099659;
   public static final int Primary = 2131099660;
   /**
    * Secondary is 2131099662, two past Primary at 2131099660, so 2131099661 has no field in this
    * class; from here the values run without a break to Warning.
    */
   public static final int Secondary = 2131099662;
   public static final int StaticWhite = 2131099663;
   public static final int Success = 2131099664;
   public static final int Tretiary = 2131099665;
   /**
    * Warning at 2131099666 ends the upper-case block, and the first lower-case field on the next
    * line is 2131099667, so the change from upper- to lower-case names leaves no gap in the
    * numbering.
    */
   public static final int Warning = 2131099666;
   /**
    * From here to background_floating_material_light all 31 values from 2131099667 to 2131099697
    * are used, one per field, so in this stretch a field's value is 2131099667 plus its position
    * in the run counted from zero; abc_tint_spinner, for example, is at position 23 and holds
    * 2131099690.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 2131099667;
   /**
    * The abc_ names that differ only by a _dark or _light ending sit next to each other with the
    * light value one higher, since "dark" sorts before "light": 2131099667 and 2131099668 here,
    * 2131099674 and 2131099675 for abc_hint_foreground_material.
    */
   public static final int abc_background_cache_hint_selector_material_light = 2131099668;
   public static final int abc_btn_colored_borderless_text_material = 2131099669;
   public static final int abc_btn_colored_text_material = 2131099670;
   public static final int abc_color_highlight_material = 2131099671;
   public static final int abc_decor_view_status_guard = 2131099672;
   public static final int abc_decor_view_status_guard_light = 2131099673;
   public static final int abc_hint_foreground_material_dark = 2131099674;
   public static final int abc_hint_foreground_material_light = 2131099675;
   public static final int abc_primary_text_disable_only_material_dark = 2131099676;
   public static final int abc_primary_text_disable_only_material_light = 2131099677;
   public static final int abc_primary_text_material_dark = 2131099678;
   public static final int abc_primary_text_material_light = 2131099679;
   /**
    * abc_search_url_text at 2131099680 comes before its _normal, _pressed and _selected variants
    * at 2131099681 to 2131099683, and those three follow in plain alphabetical order of their
    * endings.
    */
   public static final int abc_search_url_text = 2131099680;
   public static final int abc_search_url_text_normal = 2131099681;
   public static final int abc_search_url_text_pressed = 2131099682;
   public static final int abc_search_url_text_selected = 2131099683;
   public static final int abc_secondary_text_material_dark = 2131099684;
   public static final int abc_secondary_text_material_light = 2131099685;
   public static final int abc_tint_btn_checkable = 2131099686;
   public static final int abc_tint_default = 2131099687;
   public static final int abc_tint_edittext = 2131099688;
   public static final int abc_tint_seek_thumb = 2131099689;
   public static final int abc_tint_spinner = 2131099690;
   public static final int abc_tint_switch_track = 2131099691;
   public static final int accent_material_dark = 2131099692;
   public static final int accent_material_light = 2131099693;
   /**
    * The androidx_core_ names fall between accent_ and background_ because "an" sorts after "ac"
    * and before "b"; their values, 2131099694 and 2131099695, belong to the unbroken run that
    * began with the first abc_ field.
    */
   public static final int androidx_core_ripple_material_light = 2131099694;
   public static final int androidx_core_secondary_text_default_material_light = 2131099695;
   public static final int background_floating_material_dark = 2131099696;
   public static final int background_floating_material_light = 2131099697;
   /**
    * background_material_dark is 2131099699, two past background_floating_material_light at
    * 2131099697, so 2131099698 has no field here, and the position rule of the run above stops
    * holding from this field on.
    */
   public static final int background_material_dark = 2131099699;
   public static final int background_material_light = 2131099700;
   /**
    * black sorts after the background_ names by its first letter and before black_50 as a prefix;
    * the jump from 2131099700 to 2131099705 leaves four numbers, 2131099701 to 2131099704, with no
    * field in this class.
    */
   public static final int black = 2131099705;
   public static final int black_50 = 2131099706;
   public static final int bright_foreground_disabled_material_dark = 2131099707;
   public static final int bright_foreground_disabled_material_light = 2131099708;
   public static final int bright_foreground_inverse_material_dark = 2131099709;
   public static final int bright_foreground_inverse_material_light = 2131099710;
   public static final int bright_foreground_material_dark = 2131099711;
   public static final int bright_foreground_material_light = 2131099712;
   /**
    * btn_press_color sorts ahead of the buttom_ and button_ names because 't' comes before 'u';
    * its value 2131099717 follows bright_foreground_material_light at 2131099712 after four unused
    * numbers.
    */
   public static final int btn_press_color = 2131099717;
   public static final int btn_transparent_default = 2131099718;
   /**
    * The buttom_ fields are in name order center, end, start; their values 2131099720, 2131099721
    * and 2131099723 skip 2131099722, so the three do not form a plain run and an offset from one
    * does not give the next.
    */
   public static final int buttom_center_color = 2131099720;
   public static final int buttom_end_color = 2131099721;
   public static final int buttom_start_color = 2131099723;
   public static final int button_material_dark = 2131099724;
   public static final int button_material_light = 2131099725;
   /**
    * The button_yellow_ trio keeps the same center, end, start order as the buttom_ trio but is
    * unbroken, 2131099726 to 2131099728; naming each field avoids relying on such spacing, which
    * differs between the two trios.
    */
   public static final int button_yellow_center_color = 2131099726;
   public static final int button_yellow_end_color = 2131099727;
   public static final int button_yellow_start_color = 2131099728;
   /**
    * card_press_color sorts before the cardview_ names because '_' (95) is lower than 'v' (118);
    * its value 2131099730 is followed by the four cardview_ fields at 2131099731 to 2131099734.
    */
   public static final int card_press_color = 2131099730;
   public static final int cardview_dark_background = 2131099731;
   public static final int cardview_light_background = 2131099732;
   public static final int cardview_shadow_end_color = 2131099733;
   public static final int cardview_shadow_start_color = 2131099734;
   /**
    * color_1d1d1d is used exactly as named; at 2131099745 it is followed by a jump of 51 to
    * 2131099796, the widest step in the class up to this point, so the fifty numbers 2131099746 to
    * 2131099795 have no field here.
    */
   public static final int color_1d1d1d = 2131099745;
   /**
    * In the common_ block the dark and light text names are not neighbours: the dark set runs
    * 2131099796 to 2131099800 and the light set 2131099801 to 2131099805, because the
    * _text_dark_default, _disabled, _focused and _pressed names all sort before _text_light. Each
    * light entry is exactly five above its dark twin, for instance the two _pressed fields at
    * 2131099800 and 2131099805.
    */
   public static final int common_google_signin_btn_text_dark = 2131099796;
   public static final int common_google_signin_btn_text_dark_default = 2131099797;
   public static final int common_google_signin_btn_text_dark_disabled = 2131099798;
   public static final int common_google_signin_btn_text_dark_focused = 2131099799;
   public static final int common_google_signin_btn_text_dark_pressed = 2131099800;
   public static final int common_google_signin_btn_text_light = 2131099801;
   public static final int common_google_signin_btn_text_light_default = 2131099802;
   public static final int common_google_signin_btn_text_light_disabled = 2131099803;
   public static final int common_google_signin_btn_text_light_focused = 2131099804;
   public static final int common_google_signin_btn_text_light_pressed = 2131099805;
   /**
    * The _tint field closes the common_ block at 2131099806; the design_ block starts at
    * 2131099816, and none of the nine numbers 2131099807 to 2131099815 is held by a field here.
    */
   public static final int common_google_signin_btn_tint = 2131099806;
   /**
    * The design_ block is one unbroken run of 38 values, 2131099816 to 2131099853, so a design_
    * field's value is 2131099816 plus its position in the block counted from zero.
    */
   public static final int design_bottom_navigation_shadow_color = 2131099816;
   public static final int design_box_stroke_color = 2131099817;
   /**
    * Each design_dark_default_color_ name has a design_default_color_ twin whose value is exactly
    * 13 higher, because both sets hold the same 13 endings in the same sorted order: _background
    * is 2131099818 and 2131099831, _surface is 2131099830 and 2131099843.
    */
   public static final int design_dark_default_color_background = 2131099818;
   public static final int design_dark_default_color_error = 2131099819;
   public static final int design_dark_default_color_on_background = 2131099820;
   public static final int design_dark_default_color_on_error = 2131099821;
   public static final int design_dark_default_color_on_primary = 2131099822;
   public static final int design_dark_default_color_on_secondary = 2131099823;
   public static final int design_dark_default_color_on_surface = 2131099824;
   public static final int design_dark_default_color_primary = 2131099825;
   public static final int design_dark_default_color_primary_dark = 2131099826;
   public static final int design_dark_default_color_primary_variant = 2131099827;
   public static final int design_dark_default_color_secondary = 2131099828;
   public static final int design_dark_default_color_secondary_variant = 2131099829;
   public static final int design_dark_default_color_surface = 2131099830;
   public static final int design_default_color_background = 2131099831;
   public static final int design_default_color_error = 2131099832;
   public static final int design_default_color_on_background = 2131099833;
   public static final int design_default_color_on_error = 2131099834;
   public static final int design_default_color_on_primary = 2131099835;
   public static final int design_default_color_on_secondary = 2131099836;
   public static final int design_default_color_on_surface = 2131099837;
   public static final int design_default_color_primary = 2131099838;
   public static final int design_default_color_primary_dark = 2131099839;
   public static final int design_default_color_primary_variant = 2131099840;
   public static final int design_default_color_secondary = 2131099841;
   public static final int design_default_color_secondary_variant = 2131099842;
   public static final int design_default_color_surface = 2131099843;
   public static final int design_error = 2131099844;
   /**
    * The three design_fab_shadow_ names are in alphabetical order end, mid, start (2131099845 to
    * 2131099847), and the four stroke names after them put end before top and inner before outer.
    */
   public static final int design_fab_shadow_end_color = 2131099845;
   public static final int design_fab_shadow_mid_color = 2131099846;
   public static final int design_fab_shadow_start_color = 2131099847;
   public static final int design_fab_stroke_end_inner_color = 2131099848;
   public static final int design_fab_stroke_end_outer_color = 2131099849;
   public static final int design_fab_stroke_top_inner_color = 2131099850;
   public static final int design_fab_stroke_top_outer_color = 2131099851;
   public static final int design_icon_tint = 2131099852;
   public static final int design_snackbar_background_color = 2131099853;
   /**
    * The dim_foreground_ fields hold 2131099856 to 2131099859, after two unused numbers following
    * design_snackbar_background_color at 2131099853; the _disabled pair comes first because
    * "dim_foreground_d" sorts before "dim_foreground_m".
    */
   public static final int dim_foreground_disabled_material_dark = 2131099856;
   public static final int dim_foreground_disabled_material_light = 2131099857;
   public static final int dim_foreground_material_dark = 2131099858;
   public static final int dim_foreground_material_light = 2131099859;
   /**
    * error_color_material_dark and _light at 2131099869 and 2131099870, like foreground_material_
    * at 2131099879 and 2131099880 and highlighted_text_material_ at 2131099892 and 2131099893, are
    * isolated pairs with nine, eight and eleven unused numbers before them.
    */
   public static final int error_color_material_dark = 2131099869;
   public static final int error_color_material_light = 2131099870;
   public static final int foreground_material_dark = 2131099879;
   public static final int foreground_material_light = 2131099880;
   public static final int highlighted_text_material_dark = 2131099892;
   public static final int highlighted_text_material_light = 2131099893;
   /**
    * The m3_ names begin at 2131099911, after 17 unused numbers following
    * highlighted_text_material_light at 2131099893, and continue up to
    * m3_tonal_button_ripple_color_selector at 2131100245.
    */
   public static final int m3_appbar_overlay_color = 2131099911;
   public static final int m3_assist_chip_icon_tint_color = 2131099912;
   public static final int m3_assist_chip_stroke_color = 2131099913;
   public static final int m3_button_background_color_selector = 2131099914;
   public static final int m3_button_foreground_color_selector = 2131099915;
   public static final int m3_button_outline_color_selector = 2131099916;
   public static final int m3_button_ripple_color = 2131099917;
   public static final int m3_button_ripple_color_selector = 2131099918;
   public static final int m3_calendar_item_disabled_text = 2131099919;
   public static final int m3_calendar_item_stroke_color = 2131099920;
   public static final int m3_card_foreground_color = 2131099921;
   public static final int m3_card_ripple_color = 2131099922;
   public static final int m3_card_stroke_color = 2131099923;
   /**
    * m3_card_stroke_color is 2131099923 and m3_chip_assist_text_color is 2131099926, so 2131099924
    * and 2131099925 have no field here.
    */
   public static final int m3_chip_assist_text_color = 2131099926;
   public static final int m3_chip_background_color = 2131099927;
   public static final int m3_chip_ripple_color = 2131099928;
   public static final int m3_chip_stroke_color = 2131099929;
   public static final int m3_chip_text_color = 2131099930;
   /**
    * The m3_dark_ and m3_default_ text names are five apart for primary and secondary text
    * (2131099931 and 2131099936, 2131099932 and 2131099937), but m3_dark_highlighted_text at
    * 2131099933 and m3_highlighted_text at 2131099954 are 21 apart, so no single offset maps one
    * family onto the other.
    */
   public static final int m3_dark_default_color_primary_text = 2131099931;
   public static final int m3_dark_default_color_secondary_text = 2131099932;
   public static final int m3_dark_highlighted_text = 2131099933;
   public static final int m3_dark_hint_foreground = 2131099934;
   public static final int m3_dark_primary_text_disable_only = 2131099935;
   public static final int m3_default_color_primary_text = 2131099936;
   public static final int m3_default_color_secondary_text = 2131099937;
   /**
    * Each m3_dynamic_dark_ entry sits exactly five below the m3_dynamic_ entry with the same
    * ending: primary text at 2131099938 and 2131099943, hint foreground at 2131099941 and
    * 2131099946, and _primary_text_disable_only at 2131099942 and 2131099947.
    */
   public static final int m3_dynamic_dark_default_color_primary_text = 2131099938;
   public static final int m3_dynamic_dark_default_color_secondary_text = 2131099939;
   public static final int m3_dynamic_dark_highlighted_text = 2131099940;
   public static final int m3_dynamic_dark_hint_foreground = 2131099941;
   public static final int m3_dynamic_dark_primary_text_disable_only = 2131099942;
   public static final int m3_dynamic_default_color_primary_text = 2131099943;
   public static final int m3_dynamic_default_color_secondary_text = 2131099944;
   public static final int m3_dynamic_highlighted_text = 2131099945;
   public static final int m3_dynamic_hint_foreground = 2131099946;
   public static final int m3_dynamic_primary_text_disable_only = 2131099947;
   /**
    * m3_elevated_chip_background_color at 2131099949 skips 2131099948, and the next field,
    * m3_highlighted_text, jumps to 2131099954, leaving 2131099950 to 2131099953 with no field
    * here.
    */
   public static final int m3_elevated_chip_background_color = 2131099949;
   public static final int m3_highlighted_text = 2131099954;
   public static final int m3_hint_foreground = 2131099955;
   public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131099957;
   public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131099958;
   public static final int m3_navigation_bar_ripple_color_selector = 2131099959;
   public static final int m3_navigation_item_background_color = 2131099960;
   public static final int m3_navigation_item_icon_tint = 2131099961;
   public static final int m3_navigation_item_ripple_color = 2131099962;
   public static final int m3_navigation_item_text_color = 2131099963;
   public static final int m3_popupmenu_overlay_color = 2131099964;
   public static final int m3_primary_text_disable_only = 2131099965;
   public static final int m3_radiobutton_ripple_tint = 2131099967;
   /**
    * The m3_ref_palette_ block is one unbroken run of 145 values from black at 2131099968 to white
    * at 2131100112: eleven tone groups of 13 entries each, with black first and white last. Within
    * a group the tone suffixes sort as text, not as numbers, giving the order 0, 10, 100, 20, 30,
    * 40, 50, 60, 70, 80, 90, 95, 99.
    */
   public static final int m3_ref_palette_black = 2131099968;
   /**
    * To get a tone's value, add its position in that text order to the group's 0 entry: 40 is at
    * position 5, so m3_ref_palette_primary40 is 2131100073 + 5 = 2131100078, and 100 is at
    * position 2, so m3_ref_palette_dynamic_neutral100 is 2131099969 + 2 = 2131099971.
    */
   public static final int m3_ref_palette_dynamic_neutral0 = 2131099969;
   public static final int m3_ref_palette_dynamic_neutral10 = 2131099970;
   public static final int m3_ref_palette_dynamic_neutral100 = 2131099971;
   public static final int m3_ref_palette_dynamic_neutral20 = 2131099972;
   public static final int m3_ref_palette_dynamic_neutral30 = 2131099973;
   public static final int m3_ref_palette_dynamic_neutral40 = 2131099974;
   public static final int m3_ref_palette_dynamic_neutral50 = 2131099975;
   public static final int m3_ref_palette_dynamic_neutral60 = 2131099976;
   public static final int m3_ref_palette_dynamic_neutral70 = 2131099977;
   public static final int m3_ref_palette_dynamic_neutral80 = 2131099978;
   public static final int m3_ref_palette_dynamic_neutral90 = 2131099979;
   public static final int m3_ref_palette_dynamic_neutral95 = 2131099980;
   public static final int m3_ref_palette_dynamic_neutral99 = 2131099981;
   /**
    * Consecutive groups start 13 apart, so m3_ref_palette_dynamic_neutral_variant0 at 2131099982
    * is m3_ref_palette_dynamic_neutral0 plus 13, and the same spacing holds group after group up
    * to m3_ref_palette_tertiary0 at 2131100099.
    */
   public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131099982;
   public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131099983;
   public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131099984;
   public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131099985;
   public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131099986;
   public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131099987;
   public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131099988;
   public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131099989;
   public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131099990;
   public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131099991;
   public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131099992;
   public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131099993;
   public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131099994;
   public static final int m3_ref_palette_dynamic_primary0 = 2131099995;
   public static final int m3_ref_palette_dynamic_primary10 = 2131099996;
   public static final int m3_ref_palette_dynamic_primary100 = 2131099997;
   public static final int m3_ref_palette_dynamic_primary20 = 2131099998;
   public static final int m3_ref_palette_dynamic_primary30 = 2131099999;
   public static final int m3_ref_palette_dynamic_primary40 = 2131100000;
   public static final int m3_ref_palette_dynamic_primary50 = 2131100001;
   public static final int m3_ref_palette_dynamic_primary60 = 2131100002;
   public static final int m3_ref_palette_dynamic_primary70 = 2131100003;
   public static final int m3_ref_palette_dynamic_primary80 = 2131100004;
   public static final int m3_ref_palette_dynamic_primary90 = 2131100005;
   public static final int m3_ref_palette_dynamic_primary95 = 2131100006;
   public static final int m3_ref_palette_dynamic_primary99 = 2131100007;
   public static final int m3_ref_palette_dynamic_secondary0 = 2131100008;
   public static final int m3_ref_palette_dynamic_secondary10 = 2131100009;
   public static final int m3_ref_palette_dynamic_secondary100 = 2131100010;
   public static final int m3_ref_palette_dynamic_secondary20 = 2131100011;
   public static final int m3_ref_palette_dynamic_secondary30 = 2131100012;
   public static final int m3_ref_palette_dynamic_secondary40 = 2131100013;
   public static final int m3_ref_palette_dynamic_secondary50 = 2131100014;
   public static final int m3_ref_palette_dynamic_secondary60 = 2131100015;
   public static final int m3_ref_palette_dynamic_secondary70 = 2131100016;
   public static final int m3_ref_palette_dynamic_secondary80 = 2131100017;
   public static final int m3_ref_palette_dynamic_secondary90 = 2131100018;
   public static final int m3_ref_palette_dynamic_secondary95 = 2131100019;
   public static final int m3_ref_palette_dynamic_secondary99 = 2131100020;
   public static final int m3_ref_palette_dynamic_tertiary0 = 2131100021;
   public static final int m3_ref_palette_dynamic_tertiary10 = 2131100022;
   public static final int m3_ref_palette_dynamic_tertiary100 = 2131100023;
   public static final int m3_ref_palette_dynamic_tertiary20 = 2131100024;
   public static final int m3_ref_palette_dynamic_tertiary30 = 2131100025;
   public static final int m3_ref_palette_dynamic_tertiary40 = 2131100026;
   public static final int m3_ref_palette_dynamic_tertiary50 = 2131100027;
   public static final int m3_ref_palette_dynamic_tertiary60 = 2131100028;
   public static final int m3_ref_palette_dynamic_tertiary70 = 2131100029;
   public static final int m3_ref_palette_dynamic_tertiary80 = 2131100030;
   public static final int m3_ref_palette_dynamic_tertiary90 = 2131100031;
   public static final int m3_ref_palette_dynamic_tertiary95 = 2131100032;
   public static final int m3_ref_palette_dynamic_tertiary99 = 2131100033;
   /**
    * The error group sits between the dynamic_ groups and the plain neutral group purely by sort
    * order, since "dynamic_" < "error" < "neutral"; its entries run 2131100034 to 2131100046.
    */
   public static final int m3_ref_palette_error0 = 2131100034;
   public static final int m3_ref_palette_error10 = 2131100035;
   public static final int m3_ref_palette_error100 = 2131100036;
   public static final int m3_ref_palette_error20 = 2131100037;
   public static final int m3_ref_palette_error30 = 2131100038;
   public static final int m3_ref_palette_error40 = 2131100039;
   public static final int m3_ref_palette_error50 = 2131100040;
   public static final int m3_ref_palette_error60 = 2131100041;
   public static final int m3_ref_palette_error70 = 2131100042;
   public static final int m3_ref_palette_error80 = 2131100043;
   public static final int m3_ref_palette_error90 = 2131100044;
   public static final int m3_ref_palette_error95 = 2131100045;
   public static final int m3_ref_palette_error99 = 2131100046;
   public static final int m3_ref_palette_neutral0 = 2131100047;
   public static final int m3_ref_palette_neutral10 = 2131100048;
   public static final int m3_ref_palette_neutral100 = 2131100049;
   public static final int m3_ref_palette_neutral20 = 2131100050;
   public static final int m3_ref_palette_neutral30 = 2131100051;
   public static final int m3_ref_palette_neutral40 = 2131100052;
   public static final int m3_ref_palette_neutral50 = 2131100053;
   public static final int m3_ref_palette_neutral60 = 2131100054;
   public static final int m3_ref_palette_neutral70 = 2131100055;
   public static final int m3_ref_palette_neutral80 = 2131100056;
   public static final int m3_ref_palette_neutral90 = 2131100057;
   public static final int m3_ref_palette_neutral95 = 2131100058;
   public static final int m3_ref_palette_neutral99 = 2131100059;
   public static final int m3_ref_palette_neutral_variant0 = 2131100060;
   public static final int m3_ref_palette_neutral_variant10 = 2131100061;
   public static final int m3_ref_palette_neutral_variant100 = 2131100062;
   public static final int m3_ref_palette_neutral_variant20 = 2131100063;
   public static final int m3_ref_palette_neutral_variant30 = 2131100064;
   public static final int m3_ref_palette_neutral_variant40 = 2131100065;
   public static final int m3_ref_palette_neutral_variant50 = 2131100066;
   public static final int m3_ref_palette_neutral_variant60 = 2131100067;
   public static final int m3_ref_palette_neutral_variant70 = 2131100068;
   public static final int m3_ref_palette_neutral_variant80 = 2131100069;
   public static final int m3_ref_palette_neutral_variant90 = 2131100070;
   public static final int m3_ref_palette_neutral_variant95 = 2131100071;
   public static final int m3_ref_palette_neutral_variant99 = 2131100072;
   public static final int m3_ref_palette_primary0 = 2131100073;
   public static final int m3_ref_palette_primary10 = 2131100074;
   public static final int m3_ref_palette_primary100 = 2131100075;
   public static final int m3_ref_palette_primary20 = 2131100076;
   public static final int m3_ref_palette_primary30 = 2131100077;
   public static final int m3_ref_palette_primary40 = 2131100078;
   public static final int m3_ref_palette_primary50 = 2131100079;
   public static final int m3_ref_palette_primary60 = 2131100080;
   public static final int m3_ref_palette_primary70 = 2131100081;
   public static final int m3_ref_palette_primary80 = 2131100082;
   public static final int m3_ref_palette_primary90 = 2131100083;
   public static final int m3_ref_palette_primary95 = 2131100084;
   public static final int m3_ref_palette_primary99 = 2131100085;
   public static final int m3_ref_palette_secondary0 = 2131100086;
   public static final int m3_ref_palette_secondary10 = 2131100087;
   public static final int m3_ref_palette_secondary100 = 2131100088;
   public static final int m3_ref_palette_secondary20 = 2131100089;
   public static final int m3_ref_palette_secondary30 = 2131100090;
   public static final int m3_ref_palette_secondary40 = 2131100091;
   public static final int m3_ref_palette_secondary50 = 2131100092;
   public static final int m3_ref_palette_secondary60 = 2131100093;
   public static final int m3_ref_palette_secondary70 = 2131100094;
   public static final int m3_ref_palette_secondary80 = 2131100095;
   public static final int m3_ref_palette_secondary90 = 2131100096;
   public static final int m3_ref_palette_secondary95 = 2131100097;
   public static final int m3_ref_palette_secondary99 = 2131100098;
   public static final int m3_ref_palette_tertiary0 = 2131100099;
   public static final int m3_ref_palette_tertiary10 = 2131100100;
   public static final int m3_ref_palette_tertiary100 = 2131100101;
   public static final int m3_ref_palette_tertiary20 = 2131100102;
   public static final int m3_ref_palette_tertiary30 = 2131100103;
   public static final int m3_ref_palette_tertiary40 = 2131100104;
   public static final int m3_ref_palette_tertiary50 = 2131100105;
   public static final int m3_ref_palette_tertiary60 = 2131100106;
   public static final int m3_ref_palette_tertiary70 = 2131100107;
   public static final int m3_ref_palette_tertiary80 = 2131100108;
   public static final int m3_ref_palette_tertiary90 = 2131100109;
   public static final int m3_ref_palette_tertiary95 = 2131100110;
   public static final int m3_ref_palette_tertiary99 = 2131100111;
   /**
    * m3_ref_palette_white at 2131100112 closes the palette run;
    * m3_selection_control_ripple_color_selector follows at 2131100113, then
    * m3_slider_active_track_color skips to 2131100115.
    */
   public static final int m3_ref_palette_white = 2131100112;
   public static final int m3_selection_control_ripple_color_selector = 2131100113;
   public static final int m3_slider_active_track_color = 2131100115;
   public static final int m3_slider_halo_color = 2131100116;
   public static final int m3_slider_inactive_track_color = 2131100117;
   public static final int m3_slider_thumb_color = 2131100118;
   public static final int m3_switch_thumb_tint = 2131100119;
   public static final int m3_switch_track_tint = 2131100120;
   /**
    * The m3_sys_color_ names form four blocks in sort order: dark, dynamic_dark, dynamic_light and
    * light. The dark and light blocks hold 26 fields each, and each light field is exactly 73
    * above the dark field with the same ending, as with _background at 2131100121 and 2131100194.
    */
   public static final int m3_sys_color_dark_background = 2131100121;
   public static final int m3_sys_color_dark_error = 2131100122;
   public static final int m3_sys_color_dark_error_container = 2131100123;
   public static final int m3_sys_color_dark_inverse_on_surface = 2131100124;
   public static final int m3_sys_color_dark_inverse_primary = 2131100125;
   public static final int m3_sys_color_dark_inverse_surface = 2131100126;
   public static final int m3_sys_color_dark_on_background = 2131100127;
   public static final int m3_sys_color_dark_on_error = 2131100128;
   public static final int m3_sys_color_dark_on_error_container = 2131100129;
   public static final int m3_sys_color_dark_on_primary = 2131100130;
   public static final int m3_sys_color_dark_on_primary_container = 2131100131;
   public static final int m3_sys_color_dark_on_secondary = 2131100132;
   public static final int m3_sys_color_dark_on_secondary_container = 2131100133;
   public static final int m3_sys_color_dark_on_surface = 2131100134;
   public static final int m3_sys_color_dark_on_surface_variant = 2131100135;
   public static final int m3_sys_color_dark_on_tertiary = 2131100136;
   public static final int m3_sys_color_dark_on_tertiary_container = 2131100137;
   /**
    * In each of the four blocks the value after _outline skips one number before _primary:
    * 2131100138 to 2131100140 here, then 2131100161 to 2131100163, 2131100184 to 2131100186 and
    * 2131100211 to 2131100213, so no field in this class holds 2131100139, 2131100162, 2131100185
    * or 2131100212.
    */
   public static final int m3_sys_color_dark_outline = 2131100138;
   public static final int m3_sys_color_dark_primary = 2131100140;
   public static final int m3_sys_color_dark_primary_container = 2131100141;
   public static final int m3_sys_color_dark_secondary = 2131100142;
   public static final int m3_sys_color_dark_secondary_container = 2131100143;
   public static final int m3_sys_color_dark_surface = 2131100144;
   public static final int m3_sys_color_dark_surface_variant = 2131100145;
   public static final int m3_sys_color_dark_tertiary = 2131100146;
   public static final int m3_sys_color_dark_tertiary_container = 2131100147;
   /**
    * The dynamic_dark and dynamic_light blocks have 22 fields each, with no _error,
    * _error_container, _on_error or _on_error_container names; matching endings in these two
    * blocks are exactly 23 apart, for example _background at 2131100148 and 2131100171 and
    * _tertiary_container at 2131100170 and 2131100193.
    */
   public static final int m3_sys_color_dynamic_dark_background = 2131100148;
   public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100149;
   public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100150;
   public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100151;
   public static final int m3_sys_color_dynamic_dark_on_background = 2131100152;
   public static final int m3_sys_color_dynamic_dark_on_primary = 2131100153;
   public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100154;
   public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100155;
   public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100156;
   public static final int m3_sys_color_dynamic_dark_on_surface = 2131100157;
   public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100158;
   public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100159;
   public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100160;
   public static final int m3_sys_color_dynamic_dark_outline = 2131100161;
   public static final int m3_sys_color_dynamic_dark_primary = 2131100163;
   public static final int m3_sys_color_dynamic_dark_primary_container = 2131100164;
   public static final int m3_sys_color_dynamic_dark_secondary = 2131100165;
   public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100166;
   public static final int m3_sys_color_dynamic_dark_surface = 2131100167;
   public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100168;
   public static final int m3_sys_color_dynamic_dark_tertiary = 2131100169;
   public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100170;
   public static final int m3_sys_color_dynamic_light_background = 2131100171;
   public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100172;
   public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100173;
   public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100174;
   public static final int m3_sys_color_dynamic_light_on_background = 2131100175;
   public static final int m3_sys_color_dynamic_light_on_primary = 2131100176;
   public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100177;
   public static final int m3_sys_color_dynamic_light_on_secondary = 2131100178;
   public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100179;
   public static final int m3_sys_color_dynamic_light_on_surface = 2131100180;
   public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100181;
   public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100182;
   public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100183;
   public static final int m3_sys_color_dynamic_light_outline = 2131100184;
   public static final int m3_sys_color_dynamic_light_primary = 2131100186;
   public static final int m3_sys_color_dynamic_light_primary_container = 2131100187;
   public static final int m3_sys_color_dynamic_light_secondary = 2131100188;
   public static final int m3_sys_color_dynamic_light_secondary_container = 2131100189;
   public static final int m3_sys_color_dynamic_light_surface = 2131100190;
   public static final int m3_sys_color_dynamic_light_surface_variant = 2131100191;
   public static final int m3_sys_color_dynamic_light_tertiary = 2131100192;
   public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100193;
   public static final int m3_sys_color_light_background = 2131100194;
   public static final int m3_sys_color_light_error = 2131100195;
   public static final int m3_sys_color_light_error_container = 2131100196;
   public static final int m3_sys_color_light_inverse_on_surface = 2131100197;
   public static final int m3_sys_color_light_inverse_primary = 2131100198;
   public static final int m3_sys_color_light_inverse_surface = 2131100199;
   public static final int m3_sys_color_light_on_background = 2131100200;
   public static final int m3_sys_color_light_on_error = 2131100201;
   public static final int m3_sys_color_light_on_error_container = 2131100202;
   public static final int m3_sys_color_light_on_primary = 2131100203;
   public static final int m3_sys_color_light_on_primary_container = 2131100204;
   public static final int m3_sys_color_light_on_secondary = 2131100205;
   public static final int m3_sys_color_light_on_secondary_container = 2131100206;
   public static final int m3_sys_color_light_on_surface = 2131100207;
   public static final int m3_sys_color_light_on_surface_variant = 2131100208;
   public static final int m3_sys_color_light_on_tertiary = 2131100209;
   public static final int m3_sys_color_light_on_tertiary_container = 2131100210;
   public static final int m3_sys_color_light_outline = 2131100211;
   public static final int m3_sys_color_light_primary = 2131100213;
   public static final int m3_sys_color_light_primary_container = 2131100214;
   public static final int m3_sys_color_light_secondary = 2131100215;
   public static final int m3_sys_color_light_secondary_container = 2131100216;
   public static final int m3_sys_color_light_surface = 2131100217;
   public static final int m3_sys_color_light_surface_variant = 2131100218;
   public static final int m3_sys_color_light_tertiary = 2131100219;
   public static final int m3_sys_color_light_tertiary_container = 2131100220;
   /**
    * m3_tabs_icon_color at 2131100221 and m3_tabs_ripple_color at 2131100223 skip 2131100222, and
    * m3_text_button_background_color_selector then jumps to 2131100227, leaving 2131100224 to
    * 2131100226 without a field here.
    */
   public static final int m3_tabs_icon_color = 2131100221;
   public static final int m3_tabs_ripple_color = 2131100223;
   public static final int m3_text_button_background_color_selector = 2131100227;
   public static final int m3_text_button_foreground_color_selector = 2131100228;
   public static final int m3_text_button_ripple_color_selector = 2131100229;
   /**
    * From m3_text_button_background_color_selector at 2131100227 the values climb without a break
    * through the rest of the m3_ names and the material_ names up to material_on_surface_stroke at
    * 2131100338: 112 numbers, each held by one field.
    */
   public static final int m3_textfield_filled_background_color = 2131100230;
   public static final int m3_textfield_indicator_text_color = 2131100231;
   public static final int m3_textfield_input_text_color = 2131100232;
   public static final int m3_textfield_label_color = 2131100233;
   public static final int m3_textfield_stroke_color = 2131100234;
   /**
    * The m3_timepicker_ names, 2131100235 to 2131100244, sort as button, clock, display and
    * secondary, and that sort also sets the order of their values.
    */
   public static final int m3_timepicker_button_background_color = 2131100235;
   public static final int m3_timepicker_button_ripple_color = 2131100236;
   public static final int m3_timepicker_button_text_color = 2131100237;
   public static final int m3_timepicker_clock_text_color = 2131100238;
   public static final int m3_timepicker_display_background_color = 2131100239;
   public static final int m3_timepicker_display_ripple_color = 2131100240;
   public static final int m3_timepicker_display_stroke_color = 2131100241;
   public static final int m3_timepicker_display_text_color = 2131100242;
   public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100243;
   public static final int m3_timepicker_secondary_text_button_text_color = 2131100244;
   public static final int m3_tonal_button_ripple_color_selector = 2131100245;
   /**
    * The material_ names come straight after the m3_ names because '3' (51) sorts before 'a' (97);
    * material_blue_grey_800 at 2131100246 is one above m3_tonal_button_ripple_color_selector.
    */
   public static final int material_blue_grey_800 = 2131100246;
   public static final int material_blue_grey_900 = 2131100247;
   public static final int material_blue_grey_950 = 2131100248;
   public static final int material_cursor_color = 2131100249;
   public static final int material_deep_teal_200 = 2131100250;
   public static final int material_deep_teal_500 = 2131100251;
   public static final int material_divider_color = 2131100252;
   /**
    * The five material_dynamic_ groups repeat the 13-entry tone order of the
    * m3_ref_palette_dynamic_ groups, and each entry is exactly 284 above the
    * m3_ref_palette_dynamic_ entry with the same ending: material_dynamic_neutral0 is 2131099969 +
    * 284 = 2131100253, and material_dynamic_tertiary99 is 2131100033 + 284 = 2131100317.
    */
   public static final int material_dynamic_neutral0 = 2131100253;
   public static final int material_dynamic_neutral10 = 2131100254;
   public static final int material_dynamic_neutral100 = 2131100255;
   public static final int material_dynamic_neutral20 = 2131100256;
   public static final int material_dynamic_neutral30 = 2131100257;
   public static final int material_dynamic_neutral40 = 2131100258;
   public static final int material_dynamic_neutral50 = 2131100259;
   public static final int material_dynamic_neutral60 = 2131100260;
   public static final int material_dynamic_neutral70 = 2131100261;
   public static final int material_dynamic_neutral80 = 2131100262;
   public static final int material_dynamic_neutral90 = 2131100263;
   public static final int material_dynamic_neutral95 = 2131100264;
   public static final int material_dynamic_neutral99 = 2131100265;
   public static final int material_dynamic_neutral_variant0 = 2131100266;
   public static final int material_dynamic_neutral_variant10 = 2131100267;
   public static final int material_dynamic_neutral_variant100 = 2131100268;
   public static final int material_dynamic_neutral_variant20 = 2131100269;
   public static final int material_dynamic_neutral_variant30 = 2131100270;
   public static final int material_dynamic_neutral_variant40 = 2131100271;
   public static final int material_dynamic_neutral_variant50 = 2131100272;
   public static final int material_dynamic_neutral_variant60 = 2131100273;
   public static final int material_dynamic_neutral_variant70 = 2131100274;
   public static final int material_dynamic_neutral_variant80 = 2131100275;
   public static final int material_dynamic_neutral_variant90 = 2131100276;
   public static final int material_dynamic_neutral_variant95 = 2131100277;
   public static final int material_dynamic_neutral_variant99 = 2131100278;
   public static final int material_dynamic_primary0 = 2131100279;
   public static final int material_dynamic_primary10 = 2131100280;
   public static final int material_dynamic_primary100 = 2131100281;
   public static final int material_dynamic_primary20 = 2131100282;
   public static final int material_dynamic_primary30 = 2131100283;
   public static final int material_dynamic_primary40 = 2131100284;
   public static final int material_dynamic_primary50 = 2131100285;
   public static final int material_dynamic_primary60 = 2131100286;
   public static final int material_dynamic_primary70 = 2131100287;
   public static final int material_dynamic_primary80 = 2131100288;
   public static final int material_dynamic_primary90 = 2131100289;
   public static final int material_dynamic_primary95 = 2131100290;
   public static final int material_dynamic_primary99 = 2131100291;
   public static final int material_dynamic_secondary0 = 2131100292;
   public static final int material_dynamic_secondary10 = 2131100293;
   public static final int material_dynamic_secondary100 = 2131100294;
   public static final int material_dynamic_secondary20 = 2131100295;
   public static final int material_dynamic_secondary30 = 2131100296;
   public static final int material_dynamic_secondary40 = 2131100297;
   public static final int material_dynamic_secondary50 = 2131100298;
   public static final int material_dynamic_secondary60 = 2131100299;
   public static final int material_dynamic_secondary70 = 2131100300;
   public static final int material_dynamic_secondary80 = 2131100301;
   public static final int material_dynamic_secondary90 = 2131100302;
   public static final int material_dynamic_secondary95 = 2131100303;
   public static final int material_dynamic_secondary99 = 2131100304;
   public static final int material_dynamic_tertiary0 = 2131100305;
   public static final int material_dynamic_tertiary10 = 2131100306;
   public static final int material_dynamic_tertiary100 = 2131100307;
   public static final int material_dynamic_tertiary20 = 2131100308;
   public static final int material_dynamic_tertiary30 = 2131100309;
   public static final int material_dynamic_tertiary40 = 2131100310;
   public static final int material_dynamic_tertiary50 = 2131100311;
   public static final int material_dynamic_tertiary60 = 2131100312;
   public static final int material_dynamic_tertiary70 = 2131100313;
   public static final int material_dynamic_tertiary80 = 2131100314;
   public static final int material_dynamic_tertiary90 = 2131100315;
   public static final int material_dynamic_tertiary95 = 2131100316;
   public static final int material_dynamic_tertiary99 = 2131100317;
   /**
    * The material_grey_ suffixes also sort as text, so 50 lands between 300 and 600; the order is
    * 100, 300, 50, 600, 800, 850, 900 over 2131100318 to 2131100324, which puts material_grey_50
    * at 2131100320.
    */
   public static final int material_grey_100 = 2131100318;
   public static final int material_grey_300 = 2131100319;
   public static final int material_grey_50 = 2131100320;
   public static final int material_grey_600 = 2131100321;
   public static final int material_grey_800 = 2131100322;
   public static final int material_grey_850 = 2131100323;
   public static final int material_grey_900 = 2131100324;
   public static final int material_harmonized_color_error = 2131100325;
   public static final int material_harmonized_color_error_container = 2131100326;
   public static final int material_harmonized_color_on_error = 2131100327;
   public static final int material_harmonized_color_on_error_container = 2131100328;
   /**
    * The material_on_ fields fill 2131100329 to 2131100338 in background, primary and surface
    * groups, each with disabled, emphasis_high_type and emphasis_medium, plus a fourth surface
    * entry, _stroke. The next field, material_slider_active_tick_marks_color, is 2131100365, so
    * the 26 numbers 2131100339 to 2131100364 have no field here.
    */
   public static final int material_on_background_disabled = 2131100329;
   public static final int material_on_background_emphasis_high_type = 2131100330;
   public static final int material_on_background_emphasis_medium = 2131100331;
   public static final int material_on_primary_disabled = 2131100332;
   public static final int material_on_primary_emphasis_high_type = 2131100333;
   public static final int material_on_primary_emphasis_medium = 2131100334;
   public static final int material_on_surface_disabled = 2131100335;
   public static final int material_on_surface_emphasis_high_type = 2131100336;
   public static final int material_on_surface_emphasis_medium = 2131100337;
   public static final int material_on_surface_stroke = 2131100338;
   public static final int material_slider_active_tick_marks_color = 2131100365;
   public static final int material_slider_active_track_color = 2131100366;
   public static final int material_slider_halo_color = 2131100367;
   public static final int material_slider_inactive_tick_marks_color = 2131100368;
   public static final int material_slider_inactive_track_color = 2131100369;
   public static final int material_slider_thumb_color = 2131100370;
   /**
    * The material_timepicker_ fields hold 2131100371 to 2131100375 and lead straight into the
    * mtrl_ block at 2131100376 with no gap, since "ma" sorts before "mt".
    */
   public static final int material_timepicker_button_background = 2131100371;
   public static final int material_timepicker_button_stroke = 2131100372;
   public static final int material_timepicker_clock_text_color = 2131100373;
   public static final int material_timepicker_clockface = 2131100374;
   public static final int material_timepicker_modebutton_tint = 2131100375;
   /**
    * The mtrl_ block runs unbroken for 40 values, 2131100376 to 2131100415, ending at
    * mtrl_scrim_color; the tabs names that follow start at 2131100420, leaving four unused
    * numbers.
    */
   public static final int mtrl_btn_bg_color_selector = 2131100376;
   public static final int mtrl_btn_ripple_color = 2131100377;
   public static final int mtrl_btn_stroke_color_selector = 2131100378;
   public static final int mtrl_btn_text_btn_bg_color_selector = 2131100379;
   public static final int mtrl_btn_text_btn_ripple_color = 2131100380;
   public static final int mtrl_btn_text_color_disabled = 2131100381;
   public static final int mtrl_btn_text_color_selector = 2131100382;
   public static final int mtrl_btn_transparent_bg_color = 2131100383;
   public static final int mtrl_calendar_item_stroke_color = 2131100384;
   public static final int mtrl_calendar_selected_range = 2131100385;
   public static final int mtrl_card_view_foreground = 2131100386;
   public static final int mtrl_card_view_ripple = 2131100387;
   public static final int mtrl_chip_background_color = 2131100388;
   public static final int mtrl_chip_close_icon_tint = 2131100389;
   public static final int mtrl_chip_surface_color = 2131100390;
   public static final int mtrl_chip_text_color = 2131100391;
   public static final int mtrl_choice_chip_background_color = 2131100392;
   public static final int mtrl_choice_chip_ripple_color = 2131100393;
   public static final int mtrl_choice_chip_text_color = 2131100394;
   public static final int mtrl_error = 2131100395;
   public static final int mtrl_fab_bg_color_selector = 2131100396;
   public static final int mtrl_fab_icon_text_color_selector = 2131100397;
   public static final int mtrl_fab_ripple_color = 2131100398;
   public static final int mtrl_filled_background_color = 2131100399;
   public static final int mtrl_filled_icon_tint = 2131100400;
   public static final int mtrl_filled_stroke_color = 2131100401;
   public static final int mtrl_indicator_text_color = 2131100402;
   public static final int mtrl_navigation_bar_colored_item_tint = 2131100403;
   public static final int mtrl_navigation_bar_colored_ripple_color = 2131100404;
   public static final int mtrl_navigation_bar_item_tint = 2131100405;
   public static final int mtrl_navigation_bar_ripple_color = 2131100406;
   public static final int mtrl_navigation_item_background_color = 2131100407;
   public static final int mtrl_navigation_item_icon_tint = 2131100408;
   public static final int mtrl_navigation_item_text_color = 2131100409;
   public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100410;
   public static final int mtrl_on_surface_ripple_color = 2131100411;
   public static final int mtrl_outlined_icon_tint = 2131100412;
   public static final int mtrl_outlined_stroke_color = 2131100413;
   public static final int mtrl_popupmenu_overlay_color = 2131100414;
   public static final int mtrl_scrim_color = 2131100415;
   public static final int mtrl_tabs_colored_ripple_color = 2131100420;
   public static final int mtrl_tabs_icon_color_selector = 2131100421;
   public static final int mtrl_tabs_icon_color_selector_colored = 2131100422;
   public static final int mtrl_tabs_legacy_text_color_selector = 2131100423;
   public static final int mtrl_tabs_ripple_color = 2131100424;
   public static final int mtrl_text_btn_text_color_selector = 2131100425;
   /**
    * The mtrl_textinput_ names fill 2131100426 to 2131100430; notification_action_color_filter
    * then starts at 2131100432, past an unused 2131100431.
    */
   public static final int mtrl_textinput_default_box_stroke_color = 2131100426;
   public static final int mtrl_textinput_disabled_color = 2131100427;
   public static final int mtrl_textinput_filled_box_default_background_color = 2131100428;
   public static final int mtrl_textinput_focused_box_stroke_color = 2131100429;
   public static final int mtrl_textinput_hovered_box_stroke_color = 2131100430;
   public static final int notification_action_color_filter = 2131100432;
   public static final int notification_icon_bg_color = 2131100433;
   public static final int notification_material_background_media_default_color = 2131100434;
   /**
    * The primary_ names form four dark/light pairs at 2131100451 to 2131100458, and
    * primary_dark_material_dark comes before primary_material_dark because "primary_d" sorts
    * before "primary_m".
    */
   public static final int primary_dark_material_dark = 2131100451;
   public static final int primary_dark_material_light = 2131100452;
   public static final int primary_material_dark = 2131100453;
   public static final int primary_material_light = 2131100454;
   public static final int primary_text_default_material_dark = 2131100455;
   public static final int primary_text_default_material_light = 2131100456;
   public static final int primary_text_disabled_material_dark = 2131100457;
   public static final int primary_text_disabled_material_light = 2131100458;
   /**
    * ripple_material_dark at 2131100516 is 58 above primary_text_disabled_material_light at
    * 2131100458, the widest step anywhere in this class, so the 57 numbers between them have no
    * field here.
    */
   public static final int ripple_material_dark = 2131100516;
   public static final int ripple_material_light = 2131100517;
   /**
    * The secondary_text_ pairs hold 2131100526 to 2131100529, with default before disabled by sort
    * order and dark before light within each pair.
    */
   public static final int secondary_text_default_material_dark = 2131100526;
   public static final int secondary_text_default_material_light = 2131100527;
   public static final int secondary_text_disabled_material_dark = 2131100528;
   public static final int secondary_text_disabled_material_light = 2131100529;
   /**
    * The six switch_thumb_ fields run 2131100535 to 2131100540 as three dark/light pairs in the
    * order disabled, material, normal.
    */
   public static final int switch_thumb_disabled_material_dark = 2131100535;
   public static final int switch_thumb_disabled_material_light = 2131100536;
   public static final int switch_thumb_material_dark = 2131100537;
   public static final int switch_thumb_material_light = 2131100538;
   public static final int switch_thumb_normal_material_dark = 2131100539;
   public static final int switch_thumb_normal_material_light = 2131100540;
   /**
    * tooltip_background_dark and tooltip_background_light are 2131100565 and 2131100566, a lone
    * pair after 24 unused numbers following switch_thumb_normal_material_light.
    */
   public static final int tooltip_background_dark = 2131100565;
   public static final int tooltip_background_light = 2131100566;
   /**
    * transparent at 2131100573 is followed by white at 2131100603, a step of 30, so the 29 numbers
    * between them have no field here.
    */
   public static final int transparent = 2131100573;
   /**
    * white and white_transparent_12 end the table, with 2131100604 and 2131100605 unused between
    * them; 2131100606 is the largest value here and lies 16383041 below Integer.MAX_VALUE
    * (2147483647), so every field fits an int and none is negative.
    */
   public static final int white = 2131100603;
   public static final int white_transparent_12 = 2131100606;

   /**
    * This private no-argument constructor is the only constructor, so no code outside the class
    * can create an instance, and being final the class cannot be extended; all use goes through
    * the static fields. Because javac inlines these constants, reading a field does not even
    * require this class to be loaded.
    */
   private R$color() {
   }
}
