package app.ui.res;

public final class R {

    private R() {
    }

    public void delayLoop() {
        for (int i = 0; i < 76; i++) {}
    }

    // mirroredClassName and this method call each other unconditionally
    public String echoClassName() {
        mirroredClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String mirroredClassName() {
        echoClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void runDelayLoop() {
        waitLoop();
        for (int i = 0; i < 51; i++) {}
    }

    public void waitLoop() {
        for (int i = 0; i < 21; i++) {}
    }

    public String doubledClassName() {
        mirroredClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedClassName() {
        doubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public static final class id {

        private id() {
        }

        public static final int contentIdFirst = 2131428066;
        public static final int contentIdSecond = 2131428067;
        public static final int i_iv_back = 2131428040;
        public static final int i_iv_dislike = 2131428041;
        public static final int i_iv_img = 2131428042;
        public static final int i_iv_img2 = 2131428043;
        public static final int i_iv_img3 = 2131428044;
        public static final int i_iv_no_data = 2131428045;
        public static final int i_layout_image_group = 2131428046;
        public static final int i_layout_news = 2131428047;
        public static final int i_layout_news_item = 2131428048;
        public static final int i_layout_news_splash = 2131428049;
        public static final int i_layout_video = 2131428051;
        public static final int i_news_line = 2131428050;
        public static final int i_pb_loading = 2131428052;
        public static final int i_rv_news = 2131428053;
        public static final int i_srl_news = 2131428054;
        public static final int i_tl_bd_news = 2131428055;
        public static final int i_tv_bottom_first = 2131428056;
        public static final int i_tv_bottom_second = 2131428057;
        public static final int i_tv_more = 2131428059;
        public static final int i_tv_tab_title = 2131428061;
        public static final int i_tv_title = 2131428062;
        public static final int i_v_tab_dot = 2131428063;
        public static final int i_video_container = 2131428064;
        public static final int i_vp_bd_news = 2131428065;
        public static final int CENTER = 2131427342;
        public static final int CIRCLE = 2131427343;
        public static final int LEFT = 2131427358;
        public static final int RECT = 2131427367;
        public static final int RIGHT = 2131427368;
        public static final int all = 2131427462;
        public static final int bottom = 2131427510;
        public static final int bottom_arrow = 2131427512;
        public static final int content_view = 2131427599;
        public static final int dislike_dialog_page_index = 2131427731;
        public static final int double_loading_view = 2131427734;
        public static final int left = 2131429256;
        public static final int main_layout = 2131429344;
        public static final int no_dislike_description = 2131429433;
        public static final int no_dislike_icon = 2131429434;
        public static final int no_dislike_item = 2131429435;
        public static final int no_dislike_text = 2131429436;
        public static final int progressBarLayout = 2131429499;
        public static final int right = 2131429522;
        public static final int top_arrow = 2131429795;
        public static final int ttdp_author_browser = 2131429827;
        public static final int ttdp_author_close = 2131429828;
        public static final int ttdp_author_error_view = 2131429829;
        public static final int ttdp_browser_close = 2131429830;
        public static final int ttdp_browser_error_view = 2131429831;
        public static final int ttdp_browser_web = 2131429832;
        public static final int ttdp_btn_report_commit = 2131429833;
        public static final int ttdp_close = 2131429834;
        public static final int ttdp_container = 2131429835;
        public static final int ttdp_detail_text_ad1 = 2131429836;
        public static final int ttdp_detail_text_ad2 = 2131429837;
        public static final int ttdp_detail_text_close = 2131429838;
        public static final int ttdp_detail_text_container = 2131429839;
        public static final int ttdp_detail_text_related_view = 2131429840;
        public static final int ttdp_detail_text_scroller_layout = 2131429841;
        public static final int ttdp_detail_text_source = 2131429842;
        public static final int ttdp_detail_text_status = 2131429843;
        public static final int ttdp_detail_text_status_error = 2131429844;
        public static final int ttdp_detail_text_status_loading = 2131429845;
        public static final int ttdp_detail_text_title = 2131429846;
        public static final int ttdp_detail_text_web_comment = 2131429847;
        public static final int ttdp_detail_text_web_comment_error = 2131429848;
        public static final int ttdp_detail_text_web_news = 2131429849;
        public static final int ttdp_detail_video_ad1 = 2131429850;
        public static final int ttdp_detail_video_ad2 = 2131429851;
        public static final int ttdp_detail_video_ad_back = 2131429852;
        public static final int ttdp_detail_video_ad_close_btn = 2131429853;
        public static final int ttdp_detail_video_ad_layout = 2131429854;
        public static final int ttdp_detail_video_ad_logo = 2131429855;
        public static final int ttdp_detail_video_ad_title = 2131429856;
        public static final int ttdp_detail_video_avatar = 2131429857;
        public static final int ttdp_detail_video_close = 2131429858;
        public static final int ttdp_detail_video_container = 2131429859;
        public static final int ttdp_detail_video_layout = 2131429860;
        public static final int ttdp_detail_video_look_more = 2131429861;
        public static final int ttdp_detail_video_name = 2131429862;
        public static final int ttdp_detail_video_player = 2131429863;
        public static final int ttdp_detail_video_ptime = 2131429864;
        public static final int ttdp_detail_video_related_view = 2131429865;
        public static final int ttdp_detail_video_scroller_layout = 2131429866;
        public static final int ttdp_detail_video_title = 2131429867;
        public static final int ttdp_detail_video_web_comment = 2131429868;
        public static final int ttdp_detail_video_web_comment_error = 2131429869;
        public static final int ttdp_divider = 2131429870;
        public static final int ttdp_draw_close = 2131429871;
        public static final int ttdp_draw_comment_close = 2131429872;
        public static final int ttdp_draw_comment_container = 2131429873;
        public static final int ttdp_draw_comment_container_layout = 2131429874;
        public static final int ttdp_draw_comment_error_view = 2131429875;
        public static final int ttdp_draw_comment_frame = 2131429876;
        public static final int ttdp_draw_comment_line = 2131429877;
        public static final int ttdp_draw_comment_out = 2131429878;
        public static final int ttdp_draw_comment_swipeback = 2131429879;
        public static final int ttdp_draw_comment_title = 2131429880;
        public static final int ttdp_draw_comment_web = 2131429881;
        public static final int ttdp_draw_copy_link = 2131429882;
        public static final int ttdp_draw_error_view = 2131429883;
        public static final int ttdp_draw_item_ad_avatar = 2131429884;
        public static final int ttdp_draw_item_ad_comm_layout = 2131429885;
        public static final int ttdp_draw_item_ad_comment = 2131429886;
        public static final int ttdp_draw_item_ad_comment_icon = 2131429887;
        public static final int ttdp_draw_item_ad_control_layout = 2131429888;
        public static final int ttdp_draw_item_ad_frame = 2131429889;
        public static final int ttdp_draw_item_ad_l2 = 2131429890;
        public static final int ttdp_draw_item_ad_like = 2131429891;
        public static final int ttdp_draw_item_ad_like_button = 2131429892;
        public static final int ttdp_draw_item_ad_music_layout = 2131429893;
        public static final int ttdp_draw_item_ad_music_name = 2131429894;
        public static final int ttdp_draw_item_ad_music_name_layout = 2131429895;
        public static final int ttdp_draw_item_ad_player = 2131429896;
        public static final int ttdp_draw_item_ad_share = 2131429897;
        public static final int ttdp_draw_item_ad_share_icon = 2131429898;
        public static final int ttdp_draw_item_avatar = 2131429899;
        public static final int ttdp_draw_item_comment = 2131429900;
        public static final int ttdp_draw_item_comment_icon = 2131429901;
        public static final int ttdp_draw_item_control_layout = 2131429902;
        public static final int ttdp_draw_item_cover = 2131429903;
        public static final int ttdp_draw_item_desc = 2131429904;
        public static final int ttdp_draw_item_error = 2131429905;
        public static final int ttdp_draw_item_l11 = 2131429906;
        public static final int ttdp_draw_item_l2 = 2131429907;
        public static final int ttdp_draw_item_like = 2131429908;
        public static final int ttdp_draw_item_like_anim_layout = 2131429909;
        public static final int ttdp_draw_item_like_button = 2131429910;
        public static final int ttdp_draw_item_line_bar = 2131429911;
        public static final int ttdp_draw_item_live_frame = 2131429912;
        public static final int ttdp_draw_item_music_layout = 2131429913;
        public static final int ttdp_draw_item_music_name = 2131429914;
        public static final int ttdp_draw_item_music_name_layout = 2131429915;
        public static final int ttdp_draw_item_name = 2131429916;
        public static final int ttdp_draw_item_play = 2131429917;
        public static final int ttdp_draw_item_player = 2131429918;
        public static final int ttdp_draw_item_ringtone = 2131429919;
        public static final int ttdp_draw_item_ringtone_icon = 2131429920;
        public static final int ttdp_draw_item_ringtone_title = 2131429921;
        public static final int ttdp_draw_item_seek_layout = 2131429922;
        public static final int ttdp_draw_item_share = 2131429923;
        public static final int ttdp_draw_item_share_icon = 2131429924;
        public static final int ttdp_draw_item_video_ad_big_card_layout = 2131429925;
        public static final int ttdp_draw_item_video_ad_btn = 2131429926;
        public static final int ttdp_draw_item_video_ad_btn_layout = 2131429927;
        public static final int ttdp_draw_item_video_ad_close = 2131429928;
        public static final int ttdp_draw_item_video_ad_content = 2131429929;
        public static final int ttdp_draw_item_video_ad_cover = 2131429930;
        public static final int ttdp_draw_item_video_ad_desc = 2131429931;
        public static final int ttdp_draw_item_video_ad_desc_tv = 2131429932;
        public static final int ttdp_draw_item_video_ad_icon = 2131429933;
        public static final int ttdp_draw_item_video_ad_logo = 2131429934;
        public static final int ttdp_draw_item_video_ad_over_layout = 2131429935;
        public static final int ttdp_draw_item_video_ad_play = 2131429936;
        public static final int ttdp_draw_item_video_ad_retry = 2131429937;
        public static final int ttdp_draw_item_video_ad_small_card_layout = 2131429938;
        public static final int ttdp_draw_item_video_ad_source = 2131429939;
        public static final int ttdp_draw_item_video_ad_source_layout = 2131429940;
        public static final int ttdp_draw_item_video_ad_title = 2131429941;
        public static final int ttdp_draw_linebar_line_below = 2131429942;
        public static final int ttdp_draw_linebar_line_up = 2131429943;
        public static final int ttdp_draw_pager = 2131429944;
        public static final int ttdp_draw_play_frame = 2131429945;
        public static final int ttdp_draw_progress = 2131429946;
        public static final int ttdp_draw_refresh = 2131429947;
        public static final int ttdp_draw_report_frame = 2131429948;
        public static final int ttdp_draw_seekview_seekbar = 2131429949;
        public static final int ttdp_draw_seekview_seekcontainer = 2131429950;
        public static final int ttdp_draw_seekview_tip_current = 2131429951;
        public static final int ttdp_draw_seekview_tip_layout = 2131429952;
        public static final int ttdp_draw_seekview_tip_total = 2131429953;
        public static final int ttdp_error_btn = 2131429954;
        public static final int ttdp_error_tip = 2131429955;
        public static final int ttdp_grid_error_view = 2131429956;
        public static final int ttdp_grid_item_ad_frame = 2131429957;
        public static final int ttdp_grid_item_author = 2131429958;
        public static final int ttdp_grid_item_author_layout = 2131429959;
        public static final int ttdp_grid_item_avatar = 2131429960;
        public static final int ttdp_grid_item_close = 2131429961;
        public static final int ttdp_grid_item_cover = 2131429962;
        public static final int ttdp_grid_item_desc = 2131429963;
        public static final int ttdp_grid_item_layout = 2131429964;
        public static final int ttdp_grid_item_like = 2131429965;
        public static final int ttdp_grid_progress = 2131429966;
        public static final int ttdp_grid_recycler_view = 2131429967;
        public static final int ttdp_grid_refresh = 2131429968;
        public static final int ttdp_id_draw_video_music = 2131429969;
        public static final int ttdp_item_radio_btn = 2131429970;
        public static final int ttdp_iv_icon = 2131429971;
        public static final int ttdp_layer_bottom_container = 2131429972;
        public static final int ttdp_layer_bottom_current = 2131429973;
        public static final int ttdp_layer_bottom_fullscreen = 2131429974;
        public static final int ttdp_layer_bottom_pg = 2131429975;
        public static final int ttdp_layer_bottom_play_btn = 2131429976;
        public static final int ttdp_layer_bottom_seekbar = 2131429977;
        public static final int ttdp_layer_bottom_total = 2131429978;
        public static final int ttdp_layer_error_error = 2131429979;
        public static final int ttdp_layer_error_replay_btn = 2131429980;
        public static final int ttdp_layer_error_replay_layout = 2131429981;
        public static final int ttdp_layer_error_replay_tip = 2131429982;
        public static final int ttdp_layer_fullscreen_title_back = 2131429983;
        public static final int ttdp_layer_fullscreen_title_title = 2131429984;
        public static final int ttdp_layout_report_commit = 2131429985;
        public static final int ttdp_like_btn_icon = 2131429986;
        public static final int ttdp_like_btn_line = 2131429987;
        public static final int ttdp_ll_channel = 2131429988;
        public static final int ttdp_ll_report_original_link = 2131429989;
        public static final int ttdp_loading_view = 2131429990;
        public static final int ttdp_news_big_image = 2131429991;
        public static final int ttdp_news_bottom_divide_line = 2131429992;
        public static final int ttdp_news_bottom_layout = 2131429993;
        public static final int ttdp_news_comment_count = 2131429994;
        public static final int ttdp_news_comment_scroll_layout = 2131429995;
        public static final int ttdp_news_comment_text = 2131429996;
        public static final int ttdp_news_detail_close = 2131429997;
        public static final int ttdp_news_detail_frame = 2131429998;
        public static final int ttdp_news_detail_like_img = 2131429999;
        public static final int ttdp_news_detail_like_text = 2131430000;
        public static final int ttdp_news_detail_status_view = 2131430001;
        public static final int ttdp_news_error_iv = 2131430002;
        public static final int ttdp_news_error_layout = 2131430003;
        public static final int ttdp_news_error_toast_layout = 2131430004;
        public static final int ttdp_news_error_toast_text = 2131430005;
        public static final int ttdp_news_error_tv = 2131430006;
        public static final int ttdp_news_error_view = 2131430007;
        public static final int ttdp_news_full_ad_button_text = 2131430008;
        public static final int ttdp_news_item_ad_frame = 2131430009;
        public static final int ttdp_news_item_dislike = 2131430010;
        public static final int ttdp_news_item_view_layout = 2131430011;
        public static final int ttdp_news_ll_source = 2131430012;
        public static final int ttdp_news_ll_three_img = 2131430013;
        public static final int ttdp_news_loading_view = 2131430014;
        public static final int ttdp_news_refresh_layout = 2131430015;
        public static final int ttdp_news_refresh_view = 2131430016;
        public static final int ttdp_news_related_item_ad_frame = 2131430017;
        public static final int ttdp_news_rv = 2131430018;
        public static final int ttdp_news_small_image = 2131430019;
        public static final int ttdp_news_source = 2131430020;
        public static final int ttdp_news_stick = 2131430021;
        public static final int ttdp_news_tab_channel = 2131430022;
        public static final int ttdp_news_three_image1 = 2131430023;
        public static final int ttdp_news_three_image2 = 2131430024;
        public static final int ttdp_news_three_image3 = 2131430025;
        public static final int ttdp_news_title = 2131430026;
        public static final int ttdp_news_tv_video_duration = 2131430027;
        public static final int ttdp_news_video_image = 2131430028;
        public static final int ttdp_news_video_layout = 2131430029;
        public static final int ttdp_news_vp_content = 2131430030;
        public static final int ttdp_rbottom_progress = 2131430031;
        public static final int ttdp_recycler_view = 2131430032;
        public static final int ttdp_report_complain_des = 2131430033;
        public static final int ttdp_report_des_count = 2131430034;
        public static final int ttdp_report_limit_sum = 2131430035;
        public static final int ttdp_report_list = 2131430036;
        public static final int ttdp_report_original_link = 2131430037;
        public static final int ttdp_report_original_link_layout = 2131430038;
        public static final int ttdp_report_scroll_container = 2131430039;
        public static final int ttdp_rheader_container = 2131430040;
        public static final int ttdp_rheader_image = 2131430041;
        public static final int ttdp_rheader_second = 2131430042;
        public static final int ttdp_share_layout_cancel1 = 2131430043;
        public static final int ttdp_share_layout_cancel2 = 2131430044;
        public static final int ttdp_switch_personalized_recommendation = 2131430045;
        public static final int ttdp_title = 2131430046;
        public static final int ttdp_toast_tip = 2131430047;
        public static final int ttdp_tv_cancel = 2131430048;
        public static final int ttdp_tv_desc = 2131430049;
        public static final int ttdp_tv_settle = 2131430050;
        public static final int ttdp_tv_title = 2131430051;
        public static final int ttdp_tv_title_personalized_recommendation = 2131430052;
        public static final int ttdp_video_card_dislike = 2131430053;
        public static final int ttdp_video_card_footer_load_view = 2131430054;
        public static final int ttdp_video_card_footer_text = 2131430055;
        public static final int ttdp_video_card_item_ad_frame = 2131430056;
        public static final int ttdp_video_card_item_iv = 2131430057;
        public static final int ttdp_video_card_item_tv = 2131430058;
        public static final int ttdp_video_card_layout = 2131430059;
        public static final int ttdp_video_card_rv = 2131430060;
        public static final int ttdp_video_card_title_layout = 2131430061;
        public static final int ttdp_video_card_title_tv = 2131430062;
        public static final int ttdp_video_single_card_iv = 2131430063;
        public static final int ttdp_video_single_card_news_cover = 2131430064;
        public static final int ttdp_video_single_card_news_duration = 2131430065;
        public static final int ttdp_video_single_card_news_other = 2131430066;
        public static final int ttdp_video_single_card_news_play = 2131430067;
        public static final int ttdp_video_single_card_news_title = 2131430068;
        public static final int ttdp_video_single_card_play = 2131430069;
        public static final int ttdp_video_single_card_tv = 2131430070;
        public static final int ttdp_video_single_card_tv_bg = 2131430071;
        public static final int ttdp_view_draw_guide_hand = 2131430072;
        public static final int ttdp_view_music_layout_box = 2131430073;
        public static final int ttdp_view_music_layout_icon = 2131430074;
        public static final int ttdp_view_music_layout_note = 2131430075;
        public static final int x2c_rootview_height = 2131430511;
        public static final int x2c_rootview_width = 2131430512;
    }

    public static final class attr {

        private attr() {
        }

        public static final int ttdp_anim_scale_factor = 2130970221;
        public static final int ttdp_background_progress_color = 2130970222;
        public static final int ttdp_borderColor = 2130970223;
        public static final int ttdp_borderOverlay = 2130970224;
        public static final int ttdp_borderWidth = 2130970225;
        public static final int ttdp_border_color = 2130970226;
        public static final int ttdp_border_width = 2130970227;
        public static final int ttdp_circleBackgroundColor = 2130970228;
        public static final int ttdp_corner_bottom_left_radius = 2130970229;
        public static final int ttdp_corner_bottom_right_radius = 2130970230;
        public static final int ttdp_corner_radius = 2130970231;
        public static final int ttdp_corner_top_left_radius = 2130970232;
        public static final int ttdp_corner_top_right_radius = 2130970233;
        public static final int ttdp_cover_color = 2130970234;
        public static final int ttdp_edge_flag = 2130970235;
        public static final int ttdp_edge_size = 2130970236;
        public static final int ttdp_icon_size = 2130970237;
        public static final int ttdp_isPermanent = 2130970238;
        public static final int ttdp_is_enabled = 2130970239;
        public static final int ttdp_like_drawable = 2130970240;
        public static final int ttdp_liked = 2130970241;
        public static final int ttdp_lp_align = 2130970242;
        public static final int ttdp_lp_isConsecutive = 2130970243;
        public static final int ttdp_lp_isNestedScroll = 2130970244;
        public static final int ttdp_lp_isSticky = 2130970245;
        public static final int ttdp_progress_height = 2130970246;
        public static final int ttdp_pst_def_text_color = 2130970247;
        public static final int ttdp_pst_divider_color = 2130970248;
        public static final int ttdp_pst_divider_padding = 2130970249;
        public static final int ttdp_pst_divider_width = 2130970250;
        public static final int ttdp_pst_indicator_color = 2130970251;
        public static final int ttdp_pst_indicator_height = 2130970252;
        public static final int ttdp_pst_indicator_padding_left_right = 2130970253;
        public static final int ttdp_pst_scroll_offset = 2130970254;
        public static final int ttdp_pst_self_text_color = 2130970255;
        public static final int ttdp_pst_should_expand = 2130970256;
        public static final int ttdp_pst_tab_background = 2130970257;
        public static final int ttdp_pst_tab_padding_left_right = 2130970258;
        public static final int ttdp_pst_tab_text_size = 2130970259;
        public static final int ttdp_pst_text_all_caps = 2130970260;
        public static final int ttdp_pst_underline_color = 2130970261;
        public static final int ttdp_pst_underline_height = 2130970262;
        public static final int ttdp_round_point_style = 2130970263;
        public static final int ttdp_secondary_progress_color = 2130970264;
        public static final int ttdp_shadow_bottom = 2130970265;
        public static final int ttdp_shadow_left = 2130970266;
        public static final int ttdp_shadow_right = 2130970267;
        public static final int ttdp_shape = 2130970268;
        public static final int ttdp_speed = 2130970269;
        public static final int ttdp_text_color = 2130970270;
        public static final int ttdp_text_shadow = 2130970271;
        public static final int ttdp_text_size = 2130970272;
        public static final int ttdp_thumb_color = 2130970273;
        public static final int ttdp_thumb_color_dragging = 2130970274;
        public static final int ttdp_thumb_radius = 2130970275;
        public static final int ttdp_thumb_radius_on_dragging = 2130970276;
        public static final int ttdp_track_color = 2130970277;
        public static final int ttdp_unlike_drawable = 2130970278;
    }

    public static final class layout {

        private layout() {
        }

        public static final int ttdp_act_author = 2131624668;
        public static final int ttdp_act_browser = 2131624669;
        public static final int ttdp_act_draw_play = 2131624670;
        public static final int ttdp_act_news_detail = 2131624671;
        public static final int ttdp_activity_privacy_setting = 2131624672;
        public static final int ttdp_activity_report = 2131624673;
        public static final int ttdp_dialog_privacy = 2131624674;
        public static final int ttdp_dislike_dialog_index_layout = 2131624675;
        public static final int ttdp_dislike_dialog_layout = 2131624676;
        public static final int ttdp_draw_share_layout = 2131624677;
        public static final int ttdp_frag_detail_text = 2131624678;
        public static final int ttdp_frag_detail_video = 2131624679;
        public static final int ttdp_frag_draw = 2131624680;
        public static final int ttdp_frag_draw_comment = 2131624681;
        public static final int ttdp_frag_draw_comment2 = 2131624682;
        public static final int ttdp_frag_grid = 2131624683;
        public static final int ttdp_frag_report = 2131624684;
        public static final int ttdp_icd_draw_item_ringtone_title = 2131624685;
        public static final int ttdp_icd_draw_item_video_ad_big_card = 2131624686;
        public static final int ttdp_icd_draw_item_video_ad_small_card = 2131624687;
        public static final int ttdp_item_draw_video = 2131624688;
        public static final int ttdp_item_draw_video_ad = 2131624689;
        public static final int ttdp_item_draw_video_ad_native = 2131624690;
        public static final int ttdp_item_draw_video_ad_over_layout = 2131624691;
        public static final int ttdp_item_draw_video_live = 2131624692;
        public static final int ttdp_item_grid_ad = 2131624693;
        public static final int ttdp_item_grid_video = 2131624694;
        public static final int ttdp_item_news_ad = 2131624695;
        public static final int ttdp_item_news_big_image = 2131624696;
        public static final int ttdp_item_news_no_image = 2131624697;
        public static final int ttdp_item_news_related_ad = 2131624698;
        public static final int ttdp_item_news_related_image = 2131624699;
        public static final int ttdp_item_news_related_video = 2131624700;
        public static final int ttdp_item_news_small_image = 2131624701;
        public static final int ttdp_item_news_small_video = 2131624702;
        public static final int ttdp_item_news_three_image = 2131624703;
        public static final int ttdp_item_news_video = 2131624704;
        public static final int ttdp_item_report_list = 2131624705;
        public static final int ttdp_item_share_dialog = 2131624706;
        public static final int ttdp_item_video_card_ad = 2131624707;
        public static final int ttdp_layer_bottom = 2131624708;
        public static final int ttdp_layer_bottom_progress = 2131624709;
        public static final int ttdp_layer_error = 2131624710;
        public static final int ttdp_layer_fullscreen_title = 2131624711;
        public static final int ttdp_layout_loading = 2131624712;
        public static final int ttdp_news_detail_like_layout = 2131624713;
        public static final int ttdp_news_error_view = 2131624714;
        public static final int ttdp_news_frag_one_tab = 2131624715;
        public static final int ttdp_news_frag_tabs = 2131624716;
        public static final int ttdp_news_loadmore_view = 2131624717;
        public static final int ttdp_news_refresh_view = 2131624718;
        public static final int ttdp_news_status_view = 2131624719;
        public static final int ttdp_video_card_item = 2131624720;
        public static final int ttdp_video_card_item_footer = 2131624721;
        public static final int ttdp_video_card_item_header = 2131624722;
        public static final int ttdp_video_card_view = 2131624723;
        public static final int ttdp_video_single_card_news_view = 2131624724;
        public static final int ttdp_video_single_card_view = 2131624725;
        public static final int ttdp_view_draw_ad_comm_layout = 2131624726;
        public static final int ttdp_view_draw_guide = 2131624727;
        public static final int ttdp_view_draw_line_bar = 2131624728;
        public static final int ttdp_view_draw_seek = 2131624729;
        public static final int ttdp_view_error = 2131624730;
        public static final int ttdp_view_like_layout = 2131624731;
        public static final int ttdp_view_loadmore = 2131624732;
        public static final int ttdp_view_music_layout = 2131624733;
        public static final int ttdp_view_refresh = 2131624734;
        public static final int ttdp_view_toast = 2131624735;
        public static final int ttdp_view_toast_draw = 2131624736;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int drawableSlotFifth = 2131231097;
        public static final int ttdp_ad_close = 2131232258;
        public static final int ttdp_ad_play = 2131232259;
        public static final int ttdp_back = 2131232260;
        public static final int ttdp_back1 = 2131232261;
        public static final int ttdp_background_privacy_dialog = 2131232262;
        public static final int ttdp_browser_progress_style = 2131232263;
        public static final int ttdp_close = 2131232264;
        public static final int ttdp_close1 = 2131232265;
        public static final int ttdp_comment = 2131232266;
        public static final int ttdp_detail_video_ad_text_bg = 2131232267;
        public static final int ttdp_dislike_arrow_down_popup = 2131232268;
        public static final int ttdp_dislike_arrow_up_popup = 2131232269;
        public static final int ttdp_dislike_dialog_bg = 2131232270;
        public static final int ttdp_dislike_item_icon = 2131232271;
        public static final int ttdp_down = 2131232272;
        public static final int ttdp_draw_item_ringtone_title_bg = 2131232273;
        public static final int ttdp_draw_item_video_ad_big_card_bg = 2131232274;
        public static final int ttdp_draw_item_video_ad_btn_bg = 2131232275;
        public static final int ttdp_draw_item_video_ad_btn_bg_blue = 2131232276;
        public static final int ttdp_draw_item_video_ad_small_card_bg = 2131232277;
        public static final int ttdp_draw_progress = 2131232278;
        public static final int ttdp_draw_progress_blue = 2131232279;
        public static final int ttdp_draw_progress_drag = 2131232280;
        public static final int ttdp_draw_progress_drag_blue = 2131232281;
        public static final int ttdp_draw_share_layout_bg = 2131232282;
        public static final int ttdp_draw_thumb_dragged = 2131232283;
        public static final int ttdp_draw_thumb_normal = 2131232284;
        public static final int ttdp_emoji_106 = 2131232285;
        public static final int ttdp_emoji_28 = 2131232286;
        public static final int ttdp_emoji_52 = 2131232287;
        public static final int ttdp_emoji_65 = 2131232288;
        public static final int ttdp_emoji_96 = 2131232289;
        public static final int ttdp_gird_divider = 2131232290;
        public static final int ttdp_grid_dislike = 2131232291;
        public static final int ttdp_grid_item_bg = 2131232292;
        public static final int ttdp_guide_arrow = 2131232293;
        public static final int ttdp_guide_hand = 2131232294;
        public static final int ttdp_head = 2131232295;
        public static final int ttdp_layer_bottom_progress = 2131232296;
        public static final int ttdp_like = 2131232297;
        public static final int ttdp_like_big = 2131232298;
        public static final int ttdp_like_yes = 2131232299;
        public static final int ttdp_loading_light = 2131232300;
        public static final int ttdp_logo_pangle = 2131232301;
        public static final int ttdp_more_left = 2131232302;
        public static final int ttdp_music_avatar_default = 2131232303;
        public static final int ttdp_music_bk = 2131232304;
        public static final int ttdp_music_note1 = 2131232305;
        public static final int ttdp_music_note2 = 2131232306;
        public static final int ttdp_music_note3 = 2131232307;
        public static final int ttdp_news_dislike = 2131232308;
        public static final int ttdp_news_error_image = 2131232309;
        public static final int ttdp_news_favor = 2131232310;
        public static final int ttdp_news_item_bg = 2131232311;
        public static final int ttdp_news_like = 2131232312;
        public static final int ttdp_news_list_video_play = 2131232313;
        public static final int ttdp_news_related_video_duration_bg = 2131232314;
        public static final int ttdp_news_share = 2131232315;
        public static final int ttdp_news_toast_bg = 2131232316;
        public static final int ttdp_news_unfavor = 2131232317;
        public static final int ttdp_news_unlike = 2131232318;
        public static final int ttdp_news_video_duration_bg = 2131232319;
        public static final int ttdp_news_video_pause = 2131232320;
        public static final int ttdp_news_video_play = 2131232321;
        public static final int ttdp_note = 2131232322;
        public static final int ttdp_play = 2131232323;
        public static final int ttdp_progress = 2131232324;
        public static final int ttdp_report_btn_background_selector = 2131232325;
        public static final int ttdp_report_item_radio_btn = 2131232326;
        public static final int ttdp_report_radio = 2131232327;
        public static final int ttdp_report_radio_select = 2131232328;
        public static final int ttdp_ringtone = 2131232329;
        public static final int ttdp_ringtone_shop = 2131232330;
        public static final int ttdp_shape_draw_bottom_bg = 2131232331;
        public static final int ttdp_shape_draw_comment_bg = 2131232332;
        public static final int ttdp_shape_draw_error_btn = 2131232333;
        public static final int ttdp_shape_draw_error_btn_white_bg = 2131232334;
        public static final int ttdp_shape_layer_bottom_bg = 2131232335;
        public static final int ttdp_shape_layer_error_bg = 2131232336;
        public static final int ttdp_shape_ringtone_shop = 2131232337;
        public static final int ttdp_shape_toast = 2131232338;
        public static final int ttdp_shape_toast_draw = 2131232339;
        public static final int ttdp_shape_video_card_bottom_bg = 2131232340;
        public static final int ttdp_share = 2131232341;
        public static final int ttdp_share_copylink = 2131232342;
        public static final int ttdp_share_privacy_setting = 2131232343;
        public static final int ttdp_share_report = 2131232344;
        public static final int ttdp_swipe_shadow_bottom = 2131232345;
        public static final int ttdp_swipe_shadow_left = 2131232346;
        public static final int ttdp_swipe_shadow_right = 2131232347;
        public static final int ttdp_switch_ios_thumb = 2131232348;
        public static final int ttdp_switch_ios_track_selector = 2131232349;
        public static final int ttdp_video_card_item_ad_bg = 2131232350;
        public static final int ttdp_video_fullscreen = 2131232351;
        public static final int ttdp_video_fullscreen_no = 2131232352;
        public static final int ttdp_video_progress = 2131232353;
        public static final int ttdp_video_replay = 2131232354;
        public static final int drawableSlotSeventh = 2131231099;
        public static final int drawableSlotSixth = 2131231098;
        public static final int drawableSlotSecond = 2131231094;
        public static final int drawableSlotFourth = 2131231096;
        public static final int drawableSlotEighth = 2131231100;
        public static final int drawableSlotNinth = 2131231101;
        public static final int drawableSlotTenth = 2131231102;
        public static final int drawableSlotFirst = 2131231093;
        public static final int drawableSlotThird = 2131231095;
    }

    public static final class string {

        private string() {
        }

        public static final int i_content_load_more = 2131886384;
        public static final int i_content_no_more = 2131886385;
        public static final int i_content_no_news_data = 2131886386;
        public static final int i_content_reload = 2131886387;
        public static final int app_name = 2131886195;
        public static final int ttdp_complete = 2131886796;
        public static final int ttdp_dislike_index_dislike_hint = 2131886797;
        public static final int ttdp_dislike_index_dislike_text = 2131886798;
        public static final int ttdp_dislike_toast = 2131886799;
        public static final int ttdp_draw_item_native_ad_click_retry_text = 2131886800;
        public static final int ttdp_news_draw_video_text = 2131886801;
        public static final int ttdp_news_error_toast_text = 2131886802;
        public static final int ttdp_news_favor_cancel_text = 2131886803;
        public static final int ttdp_news_favor_success_text = 2131886804;
        public static final int ttdp_news_favor_text = 2131886805;
        public static final int ttdp_news_has_favor_text = 2131886806;
        public static final int ttdp_news_has_like_text = 2131886807;
        public static final int ttdp_news_like_text = 2131886808;
        public static final int ttdp_news_loading_text = 2131886809;
        public static final int ttdp_news_no_network_tip = 2131886810;
        public static final int ttdp_news_no_update_toast_text = 2131886811;
        public static final int ttdp_news_share_text = 2131886812;
        public static final int ttdp_news_stick_text = 2131886813;
        public static final int ttdp_news_update_toast_text = 2131886814;
        public static final int ttdp_privacy_desc = 2131886815;
        public static final int ttdp_red_first_tip = 2131886816;
        public static final int ttdp_report_fail_tip = 2131886817;
        public static final int ttdp_report_item_select_tip = 2131886818;
        public static final int ttdp_report_no_network_tip = 2131886819;
        public static final int ttdp_report_original_correct_link_tip = 2131886820;
        public static final int ttdp_report_original_link_tip = 2131886821;
        public static final int ttdp_report_success_tip = 2131886822;
        public static final int ttdp_str_author_page_error = 2131886823;
        public static final int ttdp_str_back = 2131886824;
        public static final int ttdp_str_cancel = 2131886825;
        public static final int ttdp_str_choose = 2131886826;
        public static final int ttdp_str_comment_count = 2131886827;
        public static final int ttdp_str_comment_count2 = 2131886828;
        public static final int ttdp_str_comment_tag1 = 2131886829;
        public static final int ttdp_str_comment_tag2 = 2131886830;
        public static final int ttdp_str_copy_success = 2131886831;
        public static final int ttdp_str_copylink = 2131886832;
        public static final int ttdp_str_draw_comment_error = 2131886833;
        public static final int ttdp_str_draw_guide = 2131886834;
        public static final int ttdp_str_draw_more = 2131886835;
        public static final int ttdp_str_draw_ringtone = 2131886836;
        public static final int ttdp_str_error_tip1 = 2131886837;
        public static final int ttdp_str_look_more = 2131886838;
        public static final int ttdp_str_no_comment_tip = 2131886839;
        public static final int ttdp_str_no_network_tip = 2131886840;
        public static final int ttdp_str_no_wifi_tip = 2131886841;
        public static final int ttdp_str_privacy_setting = 2131886842;
        public static final int ttdp_str_report = 2131886843;
        public static final int ttdp_str_retry = 2131886844;
        public static final int ttdp_str_seek_net_tip = 2131886845;
        public static final int ttdp_str_settle = 2131886846;
        public static final int ttdp_str_share_tag1 = 2131886847;
        public static final int ttdp_str_video_error = 2131886848;
        public static final int ttdp_str_video_replay = 2131886849;
        public static final int ttdp_title_personalized_recommendation = 2131886850;
        public static final int ttdp_video_card_load_text = 2131886851;
        public static final int ttdp_video_card_refresh_text = 2131886852;
        public static final int ttdp_video_card_text = 2131886853;
    }

    public static final class color {

        private color() {
        }

        public static final int i_content_news_item_bg = 2131099991;
        public static final int i_content_news_label = 2131099992;
        public static final int i_content_news_line = 2131099993;
        public static final int i_content_news_title = 2131099994;
        public static final int i_content_tab_menu_indicator = 2131099995;
        public static final int i_content_tab_menu_text_normal = 2131099996;
        public static final int i_content_tab_menu_text_pressed = 2131099997;
        public static final int ttdp_background_switch_off = 2131100274;
        public static final int ttdp_background_switch_on = 2131100275;
        public static final int ttdp_black_color = 2131100276;
        public static final int ttdp_dislike_dialog_bg = 2131100277;
        public static final int ttdp_dislike_divider_color = 2131100278;
        public static final int ttdp_dislike_index_dislike_color = 2131100279;
        public static final int ttdp_dislike_index_dislike_des_color = 2131100280;
        public static final int ttdp_divider = 2131100281;
        public static final int ttdp_divider_privacy_dialog = 2131100282;
        public static final int ttdp_draw_author_activity_bg = 2131100283;
        public static final int ttdp_draw_comment_error_btn_color = 2131100284;
        public static final int ttdp_edittext_hint_color = 2131100285;
        public static final int ttdp_loading_color1 = 2131100286;
        public static final int ttdp_loading_color2 = 2131100287;
        public static final int ttdp_native_ad_click_area_bg_color = 2131100288;
        public static final int ttdp_news_default_color = 2131100289;
        public static final int ttdp_news_detail_like_divide_line_color = 2131100290;
        public static final int ttdp_news_error_toast_bg_color = 2131100291;
        public static final int ttdp_news_error_toast_text_color = 2131100292;
        public static final int ttdp_news_item_divider_color = 2131100293;
        public static final int ttdp_news_no_network_tip_color = 2131100294;
        public static final int ttdp_news_source_text_color = 2131100295;
        public static final int ttdp_news_stick_text_color = 2131100296;
        public static final int ttdp_news_tab_divider_color = 2131100297;
        public static final int ttdp_news_tab_indicator_color = 2131100298;
        public static final int ttdp_news_tab_text_color = 2131100299;
        public static final int ttdp_news_title_text_color = 2131100300;
        public static final int ttdp_news_update_toast_bg_color = 2131100301;
        public static final int ttdp_news_video_duration_bg_color = 2131100302;
        public static final int ttdp_privacy_setting_title_color = 2131100303;
        public static final int ttdp_report_btn_background_disabled = 2131100304;
        public static final int ttdp_report_btn_background_enabled = 2131100305;
        public static final int ttdp_report_et_limit_text_color = 2131100306;
        public static final int ttdp_report_split_line_color = 2131100307;
        public static final int ttdp_report_text_color = 2131100308;
        public static final int ttdp_report_title_text_color = 2131100309;
        public static final int ttdp_text_color_privacy_btn = 2131100310;
        public static final int ttdp_text_color_privacy_dialog = 2131100311;
        public static final int ttdp_transparent_color = 2131100312;
        public static final int ttdp_video_card_item_bg_color = 2131100313;
        public static final int ttdp_video_card_load_anim_color = 2131100314;
        public static final int ttdp_video_card_load_text_color = 2131100315;
        public static final int ttdp_webview_error_text_color = 2131100316;
        public static final int ttdp_white_color = 2131100317;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int ttdp_default_loading_side = 2131166212;
        public static final int ttdp_dimen_grid_item_height = 2131166213;
        public static final int ttdp_dimen_report_btn_height = 2131166214;
        public static final int ttdp_dimen_report_btn_text_size = 2131166215;
        public static final int ttdp_dimen_report_btn_width = 2131166216;
        public static final int ttdp_dimen_report_et_limit_text_size = 2131166217;
        public static final int ttdp_dimen_report_split_line_height = 2131166218;
        public static final int ttdp_dimen_report_text_size = 2131166219;
        public static final int ttdp_dislike_detail_default_bar_height = 2131166220;
        public static final int ttdp_dislike_dialog_arrow_shift = 2131166221;
        public static final int ttdp_dislike_dialog_max_width = 2131166222;
        public static final int ttdp_dislike_dialog_radius = 2131166223;
        public static final int ttdp_dislike_dialog_tobar_space = 2131166224;
        public static final int ttdp_dislike_feed_item_horizontal_margin = 2131166225;
        public static final int ttdp_dislike_list_item_horizontal_outside_padding = 2131166226;
        public static final int ttdp_native_ad_button_radius = 2131166227;
        public static final int ttdp_native_ad_click_area_radius = 2131166228;
        public static final int ttdp_news_big_image_height = 2131166229;
        public static final int ttdp_news_channel_text_size = 2131166230;
        public static final int ttdp_news_comment_margin_left = 2131166231;
        public static final int ttdp_news_detail_favor_img_height = 2131166232;
        public static final int ttdp_news_detail_favor_img_width = 2131166233;
        public static final int ttdp_news_detail_like_divide_line_height = 2131166234;
        public static final int ttdp_news_detail_like_divide_line_width = 2131166235;
        public static final int ttdp_news_detail_like_img_height = 2131166236;
        public static final int ttdp_news_detail_like_layout_height = 2131166237;
        public static final int ttdp_news_detail_like_margin = 2131166238;
        public static final int ttdp_news_detail_like_text_size = 2131166239;
        public static final int ttdp_news_detail_share_img_height = 2131166240;
        public static final int ttdp_news_detail_share_img_width = 2131166241;
        public static final int ttdp_news_dislike_height = 2131166242;
        public static final int ttdp_news_dislike_margin_right = 2131166243;
        public static final int ttdp_news_dislike_width = 2131166244;
        public static final int ttdp_news_error_toast_width = 2131166245;
        public static final int ttdp_news_image_rect_round_radius = 2131166246;
        public static final int ttdp_news_item_divider_height = 2131166247;
        public static final int ttdp_news_no_network_icon_height = 2131166248;
        public static final int ttdp_news_no_network_icon_width = 2131166249;
        public static final int ttdp_news_no_network_text_margin_top = 2131166250;
        public static final int ttdp_news_no_network_text_size = 2131166251;
        public static final int ttdp_news_no_update_toast_width = 2131166252;
        public static final int ttdp_news_small_image_layout_height = 2131166253;
        public static final int ttdp_news_small_image_margin_left = 2131166254;
        public static final int ttdp_news_small_image_width = 2131166255;
        public static final int ttdp_news_small_video_duration_bg_height = 2131166256;
        public static final int ttdp_news_source_margin_bottom = 2131166257;
        public static final int ttdp_news_source_margin_top = 2131166258;
        public static final int ttdp_news_source_text_size = 2131166259;
        public static final int ttdp_news_three_image_height = 2131166260;
        public static final int ttdp_news_three_image_margin_left = 2131166261;
        public static final int ttdp_news_title_margin_left = 2131166262;
        public static final int ttdp_news_title_margin_top = 2131166263;
        public static final int ttdp_news_title_text_size = 2131166264;
        public static final int ttdp_news_toast_height = 2131166265;
        public static final int ttdp_news_toast_layout_height = 2131166266;
        public static final int ttdp_news_toast_text_size = 2131166267;
        public static final int ttdp_news_update_toast_width = 2131166268;
        public static final int ttdp_news_video_duration_bg_height = 2131166269;
        public static final int ttdp_news_video_duration_bg_width = 2131166270;
        public static final int ttdp_news_video_duration_margin_bottom = 2131166271;
        public static final int ttdp_news_video_duration_margin_right = 2131166272;
        public static final int ttdp_news_video_duration_text_size = 2131166273;
        public static final int ttdp_news_video_play_size = 2131166274;
        public static final int ttdp_video_card_dislike_height = 2131166275;
        public static final int ttdp_video_card_dislike_width = 2131166276;
        public static final int ttdp_video_card_footer_width = 2131166277;
        public static final int ttdp_video_card_item_divider_width = 2131166278;
        public static final int ttdp_video_card_item_height = 2131166279;
        public static final int ttdp_video_card_item_offset = 2131166280;
        public static final int ttdp_video_card_item_shadow_height = 2131166281;
        public static final int ttdp_video_card_item_width = 2131166282;
        public static final int ttdp_video_card_iv_margin_top = 2131166283;
        public static final int ttdp_video_card_iv_round_radius = 2131166284;
        public static final int ttdp_video_card_load_text_size = 2131166285;
        public static final int ttdp_video_card_margin = 2131166286;
        public static final int ttdp_video_card_margin_bottom = 2131166287;
        public static final int ttdp_video_card_refresh_anim_height = 2131166288;
        public static final int ttdp_video_card_refresh_anim_width = 2131166289;
        public static final int ttdp_video_card_refresh_text_margin_left = 2131166290;
        public static final int ttdp_video_card_text_size = 2131166291;
        public static final int ttdp_video_single_card_item_shadow_height = 2131166292;
    }

    public static final class anim {

        private anim() {
        }

        public static final int ttdp_anim_comment_in = 2130772037;
        public static final int ttdp_anim_comment_out = 2130772038;
        public static final int ttdp_anim_no_anim = 2130772039;
        public static final int ttdp_anim_right_in = 2130772040;
        public static final int ttdp_anim_right_out = 2130772041;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] DPCircleImage = new int[]{2130970223, 2130970224, 2130970225, 2130970228};
        public static final int DPCircleImage_ttdp_borderColor = 0;
        public static final int DPCircleImage_ttdp_borderOverlay = 1;
        public static final int DPCircleImage_ttdp_borderWidth = 2;
        public static final int DPCircleImage_ttdp_circleBackgroundColor = 3;
        public static final int[] DPLikeButton = new int[]{2130970221, 2130970237, 2130970239, 2130970240,
                2130970241, 2130970278};
        public static final int DPLikeButton_ttdp_anim_scale_factor = 0;
        public static final int DPLikeButton_ttdp_icon_size = 1;
        public static final int DPLikeButton_ttdp_is_enabled = 2;
        public static final int DPLikeButton_ttdp_like_drawable = 3;
        public static final int DPLikeButton_ttdp_liked = 4;
        public static final int DPLikeButton_ttdp_unlike_drawable = 5;
        public static final int[] DPMarqueeView = new int[]{2130970269, 2130970270, 2130970271, 2130970272};
        public static final int DPMarqueeView_ttdp_speed = 0;
        public static final int DPMarqueeView_ttdp_text_color = 1;
        public static final int DPMarqueeView_ttdp_text_shadow = 2;
        public static final int DPMarqueeView_ttdp_text_size = 3;
        public static final int[] DPNewsPagerSlidingTab = new int[]{2130970247, 2130970248, 2130970249, 2130970250,
                2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257, 2130970258,
                2130970259, 2130970260, 2130970261, 2130970262};
        public static final int DPNewsPagerSlidingTab_ttdp_pst_def_text_color = 0;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_divider_color = 1;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_divider_padding = 2;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_divider_width = 3;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_indicator_color = 4;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_indicator_height = 5;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_indicator_padding_left_right = 6;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_scroll_offset = 7;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_self_text_color = 8;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_should_expand = 9;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_tab_background = 10;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_tab_padding_left_right = 11;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_tab_text_size = 12;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_text_all_caps = 13;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_underline_color = 14;
        public static final int DPNewsPagerSlidingTab_ttdp_pst_underline_height = 15;
        public static final int[] DPRoundImageView = new int[]{2130970226, 2130970227, 2130970229, 2130970230,
                2130970231, 2130970232, 2130970233, 2130970234, 2130970268};
        public static final int DPRoundImageView_ttdp_border_color = 0;
        public static final int DPRoundImageView_ttdp_border_width = 1;
        public static final int DPRoundImageView_ttdp_corner_bottom_left_radius = 2;
        public static final int DPRoundImageView_ttdp_corner_bottom_right_radius = 3;
        public static final int DPRoundImageView_ttdp_corner_radius = 4;
        public static final int DPRoundImageView_ttdp_corner_top_left_radius = 5;
        public static final int DPRoundImageView_ttdp_corner_top_right_radius = 6;
        public static final int DPRoundImageView_ttdp_cover_color = 7;
        public static final int DPRoundImageView_ttdp_shape = 8;
        public static final int[] DPScrollerLayout = new int[]{2130970238};
        public static final int DPScrollerLayout_ttdp_isPermanent = 0;
        public static final int[] DPScrollerLayout_LP = new int[]{2130970242, 2130970243, 2130970244, 2130970245};
        public static final int DPScrollerLayout_LP_ttdp_lp_align = 0;
        public static final int DPScrollerLayout_LP_ttdp_lp_isConsecutive = 1;
        public static final int DPScrollerLayout_LP_ttdp_lp_isNestedScroll = 2;
        public static final int DPScrollerLayout_LP_ttdp_lp_isSticky = 3;
        public static final int[] DPSeekBar = new int[]{2130970222, 2130970246, 2130970263, 2130970264,
                2130970273, 2130970274, 2130970275, 2130970276, 2130970277};
        public static final int DPSeekBar_ttdp_background_progress_color = 0;
        public static final int DPSeekBar_ttdp_progress_height = 1;
        public static final int DPSeekBar_ttdp_round_point_style = 2;
        public static final int DPSeekBar_ttdp_secondary_progress_color = 3;
        public static final int DPSeekBar_ttdp_thumb_color = 4;
        public static final int DPSeekBar_ttdp_thumb_color_dragging = 5;
        public static final int DPSeekBar_ttdp_thumb_radius = 6;
        public static final int DPSeekBar_ttdp_thumb_radius_on_dragging = 7;
        public static final int DPSeekBar_ttdp_track_color = 8;
        public static final int[] DPSwipeBackLayout = new int[]{2130970235, 2130970236, 2130970265, 2130970266,
                2130970267};
        public static final int DPSwipeBackLayout_ttdp_edge_flag = 0;
        public static final int DPSwipeBackLayout_ttdp_edge_size = 1;
        public static final int DPSwipeBackLayout_ttdp_shadow_bottom = 2;
        public static final int DPSwipeBackLayout_ttdp_shadow_left = 3;
        public static final int DPSwipeBackLayout_ttdp_shadow_right = 4;
    }

    public static final class style {

        private style() {
        }

        public static final int ttdpAppFull = 2131952590;
        public static final int ttdpAppNoTitle = 2131952591;
        public static final int ttdpAuthorActivity = 2131952592;
        public static final int ttdpNewsDetailActivity = 2131952593;
        public static final int ttdp_animation_share_style = 2131952594;
        public static final int ttdp_dislike_dialog_style = 2131952595;
        public static final int ttdp_draw_share_dialog_style = 2131952596;
        public static final int ttdp_privacy_dialog_style = 2131952597;
        public static final int i_content_base_theme = 2131952565;
        public static final int i_content_loading_progress = 2131952566;
        public static final int i_content_news_splash_translucent = 2131952567;
    }
}
