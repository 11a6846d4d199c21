package com.dalderia.brush;

public final class R {

    public static final class anim {
        public static final int left_in_activity = 2130772017;
        public static final int left_out_activity = 2130772018;
        public static final int right_in_activity = 2130772050;
        public static final int right_out_activity = 2130772051;
        public static final int shake_anim = 2130772052;
        public static final int shake_interpolator = 2130772053;

        private anim() {
        }
    }

    public static final class attr {
        public static final int Strip_color = 2130903042;
        public static final int Strip_lowcolor = 2130903043;
        public static final int Strip_textcolor = 2130903044;
        public static final int Strip_textsize = 2130903045;
        public static final int Strip_width = 2130903046;
        public static final int color_checked = 2130903384;
        public static final int color_tick = 2130903385;
        public static final int color_unchecked = 2130903386;
        public static final int color_unchecked_stroke = 2130903387;
        public static final int disableColor = 2130903468;
        public static final int duration = 2130903499;
        public static final int input_box_backgroud = 2130903679;
        public static final int input_box_cursor_type = 2130903680;
        public static final int input_box_cursor_visible = 2130903681;
        public static final int input_box_number = 2130903682;
        public static final int input_box_spacing = 2130903683;
        public static final int input_box_text_color = 2130903684;
        public static final int input_box_text_size = 2130903685;
        public static final int input_box_type = 2130903686;
        public static final int input_box_width = 2130903687;
        public static final int mhPrimaryColor = 2130903943;
        public static final int mhScrollableWhenRefreshing = 2130903944;
        public static final int mhShadowColor = 2130903945;
        public static final int mhShadowRadius = 2130903946;
        public static final int mhShowBezierWave = 2130903947;
        public static final int segBackgroundColor = 2130904144;
        public static final int segCornersMode = 2130904145;
        public static final int segCornersRadius = 2130904146;
        public static final int segItemHorizontalMargin = 2130904147;
        public static final int segItemPadding = 2130904148;
        public static final int segItemVerticalMargin = 2130904149;
        public static final int segScrollSelectEnabled = 2130904150;
        public static final int segSelectedItem = 2130904151;
        public static final int segSelectedItemBackgroundColor = 2130904152;
        public static final int segSelectedItemTextColor = 2130904153;
        public static final int segTextColor = 2130904154;
        public static final int segTextSize = 2130904155;
        public static final int selectedColor = 2130904161;
        public static final int selectedTab = 2130904162;
        public static final int srlPrimaryColor = 2130904319;
        public static final int srlScrollableWhenRefreshing = 2130904321;
        public static final int srlShadowColor = 2130904322;
        public static final int srlShadowRadius = 2130904323;
        public static final int srlShowBezierWave = 2130904324;
        public static final int strokeRadius = 2130904359;
        public static final int strokeWidth = 2130904360;
        public static final int stroke_width = 2130904362;
        public static final int switchTabs = 2130904382;
        public static final int telephone_number_input_box_background = 2130904417;
        public static final int telephone_number_input_box_cursor_type = 2130904418;
        public static final int telephone_number_input_box_cursor_visible = 2130904419;
        public static final int telephone_number_input_box_end_index = 2130904420;
        public static final int telephone_number_input_box_start_index = 2130904421;
        public static final int telephone_number_input_box_text_color = 2130904422;
        public static final int telephone_number_input_box_text_size = 2130904423;
        public static final int telephone_number_spacing = 2130904424;
        public static final int telephone_number_text_color = 2130904425;
        public static final int telephone_number_text_size = 2130904426;
        public static final int telephone_number_width = 2130904427;
        public static final int textSize = 2130904492;
        public static final int typeface = 2130904586;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034152;
        public static final int colorInputBoxBg = 2131034186;
        public static final int colorInputBoxNormal = 2131034187;
        public static final int colorInputBoxSelect = 2131034188;
        public static final int colorInputBoxTextColor = 2131034189;
        public static final int color_181818 = 2131034192;
        public static final int color_999999 = 2131034193;
        public static final int color_e5e5e5 = 2131034194;
        public static final int common_accent_color = 2131034195;
        public static final int common_button_disable_color = 2131034197;
        public static final int common_button_pressed_color = 2131034198;
        public static final int common_cancel_text_color = 2131034199;
        public static final int common_confirm_text_color = 2131034200;
        public static final int common_icon_color = 2131034201;
        public static final int common_line_color = 2131034202;
        public static final int common_primary_color = 2131034203;
        public static final int common_primary_dark_color = 2131034204;
        public static final int common_text_color = 2131034205;
        public static final int common_text_hint_color = 2131034206;
        public static final int common_window_background_color = 2131034207;
        public static final int examine_dark_checked = 2131034259;
        public static final int examine_dark_solid = 2131034260;
        public static final int examine_dark_text = 2131034261;
        public static final int examine_light_checked = 2131034262;
        public static final int examine_light_solid = 2131034263;
        public static final int examine_light_text = 2131034264;
        public static final int purple_200 = 2131034953;
        public static final int purple_500 = 2131034954;
        public static final int purple_700 = 2131034955;
        public static final int teal_200 = 2131034969;
        public static final int teal_700 = 2131034970;
        public static final int vip_meal_name_selector = 2131035002;
        public static final int vip_old_price_selector = 2131035003;
        public static final int white = 2131035004;

        private color() {
        }
    }

    public static final class dimen {
        public static final int button_circle_size = 2131099730;
        public static final int dialog_ui_round_size = 2131099791;
        public static final int line_size = 2131100192;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arrow_left = 2131165304;
        public static final int arrow_right = 2131165305;
        public static final int arrows_bottom_ic = 2131165306;
        public static final int arrows_left_ic = 2131165307;
        public static final int arrows_right_ic = 2131165308;
        public static final int arrows_top_ic = 2131165309;
        public static final int bg_analysis_error = 2131165315;
        public static final int bg_analysis_normal = 2131165316;
        public static final int bg_analysis_success = 2131165317;
        public static final int bg_cuowu_radius = 2131165318;
        public static final int bg_search_duox_t = 2131165319;
        public static final int bg_search_dx_t = 2131165320;
        public static final int bg_search_jiand_t = 2131165321;
        public static final int bg_search_pand_t = 2131165322;
        public static final int bg_wd_radius = 2131165323;
        public static final int bg_zq_radius = 2131165324;
        public static final int countdown_color_selector = 2131165339;
        public static final int countdown_selector = 2131165340;
        public static final int default_label_back = 2131165341;
        public static final int ic_detail1 = 2131165351;
        public static final int ic_detail2 = 2131165352;
        public static final int ic_detail3 = 2131165353;
        public static final int ic_detail4 = 2131165354;
        public static final int ic_detail5 = 2131165355;
        public static final int ic_detail6 = 2131165356;
        public static final int ic_detail7 = 2131165357;
        public static final int ic_detail8 = 2131165358;
        public static final int ic_empty_data = 2131165359;
        public static final int ic_error_dialog_close = 2131165360;
        public static final int ic_fl_select = 2131165361;
        public static final int ic_fl_selector = 2131165362;
        public static final int ic_fl_unselect = 2131165363;
        public static final int ic_home_banner_camera = 2131165364;
        public static final int ic_home_banner_read = 2131165365;
        public static final int ic_home_copy = 2131165366;
        public static final int ic_home_search = 2131165367;
        public static final int ic_home_select = 2131165368;
        public static final int ic_home_selector = 2131165369;
        public static final int ic_home_top = 2131165370;
        public static final int ic_home_unselect = 2131165371;
        public static final int ic_imitate_checked = 2131165372;
        public static final int ic_launcher_background = 2131165374;
        public static final int ic_launcher_foreground = 2131165375;
        public static final int ic_login_wechat = 2131165376;
        public static final int ic_logo = 2131165377;
        public static final int ic_mine_arrow = 2131165381;
        public static final int ic_mine_cuoti = 2131165382;
        public static final int ic_mine_edit = 2131165383;
        public static final int ic_mine_guiji = 2131165384;
        public static final int ic_mine_huang = 2131165385;
        public static final int ic_mine_kefu = 2131165386;
        public static final int ic_mine_select = 2131165387;
        public static final int ic_mine_selector = 2131165388;
        public static final int ic_mine_shezhi = 2131165389;
        public static final int ic_mine_shoucang = 2131165390;
        public static final int ic_mine_top = 2131165391;
        public static final int ic_mine_unselect = 2131165392;
        public static final int ic_mine_vip = 2131165393;
        public static final int ic_pay_type_select = 2131165398;
        public static final int ic_question_clock = 2131165399;
        public static final int ic_question_college = 2131165400;
        public static final int ic_question_colleged = 2131165401;
        public static final int ic_question_error = 2131165402;
        public static final int ic_question_menu = 2131165403;
        public static final int ic_question_setting = 2131165404;
        public static final int ic_search_del = 2131165406;
        public static final int ic_search_s = 2131165407;
        public static final int ic_vip_item_select = 2131165408;
        public static final int ic_vip_selected = 2131165409;
        public static final int ic_vip_top = 2131165410;
        public static final int ic_vip_unselected = 2131165411;
        public static final int ic_vip_wx = 2131165412;
        public static final int ic_vip_zfb = 2131165413;
        public static final int im_no_checked = 2131165414;
        public static final int im_set_checked = 2131165415;
        public static final int layer_bottom_line_normal = 2131165417;
        public static final int layer_bottom_line_select = 2131165418;
        public static final int line_translate = 2131165419;
        public static final int login_top_bg = 2131165420;
        public static final int modify_password_edit_bg = 2131165451;
        public static final int pay_no_checked = 2131165505;
        public static final int progress_gradient_bg = 2131165506;
        public static final int ps_album_bg = 2131165507;
        public static final int ps_audio_placeholder = 2131165509;
        public static final int ps_default_num_oval_normal = 2131165519;
        public static final int ps_default_num_oval_selected = 2131165520;
        public static final int ps_default_num_selector = 2131165521;
        public static final int ps_ic_audio = 2131165525;
        public static final int ps_ic_grey_arrow = 2131165537;
        public static final int ps_ic_normal_back = 2131165540;
        public static final int ps_ic_video = 2131165549;
        public static final int ps_image_placeholder = 2131165551;
        public static final int ps_preview_checkbox_selector = 2131165559;
        public static final int ps_preview_gallery_bg = 2131165560;
        public static final int ps_select_complete_bg = 2131165564;
        public static final int ps_select_complete_normal_bg = 2131165565;
        public static final int question_progress_blue = 2131165569;
        public static final int select_input_box_line_bg = 2131165595;
        public static final int select_input_box_rim_bg = 2131165596;
        public static final int shape_input_box_bg = 2131165597;
        public static final int shape_input_box_cursor = 2131165598;
        public static final int status_empty_ic = 2131165600;
        public static final int status_error_ic = 2131165601;
        public static final int status_network_ic = 2131165602;
        public static final int ver_code_bg = 2131165628;
        public static final int ver_code_cursor = 2131165629;
        public static final int vip_pay_checked = 2131165630;
        public static final int vip_tj_bg = 2131165631;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Circle = 2131230724;
        public static final int Round = 2131230731;
        public static final int add_button = 2131230799;
        public static final int agree_tv = 2131230800;
        public static final int all_do = 2131230805;
        public static final int analysis_group = 2131230807;
        public static final int analysis_tv = 2131230808;
        public static final int answer_a = 2131230811;
        public static final int answer_b = 2131230812;
        public static final int answer_c = 2131230813;
        public static final int answer_choose = 2131230814;
        public static final int answer_d = 2131230815;
        public static final int app_name_tv = 2131230818;
        public static final int before_question = 2131230830;
        public static final int btn_login_commit = 2131230863;
        public static final int cancel_button = 2131230871;
        public static final int cate_name = 2131230873;
        public static final int cate_search = 2131230874;
        public static final int checkbox = 2131230886;
        public static final int close_im = 2131230896;
        public static final int code_login = 2131230898;
        public static final int code_view = 2131230899;
        public static final int college_group = 2131230901;
        public static final int college_im = 2131230902;
        public static final int college_tv = 2131230903;
        public static final int container_group = 2131230908;
        public static final int copy_group = 2131230916;
        public static final int dark_view = 2131230925;
        public static final int dash_view = 2131230926;
        public static final int decide_number = 2131230930;
        public static final int decide_score = 2131230931;
        public static final int delete_im = 2131230934;
        public static final int empty_view = 2131230969;
        public static final int error_do = 2131230975;
        public static final int error_group = 2131230976;
        public static final int error_switch = 2131230977;
        public static final int et_bind_code = 2131230978;
        public static final int et_bind_phone = 2131230979;
        public static final int et_email = 2131230980;
        public static final int et_feedback = 2131230981;
        public static final int et_input = 2131230982;
        public static final int et_login_phone = 2131230983;
        public static final int et_login_pwd = 2131230984;
        public static final int et_password_newer = 2131230985;
        public static final int et_password_newer_again = 2131230986;
        public static final int et_password_old = 2131230987;
        public static final int exam_view = 2131230988;
        public static final int examine_a = 2131230989;
        public static final int examine_b = 2131230990;
        public static final int examine_c = 2131230991;
        public static final int examine_container = 2131230992;
        public static final int examine_d = 2131230993;
        public static final int examine_time = 2131230994;
        public static final int examine_time_tv = 2131230995;
        public static final int examine_title = 2131230996;
        public static final int examine_type = 2131230997;
        public static final int go_analysis = 2131231025;
        public static final int head_group = 2131231034;
        public static final int head_im = 2131231035;
        public static final int hl_browser_hint = 2131231038;
        public static final int home_button = 2131231041;
        public static final int home_college = 2131231042;
        public static final int home_im = 2131231043;
        public static final int home_near = 2131231044;
        public static final int home_number = 2131231045;
        public static final int home_score = 2131231046;
        public static final int home_search = 2131231047;
        public static final int home_time = 2131231048;
        public static final int home_title = 2131231049;
        public static final int info_group = 2131231077;
        public static final int info_tv = 2131231078;
        public static final int iv_home_navigation_icon = 2131231088;
        public static final int iv_status_icon = 2131231094;
        public static final int iv_status_retry = 2131231095;
        public static final int iv_status_text = 2131231096;
        public static final int light_view = 2131231108;
        public static final int line_view = 2131231112;
        public static final int list_view = 2131231117;
        public static final int mask_view1 = 2131231126;
        public static final int mask_view2 = 2131231127;
        public static final int meal_name = 2131231152;
        public static final int mine_college = 2131231157;
        public static final int mine_edit = 2131231158;
        public static final int mine_error = 2131231159;
        public static final int mine_service = 2131231160;
        public static final int mine_setting = 2131231161;
        public static final int mine_track = 2131231162;
        public static final int money_tv = 2131231165;
        public static final int multiple_number = 2131231196;
        public static final int multiple_score = 2131231197;
        public static final int multiple_score_type = 2131231198;
        public static final int multiple_score_type_tv = 2131231199;
        public static final int next_question = 2131231213;
        public static final int nick_name = 2131231214;
        public static final int nick_name_group = 2131231215;
        public static final int no_button = 2131231219;
        public static final int not_do_switch = 2131231224;
        public static final int number = 2131231228;
        public static final int numberPassword = 2131231229;
        public static final int number_text = 2131231230;
        public static final int number_total = 2131231231;
        public static final int number_tv = 2131231232;
        public static final int old_price = 2131231234;
        public static final int order_tv = 2131231252;
        public static final int pass_login = 2131231264;
        public static final int pass_score = 2131231265;
        public static final int pb_browser_progress = 2131231269;
        public static final int percent_view = 2131231272;
        public static final int phone_group = 2131231273;
        public static final int phone_number = 2131231274;
        public static final int progress_tv = 2131231288;
        public static final int progress_view = 2131231289;
        public static final int question_logo = 2131231306;
        public static final int question_logo_card = 2131231307;
        public static final int question_number = 2131231308;
        public static final int question_title = 2131231309;
        public static final int rate_value = 2131231312;
        public static final int reduce_button = 2131231319;
        public static final int result_group = 2131231322;
        public static final int result_list = 2131231323;
        public static final int rl_status_refresh = 2131231332;
        public static final int rv_home_navigation = 2131231340;
        public static final int rv_status_list = 2131231341;
        public static final int sb_log_out = 2131231345;
        public static final int sb_setting_about = 2131231346;
        public static final int sb_setting_account = 2131231347;
        public static final int sb_setting_account_remove = 2131231348;
        public static final int sb_setting_agreement = 2131231349;
        public static final int sb_setting_cache = 2131231350;
        public static final int sb_setting_password = 2131231351;
        public static final int sb_setting_privacy = 2131231352;
        public static final int score_total = 2131231355;
        public static final int score_view = 2131231356;
        public static final int search_edit = 2131231367;
        public static final int search_list = 2131231370;
        public static final int select_a = 2131231375;
        public static final int select_b = 2131231376;
        public static final int select_c = 2131231377;
        public static final int sell_icon = 2131231382;
        public static final int send_code = 2131231383;
        public static final int setting_group = 2131231384;
        public static final int single_number = 2131231392;
        public static final int single_score = 2131231393;
        public static final int stackLabelView = 2131231417;
        public static final int submit_button = 2131231432;
        public static final int success_do = 2131231433;
        public static final int tab_list = 2131231438;
        public static final int tab_title = 2131231439;
        public static final int tag_key_data = 2131231444;
        public static final int tag_key_position = 2131231445;
        public static final int text = 2131231455;
        public static final int textPassword = 2131231458;
        public static final int time_tv = 2131231476;
        public static final int title_bar = 2131231479;
        public static final int title_view = 2131231482;
        public static final int top_im = 2131231491;
        public static final int tv_cancel = 2131231508;
        public static final int tv_confirm = 2131231509;
        public static final int tv_content = 2131231510;
        public static final int tv_home_navigation_title = 2131231516;
        public static final int tv_tab_design_title = 2131231521;
        public static final int tv_tab_sliding_title = 2131231522;
        public static final int tv_title = 2131231524;
        public static final int tv_wait_message = 2131231526;
        public static final int type_1 = 2131231537;
        public static final int type_1_im = 2131231538;
        public static final int type_2 = 2131231539;
        public static final int type_2_im = 2131231540;
        public static final int type_3 = 2131231541;
        public static final int type_3_im = 2131231542;
        public static final int type_imitate = 2131231543;
        public static final int type_order = 2131231544;
        public static final int type_random = 2131231545;
        public static final int type_tv = 2131231546;
        public static final int unit_tv = 2131231553;
        public static final int up_time = 2131231556;
        public static final int use_time = 2131231558;
        public static final int user_head = 2131231559;
        public static final int user_name = 2131231560;
        public static final int user_phone = 2131231561;
        public static final int v_tab_design_line = 2131231566;
        public static final int v_tab_sliding_line = 2131231567;
        public static final int vip_button = 2131231580;
        public static final int vip_line = 2131231581;
        public static final int vip_list = 2131231582;
        public static final int vip_time = 2131231583;
        public static final int vp_home_pager = 2131231586;
        public static final int web_view = 2131231588;
        public static final int wechat_group = 2131231589;
        public static final int wechat_login = 2131231590;
        public static final int wechat_number = 2131231591;
        public static final int wv_browser_view = 2131231603;
        public static final int wx_pay_group = 2131231604;
        public static final int wx_pay_icon = 2131231605;
        public static final int xpopup_divider1 = 2131231609;
        public static final int xpopup_divider2 = 2131231610;
        public static final int yes_button = 2131231611;
        public static final int zfb_pay_group = 2131231612;
        public static final int zfb_pay_icon = 2131231613;
        public static final int zq_answer = 2131231614;

        private id() {
        }
    }

    public static final class integer {
        public static final int activity_anim_duration = 2131296258;
        public static final int sms_code_length = 2131296324;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_analysis = 2131427373;
        public static final int activity_answer_setting = 2131427374;
        public static final int activity_browser = 2131427375;
        public static final int activity_cate_detail = 2131427376;
        public static final int activity_code_login = 2131427377;
        public static final int activity_contact_us = 2131427378;
        public static final int activity_home = 2131427379;
        public static final int activity_login = 2131427380;
        public static final int activity_mine_college = 2131427381;
        public static final int activity_mine_error = 2131427382;
        public static final int activity_mine_tack = 2131427383;
        public static final int activity_modify_password = 2131427384;
        public static final int activity_password_login = 2131427385;
        public static final int activity_privacy_page = 2131427386;
        public static final int activity_question_detail = 2131427387;
        public static final int activity_question_imitate = 2131427388;
        public static final int activity_question_result = 2131427389;
        public static final int activity_search_layout = 2131427390;
        public static final int activity_setting = 2131427391;
        public static final int activity_splash = 2131427392;
        public static final int activity_user_info = 2131427393;
        public static final int activity_verify_code = 2131427394;
        public static final int activity_vip = 2131427395;
        public static final int dialog_bind_phone = 2131427412;
        public static final int dialog_error_up = 2131427413;
        public static final int dialog_imitate_set = 2131427414;
        public static final int dialog_question_menu = 2131427415;
        public static final int examine_view_dark_layout = 2131427416;
        public static final int examine_view_layout = 2131427417;
        public static final int examine_view_light_layout = 2131427418;
        public static final int fragment_categorize = 2131427419;
        public static final int fragment_home = 2131427420;
        public static final int fragment_mine = 2131427421;
        public static final int home_navigation_item = 2131427422;
        public static final int item_categorize_list = 2131427423;
        public static final int item_categorize_tab = 2131427424;
        public static final int item_college_layout = 2131427425;
        public static final int item_error_layout = 2131427428;
        public static final int item_home_layout = 2131427429;
        public static final int item_result_layout = 2131427431;
        public static final int item_search_layout = 2131427432;
        public static final int item_track_layout = 2131427433;
        public static final int item_vip_meal = 2131427434;
        public static final int number_picker_view_layout = 2131427508;
        public static final int pop_input_dialog = 2131427509;
        public static final int privacy_pop = 2131427510;
        public static final int question_activity = 2131427533;
        public static final int tab_item_design = 2131427539;
        public static final int tab_item_sliding = 2131427540;
        public static final int wait_dialog = 2131427551;
        public static final int widget_status_layout = 2131427552;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int loading = 2131755008;
        public static final int progress = 2131755009;

        private raw() {
        }
    }

    public static final class string {
        public static final int answer_setting_title = 2131820572;
        public static final int app_name = 2131820573;
        public static final int button_submit_text = 2131820582;
        public static final int common_cancel = 2131820587;
        public static final int common_code_error_hint = 2131820588;
        public static final int common_code_input_hint = 2131820589;
        public static final int common_code_send = 2131820590;
        public static final int common_code_send_hint = 2131820591;
        public static final int common_confirm = 2131820592;
        public static final int common_loading = 2131820593;
        public static final int common_network_error = 2131820594;
        public static final int common_network_hint = 2131820595;
        public static final int common_no_more_data = 2131820596;
        public static final int common_permission_activity_recognition = 2131820597;
        public static final int common_permission_alert = 2131820598;
        public static final int common_permission_calendar = 2131820599;
        public static final int common_permission_call_log = 2131820600;
        public static final int common_permission_camera = 2131820601;
        public static final int common_permission_contacts = 2131820602;
        public static final int common_permission_fail_1 = 2131820603;
        public static final int common_permission_fail_2 = 2131820604;
        public static final int common_permission_fail_3 = 2131820605;
        public static final int common_permission_fail_4 = 2131820606;
        public static final int common_permission_goto = 2131820607;
        public static final int common_permission_install = 2131820608;
        public static final int common_permission_location = 2131820609;
        public static final int common_permission_location_background = 2131820610;
        public static final int common_permission_microphone = 2131820611;
        public static final int common_permission_notification = 2131820612;
        public static final int common_permission_phone = 2131820613;
        public static final int common_permission_sensors = 2131820614;
        public static final int common_permission_setting = 2131820615;
        public static final int common_permission_sms = 2131820616;
        public static final int common_permission_storage = 2131820617;
        public static final int common_permission_window = 2131820618;
        public static final int common_step_commit = 2131820619;
        public static final int common_step_complete = 2131820620;
        public static final int common_step_next = 2131820621;
        public static final int common_unknown_error = 2131820622;
        public static final int home_exit_hint = 2131820629;
        public static final int home_nav_found = 2131820630;
        public static final int home_nav_index = 2131820631;
        public static final int home_nav_me = 2131820632;
        public static final int http_data_explain_error = 2131820633;
        public static final int http_loading = 2131820634;
        public static final int http_network_error = 2131820635;
        public static final int http_request_cancel = 2131820636;
        public static final int http_response_error = 2131820637;
        public static final int http_server_error = 2131820638;
        public static final int http_server_hantk_cn = 2131820639;
        public static final int http_server_out_time = 2131820640;
        public static final int http_token_error = 2131820641;
        public static final int http_unknown_error = 2131820642;
        public static final int modify_password_new_again_text = 2131820683;
        public static final int modify_password_new_text = 2131820684;
        public static final int modify_password_old_text = 2131820685;
        public static final int modify_password_title = 2131820686;
        public static final int page_setting_title_account = 2131820749;
        public static final int page_setting_title_generic = 2131820750;
        public static final int ps_all_audio = 2131820756;
        public static final int ps_audio = 2131820757;
        public static final int ps_audio_empty = 2131820758;
        public static final int ps_audio_error = 2131820759;
        public static final int ps_camera = 2131820760;
        public static final int ps_camera_roll = 2131820761;
        public static final int ps_camera_roll_num = 2131820762;
        public static final int ps_cancel = 2131820763;
        public static final int ps_choose_limit_seconds = 2131820764;
        public static final int ps_choose_max_seconds = 2131820765;
        public static final int ps_choose_min_seconds = 2131820766;
        public static final int ps_completed = 2131820767;
        public static final int ps_confirm = 2131820768;
        public static final int ps_current_month = 2131820769;
        public static final int ps_current_week = 2131820770;
        public static final int ps_data_exception = 2131820771;
        public static final int ps_data_null = 2131820772;
        public static final int ps_default_original_image = 2131820773;
        public static final int ps_done = 2131820774;
        public static final int ps_done_front_num = 2131820775;
        public static final int ps_editor = 2131820776;
        public static final int ps_empty = 2131820777;
        public static final int ps_empty_audio_title = 2131820778;
        public static final int ps_empty_title = 2131820779;
        public static final int ps_error = 2131820780;
        public static final int ps_gif_tag = 2131820781;
        public static final int ps_go_setting = 2131820782;
        public static final int ps_jurisdiction = 2131820783;
        public static final int ps_know = 2131820784;
        public static final int ps_long_chart = 2131820785;
        public static final int ps_message_audio_max_num = 2131820786;
        public static final int ps_message_max_num = 2131820787;
        public static final int ps_message_video_max_num = 2131820788;
        public static final int ps_min_audio_num = 2131820789;
        public static final int ps_min_img_num = 2131820790;
        public static final int ps_min_video_num = 2131820791;
        public static final int ps_not_crop_data = 2131820792;
        public static final int ps_original_image = 2131820793;
        public static final int ps_pause_audio = 2131820794;
        public static final int ps_photograph = 2131820795;
        public static final int ps_play_audio = 2131820796;
        public static final int ps_please = 2131820797;
        public static final int ps_please_select = 2131820798;
        public static final int ps_preview = 2131820799;
        public static final int ps_preview_image_num = 2131820800;
        public static final int ps_preview_num = 2131820801;
        public static final int ps_prompt = 2131820802;
        public static final int ps_prompt_audio_content = 2131820803;
        public static final int ps_prompt_image_content = 2131820804;
        public static final int ps_prompt_video_content = 2131820805;
        public static final int ps_quit_audio = 2131820806;
        public static final int ps_record_video = 2131820807;
        public static final int ps_rule = 2131820808;
        public static final int ps_save_audio_error = 2131820809;
        public static final int ps_save_image_error = 2131820810;
        public static final int ps_save_success = 2131820811;
        public static final int ps_save_video_error = 2131820812;
        public static final int ps_select = 2131820813;
        public static final int ps_select_audio_max_second = 2131820814;
        public static final int ps_select_audio_min_second = 2131820815;
        public static final int ps_select_max_size = 2131820816;
        public static final int ps_select_min_size = 2131820817;
        public static final int ps_select_no_support = 2131820818;
        public static final int ps_select_video_max_second = 2131820819;
        public static final int ps_select_video_min_second = 2131820820;
        public static final int ps_send = 2131820821;
        public static final int ps_send_num = 2131820822;
        public static final int ps_stop_audio = 2131820823;
        public static final int ps_take_picture = 2131820824;
        public static final int ps_tape = 2131820825;
        public static final int ps_use_camera = 2131820826;
        public static final int ps_use_sound = 2131820827;
        public static final int ps_video_error = 2131820828;
        public static final int ps_video_toast = 2131820829;
        public static final int ps_warning = 2131820830;
        public static final int ps_webp_tag = 2131820831;
        public static final int remove_account = 2131820832;
        public static final int setting_about = 2131820837;
        public static final int setting_account = 2131820838;
        public static final int setting_agreement = 2131820839;
        public static final int setting_cache = 2131820840;
        public static final int setting_log_out = 2131820841;
        public static final int setting_password = 2131820842;
        public static final int setting_privacy = 2131820843;
        public static final int setting_title = 2131820844;
        public static final int status_layout_error_network = 2131820850;
        public static final int status_layout_error_request = 2131820851;
        public static final int status_layout_no_data = 2131820852;
        public static final int status_layout_retry = 2131820853;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886092;
        public static final int CountdownViewStyle = 2131886376;
        public static final int EditTextStyle = 2131886382;
        public static final int FullScreenTheme = 2131886383;
        public static final int HorizontalLineStyle = 2131886384;
        public static final int MatchAndMatch = 2131886388;
        public static final int MatchAndWrap = 2131886389;
        public static final int SplashTheme = 2131886515;
        public static final int Theme_AndroidSample = 2131886636;
        public static final int VerticalLineStyle = 2131886855;
        public static final int WrapAndMatch = 2131887232;
        public static final int WrapAndWrap = 2131887233;

        private style() {
        }
    }

    public static final class styleable {
        public static final int MaterialHeader_mhPrimaryColor = 0;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 1;
        public static final int MaterialHeader_mhShadowColor = 2;
        public static final int MaterialHeader_mhShadowRadius = 3;
        public static final int MaterialHeader_mhShowBezierWave = 4;
        public static final int MaterialHeader_srlPrimaryColor = 5;
        public static final int MaterialHeader_srlScrollableWhenRefreshing = 6;
        public static final int MaterialHeader_srlShadowColor = 7;
        public static final int MaterialHeader_srlShadowRadius = 8;
        public static final int MaterialHeader_srlShowBezierWave = 9;
        public static final int QQView_Strip_color = 0;
        public static final int QQView_Strip_lowcolor = 1;
        public static final int QQView_Strip_textcolor = 2;
        public static final int QQView_Strip_textsize = 3;
        public static final int QQView_Strip_width = 4;
        public static final int SegmentedControlView_segBackgroundColor = 0;
        public static final int SegmentedControlView_segCornersMode = 1;
        public static final int SegmentedControlView_segCornersRadius = 2;
        public static final int SegmentedControlView_segItemHorizontalMargin = 3;
        public static final int SegmentedControlView_segItemPadding = 4;
        public static final int SegmentedControlView_segItemVerticalMargin = 5;
        public static final int SegmentedControlView_segScrollSelectEnabled = 6;
        public static final int SegmentedControlView_segSelectedItem = 7;
        public static final int SegmentedControlView_segSelectedItemBackgroundColor = 8;
        public static final int SegmentedControlView_segSelectedItemTextColor = 9;
        public static final int SegmentedControlView_segTextColor = 10;
        public static final int SegmentedControlView_segTextSize = 11;
        public static final int SmoothCheckBox_color_checked = 0;
        public static final int SmoothCheckBox_color_tick = 1;
        public static final int SmoothCheckBox_color_unchecked = 2;
        public static final int SmoothCheckBox_color_unchecked_stroke = 3;
        public static final int SmoothCheckBox_duration = 4;
        public static final int SmoothCheckBox_stroke_width = 5;
        public static final int SwitchMultiButton_disableColor = 0;
        public static final int SwitchMultiButton_selectedColor = 1;
        public static final int SwitchMultiButton_selectedTab = 2;
        public static final int SwitchMultiButton_strokeRadius = 3;
        public static final int SwitchMultiButton_strokeWidth = 4;
        public static final int SwitchMultiButton_switchTabs = 5;
        public static final int SwitchMultiButton_textSize = 6;
        public static final int SwitchMultiButton_typeface = 7;
        public static final int TelephoneNumberView_telephone_number_input_box_background = 0;
        public static final int TelephoneNumberView_telephone_number_input_box_cursor_type = 1;
        public static final int TelephoneNumberView_telephone_number_input_box_cursor_visible = 2;
        public static final int TelephoneNumberView_telephone_number_input_box_end_index = 3;
        public static final int TelephoneNumberView_telephone_number_input_box_start_index = 4;
        public static final int TelephoneNumberView_telephone_number_input_box_text_color = 5;
        public static final int TelephoneNumberView_telephone_number_input_box_text_size = 6;
        public static final int TelephoneNumberView_telephone_number_spacing = 7;
        public static final int TelephoneNumberView_telephone_number_text_color = 8;
        public static final int TelephoneNumberView_telephone_number_text_size = 9;
        public static final int TelephoneNumberView_telephone_number_width = 10;
        public static final int VerifyCodeView_input_box_backgroud = 0;
        public static final int VerifyCodeView_input_box_cursor_type = 1;
        public static final int VerifyCodeView_input_box_cursor_visible = 2;
        public static final int VerifyCodeView_input_box_number = 3;
        public static final int VerifyCodeView_input_box_spacing = 4;
        public static final int VerifyCodeView_input_box_text_color = 5;
        public static final int VerifyCodeView_input_box_text_size = 6;
        public static final int VerifyCodeView_input_box_type = 7;
        public static final int VerifyCodeView_input_box_width = 8;
        public static final int[] MaterialHeader = {R.attr.mhPrimaryColor, R.attr.mhScrollableWhenRefreshing, R.attr.mhShadowColor, R.attr.mhShadowRadius, R.attr.mhShowBezierWave, R.attr.srlPrimaryColor, R.attr.srlScrollableWhenRefreshing, R.attr.srlShadowColor, R.attr.srlShadowRadius, R.attr.srlShowBezierWave};
        public static final int[] QQView = {R.attr.Strip_color, R.attr.Strip_lowcolor, R.attr.Strip_textcolor, R.attr.Strip_textsize, R.attr.Strip_width};
        public static final int[] SegmentedControlView = {R.attr.segBackgroundColor, R.attr.segCornersMode, R.attr.segCornersRadius, R.attr.segItemHorizontalMargin, R.attr.segItemPadding, R.attr.segItemVerticalMargin, R.attr.segScrollSelectEnabled, R.attr.segSelectedItem, R.attr.segSelectedItemBackgroundColor, R.attr.segSelectedItemTextColor, R.attr.segTextColor, R.attr.segTextSize};
        public static final int[] SmoothCheckBox = {R.attr.color_checked, R.attr.color_tick, R.attr.color_unchecked, R.attr.color_unchecked_stroke, R.attr.duration, R.attr.stroke_width};
        public static final int[] SwitchMultiButton = {R.attr.disableColor, R.attr.selectedColor, R.attr.selectedTab, R.attr.strokeRadius, R.attr.strokeWidth, R.attr.switchTabs, R.attr.textSize, R.attr.typeface};
        public static final int[] TelephoneNumberView = {R.attr.telephone_number_input_box_background, R.attr.telephone_number_input_box_cursor_type, R.attr.telephone_number_input_box_cursor_visible, R.attr.telephone_number_input_box_end_index, R.attr.telephone_number_input_box_start_index, R.attr.telephone_number_input_box_text_color, R.attr.telephone_number_input_box_text_size, R.attr.telephone_number_spacing, R.attr.telephone_number_text_color, R.attr.telephone_number_text_size, R.attr.telephone_number_width};
        public static final int[] VerifyCodeView = {R.attr.input_box_backgroud, R.attr.input_box_cursor_type, R.attr.input_box_cursor_visible, R.attr.input_box_number, R.attr.input_box_spacing, R.attr.input_box_text_color, R.attr.input_box_text_size, R.attr.input_box_type, R.attr.input_box_width};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int network_security_config = 2132017154;

        private xml() {
        }
    }
}
