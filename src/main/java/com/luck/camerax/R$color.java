/*
 * Gives colors integer identifiers under names, so other code can refer to a color by name instead
 * of by number. Every field is a public static final int. All but three get a hexadecimal literal
 * and are therefore compile-time constants; black, color_1d1d1d and white are blank finals filled
 * in by the static initializer at the end. Every value shares the upper half 0x7f06, and values
 * rise strictly in declaration order, which is the order of the names compared character by
 * character with uppercase before lowercase. Nothing here is computed or changes after that
 * initializer has run once.
 */
package com.luck.camerax;

/**
 * Final, with a private constructor and only static members, so it acts purely as a namespace of
 * numbers and is never instantiated or extended. It is a top-level class whose simple name
 * contains '$', which Java allows in identifiers, so source must spell it R$color. Its binary name
 * com.luck.camerax.R$color is also the one the compiler would give a nested class named color
 * inside a class R in this package, so two such classes could not both be compiled here.
 */
public final class R$color {
    /**
     * Lowest value in the class, 0x7f060000, with a low half of 0x0000. Because this is a constant
     * variable, javac copies 0x7f060000 into every class that reads Base, and such a read does not
     * start initialization of R$color. If this number changes, callers compiled earlier keep the
     * old value until they are recompiled too.
     */
    public static final int Base = 0x7f060000;
    public static final int BaseLow1 = 0x7f060001;
    public static final int BaseLow2 = 0x7f060002;
    /**
     * The sequence jumps from BaseLow2 at 0x7f060002 to 0x7f060004, and no field in this class
     * holds 0x7f060003. An identifier therefore cannot be found by adding an offset to a
     * neighbour's value; read the named field instead.
     */
    public static final int BgPrimary = 0x7f060004;
    public static final int BgSec = 0x7f060005;
    public static final int BgThird = 0x7f060006;
    /**
     * Error sits at 0x7f060007, between BgThird and LinePrimary, because names compare character
     * by character and 'B' < 'E' < 'L'. Each value is a literal and not a position, so moving or
     * renaming a field leaves its number unchanged.
     */
    public static final int Error = 0x7f060007;
    public static final int LinePrimary = 0x7f060008;
    public static final int LineSec = 0x7f060009;
    public static final int LineThird = 0x7f06000a;
    /**
     * OnPrimary (0x7f06000b) comes before Primary (0x7f06000c) since 'O' < 'P'. The next value
     * after Primary is 0x7f06000e for Secondary, so 0x7f06000d is skipped here as well.
     */
    public static final int OnPrimary = 0x7f06000b;
    public static final int Primary = 0x7f06000c;
    public static final int Secondary = 0x7f06000e;
    /**
     * Secondary, StaticWhite and Success take 0x7f06000e, 0x7f06000f and 0x7f060010, in that
     * order, because at the second character 'e' < 't' < 'u'.
     */
    public static final int StaticWhite = 0x7f06000f;
    public static final int Success = 0x7f060010;
    /**
     * Used under exactly this spelling, and callers must write it the same way. Its value
     * 0x7f060011 lies between Success and Warning, following the same name order.
     */
    public static final int Tretiary = 0x7f060011;
    /**
     * Warning, at 0x7f060012, is the last name that starts with an uppercase letter. The lowercase
     * block begins right after it at 0x7f060013 with the abc_ names, because every uppercase ASCII
     * letter sorts below every lowercase one.
     */
    public static final int Warning = 0x7f060012;
    /**
     * The abc_ names run without a break from 0x7f060013 to 0x7f06002b. Each _dark/_light pair
     * sits on adjacent numbers with dark first, since 'd' < 'l'; in this pair dark is 0x7f060013
     * and light is 0x7f060014.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060013;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060014;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060015;
    public static final int abc_btn_colored_text_material = 0x7f060016;
    public static final int abc_color_highlight_material = 0x7f060017;
    public static final int abc_decor_view_status_guard = 0x7f060018;
    public static final int abc_decor_view_status_guard_light = 0x7f060019;
    public static final int abc_hint_foreground_material_dark = 0x7f06001a;
    public static final int abc_hint_foreground_material_light = 0x7f06001b;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06001c;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06001d;
    public static final int abc_primary_text_material_dark = 0x7f06001e;
    public static final int abc_primary_text_material_light = 0x7f06001f;
    /**
     * abc_search_url_text (0x7f060020) comes before abc_search_url_text_normal (0x7f060021)
     * because a name that is a prefix of another sorts first. The _normal, _pressed and _selected
     * forms then follow in letter order up to 0x7f060023.
     */
    public static final int abc_search_url_text = 0x7f060020;
    public static final int abc_search_url_text_normal = 0x7f060021;
    public static final int abc_search_url_text_pressed = 0x7f060022;
    public static final int abc_search_url_text_selected = 0x7f060023;
    public static final int abc_secondary_text_material_dark = 0x7f060024;
    public static final int abc_secondary_text_material_light = 0x7f060025;
    /**
     * The six abc_tint_ names take 0x7f060026 to 0x7f06002b in letter order: btn_checkable,
     * default, edittext, seek_thumb, spinner, switch_track.
     */
    public static final int abc_tint_btn_checkable = 0x7f060026;
    public static final int abc_tint_default = 0x7f060027;
    public static final int abc_tint_edittext = 0x7f060028;
    public static final int abc_tint_seek_thumb = 0x7f060029;
    public static final int abc_tint_spinner = 0x7f06002a;
    public static final int abc_tint_switch_track = 0x7f06002b;
    public static final int accent_material_dark = 0x7f06002c;
    public static final int accent_material_light = 0x7f06002d;
    /**
     * The androidx_core_ pair (0x7f06002e, 0x7f06002f) follows accent_material_light at
     * 0x7f06002d, because 'c' < 'n' at the second character.
     */
    public static final int androidx_core_ripple_material_light = 0x7f06002e;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06002f;
    public static final int background_floating_material_dark = 0x7f060030;
    public static final int background_floating_material_light = 0x7f060031;
    /**
     * background_material_dark is 0x7f060033, two above background_floating_material_light at
     * 0x7f060031. The floating pair and the plain pair are therefore not on consecutive numbers,
     * even though their names are adjacent.
     */
    public static final int background_material_dark = 0x7f060033;
    public static final int background_material_light = 0x7f060034;
    /**
     * Declared final with no initializer, so this is not a compile-time constant; the static block
     * at the end stores 0x7f060039 in it. Unlike the literal fields, a read of black compiles to a
     * real field access that initializes R$color first. For the same reason black cannot be used
     * as a switch case label or as an annotation value.
     */
    public static final int black;
    /**
     * black_50 is 0x7f06003a, one above black's 0x7f060039. The fields set in the static block
     * therefore fit the same ascending order as the literal ones.
     */
    public static final int black_50 = 0x7f06003a;
    /**
     * The six bright_foreground_ names fill 0x7f06003b to 0x7f060040. Their middle words sort as
     * disabled, inverse, material ('d' < 'i' < 'm'), with a dark/light pair for each.
     */
    public static final int bright_foreground_disabled_material_dark = 0x7f06003b;
    public static final int bright_foreground_disabled_material_light = 0x7f06003c;
    public static final int bright_foreground_inverse_material_dark = 0x7f06003d;
    public static final int bright_foreground_inverse_material_light = 0x7f06003e;
    public static final int bright_foreground_material_dark = 0x7f06003f;
    public static final int bright_foreground_material_light = 0x7f060040;
    /**
     * btn_press_color is 0x7f060045, so the values jump by five after
     * bright_foreground_material_light at 0x7f060040.
     */
    public static final int btn_press_color = 0x7f060045;
    public static final int btn_transparent_default = 0x7f060046;
    /**
     * The buttom_ names are used as spelled. They come before the button_ names because at the
     * sixth character 'm' < 'n'. Their values are 0x7f060048 (center), 0x7f060049 (end) and
     * 0x7f06004b (start), so even this trio is not consecutive.
     */
    public static final int buttom_center_color = 0x7f060048;
    public static final int buttom_end_color = 0x7f060049;
    public static final int buttom_start_color = 0x7f06004b;
    /**
     * button_material_dark and _light (0x7f06004c, 0x7f06004d) come before the button_yellow_
     * names because 'm' < 'y' after the shared button_ prefix.
     */
    public static final int button_material_dark = 0x7f06004c;
    public static final int button_material_light = 0x7f06004d;
    /**
     * Unlike the buttom_ trio, the button_yellow_ trio is consecutive: center 0x7f06004e, end
     * 0x7f06004f, start 0x7f060050.
     */
    public static final int button_yellow_center_color = 0x7f06004e;
    public static final int button_yellow_end_color = 0x7f06004f;
    public static final int button_yellow_start_color = 0x7f060050;
    /**
     * card_press_color (0x7f060052) comes before the cardview_ names (0x7f060053 to 0x7f060056)
     * because '_' (0x5F) sorts below 'v' (0x76).
     */
    public static final int card_press_color = 0x7f060052;
    public static final int cardview_dark_background = 0x7f060053;
    public static final int cardview_light_background = 0x7f060054;
    public static final int cardview_shadow_end_color = 0x7f060055;
    public static final int cardview_shadow_start_color = 0x7f060056;
    /**
     * Another blank final, assigned 0x7f060061 in the static block; the name is used as it stands.
     * That number is well above cardview_shadow_start_color (0x7f060056) and well below
     * common_google_signin_btn_text_dark (0x7f060094), yet it still falls between them, just as
     * the name does.
     */
    public static final int color_1d1d1d;
    /**
     * The eleven common_google_signin_btn_ names occupy 0x7f060094 to 0x7f06009e. text_dark comes
     * first, followed by its _default, _disabled, _focused and _pressed forms. The light set
     * starts at 0x7f060099, and tint closes the run because 'i' > 'e' at the second letter of the
     * suffix.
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
    /**
     * The 38 design_ names run from 0x7f0600a8 to 0x7f0600cd, one number per field with no skips.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f0600a8;
    public static final int design_box_stroke_color = 0x7f0600a9;
    /**
     * design_dark_default_color_ (0x7f0600aa to 0x7f0600b6) and design_default_color_ (0x7f0600b7
     * to 0x7f0600c3) carry the same thirteen suffixes. Each default entry is its dark twin plus
     * 13; for example, background is 0x7f0600aa and 0x7f0600b7. That spacing comes only from the
     * sort, so code should not compute one from the other.
     */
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
    /**
     * The fab shadow names sort as end, mid, start (0x7f0600c5 to 0x7f0600c7). The four stroke
     * names follow as end_inner, end_outer, top_inner, top_outer (0x7f0600c8 to 0x7f0600cb).
     */
    public static final int design_fab_shadow_end_color = 0x7f0600c5;
    public static final int design_fab_shadow_mid_color = 0x7f0600c6;
    public static final int design_fab_shadow_start_color = 0x7f0600c7;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600c8;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600c9;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600ca;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600cb;
    public static final int design_icon_tint = 0x7f0600cc;
    public static final int design_snackbar_background_color = 0x7f0600cd;
    /**
     * The four dim_foreground_ names take 0x7f0600d0 to 0x7f0600d3. The next field,
     * error_color_material_dark, is 0x7f0600dd.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f0600d0;
    public static final int dim_foreground_disabled_material_light = 0x7f0600d1;
    public static final int dim_foreground_material_dark = 0x7f0600d2;
    public static final int dim_foreground_material_light = 0x7f0600d3;
    public static final int error_color_material_dark = 0x7f0600dd;
    public static final int error_color_material_light = 0x7f0600de;
    public static final int foreground_material_dark = 0x7f0600e7;
    public static final int foreground_material_light = 0x7f0600e8;
    /**
     * highlighted_text_material_dark and _light, at 0x7f0600f4 and 0x7f0600f5, are the last fields
     * before the long unbroken run that starts at m3_appbar_overlay_color.
     */
    public static final int highlighted_text_material_dark = 0x7f0600f4;
    public static final int highlighted_text_material_light = 0x7f0600f5;
    /**
     * From this field (0x7f060107) through mtrl_textinput_hovered_box_stroke_color (0x7f06030e),
     * the value rises by exactly one per field. That is 520 fields on 520 numbers, the longest
     * stretch in the class with no skipped value.
     */
    public static final int m3_appbar_overlay_color = 0x7f060107;
    public static final int m3_assist_chip_icon_tint_color = 0x7f060108;
    public static final int m3_assist_chip_stroke_color = 0x7f060109;
    /**
     * The five m3_button_ names take 0x7f06010a to 0x7f06010e. ripple_color (0x7f06010d) comes
     * before ripple_color_selector (0x7f06010e) because it is a prefix of it.
     */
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
     * The m3_dark_ names (0x7f06011b to 0x7f06011f) come before m3_default_color_primary_text
     * (0x7f060120) because 'a' < 'e' after the shared m3_d.
     */
    public static final int m3_dark_default_color_primary_text = 0x7f06011b;
    public static final int m3_dark_default_color_secondary_text = 0x7f06011c;
    public static final int m3_dark_highlighted_text = 0x7f06011d;
    public static final int m3_dark_hint_foreground = 0x7f06011e;
    public static final int m3_dark_primary_text_disable_only = 0x7f06011f;
    public static final int m3_default_color_primary_text = 0x7f060120;
    public static final int m3_default_color_secondary_text = 0x7f060121;
    /**
     * The ten m3_dynamic_ text names (0x7f060122 to 0x7f06012b) repeat the suffixes of the
     * m3_dark_ and plain m3_ names above, but with their own numbers. For example,
     * m3_dark_hint_foreground is 0x7f06011e while m3_dynamic_dark_hint_foreground is 0x7f060125.
     */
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
     * m3_ref_palette_black (0x7f060140) opens the palette block, since 'b' < 'd' puts it ahead of
     * every m3_ref_palette_dynamic_ name.
     */
    public static final int m3_ref_palette_black = 0x7f060140;
    /**
     * Each tonal family here has thirteen names whose numeric suffixes sort as text, not as
     * numbers: 0, 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99. So neutral100 (0x7f060143) sits
     * between neutral10 (0x7f060142) and neutral20 (0x7f060144), and in each family tone 99 is
     * tone 0 plus 12.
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
     * neutral_variant0 (0x7f06014e) follows neutral99 (0x7f06014d) because '9' (0x39) sorts below
     * '_' (0x5F). As a result, all thirteen neutral tones come before the thirteen neutral_variant
     * tones.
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
    /**
     * The dynamic primary family spans 0x7f06015b to 0x7f060167. primary0 is the base, primary100
     * is base plus 2 (0x7f06015d) and primary99 is base plus 12 (0x7f060167).
     */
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
     * The tertiary family (0x7f060175 to 0x7f060181) closes the five dynamic families: 5 × 13 = 65
     * numbers starting at 0x7f060141.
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
     * The non-dynamic families start here with error at 0x7f060182. Six families of thirteen
     * (error, neutral, neutral_variant, primary, secondary, tertiary) fill 78 numbers up to
     * 0x7f0601cf. This block has an error family, but the dynamic block above has none.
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
    /**
     * primary0 is 0x7f0601a9. Using the text order of tones, primary50 is base plus 6 (0x7f0601af)
     * and primary99 is base plus 12 (0x7f0601b5).
     */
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
    /**
     * m3_ref_palette_white at 0x7f0601d0 ends the palette block. Black, 65 dynamic tones, 78 fixed
     * tones and white make 145 numbers, from 0x7f060140 to 0x7f0601d0.
     */
    public static final int m3_ref_palette_white = 0x7f0601d0;
    public static final int m3_selection_control_ripple_color_selector = 0x7f0601d1;
    public static final int m3_simple_item_ripple_color = 0x7f0601d2;
    /**
     * The four m3_slider_ names sort as active_track, halo, inactive_track, thumb and take
     * 0x7f0601d3 to 0x7f0601d6.
     */
    public static final int m3_slider_active_track_color = 0x7f0601d3;
    public static final int m3_slider_halo_color = 0x7f0601d4;
    public static final int m3_slider_inactive_track_color = 0x7f0601d5;
    public static final int m3_slider_thumb_color = 0x7f0601d6;
    public static final int m3_switch_thumb_tint = 0x7f0601d7;
    public static final int m3_switch_track_tint = 0x7f0601d8;
    /**
     * m3_sys_color_dark_ has 27 names, 0x7f0601d9 to 0x7f0601f3. Four of them concern errors:
     * error, error_container, on_error and on_error_container.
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
     * m3_sys_color_dynamic_dark_ has only 23 names (0x7f0601f4 to 0x7f06020a) because those four
     * error names are not in it. A suffix therefore does not sit at a fixed distance across sets:
     * on_primary is 0x7f0601e2 in the dark set but 0x7f0601f9 here.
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
    /**
     * m3_sys_color_dynamic_light_ has the same 23 suffixes in the same order, 0x7f06020b to
     * 0x7f060221. Between the two dynamic sets each light entry is its dark one plus 23;
     * background goes from 0x7f0601f4 to 0x7f06020b.
     */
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
    /**
     * m3_sys_color_light_ matches the dark set with 27 names, 0x7f060222 to 0x7f06023c.
     * dark_background (0x7f0601d9) and light_background (0x7f060222) differ by 73, which is the
     * dark set's 27 plus the 46 dynamic names between them.
     */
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
    /**
     * Each m3_tabs_ base name is directly followed by its _secondary form. The six names take
     * 0x7f06023d to 0x7f060242.
     */
    public static final int m3_tabs_icon_color = 0x7f06023d;
    public static final int m3_tabs_icon_color_secondary = 0x7f06023e;
    public static final int m3_tabs_ripple_color = 0x7f06023f;
    public static final int m3_tabs_ripple_color_secondary = 0x7f060240;
    public static final int m3_tabs_text_color = 0x7f060241;
    public static final int m3_tabs_text_color_secondary = 0x7f060242;
    /**
     * m3_text_button_ (0x7f060243 to 0x7f060245) comes before m3_textfield_ (0x7f060246 to
     * 0x7f06024a) because '_' (0x5F) < 'f' (0x66) after the shared m3_text.
     */
    public static final int m3_text_button_background_color_selector = 0x7f060243;
    public static final int m3_text_button_foreground_color_selector = 0x7f060244;
    public static final int m3_text_button_ripple_color_selector = 0x7f060245;
    public static final int m3_textfield_filled_background_color = 0x7f060246;
    public static final int m3_textfield_indicator_text_color = 0x7f060247;
    public static final int m3_textfield_input_text_color = 0x7f060248;
    public static final int m3_textfield_label_color = 0x7f060249;
    public static final int m3_textfield_stroke_color = 0x7f06024a;
    /**
     * The ten m3_timepicker_ names take 0x7f06024b to 0x7f060254. The button_ and clock_ names
     * come before display_, which comes before secondary_.
     */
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
    /**
     * m3_tonal_button_ripple_color_selector (0x7f060255) is the last m3_ name. Every material_
     * name follows it, starting at 0x7f060256, because '3' (0x33) sorts below 'a'.
     */
    public static final int m3_tonal_button_ripple_color_selector = 0x7f060255;
    /**
     * The material_blue_grey_ suffixes 800, 900 and 950 take 0x7f060256 to 0x7f060258. Here text
     * order and numeric order happen to agree.
     */
    public static final int material_blue_grey_800 = 0x7f060256;
    public static final int material_blue_grey_900 = 0x7f060257;
    public static final int material_blue_grey_950 = 0x7f060258;
    /**
     * material_cursor_color (0x7f060259) falls between blue_grey and deep_teal because 'b' < 'c' <
     * 'd'.
     */
    public static final int material_cursor_color = 0x7f060259;
    public static final int material_deep_teal_200 = 0x7f06025a;
    public static final int material_deep_teal_500 = 0x7f06025b;
    /**
     * material_divider_color (0x7f06025c) comes after the deep_teal pair and before the dynamic
     * families, since 'e' < 'i' and 'i' < 'y' at the second letter.
     */
    public static final int material_divider_color = 0x7f06025c;
    /**
     * material_dynamic_ repeats the thirteen-tone layout for five families, 65 numbers from
     * 0x7f06025d to 0x7f06029d. These are separate entries with their own values:
     * material_dynamic_neutral0 is 0x7f06025d, while m3_ref_palette_dynamic_neutral0 is
     * 0x7f060141.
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
     * The material_grey_ suffixes sort as text: 100, 300, 50, 600, 800, 850, 900. So
     * material_grey_50 is 0x7f0602a0, placed after material_grey_300 at 0x7f06029f.
     */
    public static final int material_grey_100 = 0x7f06029e;
    public static final int material_grey_300 = 0x7f06029f;
    public static final int material_grey_50 = 0x7f0602a0;
    public static final int material_grey_600 = 0x7f0602a1;
    public static final int material_grey_800 = 0x7f0602a2;
    public static final int material_grey_850 = 0x7f0602a3;
    public static final int material_grey_900 = 0x7f0602a4;
    /**
     * The four material_harmonized_color_ names take 0x7f0602a5 to 0x7f0602a8. They have the same
     * four error suffixes that set the m3_sys_color_ dark and light sets apart from the dynamic
     * ones.
     */
    public static final int material_harmonized_color_error = 0x7f0602a5;
    public static final int material_harmonized_color_error_container = 0x7f0602a6;
    public static final int material_harmonized_color_on_error = 0x7f0602a7;
    public static final int material_harmonized_color_on_error_container = 0x7f0602a8;
    /**
     * For each of on_background, on_primary and on_surface, the suffixes disabled,
     * emphasis_high_type and emphasis_medium follow in that order. This fills 0x7f0602a9 to
     * 0x7f0602b1, and on_surface_stroke ends the group at 0x7f0602b2.
     */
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
     * The 26 material_personalized_color_ names run from 0x7f0602b3 to 0x7f0602cc.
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
    /**
     * The six material_slider_ names take 0x7f0602cd to 0x7f0602d2. active_tick_marks comes before
     * active_track because 'i' < 'r'.
     */
    public static final int material_slider_active_tick_marks_color = 0x7f0602cd;
    public static final int material_slider_active_track_color = 0x7f0602ce;
    public static final int material_slider_halo_color = 0x7f0602cf;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0602d0;
    public static final int material_slider_inactive_track_color = 0x7f0602d1;
    public static final int material_slider_thumb_color = 0x7f0602d2;
    /**
     * The five material_timepicker_ names (0x7f0602d3 to 0x7f0602d7) close the material_ block.
     */
    public static final int material_timepicker_button_background = 0x7f0602d3;
    public static final int material_timepicker_button_stroke = 0x7f0602d4;
    public static final int material_timepicker_clock_text_color = 0x7f0602d5;
    public static final int material_timepicker_clockface = 0x7f0602d6;
    public static final int material_timepicker_modebutton_tint = 0x7f0602d7;
    /**
     * The mtrl_ names begin at 0x7f0602d8. Since 'a' < 't' at the second letter, every material_
     * name comes before every mtrl_ name.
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
    /**
     * mtrl_error (0x7f0602eb) sits between the choice_chip names and the fab names because 'c' <
     * 'e' < 'f' after mtrl_.
     */
    public static final int mtrl_error = 0x7f0602eb;
    public static final int mtrl_fab_bg_color_selector = 0x7f0602ec;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0602ed;
    public static final int mtrl_fab_ripple_color = 0x7f0602ee;
    public static final int mtrl_filled_background_color = 0x7f0602ef;
    public static final int mtrl_filled_icon_tint = 0x7f0602f0;
    public static final int mtrl_filled_stroke_color = 0x7f0602f1;
    public static final int mtrl_indicator_text_color = 0x7f0602f2;
    /**
     * The four mtrl_navigation_bar_ names (0x7f0602f3 to 0x7f0602f6) come before the three
     * mtrl_navigation_item_ names (0x7f0602f7 to 0x7f0602f9) because 'b' < 'i'.
     */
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
    /**
     * The five mtrl_textinput_ names take 0x7f06030a to 0x7f06030e. The last of them ends the
     * 520-field run of consecutive values.
     */
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f06030a;
    public static final int mtrl_textinput_disabled_color = 0x7f06030b;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06030c;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06030d;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06030e;
    /**
     * The notification_ names start at 0x7f060310; no field in this class holds 0x7f06030f.
     */
    public static final int notification_action_color_filter = 0x7f060310;
    public static final int notification_icon_bg_color = 0x7f060311;
    public static final int notification_material_background_media_default_color = 0x7f060312;
    /**
     * The eight primary_ names run from 0x7f060323 to 0x7f06032a: primary_dark_ first, then
     * primary_material_, then primary_text_.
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
     * ripple_material_dark and _light take 0x7f060364 and 0x7f060365, far above
     * primary_text_disabled_material_light at 0x7f06032a.
     */
    public static final int ripple_material_dark = 0x7f060364;
    public static final int ripple_material_light = 0x7f060365;
    /**
     * The four secondary_text_ names take 0x7f06036e to 0x7f060371. default comes before disabled
     * because 'f' < 's' at the third letter.
     */
    public static final int secondary_text_default_material_dark = 0x7f06036e;
    public static final int secondary_text_default_material_light = 0x7f06036f;
    public static final int secondary_text_disabled_material_dark = 0x7f060370;
    public static final int secondary_text_disabled_material_light = 0x7f060371;
    /**
     * The six switch_thumb_ names take 0x7f060377 to 0x7f06037c. Their middle words sort as
     * disabled, material, normal ('d' < 'm' < 'n').
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f060377;
    public static final int switch_thumb_disabled_material_light = 0x7f060378;
    public static final int switch_thumb_material_dark = 0x7f060379;
    public static final int switch_thumb_material_light = 0x7f06037a;
    public static final int switch_thumb_normal_material_dark = 0x7f06037b;
    public static final int switch_thumb_normal_material_light = 0x7f06037c;
    /**
     * tooltip_background_dark and _light take 0x7f060395 and 0x7f060396.
     */
    public static final int tooltip_background_dark = 0x7f060395;
    public static final int tooltip_background_light = 0x7f060396;
    /**
     * transparent is 0x7f06039d. The next value in the class is white's 0x7f0603bb, which is set
     * in the static block.
     */
    public static final int transparent = 0x7f06039d;
    /**
     * The third blank final, assigned 0x7f0603bb below. Like black, it is not a constant variable:
     * a read of it initializes R$color first, and it cannot be a case label.
     */
    public static final int white;
    /**
     * Largest value here, 0x7f0603be. From 0x7f060000 up to it there are 959 possible numbers; the
     * 681 fields use 681 distinct ones, since the values rise strictly from line to line.
     */
    public static final int white_transparent_12 = 0x7f0603be;

    static {
        // Runs once, during initialization of R$color, which happens at the latest on the first
        // read of black, color_1d1d1d or white. Reads of the literal fields are inlined and do not
        // start it. Java requires each of the three blank finals to be assigned here exactly once,
        // so dropping or repeating an assignment fails to compile. None of the three assignments
        // reads another, so their order does not matter.
        black = 0x7f060039;
        color_1d1d1d = 0x7f060061;
        // white's 0x7f0603bb is below white_transparent_12's 0x7f0603be, following the same rule
        // that a name that is a prefix of another sorts first.
        white = 0x7f0603bb;
    }

    /**
     * Declaring this private, empty constructor stops javac from adding a public default one.
     * Together with final, this leaves no way in ordinary code to create or subclass R$color.
     */
    private R$color() {
    }
}
