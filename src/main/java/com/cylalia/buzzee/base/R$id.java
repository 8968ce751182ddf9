/*
 * Holds a fixed table of 943 named int constants, one public static final field per name, with no
 * methods and no state that changes at run time. Other code reads a field by name to get its
 * number. Each value is a compile-time constant, so Java folds a reference into the referring
 * class as the literal number; editing a value here reaches only callers that are recompiled with
 * it. Names are listed in character-code order, uppercase before lowercase. The numbers rise
 * strictly with that order but leave gaps, so no two fields share a value and no value can be
 * worked out from its neighbours.
 */
package com.cylalia.buzzee.base;

/**
 * Final with a private constructor, so it is never instantiated or subclassed and its fields are
 * only reached statically, as R$id.name.
 */
public final class R$id {
  /**
   * Smallest value in the table. BOTTOM_END sorts before BOTTOM_START because 'E' comes before
   * 'S', and the values follow: 2131361793, then 2131361794. Because every field is a distinct
   * constant expression, any set of them can serve as case labels in one switch without a
   * duplicate-label compile error.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * The four BaseQuickAdapter_ fields take the consecutive values 2131361795 to 2131361798. They
   * follow the BOTTOM_ names because uppercase 'O' (79) sorts before lowercase 'a' (97).
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  /**
   * Jumps from 2131361798 to 2131361801. No field here holds 2131361799 or 2131361800, so a
   * reverse lookup from either number finds no name.
   */
  public static final int FillInner = 2131361801;

  public static final int FillInnerArc = 2131361802;

  public static final int FixedBehind = 2131361803;

  public static final int FixedFront = 2131361804;

  public static final int MatchLayout = 2131361806;

  public static final int NO_DEBUG = 2131361807;

  /**
   * Java names are case-sensitive, so Normal and the lowercase normal further down are separate
   * fields with different values, 2131361808 and 2131362734. Using one in place of the other gives
   * a different identifier without any compile error.
   */
  public static final int Normal = 2131361808;

  public static final int SHOW_ALL = 2131361810;

  public static final int SHOW_PATH = 2131361811;

  public static final int SHOW_PROGRESS = 2131361812;

  /**
   * Separate from the lowercase scale field (2131362953). Only the capital letter tells the two
   * apart.
   */
  public static final int Scale = 2131361814;

  public static final int TOP_END = 2131361815;

  public static final int TOP_START = 2131361816;

  public static final int Translate = 2131361817;

  /**
   * First lowercase name. Every name that starts with an uppercase letter sorts ahead of it, which
   * is why accelerate comes after Translate and not at the top.
   */
  public static final int accelerate = 2131361818;

  public static final int accessibility_action_clickable_span = 2131361819;

  /**
   * The 32 accessibility_custom_action_ fields fill the contiguous range 2131361820 to 2131361851.
   * They are ordered as text, not as numbers (_0, _1, _10 ... _19, _2, _20 ...), so a field's
   * suffix is not its offset from _0.
   */
  public static final int accessibility_custom_action_0 = 2131361820;

  public static final int accessibility_custom_action_1 = 2131361821;

  public static final int accessibility_custom_action_10 = 2131361822;

  public static final int accessibility_custom_action_11 = 2131361823;

  public static final int accessibility_custom_action_12 = 2131361824;

  public static final int accessibility_custom_action_13 = 2131361825;

  public static final int accessibility_custom_action_14 = 2131361826;

  public static final int accessibility_custom_action_15 = 2131361827;

  public static final int accessibility_custom_action_16 = 2131361828;

  public static final int accessibility_custom_action_17 = 2131361829;

  public static final int accessibility_custom_action_18 = 2131361830;

  public static final int accessibility_custom_action_19 = 2131361831;

  /**
   * Worked example of text ordering: _2 holds 2131361832. Adding 2 to _0's 2131361820 gives
   * 2131361822, which is _10. Index arithmetic on this group picks the wrong field.
   */
  public static final int accessibility_custom_action_2 = 2131361832;

  public static final int accessibility_custom_action_20 = 2131361833;

  public static final int accessibility_custom_action_21 = 2131361834;

  public static final int accessibility_custom_action_22 = 2131361835;

  public static final int accessibility_custom_action_23 = 2131361836;

  public static final int accessibility_custom_action_24 = 2131361837;

  public static final int accessibility_custom_action_25 = 2131361838;

  public static final int accessibility_custom_action_26 = 2131361839;

  public static final int accessibility_custom_action_27 = 2131361840;

  public static final int accessibility_custom_action_28 = 2131361841;

  public static final int accessibility_custom_action_29 = 2131361842;

  public static final int accessibility_custom_action_3 = 2131361843;

  public static final int accessibility_custom_action_30 = 2131361844;

  public static final int accessibility_custom_action_31 = 2131361845;

  public static final int accessibility_custom_action_4 = 2131361846;

  public static final int accessibility_custom_action_5 = 2131361847;

  public static final int accessibility_custom_action_6 = 2131361848;

  public static final int accessibility_custom_action_7 = 2131361849;

  public static final int accessibility_custom_action_8 = 2131361850;

  /**
   * Last of the accessibility_custom_action_ group at 2131361851. The next name, action0,
   * continues with 2131361852.
   */
  public static final int accessibility_custom_action_9 = 2131361851;

  /**
   * Sorts before actionDown because the digit '0' (48) comes before 'D' (68).
   */
  public static final int action0 = 2131361852;

  public static final int actionDown = 2131361853;

  public static final int actionDownUp = 2131361854;

  public static final int actionUp = 2131361855;

  /**
   * Follows actionUp because '_' (95) sorts after every uppercase letter. So every camelCase
   * action... name comes before every action_... name.
   */
  public static final int action_bar = 2131361856;

  public static final int action_bar_activity_content = 2131361857;

  public static final int action_bar_container = 2131361858;

  public static final int action_bar_root = 2131361859;

  public static final int action_bar_spinner = 2131361860;

  public static final int action_bar_subtitle = 2131361861;

  public static final int action_bar_title = 2131361862;

  public static final int action_container = 2131361863;

  public static final int action_context_bar = 2131361864;

  public static final int action_divider = 2131361865;

  public static final int action_image = 2131361866;

  public static final int action_menu_divider = 2131361867;

  public static final int action_menu_presenter = 2131361868;

  public static final int action_mode_bar = 2131361869;

  public static final int action_mode_bar_stub = 2131361870;

  public static final int action_mode_close_button = 2131361871;

  public static final int action_text = 2131361872;

  /**
   * Comes after all the action_ names because '_' (95) sorts before 's' (115).
   */
  public static final int actions = 2131361873;

  public static final int activity_chooser_view_content = 2131361874;

  public static final int add = 2131361875;

  public static final int adjust_height = 2131361876;

  public static final int adjust_width = 2131361877;

  public static final int alertTitle = 2131361878;

  public static final int aligned = 2131361879;

  public static final int allStates = 2131361881;

  public static final int always = 2131361882;

  public static final int anima_loading = 2131361883;

  public static final int animateToEnd = 2131361884;

  public static final int animateToStart = 2131361885;

  public static final int antiClockwise = 2131361889;

  public static final int anticipate = 2131361890;

  public static final int arc = 2131361892;

  public static final int asConfigured = 2131361894;

  public static final int async = 2131361895;

  public static final int audio_video = 2131361897;

  public static final int auto = 2131361898;

  public static final int autoComplete = 2131361899;

  public static final int autoCompleteToEnd = 2131361900;

  public static final int autoCompleteToStart = 2131361901;

  public static final int auto_focus = 2131361902;

  public static final int automatic = 2131361903;

  public static final int back = 2131361905;

  public static final int back_img_in = 2131361906;

  public static final int back_tiny = 2131361907;

  public static final int background_image = 2131361908;

  public static final int barrier = 2131361911;

  public static final int baseline = 2131361912;

  public static final int battery_level = 2131361913;

  public static final int battery_time_layout = 2131361914;

  public static final int bestChoice = 2131361917;

  public static final int bezierBannerView = 2131361918;

  public static final int blocking = 2131361919;

  public static final int bottom = 2131361921;

  public static final int bottom_line = 2131361923;

  public static final int bottom_nar_bar = 2131361924;

  public static final int bottom_progress = 2131361925;

  public static final int bottom_seek_progress = 2131361926;

  public static final int bounce = 2131361927;

  public static final int brightness_progressbar = 2131361932;

  /**
   * btnCheck, btnOk and btnVideo sort before every btn_ name because an uppercase letter comes
   * before '_'. btnVideo (2131361942) and btn_video (2131361988) are separate fields with
   * different values.
   */
  public static final int btnCheck = 2131361939;

  public static final int btnOk = 2131361940;

  public static final int btnVideo = 2131361942;

  /**
   * Placed before btn_call_log_toast because uppercase 'I' (73) sorts before lowercase 'c' (99),
   * even though the word after btn_ would come later alphabetically.
   */
  public static final int btn_Intimacy_value = 2131361943;

  public static final int btn_call_log_toast = 2131361945;

  public static final int btn_call_toast = 2131361946;

  public static final int btn_cancel = 2131361947;

  public static final int btn_chat_history = 2131361948;

  public static final int btn_chat_history_left = 2131361949;

  public static final int btn_close = 2131361950;

  public static final int btn_commit = 2131361951;

  public static final int btn_complete_info = 2131361952;

  public static final int btn_copy = 2131361955;

  public static final int btn_crash = 2131361956;

  public static final int btn_disconnect = 2131361958;

  public static final int btn_multi_language = 2131361968;

  public static final int btn_open_video_voice = 2131361971;

  public static final int btn_reconnect = 2131361972;

  public static final int btn_reload = 2131361973;

  public static final int btn_restart = 2131361975;

  public static final int btn_sure = 2131361981;

  public static final int btn_sure_single = 2131361982;

  public static final int btn_test = 2131361983;

  public static final int btn_toy = 2131361984;

  public static final int btn_unlike = 2131361987;

  /**
   * Distinct from btnVideo. The two names differ only in the underscore and case, and their values
   * are 46 apart.
   */
  public static final int btn_video = 2131361988;

  public static final int btn_ytest = 2131361989;

  /**
   * buttom_recycler sorts before buttonPanel because 'm' comes before 'n' at the sixth character.
   * The values agree: 2131361990, then 2131361992.
   */
  public static final int buttom_recycler = 2131361990;

  public static final int buttonPanel = 2131361992;

  public static final int bvp_layout_indicator = 2131361993;

  public static final int callMeasure = 2131361995;

  public static final int cameraPreviewView = 2131361996;

  public static final int cancel = 2131361997;

  public static final int cancel_action = 2131361998;

  public static final int cancel_button = 2131361999;

  public static final int capture_layout = 2131362000;

  public static final int carryVelocity = 2131362001;

  public static final int cb_original = 2131362002;

  public static final int center = 2131362004;

  public static final int centerCrop = 2131362005;

  public static final int centerInside = 2131362006;

  public static final int chain = 2131362009;

  /**
   * One above chain (2131362009). A name that extends another by a trailing digit sorts right
   * after it when no other name falls between them.
   */
  public static final int chain2 = 2131362010;

  public static final int checkbox = 2131362015;

  public static final int checked = 2131362016;

  public static final int chronometer = 2131362017;

  public static final int circle = 2131362018;

  public static final int circle_center = 2131362019;

  public static final int cl_layout_hand = 2131362022;

  public static final int clamp = 2131362025;

  public static final int clarity = 2131362026;

  public static final int clear_text = 2131362027;

  public static final int clockwise = 2131362031;

  public static final int closest = 2131362032;

  public static final int color = 2131362035;

  public static final int compatible = 2131362051;

  public static final int compress = 2131362052;

  public static final int confirm_button = 2131362053;

  public static final int constraint = 2131362055;

  public static final int container = 2131362056;

  public static final int content = 2131362057;

  public static final int contentPanel = 2131362058;

  public static final int contiguous = 2131362060;

  public static final int continuousVelocity = 2131362061;

  public static final int controls_shadow = 2131362062;

  public static final int controls_wrapper = 2131362063;

  public static final int coordinator = 2131362064;

  public static final int cos = 2131362065;

  public static final int counterclockwise = 2131362066;

  public static final int cover_preview = 2131362067;

  public static final int cover_preview_bg = 2131362068;

  public static final int cover_preview_bg_front = 2131362069;

  public static final int cover_preview_front = 2131362070;

  public static final int cradle = 2131362071;

  public static final int current = 2131362072;

  public static final int currentState = 2131362073;

  public static final int custom = 2131362075;

  public static final int customPanel = 2131362076;

  public static final int cut = 2131362077;

  public static final int dark = 2131362080;

  public static final int dash = 2131362081;

  /**
   * dataBinding sorts before date_picker_actions because "data" comes before "date" at the fourth
   * character, regardless of what follows.
   */
  public static final int dataBinding = 2131362082;

  public static final int date_picker_actions = 2131362083;

  public static final int decelerate = 2131362085;

  public static final int decelerateAndComplete = 2131362086;

  public static final int decor_content_parent = 2131362087;

  public static final int default_activity_button = 2131362088;

  public static final int deltaRelative = 2131362089;

  public static final int design_bottom_sheet = 2131362091;

  public static final int design_menu_item_action_area = 2131362092;

  public static final int design_menu_item_action_area_stub = 2131362093;

  public static final int design_menu_item_text = 2131362094;

  public static final int design_navigation_view = 2131362095;

  public static final int dialog_btns = 2131362096;

  public static final int dialog_button = 2131362097;

  public static final int dialog_content = 2131362098;

  public static final int dialog_root_layout = 2131362099;

  public static final int dialog_sure_btn = 2131362100;

  public static final int dialog_tilte = 2131362101;

  public static final int disjoint = 2131362108;

  public static final int done = 2131362111;

  public static final int dragAnticlockwise = 2131362112;

  public static final int dragClockwise = 2131362113;

  public static final int dragDown = 2131362114;

  public static final int dragEnd = 2131362115;

  public static final int dragLeft = 2131362116;

  public static final int dragRight = 2131362117;

  public static final int dragStart = 2131362118;

  public static final int dragUp = 2131362119;

  public static final int dropdown_menu = 2131362120;

  public static final int duration_image_tip = 2131362128;

  public static final int duration_progressbar = 2131362129;

  public static final int easeIn = 2131362130;

  public static final int easeInOut = 2131362131;

  public static final int easeOut = 2131362132;

  public static final int east = 2131362133;

  public static final int edit_query = 2131362135;

  public static final int edt_content = 2131362137;

  public static final int edt_search = 2131362145;

  public static final int elastic = 2131362148;

  public static final int embed = 2131362149;

  public static final int end = 2131362151;

  public static final int endToStart = 2131362152;

  public static final int end_padder = 2131362153;

  public static final int et_comment = 2131362156;

  public static final int et_text = 2131362159;

  /**
   * The exo_ fields occupy 49 consecutive values, 2131362162 to 2131362210, with no gaps inside
   * the run.
   */
  public static final int exo_ad_overlay = 2131362162;

  public static final int exo_artwork = 2131362163;

  public static final int exo_audio_track = 2131362164;

  public static final int exo_basic_controls = 2131362165;

  public static final int exo_bottom_bar = 2131362166;

  public static final int exo_buffering = 2131362167;

  public static final int exo_center_controls = 2131362168;

  public static final int exo_check = 2131362169;

  public static final int exo_content_frame = 2131362170;

  public static final int exo_controller = 2131362171;

  public static final int exo_controller_placeholder = 2131362172;

  public static final int exo_controls_background = 2131362173;

  public static final int exo_duration = 2131362174;

  public static final int exo_error_message = 2131362175;

  public static final int exo_extra_controls = 2131362176;

  public static final int exo_extra_controls_scroll_view = 2131362177;

  public static final int exo_ffwd = 2131362178;

  public static final int exo_ffwd_with_amount = 2131362179;

  public static final int exo_fullscreen = 2131362180;

  public static final int exo_icon = 2131362181;

  public static final int exo_main_text = 2131362182;

  public static final int exo_minimal_controls = 2131362183;

  public static final int exo_minimal_fullscreen = 2131362184;

  public static final int exo_next = 2131362185;

  public static final int exo_overflow_hide = 2131362186;

  public static final int exo_overflow_show = 2131362187;

  public static final int exo_overlay = 2131362188;

  public static final int exo_pause = 2131362189;

  public static final int exo_play = 2131362190;

  public static final int exo_play_pause = 2131362191;

  public static final int exo_playback_speed = 2131362192;

  public static final int exo_position = 2131362193;

  public static final int exo_prev = 2131362194;

  public static final int exo_progress = 2131362195;

  public static final int exo_progress_placeholder = 2131362196;

  public static final int exo_repeat_toggle = 2131362197;

  public static final int exo_rew = 2131362198;

  public static final int exo_rew_with_amount = 2131362199;

  public static final int exo_settings = 2131362200;

  public static final int exo_settings_listview = 2131362201;

  public static final int exo_shuffle = 2131362202;

  public static final int exo_shutter = 2131362203;

  public static final int exo_sub_text = 2131362204;

  public static final int exo_subtitle = 2131362205;

  public static final int exo_subtitles = 2131362206;

  public static final int exo_text = 2131362207;

  public static final int exo_time = 2131362208;

  public static final int exo_track_selection_view = 2131362209;

  /**
   * Last of the exo_ run at 2131362210. expand_activities_button continues at 2131362211.
   */
  public static final int exo_vr = 2131362210;

  public static final int expand_activities_button = 2131362211;

  public static final int expanded_menu = 2131362212;

  public static final int fade = 2131362213;

  public static final int fail_view = 2131362214;

  public static final int fill = 2131362216;

  public static final int fillCenter = 2131362217;

  public static final int fillEnd = 2131362218;

  public static final int fillStart = 2131362219;

  /**
   * filled comes after fillStart because uppercase 'S' (83) sorts before lowercase 'e' (101).
   */
  public static final int filled = 2131362222;

  public static final int first_image = 2131362223;

  public static final int fit = 2131362224;

  public static final int fitCenter = 2131362225;

  public static final int fitEnd = 2131362226;

  public static final int fitStart = 2131362227;

  public static final int fitXY = 2131362229;

  public static final int fiv = 2131362230;

  public static final int fixed = 2131362231;

  public static final int fixed_height = 2131362232;

  public static final int fixed_width = 2131362233;

  public static final int fl_base_float_view = 2131362234;

  public static final int fl_head_parent = 2131362238;

  public static final int fl_notice_parent = 2131362243;

  public static final int fl_overlap_float_view = 2131362244;

  public static final int fl_root_view = 2131362248;

  public static final int fl_smallPreviewView = 2131362250;

  public static final int flash_light_ll = 2131362253;

  public static final int flash_light_text = 2131362254;

  public static final int flip = 2131362255;

  public static final int floating = 2131362256;

  public static final int focus_view = 2131362257;

  public static final int folder_list = 2131362258;

  public static final int forever = 2131362259;

  public static final int fragment_container = 2131362260;

  public static final int fragment_container_view_tag = 2131362261;

  public static final int frameLayout = 2131362262;

  public static final int front_CameraPreviewView = 2131362264;

  public static final int frost = 2131362265;

  public static final int fullscreen = 2131362266;

  public static final int fullscreen_header = 2131362267;

  public static final int ghost_view = 2131362268;

  public static final int ghost_view_holder = 2131362269;

  public static final int glide_custom_view_target_tag = 2131362270;

  public static final int gone = 2131362271;

  public static final int gpVideo = 2131362272;

  public static final int grid = 2131362275;

  public static final int group_divider = 2131362276;

  public static final int hardware = 2131362279;

  public static final int header = 2131362280;

  public static final int header_title = 2131362281;

  public static final int home = 2131362283;

  public static final int honorRequest = 2131362285;

  public static final int horizontal = 2131362286;

  public static final int horizontal_only = 2131362287;

  public static final int hybrid = 2131362289;

  public static final int ib_back = 2131362290;

  public static final int icon = 2131362294;

  public static final int icon_group = 2131362295;

  public static final int icon_only = 2131362296;

  public static final int ignore = 2131362299;

  public static final int ignoreRequest = 2131362300;

  public static final int image = 2131362301;

  public static final int image_capture = 2131362302;

  public static final int image_flash = 2131362303;

  public static final int image_switch = 2131362305;

  public static final int image_switch_link = 2131362306;

  public static final int image_view_crop = 2131362307;

  public static final int image_view_logo = 2131362308;

  public static final int image_view_state_aspect_ratio = 2131362309;

  public static final int image_view_state_rotate = 2131362310;

  public static final int image_view_state_scale = 2131362311;

  public static final int img = 2131362312;

  public static final int img_bg = 2131362313;

  public static final int img_btn = 2131362314;

  public static final int img_front = 2131362315;

  public static final int immediateStop = 2131362319;

  public static final int included = 2131362323;

  public static final int indeterminate = 2131362324;

  public static final int info = 2131362327;

  public static final int invisible = 2131362342;

  public static final int inward = 2131362343;

  public static final int italic = 2131362345;

  public static final int item_image_key = 2131362346;

  public static final int item_touch_helper_previous_elevation = 2131362348;

  public static final int ivEditor = 2131362350;

  public static final int ivFlash = 2131362351;

  public static final int ivImage = 2131362352;

  public static final int ivPicture = 2131362353;

  public static final int ivPlay = 2131362354;

  public static final int ivScan = 2131362355;

  public static final int ivTriangle = 2131362356;

  public static final int iv_activity_type = 2131362358;

  public static final int iv_add = 2131362359;

  public static final int iv_avatar = 2131362363;

  public static final int iv_back = 2131362366;

  public static final int iv_camera = 2131362369;

  public static final int iv_check = 2131362371;

  public static final int iv_close = 2131362372;

  public static final int iv_del = 2131362374;

  public static final int iv_del_left = 2131362375;

  public static final int iv_del_right = 2131362376;

  public static final int iv_delete = 2131362377;

  public static final int iv_delete_area_bg = 2131362378;

  public static final int iv_exit = 2131362387;

  public static final int iv_fiv = 2131362389;

  public static final int iv_gender = 2131362391;

  public static final int iv_help = 2131362397;

  public static final int iv_icon = 2131362400;

  public static final int iv_image = 2131362403;

  public static final int iv_img = 2131362405;

  public static final int iv_notice = 2131362433;

  public static final int iv_photo = 2131362436;

  /**
   * Shows character-by-character ordering of digits. iv_pic_16_9 (2131362437) comes before
   * iv_pic_1_1 (2131362438) because after "iv_pic_1" the digit '6' (54) sorts before '_' (95).
   */
  public static final int iv_pic_16_9 = 2131362437;

  public static final int iv_pic_1_1 = 2131362438;

  public static final int iv_play_back = 2131362439;

  public static final int iv_play_fast = 2131362440;

  public static final int iv_play_video = 2131362441;

  public static final int iv_refresh_header = 2131362447;

  public static final int iv_refresh_header2 = 2131362448;

  public static final int iv_report = 2131362449;

  public static final int iv_scan_back = 2131362456;

  public static final int iv_select_type = 2131362464;

  public static final int iv_small = 2131362469;

  public static final int iv_small_head = 2131362470;

  public static final int iv_toy = 2131362482;

  public static final int iv_warning = 2131362507;

  public static final int jumpToEnd = 2131362508;

  public static final int jumpToStart = 2131362509;

  public static final int labeled = 2131362510;

  public static final int layout = 2131362524;

  public static final int layout_aspect_ratio = 2131362525;

  public static final int layout_bottom = 2131362526;

  public static final int layout_rotate_wheel = 2131362529;

  public static final int layout_scale_wheel = 2131362530;

  public static final int layout_top = 2131362531;

  public static final int left = 2131362532;

  public static final int leftToRight = 2131362533;

  public static final int light = 2131362535;

  public static final int line = 2131362537;

  /**
   * line1 and line3 hold consecutive values, 2131362538 and 2131362539. The digit in a name does
   * not set its value.
   */
  public static final int line1 = 2131362538;

  public static final int line3 = 2131362539;

  /**
   * Follows line3 because the digit '3' (51) sorts before uppercase 'B' (66). line_view follows
   * next, since 'B' sorts before '_'.
   */
  public static final int lineBg = 2131362540;

  public static final int line_view = 2131362541;

  /**
   * linear comes after line_view because '_' (95) sorts before 'a' (97).
   */
  public static final int linear = 2131362542;

  public static final int listMode = 2131362543;

  public static final int list_item = 2131362544;

  public static final int llContent = 2131362546;

  public static final int ll_double_btn = 2131362557;

  public static final int ll_exit_all = 2131362560;

  public static final int ll_exit_one = 2131362561;

  public static final int ll_expand_float_view_parent = 2131362562;

  public static final int ll_indicator = 2131362569;

  public static final int ll_middle_parent = 2131362586;

  public static final int ll_panel_vertical_float_view = 2131362591;

  public static final int ll_photo_area = 2131362597;

  public static final int ll_play = 2131362598;

  public static final int ll_play_menu = 2131362599;

  public static final int ll_top = 2131362613;

  public static final int ll_value_layout = 2131362618;

  public static final int load_more_load_complete_view = 2131362623;

  public static final int load_more_load_end_view = 2131362624;

  public static final int load_more_load_fail_view = 2131362625;

  public static final int load_more_loading_view = 2131362626;

  public static final int loading = 2131362627;

  public static final int loading_anim_img = 2131362628;

  public static final int loading_lottie = 2131362630;

  public static final int loading_progress = 2131362631;

  public static final int loading_text = 2131362632;

  public static final int lottie_layer_name = 2131362636;

  public static final int ltAddDot = 2131362637;

  public static final int m3_side_sheet = 2131362641;

  public static final int magical = 2131362642;

  public static final int marquee = 2131362643;

  public static final int masked = 2131362644;

  public static final int match_constraint = 2131362645;

  public static final int match_parent = 2131362646;

  /**
   * The material_ fields form one run of 20 consecutive values, 2131362647 to 2131362666.
   */
  public static final int material_clock_display = 2131362647;

  public static final int material_clock_display_and_toggle = 2131362648;

  public static final int material_clock_face = 2131362649;

  public static final int material_clock_hand = 2131362650;

  public static final int material_clock_level = 2131362651;

  public static final int material_clock_period_am_button = 2131362652;

  public static final int material_clock_period_pm_button = 2131362653;

  public static final int material_clock_period_toggle = 2131362654;

  public static final int material_hour_text_input = 2131362655;

  public static final int material_hour_tv = 2131362656;

  public static final int material_label = 2131362657;

  public static final int material_minute_text_input = 2131362658;

  public static final int material_minute_tv = 2131362659;

  public static final int material_textinput_timepicker = 2131362660;

  public static final int material_timepicker_cancel_button = 2131362661;

  public static final int material_timepicker_container = 2131362662;

  public static final int material_timepicker_mode_button = 2131362663;

  public static final int material_timepicker_ok_button = 2131362664;

  public static final int material_timepicker_view = 2131362665;

  public static final int material_value_index = 2131362666;

  public static final int matrix = 2131362667;

  public static final int media_actions = 2131362668;

  public static final int media_controller_compat_view_tag = 2131362669;

  public static final int medium = 2131362670;

  public static final int menu_crop = 2131362671;

  public static final int menu_loader = 2131362672;

  public static final int message = 2131362673;

  public static final int middle = 2131362674;

  public static final int mini = 2131362676;

  public static final int mirror = 2131362677;

  public static final int month_grid = 2131362681;

  public static final int month_navigation_bar = 2131362682;

  public static final int month_navigation_fragment_toggle = 2131362683;

  public static final int month_navigation_next = 2131362684;

  public static final int month_navigation_previous = 2131362685;

  public static final int month_title = 2131362686;

  public static final int motion_base = 2131362687;

  /**
   * The mtrl_ fields form one run of 23 consecutive values, 2131362688 to 2131362710.
   */
  public static final int mtrl_anchor_parent = 2131362688;

  public static final int mtrl_calendar_day_selector_frame = 2131362689;

  public static final int mtrl_calendar_days_of_week = 2131362690;

  public static final int mtrl_calendar_frame = 2131362691;

  public static final int mtrl_calendar_main_pane = 2131362692;

  public static final int mtrl_calendar_months = 2131362693;

  public static final int mtrl_calendar_selection_frame = 2131362694;

  public static final int mtrl_calendar_text_input_frame = 2131362695;

  public static final int mtrl_calendar_year_selector_frame = 2131362696;

  public static final int mtrl_card_checked_layer_id = 2131362697;

  public static final int mtrl_child_content_container = 2131362698;

  public static final int mtrl_internal_children_alpha_tag = 2131362699;

  public static final int mtrl_motion_snapshot_view = 2131362700;

  public static final int mtrl_picker_fullscreen = 2131362701;

  public static final int mtrl_picker_header = 2131362702;

  public static final int mtrl_picker_header_selection_text = 2131362703;

  public static final int mtrl_picker_header_title_and_selection = 2131362704;

  public static final int mtrl_picker_header_toggle = 2131362705;

  public static final int mtrl_picker_text_input_date = 2131362706;

  public static final int mtrl_picker_text_input_range_end = 2131362707;

  public static final int mtrl_picker_text_input_range_start = 2131362708;

  public static final int mtrl_picker_title_text = 2131362709;

  public static final int mtrl_view_tag_bottom_padding = 2131362710;

  public static final int multi_page = 2131362714;

  public static final int multi_page_overlap = 2131362715;

  public static final int multi_page_scale = 2131362716;

  public static final int multiply = 2131362717;

  public static final int music_seek_bar = 2131362718;

  public static final int navigation_bar_item_active_indicator_view = 2131362719;

  public static final int navigation_bar_item_icon_container = 2131362720;

  public static final int navigation_bar_item_icon_view = 2131362721;

  public static final int navigation_bar_item_labels_group = 2131362722;

  public static final int navigation_bar_item_large_label_view = 2131362723;

  public static final int navigation_bar_item_small_label_view = 2131362724;

  public static final int navigation_header_container = 2131362725;

  public static final int never = 2131362727;

  public static final int neverCompleteToEnd = 2131362728;

  public static final int neverCompleteToStart = 2131362729;

  /**
   * Sorts before none because uppercase 'S' comes before lowercase 'n' at the third character.
   */
  public static final int noState = 2131362732;

  public static final int none = 2131362733;

  public static final int normal = 2131362734;

  public static final int north = 2131362735;

  public static final int notification_background = 2131362737;

  public static final int notification_main_column = 2131362738;

  public static final int notification_main_column_container = 2131362739;

  public static final int number = 2131362741;

  public static final int numberPassword = 2131362742;

  public static final int off = 2131362743;

  public static final int on = 2131362744;

  public static final int onAttachStateChangeListener = 2131362745;

  public static final int onDateChanged = 2131362746;

  public static final int outline = 2131362755;

  public static final int outward = 2131362757;

  public static final int oval = 2131362758;

  public static final int overshoot = 2131362759;

  public static final int packed = 2131362760;

  public static final int parallax = 2131362762;

  public static final int parent = 2131362763;

  public static final int parentPanel = 2131362764;

  public static final int parentRelative = 2131362765;

  public static final int parent_matrix = 2131362766;

  public static final int password_toggle = 2131362767;

  public static final int path = 2131362768;

  public static final int pathRelative = 2131362769;

  public static final int percent = 2131362772;

  public static final int performance = 2131362773;

  /**
   * Next to photo_view (2131362776) but a separate field. Because of the case and underscore
   * difference, the two names are easy to confuse.
   */
  public static final int photoView = 2131362775;

  public static final int photo_view = 2131362776;

  public static final int pin = 2131362777;

  public static final int place_autocomplete_clear_button = 2131362778;

  public static final int place_autocomplete_powered_by_google = 2131362779;

  public static final int place_autocomplete_prediction_primary_text = 2131362780;

  public static final int place_autocomplete_prediction_secondary_text = 2131362781;

  public static final int place_autocomplete_progress = 2131362782;

  public static final int place_autocomplete_search_button = 2131362783;

  public static final int place_autocomplete_search_input = 2131362784;

  public static final int place_autocomplete_separator = 2131362785;

  public static final int playerView = 2131362786;

  public static final int position = 2131362787;

  public static final int postLayout = 2131362788;

  public static final int poster = 2131362789;

  public static final int pressed = 2131362791;

  public static final int preview_image = 2131362792;

  public static final int progress = 2131362794;

  public static final int progress_bar = 2131362795;

  public static final int progress_circular = 2131362796;

  public static final int progress_horizontal = 2131362797;

  public static final int progress_message = 2131362798;

  public static final int progress_number = 2131362799;

  public static final int progress_percent = 2131362800;

  /**
   * The ps_ fields take 16 consecutive values, 2131362801 to 2131362816.
   */
  public static final int ps_complete_select = 2131362801;

  public static final int ps_iv_arrow = 2131362802;

  public static final int ps_iv_delete = 2131362803;

  public static final int ps_iv_left_back = 2131362804;

  public static final int ps_rl_album_bg = 2131362805;

  public static final int ps_rl_album_click = 2131362806;

  public static final int ps_tv_cancel = 2131362807;

  public static final int ps_tv_complete = 2131362808;

  public static final int ps_tv_editor = 2131362809;

  public static final int ps_tv_photo = 2131362810;

  public static final int ps_tv_preview = 2131362811;

  public static final int ps_tv_select_num = 2131362812;

  public static final int ps_tv_selected = 2131362813;

  public static final int ps_tv_selected_word = 2131362814;

  public static final int ps_tv_title = 2131362815;

  public static final int ps_tv_video = 2131362816;

  public static final int radio = 2131362818;

  public static final int rect = 2131362825;

  public static final int rectangles = 2131362827;

  public static final int recycler = 2131362828;

  public static final int recycler_gallery = 2131362830;

  public static final int recycler_list = 2131362831;

  public static final int regular = 2131362832;

  public static final int repeat = 2131362834;

  public static final int replay_text = 2131362835;

  public static final int restart = 2131362836;

  public static final int retry_btn = 2131362837;

  public static final int retry_layout = 2131362838;

  public static final int reverse = 2131362839;

  public static final int reverseSawtooth = 2131362840;

  public static final int right = 2131362841;

  public static final int rightToLeft = 2131362842;

  public static final int right_icon = 2131362843;

  public static final int right_side = 2131362844;

  public static final int rlOutsideBackground = 2131362848;

  public static final int rlParentForAnimate = 2131362849;

  public static final int rl_count_down_timer = 2131362856;

  public static final int rl_label = 2131362859;

  public static final int rl_layout = 2131362860;

  public static final int rl_layout_bg = 2131362861;

  public static final int rl_layout_bg_img = 2131362862;

  public static final int rl_loading = 2131362868;

  public static final int rl_select = 2131362886;

  public static final int rl_select_public_type = 2131362887;

  public static final int rl_stick_top = 2131362889;

  public static final int rl_tip = 2131362891;

  public static final int rl_tip_c = 2131362892;

  public static final int rl_title = 2131362893;

  public static final int rl_title_bar = 2131362894;

  /**
   * rootView (2131362899), rootViewBg (2131362900) and root_view (2131362901) are three separate
   * fields. The camelCase forms sort first because 'V' comes before '_'.
   */
  public static final int rootView = 2131362899;

  public static final int rootViewBg = 2131362900;

  public static final int root_view = 2131362901;

  public static final int rotate_scroll_wheel = 2131362902;

  public static final int round_group = 2131362903;

  public static final int round_rect = 2131362904;

  public static final int rounded = 2131362905;

  public static final int row_index_key = 2131362907;

  public static final int rtl = 2131362908;

  public static final int rv_float_parent = 2131362914;

  public static final int rv_layout = 2131362918;

  public static final int rv_list = 2131362921;

  public static final int rv_operation = 2131362928;

  public static final int rv_picture = 2131362931;

  public static final int rv_purpose = 2131362932;

  public static final int satellite = 2131362949;

  public static final int save_non_transition_alpha = 2131362950;

  public static final int save_overlay_view = 2131362951;

  public static final int sawtooth = 2131362952;

  public static final int scale = 2131362953;

  public static final int scale_scroll_wheel = 2131362954;

  public static final int scan_area = 2131362955;

  public static final int scan_title = 2131362956;

  /**
   * The scankit_ fields take 7 consecutive values, 2131362957 to 2131362963.
   */
  public static final int scankit_decode = 2131362957;

  public static final int scankit_decode_failed = 2131362958;

  public static final int scankit_decode_succeeded = 2131362959;

  public static final int scankit_launch_product_query = 2131362960;

  public static final int scankit_quit = 2131362961;

  public static final int scankit_restart_preview = 2131362962;

  public static final int scankit_return_scan_result = 2131362963;

  public static final int screen = 2131362964;

  public static final int scrollIndicatorDown = 2131362966;

  public static final int scrollIndicatorUp = 2131362967;

  public static final int scrollView = 2131362968;

  public static final int scrollable = 2131362970;

  public static final int search_badge = 2131362972;

  public static final int search_bar = 2131362973;

  public static final int search_bar_text_view = 2131362974;

  public static final int search_button = 2131362975;

  public static final int search_close_btn = 2131362976;

  public static final int search_edit_frame = 2131362977;

  public static final int search_go_btn = 2131362978;

  public static final int search_mag_icon = 2131362979;

  public static final int search_plate = 2131362980;

  /**
   * search_src_text holds 2131362981 and the next field starts at 2131362983. No field holds
   * 2131362982.
   */
  public static final int search_src_text = 2131362981;

  /**
   * The search_view_ fields take 13 consecutive values, 2131362983 to 2131362995. search_voice_btn
   * follows at 2131362996, since "vi" sorts before "vo".
   */
  public static final int search_view_background = 2131362983;

  public static final int search_view_clear_button = 2131362984;

  public static final int search_view_content_container = 2131362985;

  public static final int search_view_divider = 2131362986;

  public static final int search_view_dummy_toolbar = 2131362987;

  public static final int search_view_edit_text = 2131362988;

  public static final int search_view_header_container = 2131362989;

  public static final int search_view_root = 2131362990;

  public static final int search_view_scrim = 2131362991;

  public static final int search_view_search_prefix = 2131362992;

  public static final int search_view_status_bar_spacer = 2131362993;

  public static final int search_view_toolbar = 2131362994;

  public static final int search_view_toolbar_container = 2131362995;

  public static final int search_voice_btn = 2131362996;

  public static final int select_click_area = 2131363001;

  public static final int select_dialog_listview = 2131363002;

  public static final int selected = 2131363003;

  public static final int selection_type = 2131363004;

  public static final int semibold = 2131363005;

  public static final int shape_id = 2131363007;

  public static final int sharedValueSet = 2131363008;

  public static final int sharedValueUnset = 2131363009;

  public static final int shortcut = 2131363010;

  public static final int sin = 2131363014;

  public static final int skipped = 2131363016;

  public static final int slide = 2131363017;

  public static final int smooth = 2131363021;

  public static final int snackbar_action = 2131363022;

  public static final int snackbar_text = 2131363023;

  public static final int software = 2131363026;

  public static final int south = 2131363028;

  public static final int spacer = 2131363029;

  public static final int special_effects_controller_view_tag = 2131363030;

  public static final int spherical_gl_surface_view = 2131363031;

  public static final int spline = 2131363032;

  public static final int split_action_bar = 2131363033;

  public static final int spread = 2131363034;

  public static final int spread_inside = 2131363035;

  public static final int spring = 2131363036;

  public static final int square = 2131363037;

  public static final int src_atop = 2131363038;

  public static final int src_in = 2131363039;

  public static final int src_over = 2131363040;

  public static final int srl_tag = 2131363041;

  public static final int standard = 2131363042;

  public static final int start = 2131363043;

  public static final int startHorizontal = 2131363044;

  public static final int startToEnd = 2131363045;

  public static final int startVertical = 2131363046;

  public static final int start_layout = 2131363047;

  public static final int state_aspect_ratio = 2131363048;

  public static final int state_rotate = 2131363049;

  public static final int state_scale = 2131363050;

  public static final int staticLayout = 2131363051;

  public static final int staticPostLayout = 2131363052;

  public static final int status_bar_latest_event_content = 2131363053;

  public static final int statusbarutil_fake_status_bar_view = 2131363054;

  public static final int statusbarutil_translucent_view = 2131363055;

  public static final int stop = 2131363056;

  public static final int stretch = 2131363057;

  public static final int submenuarrow = 2131363058;

  public static final int submit_area = 2131363059;

  public static final int support_container = 2131363061;

  public static final int surfaceView = 2131363062;

  public static final int surface_container = 2131363063;

  public static final int surface_view = 2131363064;

  public static final int swb_stick = 2131363071;

  public static final int tabMode = 2131363077;

  /**
   * The tag_ run spans 2131363086 to 2131363099 but skips 2131363090, which lies between
   * tag_accessibility_pane_title and tag_on_apply_window_listener.
   */
  public static final int tag_accessibility_actions = 2131363086;

  public static final int tag_accessibility_clickable_spans = 2131363087;

  public static final int tag_accessibility_heading = 2131363088;

  public static final int tag_accessibility_pane_title = 2131363089;

  public static final int tag_on_apply_window_listener = 2131363091;

  public static final int tag_on_receive_content_listener = 2131363092;

  public static final int tag_on_receive_content_mime_types = 2131363093;

  public static final int tag_screen_reader_focusable = 2131363094;

  public static final int tag_state_description = 2131363095;

  public static final int tag_transition_group = 2131363096;

  public static final int tag_unhandled_key_event_manager = 2131363097;

  public static final int tag_unhandled_key_listeners = 2131363098;

  public static final int tag_window_insets_animation_callback = 2131363099;

  public static final int terrain = 2131363100;

  /**
   * text holds 2131363102 and text2 holds 2131363103. No field holds 2131363101, the value between
   * terrain and text.
   */
  public static final int text = 2131363102;

  public static final int text2 = 2131363103;

  public static final int textPassword = 2131363105;

  public static final int textSpacerNoButtons = 2131363106;

  public static final int textSpacerNoTitle = 2131363107;

  public static final int textWatcher = 2131363110;

  public static final int text_input_end_icon = 2131363111;

  public static final int text_input_error_icon = 2131363112;

  public static final int text_input_start_icon = 2131363113;

  public static final int text_view_crop = 2131363114;

  public static final int text_view_rotate = 2131363115;

  public static final int text_view_scale = 2131363116;

  /**
   * The textinput_ names sort after every text_ name because '_' (95) sorts before 'i' (105).
   */
  public static final int textinput_counter = 2131363117;

  public static final int textinput_error = 2131363118;

  public static final int textinput_helper_text = 2131363119;

  public static final int textinput_placeholder = 2131363120;

  public static final int textinput_prefix_text = 2131363121;

  public static final int textinput_suffix_text = 2131363122;

  public static final int texture_view = 2131363123;

  public static final int time = 2131363127;

  public static final int title = 2131363129;

  public static final int titleDividerNoCustom = 2131363130;

  public static final int title_bar = 2131363131;

  public static final int title_bar_line = 2131363132;

  public static final int title_scan = 2131363133;

  public static final int title_template = 2131363134;

  public static final int toolbar = 2131363136;

  public static final int toolbar_title = 2131363137;

  public static final int top = 2131363138;

  public static final int topPanel = 2131363139;

  public static final int top_line = 2131363140;

  public static final int top_status_bar = 2131363141;

  public static final int total = 2131363142;

  public static final int touch_outside = 2131363143;

  public static final int transition_current_scene = 2131363148;

  public static final int transition_layout_save = 2131363149;

  public static final int transition_position = 2131363150;

  public static final int transition_scene_layoutid_cache = 2131363151;

  public static final int transition_transform = 2131363152;

  public static final int triangle = 2131363153;

  public static final int tvCamera = 2131363154;

  public static final int tvCheck = 2131363155;

  public static final int tvTitle = 2131363156;

  /**
   * The tv_ fields are spread thinly. The 60 names from here to tv_volume use values 2131363159 to
   * 2131363486, a range of 328, so 268 numbers inside it belong to no field.
   */
  public static final int tv_account_tip = 2131363159;

  public static final int tv_add = 2131363160;

  public static final int tv_age = 2131363162;

  public static final int tv_agree = 2131363163;

  public static final int tv_audio_name = 2131363167;

  public static final int tv_brightness = 2131363175;

  public static final int tv_camera = 2131363177;

  public static final int tv_cancel = 2131363178;

  public static final int tv_change_picture = 2131363181;

  public static final int tv_confirm = 2131363188;

  public static final int tv_constellation_list = 2131363191;

  public static final int tv_content = 2131363194;

  public static final int tv_count_down_timer = 2131363198;

  public static final int tv_crash = 2131363199;

  public static final int tv_current = 2131363200;

  public static final int tv_current_data_time = 2131363201;

  public static final int tv_current_time = 2131363202;

  public static final int tv_data_empty = 2131363205;

  public static final int tv_del_left = 2131363207;

  public static final int tv_del_right = 2131363208;

  public static final int tv_delete = 2131363209;

  public static final int tv_delete_account_name = 2131363211;

  public static final int tv_duration = 2131363227;

  public static final int tv_folder_name = 2131363237;

  public static final int tv_full_image = 2131363241;

  public static final int tv_greeting = 2131363249;

  public static final int tv_input_code = 2131363260;

  public static final int tv_label = 2131363275;

  public static final int tv_like = 2131363286;

  public static final int tv_like_name = 2131363287;

  public static final int tv_like_state = 2131363289;

  public static final int tv_loading = 2131363294;

  public static final int tv_loading_progress = 2131363295;

  public static final int tv_media_tag = 2131363309;

  public static final int tv_name = 2131363334;

  public static final int tv_photo = 2131363353;

  public static final int tv_prompt = 2131363359;

  public static final int tv_protocol_title = 2131363361;

  public static final int tv_purpose_title = 2131363362;

  public static final int tv_rec_invite = 2131363368;

  public static final int tv_right_txt = 2131363378;

  public static final int tv_save = 2131363381;

  public static final int tv_say_hi = 2131363382;

  public static final int tv_say_hi_number = 2131363383;

  public static final int tv_say_hi_time = 2131363384;

  public static final int tv_select_num = 2131363389;

  public static final int tv_select_tag = 2131363390;

  public static final int tv_set_avatar = 2131363393;

  public static final int tv_state = 2131363404;

  public static final int tv_stick_top = 2131363405;

  public static final int tv_submit = 2131363409;

  public static final int tv_subtitle = 2131363411;

  public static final int tv_text = 2131363414;

  public static final int tv_tip_v_1 = 2131363420;

  public static final int tv_title = 2131363422;

  public static final int tv_title_name = 2131363425;

  public static final int tv_total_duration = 2131363430;

  public static final int tv_toy_name = 2131363441;

  public static final int tv_value = 2131363455;

  public static final int tv_volume = 2131363486;

  public static final int ucrop = 2131363490;

  public static final int ucrop_frame = 2131363491;

  public static final int ucrop_multiple = 2131363492;

  public static final int ucrop_photobox = 2131363493;

  public static final int unchecked = 2131363494;

  public static final int uniform = 2131363495;

  public static final int unlabeled = 2131363497;

  public static final int up = 2131363498;

  public static final int utvBottomIconView = 2131363500;

  public static final int utvLeftIconView = 2131363501;

  public static final int utvRightIconView = 2131363502;

  public static final int utvTopIconView = 2131363503;

  public static final int v_bottom = 2131363505;

  public static final int v_left = 2131363506;

  public static final int v_right = 2131363507;

  public static final int v_vibration_bg = 2131363509;

  public static final int v_vibration_bg_gray = 2131363510;

  public static final int vertical = 2131363511;

  public static final int vertical_only = 2131363512;

  public static final int video_current_time = 2131363513;

  public static final int video_decoder_gl_surface_view = 2131363514;

  public static final int video_item = 2131363515;

  public static final int video_line = 2131363516;

  public static final int video_play_preview = 2131363517;

  public static final int video_quality_wrapper_area = 2131363518;

  public static final int view = 2131363520;

  public static final int viewBorder = 2131363521;

  /**
   * viewPager (2131363522) and view_pager (2131363545) are separate fields 23 apart.
   */
  public static final int viewPager = 2131363522;

  /**
   * view_0 to view_4 take the consecutive values 2131363523 to 2131363527. Their single-digit
   * suffixes mean text order and numeric order agree here, unlike the accessibility_custom_action_
   * group.
   */
  public static final int view_0 = 2131363523;

  public static final int view_1 = 2131363524;

  public static final int view_2 = 2131363525;

  public static final int view_3 = 2131363526;

  public static final int view_4 = 2131363527;

  /**
   * Follows view_4 because the digit '4' (52) sorts before 'b' (98).
   */
  public static final int view_bg = 2131363528;

  public static final int view_current_select = 2131363529;

  public static final int view_layout = 2131363534;

  public static final int view_layout_bg = 2131363535;

  public static final int view_layout_bg_img = 2131363536;

  public static final int view_layout_img = 2131363537;

  public static final int view_offset_helper = 2131363543;

  public static final int view_overlay = 2131363544;

  public static final int view_pager = 2131363545;

  public static final int view_transition = 2131363551;

  public static final int view_tree_lifecycle_owner = 2131363552;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363553;

  public static final int view_tree_saved_state_registry_owner = 2131363554;

  public static final int view_tree_view_model_store_owner = 2131363555;

  /**
   * Comes after all the view_ names because '_' (95) sorts before 'f' (102).
   */
  public static final int viewfinderView = 2131363556;

  public static final int visible = 2131363557;

  public static final int visible_removing_fragment_view_tag = 2131363558;

  public static final int volume_image_tip = 2131363559;

  public static final int volume_progressbar = 2131363560;

  public static final int vp_main = 2131363563;

  public static final int webview = 2131363565;

  public static final int west = 2131363566;

  public static final int when_playing = 2131363567;

  public static final int wide = 2131363568;

  public static final int with_icon = 2131363570;

  public static final int withinBounds = 2131363571;

  public static final int worm = 2131363572;

  public static final int wrap = 2131363573;

  /**
   * wrap_content and wrap_content_constrained come before wrapper_controls because '_' sorts
   * before 'p' at the fifth character.
   */
  public static final int wrap_content = 2131363574;

  public static final int wrap_content_constrained = 2131363575;

  public static final int wrapper_controls = 2131363576;

  public static final int wrapper_reset_rotate = 2131363577;

  public static final int wrapper_rotate_by_angle = 2131363578;

  public static final int wrapper_states = 2131363579;

  public static final int x_left = 2131363580;

  public static final int x_right = 2131363581;

  /**
   * Largest value in the table. Worked span: 2131363583 - 2131361793 = 1790, so 1791 numbers lie
   * from the first field to the last, of which 943 are held and 848 are not. Every value stays
   * below Integer.MAX_VALUE (2147483647), so all are positive ints.
   */
  public static final int zoom = 2131363583;

  /**
   * Private and empty, so no instance can be made. The class serves only as a holder for the
   * static constants.
   */
  private R$id() {}
}
