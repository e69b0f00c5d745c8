package ru.melvivan.esport.android;

public final class R {
    private R() {}

    public static final class animator {
        private animator() {}

        public static int ladder_indicator = 0x7f020009;
    }

    public static final class attr {
        private attr() {}

        public static int accentColor = 0x7f030003;
        public static int assetName = 0x7f030043;
        public static int avatar = 0x7f03004f;
        public static int description = 0x7f030191;
        public static int label = 0x7f03028b;
        public static int online = 0x7f030389;
        public static int panEnabled = 0x7f030396;
        public static int preview = 0x7f0303bd;
        public static int quickScaleEnabled = 0x7f0303c9;
        public static int src = 0x7f03042f;
        public static int tileBackgroundColor = 0x7f0304d9;
        public static int url = 0x7f030513;
        public static int zoomEnabled = 0x7f030536;
    }

    public static final class color {
        private color() {}

        public static int colorAccent = 0x7f050033;
        public static int colorAuth = 0x7f050034;
        public static int colorBlack = 0x7f050035;
        public static int colorPrimary = 0x7f050036;
        public static int colorPrimaryDark = 0x7f050037;
        public static int colorRecord = 0x7f050038;
        public static int colorText = 0x7f050039;
        public static int gray_t2 = 0x7f050073;
        public static int ic_launcher_background = 0x7f050076;
        public static int notification_background = 0x7f050306;
        public static int t2_back_dark = 0x7f05031d;
        public static int t2_back_dark_netural = 0x7f05031e;
        public static int t2_back_hover = 0x7f05031f;
        public static int t2_back_light_netural = 0x7f050320;
        public static int t2_back_lighter_netural = 0x7f050321;
        public static int t2_back_netural = 0x7f050322;
        public static int t2_back_section = 0x7f050323;
        public static int t2_back_white = 0x7f050324;
        public static int t2_bottom_navigation = 0x7f050325;
        public static int t2_button = 0x7f050326;
        public static int t2_button_overlay = 0x7f050327;
        public static int t2_divider_border = 0x7f050328;
        public static int t2_divider_default = 0x7f050329;
        public static int t2_divider_netural = 0x7f05032a;
        public static int t2_divider_shop = 0x7f05032b;
        public static int t2_lines_dark = 0x7f05032c;
        public static int t2_lines_light = 0x7f05032d;
        public static int t2_notification_button = 0x7f05032e;
        public static int t2_notification_consume = 0x7f05032f;
        public static int t2_notification_icon = 0x7f050330;
        public static int t2_notification_important = 0x7f050331;
        public static int t2_notification_validation_fail = 0x7f050332;
        public static int t2_notification_validation_ok = 0x7f050333;
        public static int t2_text_dark = 0x7f050334;
        public static int t2_text_gray = 0x7f050335;
        public static int t2_text_white = 0x7f050336;
        public static int t2_theme_entertainment_hover = 0x7f050337;
        public static int t2_theme_entertainment_primary = 0x7f050338;
        public static int t2_theme_mobile_hover = 0x7f050339;
        public static int t2_theme_mobile_primary = 0x7f05033a;
        public static int t2_theme_payment_hover = 0x7f05033b;
        public static int t2_theme_payment_primary = 0x7f05033c;
        public static int t2_theme_shop_hover = 0x7f05033d;
        public static int t2_theme_shop_primary = 0x7f05033e;
        public static int t2_theme_support_hover = 0x7f05033f;
        public static int t2_theme_support_primary = 0x7f050340;
        public static int transparent = 0x7f050343;
        public static int transparent_dark = 0x7f050344;
        public static int transparent_darker = 0x7f050345;
        public static int transparent_light = 0x7f050346;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 0x7f060051;
        public static int activity_vertical_margin = 0x7f060052;
        public static int app_bar_height = 0x7f060053;
        public static int fab_margin = 0x7f060095;
        public static int label_margin = 0x7f0600a3;
        public static int label_offset = 0x7f0600a4;
        public static int ladder_icon = 0x7f0600a5;
        public static int none = 0x7f060315;
        public static int overlay_modal_margin = 0x7f060325;
        public static int overlay_modal_margin_top = 0x7f060326;
        public static int overlay_modal_padding = 0x7f060327;
        public static int streaming_label_width = 0x7f060328;
        public static int text_margin = 0x7f06032d;
    }

    public static final class drawable {
        private drawable() {}

        public static int art_gear = 0x7f070077;
        public static int art_not_found = 0x7f070078;
        public static int art_premium = 0x7f070079;
        public static int art_stream = 0x7f07007a;
        public static int art_tournaments = 0x7f07007b;
        public static int art_tournaments_all = 0x7f07007c;
        public static int art_tournaments_streams = 0x7f07007d;
        public static int avatar_default = 0x7f07007e;
        public static int baseline_videocam_white_18dp = 0x7f070081;
        public static int baseline_vpn_key_white_18dp = 0x7f070082;
        public static int bg_arrow = 0x7f070083;
        public static int bg_gradient = 0x7f070084;
        public static int bottom_nav_icon_color_selector = 0x7f070085;
        public static int decoration_arrow_right_black = 0x7f0700a1;
        public static int decoration_arrow_right_blue = 0x7f0700a2;
        public static int decoration_cup = 0x7f0700a3;
        public static int decoration_gold = 0x7f0700a4;
        public static int decoration_plus = 0x7f0700a5;
        public static int decoration_rub = 0x7f0700a6;
        public static int divider_round_blue = 0x7f0700ac;
        public static int ic_arrow = 0x7f0700af;
        public static int ic_arrow_drop_down_black_24dp = 0x7f0700b1;
        public static int ic_bell = 0x7f0700b2;
        public static int ic_bell_active = 0x7f0700b3;
        public static int ic_close = 0x7f0700bc;
        public static int ic_control_seek = 0x7f0700bd;
        public static int ic_hamburger = 0x7f0700be;
        public static int ic_launcher = 0x7f0700c0;
        public static int ic_launcher_back = 0x7f0700c1;
        public static int ic_launcher_background = 0x7f0700c2;
        public static int ic_launcher_esport = 0x7f0700c3;
        public static int ic_launcher_foreground = 0x7f0700c4;
        public static int ic_launcher_t2 = 0x7f0700c5;
        public static int ic_launcher_t2_background = 0x7f0700c6;
        public static int ic_launcher_t2_foreground = 0x7f0700c7;
        public static int ic_menu_about = 0x7f0700cb;
        public static int ic_menu_channel = 0x7f0700cc;
        public static int ic_menu_cups = 0x7f0700cd;
        public static int ic_menu_help = 0x7f0700ce;
        public static int ic_menu_ladder = 0x7f0700cf;
        public static int ic_menu_logout = 0x7f0700d0;
        public static int ic_menu_main = 0x7f0700d1;
        public static int ic_menu_premium = 0x7f0700d2;
        public static int ic_menu_prof = 0x7f0700d3;
        public static int ic_menu_profile = 0x7f0700d4;
        public static int ic_menu_promo_code = 0x7f0700d5;
        public static int ic_menu_quick_game = 0x7f0700d6;
        public static int ic_menu_services = 0x7f0700d7;
        public static int ic_menu_settings = 0x7f0700d8;
        public static int ic_menu_shop = 0x7f0700d9;
        public static int ic_menu_stream = 0x7f0700da;
        public static int ic_menu_tournaments = 0x7f0700db;
        public static int ic_menu_video = 0x7f0700dc;
        public static int ic_menu_webcups = 0x7f0700dd;
        public static int ic_notification_firebase = 0x7f0700e2;
        public static int ic_search = 0x7f0700e6;
        public static int ic_streaming_0 = 0x7f0700e8;
        public static int ic_streaming_1 = 0x7f0700e9;
        public static int ic_streaming_2 = 0x7f0700ea;
        public static int ic_trash = 0x7f0700eb;
        public static int ic_trash_small = 0x7f0700ec;
        public static int icon_camera = 0x7f0700ed;
        public static int icon_camera_off = 0x7f0700ee;
        public static int icon_menu = 0x7f0700ef;
        public static int icon_microphone = 0x7f0700f0;
        public static int icon_microphone_off = 0x7f0700f1;
        public static int icon_mobile = 0x7f0700f2;
        public static int image_game_cover_default = 0x7f0700f3;
        public static int label_android = 0x7f0700f5;
        public static int label_installed = 0x7f0700f6;
        public static int ladder_indicator_default = 0x7f0700f7;
        public static int ladder_indicator_selected = 0x7f0700f8;
        public static int notification_alert = 0x7f070135;
        public static int notification_anim = 0x7f070136;
        public static int notification_line = 0x7f07013e;
        public static int round_stop_24 = 0x7f070144;
        public static int round_stop_black_18 = 0x7f070145;
        public static int round_stop_black_24 = 0x7f070146;
        public static int round_stop_black_36 = 0x7f070147;
        public static int round_stop_black_48 = 0x7f070148;
        public static int t2_button = 0x7f07014a;
        public static int t2_button_black = 0x7f07014b;
        public static int t2_button_clear = 0x7f07014c;
        public static int t2_button_overlay = 0x7f07014d;
        public static int t2_progress = 0x7f07014e;
        public static int t2_seekbar_progress = 0x7f07014f;
        public static int t2_seekbar_tickmark = 0x7f070150;
        public static int underline = 0x7f070154;
        public static int widget_checkbox_bw = 0x7f070156;
        public static int widget_checkbox_bw_off = 0x7f070157;
        public static int widget_checkbox_bw_on = 0x7f070158;
    }

    public static final class font {
        private font() {}

        public static int t2_halvar_breit = 0x7f080000;
        public static int t2_halvar_breit_extra_bold = 0x7f080001;
        public static int t2_halvar_stencil_breit = 0x7f080002;
        public static int t2_halvar_stencil_breit_extra_bold_mid_gap = 0x7f080003;
        public static int t2_rooftop = 0x7f080004;
        public static int t2_rooftop_medium = 0x7f080005;
        public static int t2_rooftop_regular = 0x7f080006;
        public static int tele2_display_serif = 0x7f080007;
        public static int tele2_display_serif_bold = 0x7f080008;
        public static int tele2_display_serif_regular = 0x7f080009;
        public static int tele2_display_stencil = 0x7f08000a;
        public static int tele2_standard_stencil_bold = 0x7f08000b;
        public static int tele2_text = 0x7f08000c;
        public static int tele2_text_sans_bold = 0x7f08000d;
        public static int tele2_text_sans_regular = 0x7f08000e;
    }

    public static final class id {
        private id() {}

        public static int action_bell = 0x7f09003b;
        public static int action_info_license_agreement = 0x7f090040;
        public static int action_info_public_offer_t2 = 0x7f090041;
        public static int action_info_public_offer_t2cups = 0x7f090042;
        public static int action_info_public_offer_t2not = 0x7f090043;
        public static int action_info_user_agreement = 0x7f090044;
        public static int action_search = 0x7f09004a;
        public static int activity_web = 0x7f09004e;
        public static int bell_action_delete = 0x7f090068;
        public static int bell_notify_empty = 0x7f090069;
        public static int bell_notify_header = 0x7f09006a;
        public static int bell_notify_list = 0x7f09006b;
        public static int bell_root = 0x7f09006c;
        public static int bottom_navigation = 0x7f090070;
        public static int button_update_application = 0x7f09007b;
        public static int compose_view = 0x7f090094;
        public static int compose_view_selector = 0x7f090096;
        public static int compose_view_toolbar = 0x7f090097;
        public static int content = 0x7f09009d;
        public static int content_main = 0x7f09009f;
        public static int drawerLayout = 0x7f0900c8;
        public static int dropdown_game_image = 0x7f0900c9;
        public static int dropdown_game_label_android = 0x7f0900ca;
        public static int dropdown_game_label_flow = 0x7f0900cb;
        public static int dropdown_game_label_installed = 0x7f0900cc;
        public static int dropdown_game_name = 0x7f0900cd;
        public static int fab = 0x7f0900e1;
        public static int fragment_main = 0x7f0900f3;
        public static int help_app_name = 0x7f0900ff;
        public static int help_app_version = 0x7f090100;
        public static int id_constraint_art = 0x7f09010d;
        public static int id_constraint_title = 0x7f09010e;
        public static int item_banner_background = 0x7f09011c;
        public static int item_bell_action_container = 0x7f09011d;
        public static int item_bell_action_ref = 0x7f09011e;
        public static int item_bell_close = 0x7f09011f;
        public static int item_bell_close_spacer = 0x7f090120;
        public static int item_bell_content = 0x7f090121;
        public static int item_bell_icon = 0x7f090122;
        public static int item_bell_title = 0x7f090123;
        public static int item_bell_title_flow = 0x7f090124;
        public static int item_container = 0x7f090125;
        public static int item_cup_date = 0x7f090126;
        public static int item_cup_detail1_divider = 0x7f090127;
        public static int item_cup_detail1_value = 0x7f090128;
        public static int item_cup_detail2_divider = 0x7f090129;
        public static int item_cup_detail2_value = 0x7f09012a;
        public static int item_cup_details = 0x7f09012b;
        public static int item_cup_prize = 0x7f09012c;
        public static int item_cup_prize_buff = 0x7f09012d;
        public static int item_cup_prize_buff_icon = 0x7f09012e;
        public static int item_cup_prize_buff_plus = 0x7f09012f;
        public static int item_cup_prize_buff_text = 0x7f090130;
        public static int item_cup_prize_general = 0x7f090131;
        public static int item_cup_prize_general_text = 0x7f090132;
        public static int item_cup_prize_rub = 0x7f090133;
        public static int item_cup_prize_rub_icon = 0x7f090134;
        public static int item_cup_prize_rub_plus = 0x7f090135;
        public static int item_cup_prize_rub_text = 0x7f090136;
        public static int item_cup_title = 0x7f090137;
        public static int item_icon = 0x7f090138;
        public static int item_ladder_background = 0x7f090139;
        public static int item_ladder_button = 0x7f09013a;
        public static int item_ladder_container = 0x7f09013b;
        public static int item_ladder_description = 0x7f09013c;
        public static int item_ladder_description_details = 0x7f09013d;
        public static int item_ladder_fund_title = 0x7f09013e;
        public static int item_ladder_fund_value = 0x7f09013f;
        public static int item_ladder_fund_wrapper = 0x7f090140;
        public static int item_ladder_icon = 0x7f090141;
        public static int item_ladder_progress = 0x7f090142;
        public static int item_ladder_status = 0x7f090143;
        public static int item_ladder_title = 0x7f090144;
        public static int item_no_internet = 0x7f090145;
        public static int item_tournament_background = 0x7f090147;
        public static int item_tournament_background_overlay = 0x7f090148;
        public static int item_tournament_banner = 0x7f090149;
        public static int item_tournament_date = 0x7f09014a;
        public static int item_tournament_fund_divider = 0x7f09014b;
        public static int item_tournament_fund_title = 0x7f09014c;
        public static int item_tournament_fund_value = 0x7f09014d;
        public static int item_tournament_icon = 0x7f09014e;
        public static int item_tournament_message = 0x7f09014f;
        public static int item_tournament_mode = 0x7f090150;
        public static int item_tournament_overlay = 0x7f090151;
        public static int item_tournament_participants = 0x7f090152;
        public static int item_tournament_title = 0x7f090153;
        public static int launch_status = 0x7f090157;
        public static int launch_title = 0x7f090158;
        public static int line_bottom = 0x7f090160;
        public static int line_center = 0x7f090161;
        public static int line_left = 0x7f090162;
        public static int line_right = 0x7f090163;
        public static int line_top = 0x7f090164;
        public static int linearLayout = 0x7f090166;
        public static int listview_container = 0x7f090169;
        public static int listview_image = 0x7f09016a;
        public static int listview_item_fund = 0x7f09016b;
        public static int listview_item_short_description = 0x7f09016c;
        public static int listview_item_title = 0x7f09016d;
        public static int listview_ladder_container = 0x7f09016e;
        public static int listview_ladder_description = 0x7f09016f;
        public static int listview_ladder_image = 0x7f090170;
        public static int listview_ladder_title = 0x7f090171;
        public static int listview_ladder_user_image = 0x7f090172;
        public static int listview_stream_container = 0x7f090173;
        public static int listview_stream_description = 0x7f090174;
        public static int listview_stream_image = 0x7f090175;
        public static int listview_stream_title = 0x7f090176;
        public static int listview_stream_user_image = 0x7f090177;
        public static int messageProgressBar = 0x7f090194;
        public static int nav_action_about = 0x7f0901b6;
        public static int nav_action_cups = 0x7f0901b7;
        public static int nav_action_debug = 0x7f0901b8;
        public static int nav_action_help = 0x7f0901b9;
        public static int nav_action_ladder = 0x7f0901ba;
        public static int nav_action_login = 0x7f0901bb;
        public static int nav_action_logout = 0x7f0901bc;
        public static int nav_action_main = 0x7f0901bd;
        public static int nav_action_my_channel = 0x7f0901be;
        public static int nav_action_my_profile = 0x7f0901bf;
        public static int nav_action_premium = 0x7f0901c0;
        public static int nav_action_promo_code = 0x7f0901c1;
        public static int nav_action_quick_game = 0x7f0901c2;
        public static int nav_action_settings = 0x7f0901c3;
        public static int nav_action_shop = 0x7f0901c4;
        public static int nav_action_streams = 0x7f0901c5;
        public static int nav_action_videos = 0x7f0901c6;
        public static int nav_action_webcups = 0x7f0901c7;
        public static int nav_arrow = 0x7f0901c8;
        public static int nav_avatar = 0x7f0901c9;
        public static int nav_group_common = 0x7f0901cb;
        public static int nav_group_my_profile = 0x7f0901cc;
        public static int nav_group_my_settings = 0x7f0901cd;
        public static int nav_nick = 0x7f0901ce;
        public static int navigation = 0x7f0901cf;
        public static int navigationInclude = 0x7f0901d0;
        public static int navigation_advanced = 0x7f0901d1;
        public static int navigation_commercial = 0x7f0901d8;
        public static int navigation_common = 0x7f0901d9;
        public static int navigation_compose_view = 0x7f0901da;
        public static int navigation_premium = 0x7f0901dc;
        public static int navigation_profile = 0x7f0901dd;
        public static int navigation_settings = 0x7f0901de;
        public static int nonVideoLayout = 0x7f0901e4;
        public static int overlay = 0x7f090200;
        public static int overlay_loading_message_button_dismiss = 0x7f090201;
        public static int overlay_loading_message_button_retry = 0x7f090202;
        public static int overlay_loading_message_text = 0x7f090203;
        public static int overlay_loading_message_view = 0x7f090204;
        public static int overlay_loading_progress_view = 0x7f090205;
        public static int overlay_loading_view = 0x7f090206;
        public static int pdfview = 0x7f090211;
        public static int progressBar = 0x7f090219;
        public static int prompt_input_field = 0x7f09021c;
        public static int prompt_message_text = 0x7f09021d;
        public static int pull_to_refresh = 0x7f09021e;
        public static int scrollView = 0x7f090232;
        public static int search_channels_header = 0x7f090237;
        public static int search_channels_list = 0x7f090238;
        public static int search_not_found = 0x7f09023d;
        public static int search_users_header = 0x7f090240;
        public static int search_users_list = 0x7f090241;
        public static int search_videos_header = 0x7f090242;
        public static int search_videos_list = 0x7f090243;
        public static int section_carousel_dots = 0x7f090245;
        public static int section_carousel_list = 0x7f090246;
        public static int section_carousel_wrapper = 0x7f090247;
        public static int section_games_button = 0x7f090248;
        public static int section_games_header = 0x7f090249;
        public static int section_games_list = 0x7f09024a;
        public static int section_ladder_dots = 0x7f09024b;
        public static int section_ladder_header = 0x7f09024c;
        public static int section_ladder_list = 0x7f09024d;
        public static int section_ladder_wrapper = 0x7f09024e;
        public static int section_ladders_header = 0x7f09024f;
        public static int section_ladders_header_all = 0x7f090250;
        public static int section_ladders_header_wrapper = 0x7f090251;
        public static int section_ladders_list = 0x7f090252;
        public static int section_streams_button = 0x7f090253;
        public static int section_streams_header = 0x7f090254;
        public static int section_streams_list = 0x7f090255;
        public static int section_tournaments_all_list = 0x7f090256;
        public static int section_tournaments_big_header = 0x7f090257;
        public static int section_tournaments_big_list = 0x7f090258;
        public static int section_tournaments_button = 0x7f090259;
        public static int section_tournaments_header = 0x7f09025a;
        public static int section_tournaments_header_all = 0x7f09025b;
        public static int section_tournaments_header_wrapper = 0x7f09025c;
        public static int section_tournaments_list = 0x7f09025d;
        public static int section_tournaments_money_cup_header = 0x7f09025e;
        public static int section_tournaments_money_cup_header_all = 0x7f09025f;
        public static int section_tournaments_money_cup_header_wrapper = 0x7f090260;
        public static int section_tournaments_money_cup_list = 0x7f090261;
        public static int section_tournaments_nearest_header = 0x7f090262;
        public static int section_tournaments_nearest_list = 0x7f090263;
        public static int section_tournaments_stream_list = 0x7f090264;
        public static int section_tournaments_super_series_header = 0x7f090265;
        public static int section_tournaments_super_series_header_all = 0x7f090266;
        public static int section_tournaments_super_series_header_wrapper = 0x7f090267;
        public static int section_tournaments_super_series_list = 0x7f090268;
        public static int selected = 0x7f09026a;
        public static int st_restream_label = 0x7f090287;
        public static int steaming_button = 0x7f090290;
        public static int steaming_game = 0x7f090291;
        public static int steaming_game_progress_bar = 0x7f090292;
        public static int steaming_name = 0x7f090293;
        public static int steaming_quality = 0x7f090294;
        public static int steaming_quality_labels = 0x7f090295;
        public static int steaming_title = 0x7f090296;
        public static int streaming_overlay_modal = 0x7f090298;
        public static int streaming_overlay_modal_button_close = 0x7f090299;
        public static int streaming_overlay_modal_button_primary = 0x7f09029a;
        public static int streaming_overlay_modal_message = 0x7f09029b;
        public static int streaming_overlay_modal_title = 0x7f09029c;
        public static int streaming_restream_twitch_check = 0x7f09029d;
        public static int streaming_restream_view = 0x7f09029e;
        public static int streaming_restream_youtube_check = 0x7f09029f;
        public static int streaming_tip = 0x7f0902a0;
        public static int swipeContainer = 0x7f0902a5;
        public static int textVersionLabel = 0x7f0902bb;
        public static int toolbar = 0x7f0902cb;
        public static int videoLayout = 0x7f0902e1;
        public static int webview = 0x7f0902ea;
        public static int webview_button_dismiss = 0x7f0902eb;
        public static int webview_button_retry = 0x7f0902ec;
        public static int webview_message = 0x7f0902ed;
        public static int webview_message_overlay = 0x7f0902ee;
        public static int webview_message_progress_overlay = 0x7f0902ef;
        public static int webview_overlay = 0x7f0902f0;
        public static int webview_progress_overlay = 0x7f0902f1;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 0x7f0c001c;
        public static int activity_launch = 0x7f0c001d;
        public static int activity_main = 0x7f0c001e;
        public static int activity_streaming = 0x7f0c001f;
        public static int activity_update = 0x7f0c0020;
        public static int activity_web = 0x7f0c0021;
        public static int content_bell = 0x7f0c0024;
        public static int content_main = 0x7f0c0025;
        public static int content_main2 = 0x7f0c0026;
        public static int content_search = 0x7f0c0027;
        public static int content_streaming = 0x7f0c0028;
        public static int content_web = 0x7f0c0029;
        public static int dropdown_game = 0x7f0c003a;
        public static int fragment_about = 0x7f0c003b;
        public static int fragment_compose = 0x7f0c003c;
        public static int fragment_cups = 0x7f0c003d;
        public static int fragment_ladder = 0x7f0c003e;
        public static int fragment_main = 0x7f0c003f;
        public static int fragment_main3 = 0x7f0c0040;
        public static int fragment_pdf = 0x7f0c0041;
        public static int fragment_web = 0x7f0c0042;
        public static int item_banner = 0x7f0c0045;
        public static int item_bell = 0x7f0c0046;
        public static int item_bell_butt = 0x7f0c0047;
        public static int item_bell_card = 0x7f0c0048;
        public static int item_bell_rec = 0x7f0c0049;
        public static int item_ladder = 0x7f0c004a;
        public static int item_ladder_header = 0x7f0c004b;
        public static int item_no_internet = 0x7f0c004c;
        public static int item_tournament = 0x7f0c004d;
        public static int item_tournament_prize_body = 0x7f0c004e;
        public static int item_tournament_prize_card = 0x7f0c004f;
        public static int item_tournament_section_card = 0x7f0c0050;
        public static int javascript_prompt_dialog = 0x7f0c0051;
        public static int listview_cup = 0x7f0c0052;
        public static int listview_game = 0x7f0c0053;
        public static int listview_game_big = 0x7f0c0054;
        public static int listview_ladder = 0x7f0c0055;
        public static int listview_stream = 0x7f0c0056;
        public static int listview_user = 0x7f0c0057;
        public static int menu_filter = 0x7f0c006b;
        public static int navigation_header_auth = 0x7f0c008c;
        public static int navigation_header_unauth = 0x7f0c008d;
        public static int navigation_view = 0x7f0c008e;
        public static int view_loading_video = 0x7f0c00a2;
        public static int view_overlay_loading = 0x7f0c00a3;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_navigation_menu = 0x7f0e0000;
        public static int drawer_navigation_view_advanced = 0x7f0e0001;
        public static int drawer_navigation_view_commercial = 0x7f0e0002;
        public static int drawer_navigation_view_common = 0x7f0e0003;
        public static int drawer_navigation_view_premium = 0x7f0e0004;
        public static int drawer_navigation_view_profile = 0x7f0e0005;
        public static int drawer_navigation_view_settings = 0x7f0e0006;
        public static int menu_main = 0x7f0e0007;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int decoration_arrow_right_blue = 0x7f0f0000;
        public static int decoration_cup = 0x7f0f0001;
        public static int decoration_gold = 0x7f0f0002;
        public static int decoration_plus = 0x7f0f0003;
        public static int decoration_rub = 0x7f0f0004;
        public static int ic_launcher = 0x7f0f0005;
        public static int ic_launcher_esport = 0x7f0f0006;
        public static int ic_launcher_foreground = 0x7f0f0007;
        public static int ic_launcher_round = 0x7f0f0008;
        public static int ic_launcher_t2 = 0x7f0f0009;
        public static int ic_launcher_t2_round = 0x7f0f000a;
    }

    public static final class raw {
        private raw() {}

        public static int isrg_root_x1 = 0x7f11001b;
        public static int isrg_root_x2 = 0x7f11001c;
        public static int test2 = 0x7f110030;
    }

    public static final class string {
        private string() {}

        public static int action_close = 0x7f12001b;
        public static int action_cups = 0x7f12001c;
        public static int action_info_about = 0x7f12001d;
        public static int action_info_app = 0x7f12001e;
        public static int action_info_help = 0x7f12001f;
        public static int action_info_license_agreement = 0x7f120020;
        public static int action_info_public_offer = 0x7f120021;
        public static int action_info_public_offer_t2 = 0x7f120022;
        public static int action_info_public_offer_t2cups = 0x7f120023;
        public static int action_info_public_offer_t2not = 0x7f120024;
        public static int action_info_user_agreement = 0x7f120025;
        public static int action_ladder = 0x7f120026;
        public static int action_login = 0x7f120027;
        public static int action_logout = 0x7f120028;
        public static int action_main = 0x7f120029;
        public static int action_my_channel = 0x7f12002a;
        public static int action_my_profile = 0x7f12002b;
        public static int action_premium = 0x7f12002c;
        public static int action_profile = 0x7f12002d;
        public static int action_promo_code = 0x7f12002e;
        public static int action_quick_game = 0x7f12002f;
        public static int action_retry = 0x7f120030;
        public static int action_services = 0x7f120031;
        public static int action_shop = 0x7f120032;
        public static int action_sign_in = 0x7f120033;
        public static int action_sign_in_short = 0x7f120034;
        public static int action_streams = 0x7f120035;
        public static int action_videos = 0x7f120036;
        public static int action_webcups = 0x7f120037;
        public static int app_name = 0x7f12003b;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120050;
        public static int default_web_client_id = 0x7f120066;
        public static int error_field_required = 0x7f120069;
        public static int error_incorrect_password = 0x7f12006b;
        public static int error_invalid_login = 0x7f12006c;
        public static int error_invalid_password = 0x7f12006d;
        public static int error_no_internet = 0x7f12006e;
        public static int error_no_permission = 0x7f12006f;
        public static int facebook_app_id = 0x7f120073;
        public static int fb_login_protocol_scheme = 0x7f120077;
        public static int firebase_database_url = 0x7f120079;
        public static int gcm_defaultSenderId = 0x7f12007a;
        public static int google_api_key = 0x7f12007b;
        public static int google_app_id = 0x7f12007c;
        public static int google_crash_reporting_api_key = 0x7f12007d;
        public static int google_storage_bucket = 0x7f12007e;
        public static int hello_blank_fragment = 0x7f12007f;
        public static int label_account_anonymous = 0x7f120085;
        public static int menu_bell = 0x7f1200e5;
        public static int menu_filter = 0x7f1200e6;
        public static int notification_channel_firebase_description = 0x7f120127;
        public static int notification_channel_firebase_id = 0x7f120128;
        public static int notification_channel_record_description = 0x7f120129;
        public static int notification_channel_record_id = 0x7f12012a;
        public static int permission_rationale = 0x7f120130;
        public static int project_id = 0x7f120131;
        public static int prompt_login = 0x7f120132;
        public static int prompt_password = 0x7f120133;
        public static int section_games_all = 0x7f12013a;
        public static int section_games_header = 0x7f12013b;
        public static int section_ladder_header = 0x7f12013c;
        public static int section_ladders_header = 0x7f12013d;
        public static int section_ladders_view_all = 0x7f12013e;
        public static int section_streams_all = 0x7f12013f;
        public static int section_streams_header = 0x7f120140;
        public static int section_tournaments = 0x7f120141;
        public static int section_tournaments_all = 0x7f120142;
        public static int section_tournaments_big_header = 0x7f120143;
        public static int section_tournaments_header = 0x7f120144;
        public static int section_tournaments_money_cup_header = 0x7f120145;
        public static int section_tournaments_nearest_header = 0x7f120146;
        public static int section_tournaments_super_series_header = 0x7f120147;
        public static int section_tournaments_view_all = 0x7f120148;
        public static int server_client_id = 0x7f12014a;
        public static int title_activity_launch = 0x7f120154;
        public static int title_activity_streaming = 0x7f120155;
        public static int title_dialog_alert = 0x7f120156;
        public static int title_dialog_confirm = 0x7f120157;
        public static int title_dialog_prompt = 0x7f120158;
        public static int title_prize_fund = 0x7f120159;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 0x7f13000b;
        public static int AppTheme_AppBarOverlay = 0x7f13000c;
        public static int AppTheme_AppCompat_Title = 0x7f13000d;
        public static int AppTheme_PopupOverlay = 0x7f13000e;
        public static int CollapsingToolbarTheme = 0x7f130126;
        public static int CommonButton = 0x7f130127;
        public static int CyberHeroActionBar = 0x7f130128;
        public static int Esport_Event_ButtonAction = 0x7f13012c;
        public static int Esport_Event_ButtonDeleteAll = 0x7f13012d;
        public static int MyOwnListSeperatorTextViewStyle = 0x7f130144;
        public static int NavigationDivider = 0x7f130145;
        public static int NavigationNoDivider = 0x7f130146;
        public static int NavigationPremium = 0x7f130147;
        public static int Seeker = 0x7f130167;
        public static int T2_Button = 0x7f1301a6;
        public static int T2_Button_Black = 0x7f1301a7;
        public static int T2_Button_Clear = 0x7f1301a8;
        public static int T2_Button_Overlay = 0x7f1301a9;
        public static int T2_Checkbox_Black = 0x7f1301aa;
        public static int T2_Label = 0x7f1301ab;
        public static int T2_Label_Regular = 0x7f1301ac;
        public static int T2_Label_Start = 0x7f1301ad;
        public static int T2_Modal_Title = 0x7f1301ae;
        public static int T2_Progress = 0x7f1301af;
        public static int TextAppearance_Design_Snackbar_Message = 0x7f1301f2;
        public static int ToolbarTheme = 0x7f13030a;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] ChannelView = {
            0x7f03004f, 0x7f030191, 0x7f03028b, 0x7f030389, 0x7f0303bd, 0x7f030513
        };
        public static int ChannelView_avatar = 0;
        public static int ChannelView_description = 1;
        public static int ChannelView_label = 2;
        public static int ChannelView_online = 3;
        public static int ChannelView_preview = 4;
        public static int ChannelView_url = 5;
        public static int[] SubsamplingScaleImageView = {
            0x7f030043, 0x7f030396, 0x7f0303c9, 0x7f03042f, 0x7f0304d9, 0x7f030536
        };
        public static int SubsamplingScaleImageView_assetName = 0;
        public static int SubsamplingScaleImageView_panEnabled = 1;
        public static int SubsamplingScaleImageView_quickScaleEnabled = 2;
        public static int SubsamplingScaleImageView_src = 3;
        public static int SubsamplingScaleImageView_tileBackgroundColor = 4;
        public static int SubsamplingScaleImageView_zoomEnabled = 5;
        public static int[] T2LabelTextView = {
            0x7f030003
        };
        public static int T2LabelTextView_accentColor = 0;
        public static int[] TournamentView = {
            0x7f030191, 0x7f03028b, 0x7f0303bd, 0x7f030513
        };
        public static int TournamentView_description = 0;
        public static int TournamentView_label = 1;
        public static int TournamentView_preview = 2;
        public static int TournamentView_url = 3;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 0x7f150002;
    }
}
